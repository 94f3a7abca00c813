/*
 * Mutable holder of 34 statistics, all stored as text, with one getter and one setter per field
 * that pass values through unchanged. Nothing links the fields: setting Runs does not touch BFRuns
 * or BSRuns, and no total is derived from its parts, so a caller filling an instance must set each
 * field it later reads. Any field left unset reads as null.
 */
package com.ralnolor.apttten.bean;

public class Ground {
    /**
     * The first eight fields, Average through Wickets, are independent strings; values such as
     * StrikRate or Econ are kept as given, so callers must parse them before doing arithmetic.
     */
    private String Average;
    private String StrikRate;
    private String DotBallPercent;
    private String BoundaryPercent;
    private String Overs;
    private String Econ;
    private String BowlingStyle;
    private String Wickets;
    /**
     * The BF group is six strings, BFScore through BFOvers, declared across two lines but
     * otherwise like the other fields, each with its own accessor pair.
     */
    private String  BFScore,BFAvgWonScore,BFHighScore;
    private String BFLowScore,BFRuns,BFOvers;
    /**
     * The BS group uses the same six suffixes as the BF group, but the two sets are stored apart,
     * so writing a BF value leaves its BS counterpart unchanged.
     */
    private String  BSScore,BSAvgWonScore,BSHighScore,BSLowScore,BSRuns,BSOvers;
    /**
     * Six G-prefixed strings, GTopRight through GSBottom, held as plain text like the rest.
     */
    private String   GTopRight,GTopLeft,GBottomRight,GBottomLeft,GSTop,GSBottom;
    /**
     * TotalMatches is stored on its own; nothing here checks it against Bat1stTotal and
     * Bat2ndTotal, so those values can disagree.
     */
    private String TotalMatches;
    /**
     * Bat1stTotal, Bat1stWon and Bat1stLoss are kept apart with no check that won plus loss equals
     * total; for example "10", "6" and "3" are stored exactly as they come.
     */
    private String Bat1stTotal;
    private String Bat1stWon;
    private String Bat1stLoss;
    private String Bat2ndTotal;
    private String Bat2ndWon;
    private String Bat2ndLoss;
    /**
     * Runs is separate from BFRuns and BSRuns; each keeps its own value.
     */
    private String Runs;

    public String getTotalMatches() {
        return TotalMatches;
    }

    /**
     * Setters here accept null and empty strings alike, and a later getter returns exactly what
     * was last set.
     */
    public void setTotalMatches(String totalMatches) {
        TotalMatches = totalMatches;
    }

    public String getRuns() {
        return Runs;
    }

    public void setRuns(String runs) {
        Runs = runs;
    }

    public String getAverage() {
        return Average;
    }

    public void setAverage(String average) {
        Average = average;
    }

    /**
     * The accessor names keep the field's spelling, so code that reaches this value by name must
     * use getStrikRate and setStrikRate.
     */
    public String getStrikRate() {
        return StrikRate;
    }

    public void setStrikRate(String strikRate) {
        StrikRate = strikRate;
    }

    public String getDotBallPercent() {
        return DotBallPercent;
    }

    public void setDotBallPercent(String dotBallPercent) {
        DotBallPercent = dotBallPercent;
    }

    public String getBoundaryPercent() {
        return BoundaryPercent;
    }

    public void setBoundaryPercent(String boundaryPercent) {
        BoundaryPercent = boundaryPercent;
    }

    public String getOvers() {
        return Overs;
    }

    public void setOvers(String overs) {
        Overs = overs;
    }

    public String getEcon() {
        return Econ;
    }

    public void setEcon(String econ) {
        Econ = econ;
    }

    public String getBowlingStyle() {
        return BowlingStyle;
    }

    public void setBowlingStyle(String bowlingStyle) {
        BowlingStyle = bowlingStyle;
    }

    public String getWickets() {
        return Wickets;
    }

    public void setWickets(String wickets) {
        Wickets = wickets;
    }

    public String getBFScore() {
        return BFScore;
    }

    public void setBFScore(String BFScore) {
        // The parameter has the field's name, so the this. prefix is what writes the field;
        // without it the parameter would be assigned to itself and the field would stay unchanged.
        this.BFScore = BFScore;
    }

