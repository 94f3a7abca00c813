/*
 * Holds the summary of one match for display: its date, venue, result text and match code, plus,
 * for each of two sides marked a and b, the innings total, wickets, overs, run rate, short name
 * and photo. Every value is a string kept exactly as set, with no parsing or arithmetic. The class
 * has only the default constructor, so every field is null until its setter runs.
 */
package com.ralnolor.apttten.bean;

public class RecentMatchesMC {
    /**
     * The a and b fields come in parallel sets, one per side. Nothing ties a side's short name,
     * photo and score fields together beyond the caller setting them consistently.
     */
    private String matchesDate, Venue, aTeaminningsTotal, aTeaminningsWkt, aTeamovers, aTeamrunRate, bTeaminningsTotal, bTeaminningsWkt, bTeamovers, bTeamrunRate, aTeamShortName, bTeamShortName, matchResult, aTeamPhoto, bTeamPhoto, matchCode;

    /**
     * The field is spelled Venue with a capital V, while its accessors are getVenue and setVenue;
     * code reading fields by name sees Venue.
     */
    public String getVenue() {
        return Venue;
    }

    public void setVenue(String venue) {
        Venue = venue;
    }

    public String getMatchesDate() {
        return matchesDate;
    }

    public void setMatchesDate(String matchesDate) {
        this.matchesDate = matchesDate;
    }

    /**
     * The total is held as text, so callers must convert it before doing any arithmetic.
     */
    public String getaTeaminningsTotal() {
        return aTeaminningsTotal;
    }

    public void setaTeaminningsTotal(String aTeaminningsTotal) {
        this.aTeaminningsTotal = aTeaminningsTotal;
    }

    public String getaTeaminningsWkt() {
        return aTeaminningsWkt;
    }

    public void setaTeaminningsWkt(String aTeaminningsWkt) {
        this.aTeaminningsWkt = aTeaminningsWkt;
    }

    public String getaTeamovers() {
        return aTeamovers;
    }

    public void setaTeamovers(String aTeamovers) {
        this.aTeamovers = aTeamovers;
    }

    /**
     * The run rate is stored as given; the class does not derive it from the total and overs.
     */
    public String getaTeamrunRate() {
        return aTeamrunRate;
    }

    public void setaTeamrunRate(String aTeamrunRate) {
        this.aTeamrunRate = aTeamrunRate;
    }

    public String getaTeamPhoto() {
        return aTeamPhoto;
    }

    public void setaTeamPhoto(String aTeamPhoto) {
        this.aTeamPhoto = aTeamPhoto;
    }

    public String getaTeamShortName() {
        return aTeamShortName;
    }

    public void setaTeamShortName(String aTeamShortName) {
        this.aTeamShortName = aTeamShortName;
    }

    public String getbTeaminningsTotal() {
        return bTeaminningsTotal;
    }

    public void setbTeaminningsTotal(String bTeaminningsTotal) {
        this.bTeaminningsTotal = bTeaminningsTotal;
    }

    public String getbTeaminningsWkt() {
        return bTeaminningsWkt;
    }

    public void setbTeaminningsWkt(String bTeaminningsWkt) {
        this.bTeaminningsWkt = bTeaminningsWkt;
    }

    public String getbTeamovers() {
        return bTeamovers;
    }

    public void setbTeamovers(String bTeamovers) {
        this.bTeamovers = bTeamovers;
    }

    public String getbTeamrunRate() {
        return bTeamrunRate;
    }

    public void setbTeamrunRate(String bTeamrunRate) {
        this.bTeamrunRate = bTeamrunRate;
    }

    /**
     * The result is free text with no fixed set of values enforced here.
     */
    public String getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public String getbTeamPhoto() {
        return bTeamPhoto;
    }

    public void setbTeamPhoto(String bTeamPhoto) {
        this.bTeamPhoto = bTeamPhoto;
    }

    public String getbTeamShortName() {
        return bTeamShortName;
    }

    public void setbTeamShortName(String bTeamShortName) {
        this.bTeamShortName = bTeamShortName;
    }

    /**
     * The match code is the only field here that identifies the match, and nothing checks that it
     * is set.
     */
    public String getMatchCode() {
        return matchCode;
    }

    public void setMatchCode(String matchCode) {
        this.matchCode = matchCode;
    }
}
