/*
 * Holds one fielding summary record as plain text values, plus three lists of records of the same
 * type, so one instance can act as a parent row whose list, possitiveList and negativeList carry
 * child rows. No method computes or validates anything: each getter returns its field and each
 * setter overwrites it. Every String field starts null because no constructor or initializer sets
 * it. The three lists start empty and are handed out and replaced by reference, so adding to a
 * returned list changes this object directly.
 */
package com.ralnolor.apttten.bean;

import java.util.ArrayList;

public class MCFieldingSummary {
    /**
     * Code and name pairs (fielder, batsman, bowler) are separate fields; nothing links a code to
     * its name, so a caller changing one must set the other itself.
     */
    private String fielderCode;
    private String fielderName;
    private String batsmanName;
    private String batsmanCode;
    private String bowlerName;
    private String bowlerCode;

    /**
     * Over number, scores and counts are kept as text, so any caller doing arithmetic must parse
     * them and handle null for values never set.
     */
    private String dropOverNo;
    private String region;

    private String bScoreOnDrop;

    private String bScoreFinal;
    private String teamScoreOnDrop;
    /**
     * The upper-case field name is only reached through getFOW/setFOW, so the accessors, not the
     * field, are what callers depend on.
     */
    private String FOW;
    private String wicketNo;
    private String partnerShip;
    /**
     * Starts as an empty list rather than null, so getList() can be iterated or appended to
     * without a null check until setList(null) is called.
     */
    private ArrayList<MCFieldingSummary> list = new ArrayList<>();
    private String catchDrop;
    private String DiveMiss;
    private String fumble;
    private String missField;
    private String runOutMiss;
    private String throwAtStump;

    /**
     * Follows the same empty-start rule as list; its spelling is part of
     * getPossitiveList/setPossitiveList, so callers must use it as written.
     */
    private ArrayList<MCFieldingSummary> possitiveList = new ArrayList<>();
    private String caught;
    private String chaseStop;
    private String directHit;
    private String diveStop;
    private String goodThrow;
    private String pickThrow;
    private String relayThrow;
    private String slideStop;
    private String wellKept;

    /**
     * Count values are strings, so comparing them with compareTo orders them as text: "10" sorts
     * before "9".
     */
    private String count;
    private String positiveType;
    private String MainCountType;
    private String mainCountNegative;
    private String countNegative;
    private String negativeType;
    /**
     * The third nested list, again empty until replaced, so all three lists can be walked safely
     * on a freshly built instance.
     */
    private ArrayList<MCFieldingSummary> negativeList = new ArrayList<>();


    public String getFielderCode() {
        return fielderCode;
    }

    public void setFielderCode(String fielderCode) {
        this.fielderCode = fielderCode;
    }

    public String getFielderName() {
        return fielderName;
    }

    public void setFielderName(String fielderName) {
        this.fielderName = fielderName;
    }

    public String getBatsmanName() {
        return batsmanName;
    }

    public void setBatsmanName(String batsmanName) {
        this.batsmanName = batsmanName;
    }

    public String getBatsmanCode() {
        return batsmanCode;
    }

    public void setBatsmanCode(String batsmanCode) {
        this.batsmanCode = batsmanCode;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }

    public String getBowlerCode() {
        return bowlerCode;
    }

    public void setBowlerCode(String bowlerCode) {
        this.bowlerCode = bowlerCode;
    }

    public String getDropOverNo() {
        return dropOverNo;
    }

