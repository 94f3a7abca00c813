/*
 * Holds one fixture or result row: both teams by name, code and logo, the ground, round,
 * competition, season and match type, up to four innings score strings, a result line and a score
 * link. The class has only the default constructor, so every field starts null until a setter
 * runs. Every value is kept as a string without parsing or validation. Unlike Planner and Player,
 * it does not implement Parcelable.
 */
package com.ralnolor.apttten.bean;

public class Result {
    /**
     * Team codes are held apart from the display names teamA and teamB; the class keeps no link
     * between a code and its name.
     */
    private String teamCodeA;
    private String teamCodeB;
    /**
     * The field and its accessors share the spelling competitonCode, so callers must use that
     * spelling as written.
     */
    private String competitonCode;
    private String season;

    private String matchType;
    /**
     * Declared as one comma-separated list, but each entry is an independent String field that
     * starts null.
     */
    private String dateTime,
            teamA,
            teamB,
            groundName,
            groundCode,
            round,
            competitionName,
            matchCode,
            teamALogo,
            teamBLogo,
            firstINNScore,
            secondINNScore,
            thirdINNScore,
            fourthINNScore,
            matchResultORRunRequired,
            groundCode1,
            menOrWomen,
            resultScoreUrl;


    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    public String getTeamCodeA() {
        return teamCodeA;
    }

    public void setTeamCodeA(String teamCodeA) {
        this.teamCodeA = teamCodeA;
    }

    public String getTeamCodeB() {
        return teamCodeB;
    }

    public void setTeamCodeB(String teamCodeB) {
        this.teamCodeB = teamCodeB;
    }

    public String getTeamALogo() {
        return teamALogo;
    }

    public void setTeamALogo(String teamALogo) {
        this.teamALogo = teamALogo;
    }

    public String getTeamBLogo() {
        return teamBLogo;
    }

    public void setTeamBLogo(String teamBLogo) {
        this.teamBLogo = teamBLogo;
    }

    public String getGroundName() {
        return groundName;
    }

    public void setGroundName(String groundName) {
        this.groundName = groundName;
    }

    public String getGroundCode() {
        return groundCode;
    }

    public void setGroundCode(String groundCode) {
        this.groundCode = groundCode;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getMenOrWomen() {
        return menOrWomen;
    }

    public void setMenOrWomen(String menOrWomen) {
        this.menOrWomen = menOrWomen;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    /**
     * Stored as a plain string; nothing here checks that it forms a valid address.
     */
    public String getResultScoreUrl() {
        return resultScoreUrl;
    }

    public void setResultScoreUrl(String resultScoreUrl) {
        this.resultScoreUrl = resultScoreUrl;
    }

    public String getMatchCode() {
        return matchCode;
    }

    public void setMatchCode(String matchCode) {
        this.matchCode = matchCode;
    }

    /**
     * The four innings slots are independent: none is filled from another, and a slot stays null
     * unless it is set.
     */
    public String getFirstINNScore() {
        return firstINNScore;
    }

    public void setFirstINNScore(String firstINNScore) {
        this.firstINNScore = firstINNScore;
    }

    public String getSecondINNScore() {
        return secondINNScore;
    }

    public void setSecondINNScore(String secondINNScore) {
        this.secondINNScore = secondINNScore;
    }

    public String getThirdINNScore() {
        return thirdINNScore;
    }

    public void setThirdINNScore(String thirdINNScore) {
        this.thirdINNScore = thirdINNScore;
    }

    public String getFourthINNScore() {
        return fourthINNScore;
    }

    public void setFourthINNScore(String fourthINNScore) {
        this.fourthINNScore = fourthINNScore;
    }

    /**
     * A single field carries either a result line or a runs-required line. The class keeps no flag
     * saying which kind it holds, so the caller must tell them apart from the text.
     */
    public String getMatchResultORRunRequired() {
        return matchResultORRunRequired;
    }

    public void setMatchResultORRunRequired(String matchResultORRunRequired) {
        this.matchResultORRunRequired = matchResultORRunRequired;
    }

    /**
     * groundCode1 is a separate field from groundCode, and setting one never changes the other.
     */
    public String getGroundCode1() {
        return groundCode1;
    }

    public void setGroundCode1(String groundCode1) {
        this.groundCode1 = groundCode1;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    /**
     * The accessors repeat the field's spelling, so any caller that maps by property name must use
     * competitonCode.
     */
    public String getCompetitonCode() {
        return competitonCode;
    }

    public void setCompetitonCode(String competitonCode) {
        this.competitonCode = competitonCode;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }
}
