/*
 * Carries one record of toss and result statistics for a team as 43 nullable String fields, each
 * with a plain getter and setter and no logic between them. Unlike the scorecard bean, it
 * implements neither Parcelable nor Serializable, so it cannot go into Bundle or Intent extras as
 * it stands. Values are stored exactly as set. Counts, margins and percentages stay as text, and
 * nothing checks that totals agree with their parts.
 */
package com.ralnolor.apttten.bean;

@SuppressWarnings("unused")
public class MCTossResults {
    /**
     * All 43 fields start null. Some names differ only by a suffix or a letter, such as
     * TotalMatches and TotalMatches1, Homepercent and Homepercent1, and Awaypercen and
     * Awaypercent. Each is a separate field with its own accessors, so setting one never changes
     * the other.
     */
    private String TeamCode, Opponent, TossWon, ElectedTo, Condition, Venue, BatperScore, BatFirstScore, BatFirstwicket, BatFirstTeam,
            BatsecondTeam, BatsecondScore, Batsecondwicket, WonTeam, Margin, Points, Ground, CompetitionCode, CompetitionName, TeamCountTw,
    TeamCountTl, TotalMatches, TosswonMatches, BattingFirstTw, BattingSecondTw, MatchWonBFTw, MatchLostBFTw, MatchWonBSTw, MatchLostBSTw, TosslostMatches,
            BattingFirstTl, BattingSecondTl, MatchWonBFTl, MatchLostBFTl, MatchWonBSTl, MatchLostBSTl, Homepercent, Awaypercen , TotalMatches1, HomeMatches,
            AwayMatches, Homepercent1, Awaypercent;

    /**
     * Leaves every field null; the record is built only through the setters.
     */
    public MCTossResults() {
    }

    public String getTeamCode() {
        return this.TeamCode;
    }

    public void setTeamCode(String value) {
        this.TeamCode = value;
    }

    public String getOpponent() {
        return this.Opponent;
    }

    public void setOpponent(String value) {
        this.Opponent = value;
    }

    public String getTossWon() {
        return this.TossWon;
    }

    public void setTossWon(String value) {
        this.TossWon = value;
    }

    public String getElectedTo() {
        return this.ElectedTo;
    }

    public void setElectedTo(String value) {
        this.ElectedTo = value;
    }

    public String getCondition() {
        return this.Condition;
    }

    public void setCondition(String value) {
        this.Condition = value;
    }

    public String getVenue() {
        return this.Venue;
    }

    public void setVenue(String value) {
        this.Venue = value;
    }

    public String getBatperScore() {
        return this.BatperScore;
    }

    public void setBatperScore(String value) {
        this.BatperScore = value;
    }

    /**
     * BatFirstScore and BatFirstwicket are separate strings, and nothing combines or checks them
     * against each other or against the Batsecond fields.
     */
    public String getBatFirstScore() {
        return this.BatFirstScore;
    }

    public void setBatFirstScore(String value) {
        this.BatFirstScore = value;
    }

    public String getBatFirstwicket() {
        return this.BatFirstwicket;
    }

    public void setBatFirstwicket(String value) {
        this.BatFirstwicket = value;
    }

    public String getBatFirstTeam() {
        return this.BatFirstTeam;
    }

    public void setBatFirstTeam(String value) {
        this.BatFirstTeam = value;
    }


    public String getBatsecondTeam() {
        return this.BatsecondTeam;
    }

    public void setBatsecondTeam(String value) {
        this.BatsecondTeam = value;
    }

    public String getBatsecondScore() {
        return this.BatsecondScore;
    }

    public void setBatsecondScore(String value) {
        this.BatsecondScore = value;
    }

    public String getBatsecondwicket() {
        return this.Batsecondwicket;
    }

    public void setBatsecondwicket(String value) {
        this.Batsecondwicket = value;
    }


    public String getWonTeam() {
        return this.WonTeam;
    }

    public void setWonTeam(String value) {
        this.WonTeam = value;
    }
    public String getMargin() {
        return this.Margin;
    }

    public void setMargin(String value) {
        this.Margin = value;
    }
    public String getPoints() {
        return this.Points;
    }

    public void setPoints(String value) {
        this.Points = value;
    }
    public String getGround() {
        return this.Ground;
    }

    public void setGround(String value) {
        this.Ground = value;
    }
    public String getCompetitionCode() {
        return this.CompetitionCode;
    }

    public void setCompetitionCode(String value) {
        this.CompetitionCode = value;
    }
    public String getCompetitionName() {
        return CompetitionName;
    }
    public void setCompetitionName(String value) {
        this.CompetitionName = value;
    }
    /**
     * TeamCountTw and TeamCountTl are independent strings. The class does not derive either of
     * them from the match counts below.
     */
    public String getTeamCountTw() {
        return this.TeamCountTw;
    }

