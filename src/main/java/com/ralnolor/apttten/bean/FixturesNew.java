/*
 * Mutable holder for one fixture entry made of nine strings: TeamA and TeamB each with a logo
 * string, then DateTime, CompetitionName, GroundCode, ground and assoTeam. Every accessor stores
 * or returns its value as given, with no parsing, trimming or defaults, so any field not yet set
 * reads as null.
 */
package com.ralnolor.apttten.bean;

public class FixturesNew {
    private String TeamA;
    private String TeamALogo;
    private String TeamB;
    private String TeamBLogo;
    /**
     * DateTime is kept as raw text; no date format is checked when it is set, so callers must
     * parse it themselves.
     */
    private String DateTime;
    private String CompetitionName;
    /**
     * GroundCode and ground are separate fields with separate accessors; setting one leaves the
     * other untouched, so they can disagree.
     */
    private String GroundCode;
    private String ground;
    private String assoTeam;

    public String getAssoTeam() {
        return assoTeam;
    }

    public void setAssoTeam(String assoTeam) {
        this.assoTeam = assoTeam;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public String getGround() {
        return ground;
    }

    public void setGround(String ground) {
        this.ground = ground;
    }

    public String getGroundCode() {
        return GroundCode;
    }

    public void setGroundCode(String groundCode) {
        this.GroundCode = groundCode;
    }

    public String getTeamA() {
        return TeamA;
    }

    public void setTeamA(String teamA) {
        TeamA = teamA;
    }

    public String getTeamALogo() {
        return TeamALogo;
    }

    public void setTeamALogo(String teamALogo) {
        TeamALogo = teamALogo;
    }

    public String getTeamB() {
        return TeamB;
    }

    public void setTeamB(String teamB) {
        TeamB = teamB;
    }

    public String getTeamBLogo() {
        return TeamBLogo;
    }

    public void setTeamBLogo(String teamBLogo) {
        TeamBLogo = teamBLogo;
    }

    public String getCompetitionName() {
        return CompetitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.CompetitionName = competitionName;
    }
}