    public String getBFAvgWonScore() {
        return BFAvgWonScore;
    }

    public void setBFAvgWonScore(String BFAvgWonScore) {
        this.BFAvgWonScore = BFAvgWonScore;
    }

    public String getBFHighScore() {
        return BFHighScore;
    }

    public void setBFHighScore(String BFHighScore) {
        this.BFHighScore = BFHighScore;
    }

    public String getBFLowScore() {
        return BFLowScore;
    }

    public void setBFLowScore(String BFLowScore) {
        this.BFLowScore = BFLowScore;
    }

    public String getBFRuns() {
        return BFRuns;
    }

    public void setBFRuns(String BFRuns) {
        this.BFRuns = BFRuns;
    }

    public String getBFOvers() {
        return BFOvers;
    }

    public void setBFOvers(String BFOvers) {
        this.BFOvers = BFOvers;
    }

    public String getBSScore() {
        return BSScore;
    }

    public void setBSScore(String BSScore) {
        this.BSScore = BSScore;
    }

    public String getBSAvgWonScore() {
        return BSAvgWonScore;
    }

    public void setBSAvgWonScore(String BSAvgWonScore) {
        this.BSAvgWonScore = BSAvgWonScore;
    }

    public String getBSHighScore() {
        return BSHighScore;
    }

    public void setBSHighScore(String BSHighScore) {
        this.BSHighScore = BSHighScore;
    }

    public String getBSLowScore() {
        return BSLowScore;
    }

    public void setBSLowScore(String BSLowScore) {
        this.BSLowScore = BSLowScore;
    }

    public String getBSRuns() {
        return BSRuns;
    }

    public void setBSRuns(String BSRuns) {
        this.BSRuns = BSRuns;
    }

    public String getBSOvers() {
        return BSOvers;
    }

    public void setBSOvers(String BSOvers) {
        this.BSOvers = BSOvers;
    }



    public String getGTopRight() {
        return GTopRight;
    }

    public void setGTopRight(String GTopRight) {
        this.GTopRight = GTopRight;
    }

    public String getGTopLeft() {
        return GTopLeft;
    }

    public void setGTopLeft(String GTopLeft) {
        this.GTopLeft = GTopLeft;
    }

    public String getGBottomRight() {
        return GBottomRight;
    }

    public void setGBottomRight(String GBottomRight) {
        this.GBottomRight = GBottomRight;
    }

    public String getGBottomLeft() {
        return GBottomLeft;
    }

    public void setGBottomLeft(String GBottomLeft) {
        this.GBottomLeft = GBottomLeft;
    }

    public String getGSTop() {
        return GSTop;
    }

    public void setGSTop(String GSTop) {
        this.GSTop = GSTop;
    }

    public String getGSBottom() {
        return GSBottom;
    }

    public void setGSBottom(String GSBottom) {
        this.GSBottom = GSBottom;
    }

    public String getBat1stTotal() {
        return Bat1stTotal;
    }

    public void setBat1stTotal(String bat1stTotal) {
        this.Bat1stTotal = bat1stTotal;
    }

    public String getBat1stWon() {
        return Bat1stWon;
    }

    public void setBat1stWon(String bat1stWon) {
        this.Bat1stWon = bat1stWon;
    }

    public String getBat1stLoss() {
        return Bat1stLoss;
    }

    public void setBat1stLoss(String bat1stLoss) {
        this.Bat1stLoss = bat1stLoss;
    }

    public String getBat2ndTotal() {
        return Bat2ndTotal;
    }

    public void setBat2ndTotal(String bat2ndTotal) {
        this.Bat2ndTotal = bat2ndTotal;
    }

    public String getBat2ndWon() {
        return Bat2ndWon;
    }

    public void setBat2ndWon(String bat2ndWon) {
        this.Bat2ndWon = bat2ndWon;
    }

    public String getBat2ndLoss() {
        return Bat2ndLoss;
    }

    public void setBat2ndLoss(String bat2ndLoss) {
        this.Bat2ndLoss = bat2ndLoss;
    }
}