    public void setTeamCountTw(String value) {
        this.TeamCountTw = value;
    }
    public String getTeamCountTl() {
        return this.TeamCountTl;
    }

    public void setTeamCountTl(String value) {
        this.TeamCountTl = value;
    }

    //Tosswon
    public String getTotalMatches() {
        // TotalMatches is stored on its own. Nothing checks that it equals TosswonMatches plus
        // TosslostMatches, or the sum of the batting-first and batting-second counts.
        return this.TotalMatches;
    }

    public void setTotalMatches(String value) {
        this.TotalMatches = value;
    }

    public String getTosswonMatches() {
        return this.TosswonMatches;
    }

    public void setTosswonMatches(String value) {
        this.TosswonMatches = value;
    }

    public String getBattingFirstTw() {
        return this.BattingFirstTw;
    }

    public void setBattingFirstTw(String value) {
        this.BattingFirstTw = value;
    }

    public String getBattingSecondTw() {
        return this.BattingSecondTw;
    }

    public void setBattingSecondTw(String value) {
        this.BattingSecondTw = value;
    }

    /**
     * Each won and lost count here is a separate field. A caller that needs them to add up must
     * check that itself.
     */
    public String getMatchWonBFTw() {
        return this.MatchWonBFTw;
    }

    public void setMatchWonBFTw(String value) {
        this.MatchWonBFTw = value;
    }

    public String getMatchLostBFTw() {
        return this.MatchLostBFTw;
    }

    public void setMatchLostBFTw(String value) {
        this.MatchLostBFTw = value;
    }

    public String getMatchWonBSTw() {
        return this.MatchWonBSTw;
    }

    public void setMatchWonBSTw(String value) {
        this.MatchWonBSTw = value;
    }

    public String getMatchLostBSTw() {
        return this.MatchLostBSTw;
    }

    public void setMatchLostBSTw(String value) {
        this.MatchLostBSTw = value;
    }

    //tosslost
    public String getTosslostMatches() {
        // The Tl-suffixed accessors from here match the Tw-suffixed ones above field for field,
        // and each is backed by its own field.
        return this.TosslostMatches;
    }

    public void setTosslostMatches(String value) {
        this.TosslostMatches = value;
    }

    public String getBattingFirstTl() {
        return this.BattingFirstTl;
    }

    public void setBattingFirstTl(String value) {
        this.BattingFirstTl = value;
    }

    public String getBattingSecondTl() {
        return this.BattingSecondTl;
    }

    public void setBattingSecondTl(String value) {
        this.BattingSecondTl = value;
    }

    public String getMatchWonBFTl() {
        return this.MatchWonBFTl;
    }

    public void setMatchWonBFTl(String value) {
        this.MatchWonBFTl = value;
    }

    public String getMatchLostBFTl() {
        return this.MatchLostBFTl;
    }

    public void setMatchLostBFTl(String value) {
        this.MatchLostBFTl = value;
    }

    public String getMatchWonBSTl() {
        return this.MatchWonBSTl;
    }

    public void setMatchWonBSTl(String value) {
        this.MatchWonBSTl = value;
    }

    public String getMatchLostBSTl() {
        return this.MatchLostBSTl;
    }

    public void setMatchLostBSTl(String value) {
        this.MatchLostBSTl = value;
    }

    /**
     * Percentages are kept as text exactly as set. No rounding, range check or calculation from
     * HomeMatches and AwayMatches happens here.
     */
    public String getHomepercent() {
        return this.Homepercent;
    }

    public void setHomepercent(String value) {
        this.Homepercent = value;
    }

    public String getAwaypercen() {
        return this.Awaypercen;
    }

    public void setAwaypercen(String value) {
        this.Awaypercen = value;
    }

    /**
     * This field is separate from TotalMatches above, and the two can hold different values.
     */
    public String getTotalMatches1() {
        return TotalMatches1;
    }

    /**
     * The parameter differs from the field only in the case of its first letter. Java treats these
     * as different names, so the assignment reaches the field.
     */
    public void setTotalMatches1(String totalMatches1) {
        this.TotalMatches1 = totalMatches1;
    }

    public String getHomeMatches() {
        return HomeMatches;
    }

    public void setHomeMatches(String homeMatches) {
        this.HomeMatches = homeMatches;
    }

    public String getAwayMatches() {
        return AwayMatches;
    }

    public void setAwayMatches(String awayMatches) {
        this.AwayMatches = awayMatches;
    }

    public String getHomepercent1() {
        return Homepercent1;
    }

    public void setHomepercent1(String homepercent1) {
        this.Homepercent1 = homepercent1;
    }

    public String getAwaypercent() {
        return Awaypercent;
    }

    /**
     * Sets only Awaypercent. Awaypercen, set through setAwaypercen, is a separate field and stays
     * unchanged.
     */
    public void setAwaypercent(String awaypercent) {
        this.Awaypercent = awaypercent;
    }
}