    public void setDropOverNo(String dropOverNo) {
        this.dropOverNo = dropOverNo;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * The accessor keeps the field's lower-case second letter, so any code that looks the property
     * up by name must match this exact spelling.
     */
    public String getbScoreOnDrop() {
        return bScoreOnDrop;
    }

    public void setbScoreOnDrop(String bScoreOnDrop) {
        this.bScoreOnDrop = bScoreOnDrop;
    }

    public String getbScoreFinal() {
        return bScoreFinal;
    }

    public void setbScoreFinal(String bScoreFinal) {
        this.bScoreFinal = bScoreFinal;
    }

    public String getTeamScoreOnDrop() {
        return teamScoreOnDrop;
    }

    public void setTeamScoreOnDrop(String teamScoreOnDrop) {
        this.teamScoreOnDrop = teamScoreOnDrop;
    }

    public String getFOW() {
        return FOW;
    }

    public void setFOW(String FOW) {
        this.FOW = FOW;
    }

    public String getWicketNo() {
        return wicketNo;
    }

    public void setWicketNo(String wicketNo) {
        this.wicketNo = wicketNo;
    }

    public String getPartnerShip() {
        return partnerShip;
    }

    public void setPartnerShip(String partnerShip) {
        this.partnerShip = partnerShip;
    }

    /**
     * Returns the stored list itself, not a copy, so anything added or removed through the result
     * shows up in this object.
     */
    public ArrayList<MCFieldingSummary> getList() {
        return list;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * also change this object; passing null makes getList() return null.
     */
    public void setList(ArrayList<MCFieldingSummary> list) {
        this.list = list;
    }

    public String getCatchDrop() {
        return catchDrop;
    }

    public void setCatchDrop(String catchDrop) {
        this.catchDrop = catchDrop;
    }

    public String getDiveMiss() {
        return DiveMiss;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no "this." to
     * reach the field.
     */
    public void setDiveMiss(String diveMiss) {
        DiveMiss = diveMiss;
    }

    public String getFumble() {
        return fumble;
    }

    public void setFumble(String fumble) {
        this.fumble = fumble;
    }

    public String getMissField() {
        return missField;
    }

    public void setMissField(String missField) {
        this.missField = missField;
    }

    public String getRunOutMiss() {
        return runOutMiss;
    }

    public void setRunOutMiss(String runOutMiss) {
        this.runOutMiss = runOutMiss;
    }

    public String getThrowAtStump() {
        return throwAtStump;
    }

    public void setThrowAtStump(String throwAtStump) {
        this.throwAtStump = throwAtStump;
    }

    /**
     * Like getList(), this hands out the live list, so callers share one list with this object.
     */
    public ArrayList<MCFieldingSummary> getPossitiveList() {
        return possitiveList;
    }

    public void setPossitiveList(ArrayList<MCFieldingSummary> possitiveList) {
        this.possitiveList = possitiveList;
    }

    public String getCaught() {
        return caught;
    }

    public void setCaught(String caught) {
        this.caught = caught;
    }

    public String getChaseStop() {
        return chaseStop;
    }

    public void setChaseStop(String chaseStop) {
        this.chaseStop = chaseStop;
    }

    public String getDirectHit() {
        return directHit;
    }

    public void setDirectHit(String directHit) {
        this.directHit = directHit;
    }

    public String getDiveStop() {
        return diveStop;
    }

    public void setDiveStop(String diveStop) {
        this.diveStop = diveStop;
    }

    public String getGoodThrow() {
        return goodThrow;
    }

    public void setGoodThrow(String goodThrow) {
        this.goodThrow = goodThrow;
    }

    public String getPickThrow() {
        return pickThrow;
    }

    public void setPickThrow(String pickThrow) {
        this.pickThrow = pickThrow;
    }

    public String getRelayThrow() {
        return relayThrow;
    }

    public void setRelayThrow(String relayThrow) {
        this.relayThrow = relayThrow;
    }

    public String getSlideStop() {
        return slideStop;
    }

    public void setSlideStop(String slideStop) {
        this.slideStop = slideStop;
    }

    public String getWellKept() {
        return wellKept;
    }

    public void setWellKept(String wellKept) {
        this.wellKept = wellKept;
    }

    public String getCount() {
        return count;
    }

    /**
     * Stored exactly as given; "3" and "03" are different values to any string comparison.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public String getPositiveType() {
        return positiveType;
    }

    public void setPositiveType(String positiveType) {
        this.positiveType = positiveType;
    }

    public String getMainCountType() {
        return MainCountType;
    }

    /**
     * As with setDiveMiss, the capitalised field is reached directly because Java treats the
     * different case as a different name.
     */
    public void setMainCountType(String mainCountType) {
        MainCountType = mainCountType;
    }

    public String getMainCountNegative() {
        return mainCountNegative;
    }

    public void setMainCountNegative(String mainCountNegative) {
        this.mainCountNegative = mainCountNegative;
    }

    public String getCountNegative() {
        return countNegative;
    }

    public void setCountNegative(String countNegative) {
        this.countNegative = countNegative;
    }

    public String getNegativeType() {
        return negativeType;
    }

    public void setNegativeType(String negativeType) {
        this.negativeType = negativeType;
    }

    public ArrayList<MCFieldingSummary> getNegativeList() {
        return negativeList;
    }

    /**
     * Replaces the list reference outright; entries already in the old list are not carried over.
     */
    public void setNegativeList(ArrayList<MCFieldingSummary> negativeList) {
        this.negativeList = negativeList;
    }
}
