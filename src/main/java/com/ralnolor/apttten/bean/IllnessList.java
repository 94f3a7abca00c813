/*
 * Carries one illness record for a player as 24 String fields and lets Android pass it between
 * components through a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR gives the framework a way to call that
 * constructor. Otherwise, a record is built by hand with the no-argument constructor and setters,
 * and the getters and setters only read or write one field each with no checks.
 */
package com.ralnolor.apttten.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Because the class is Parcelable, an instance can travel in a Bundle or an Intent extra. A record
 * that crosses that boundary comes back as a new object rebuilt field by field, not as the same
 * instance.
 */
public class IllnessList implements Parcelable {

    /**
     * The declaration order matches the write and read order below, which makes it easier to check
     * that the two stay aligned. The parcel layout itself depends only on the order of the
     * writeString and readString calls, not on this list.
     */
    private String teamCode;
    private String teamName;
    private String dateOnSet;
    private String illNessName;
    private String firstName;
    private String lastName;
    private String chieftCompliant;
    private String affectedSystemCode;
    private String affectedSystemName;
    private String mainSymptomCode;
    private String mainSymptomName;
    private String causeOfIllness;
    private String causeOfIllnessName;
    private String expertOpinionTaken;
    private String expectedDateOfRecovery;
    private String gameCode;
    private String gameName;
    private String xRay;
    private String ctScan;
    private String mriScan;
    private String bloodTest;
    private String playerCode;
    private String playerName;
    private String illnessCode;

    /**
     * Leaves every field null for callers to fill through setters. It has to be declared
     * explicitly because declaring the Parcel constructor removes the implicit default one.
     */
    public IllnessList(){}

    /**
     * Must read the same number of strings in exactly the order writeToParcel wrote them, because
     * the Parcel holds no field names. Swapping two reads would put teamName into teamCode, for
     * example, and dropping one would shift every later field by one. readString returns null for
     * a field that was written as null.
     */
    protected IllnessList(Parcel in) {
        teamCode=in.readString();
        teamName=in.readString();
        dateOnSet=in.readString();
        illNessName=in.readString();
        firstName=in.readString();
        lastName=in.readString();
        chieftCompliant=in.readString();
        affectedSystemCode=in.readString();
        affectedSystemName=in.readString();
        mainSymptomCode=in.readString();
        mainSymptomName=in.readString();
        causeOfIllness=in.readString();
        causeOfIllnessName=in.readString();
        expertOpinionTaken=in.readString();
        expectedDateOfRecovery=in.readString();
        gameCode=in.readString();
        gameName=in.readString();
        xRay=in.readString();
        ctScan=in.readString();
        mriScan=in.readString();
        bloodTest=in.readString();
        playerCode=in.readString();
        playerName=in.readString();
       // Read last because it is written last.
       illnessCode =in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparcelling, so
     * renaming it or making it non-static breaks rebuilding the object.
     */
    public static final Creator<IllnessList> CREATOR = new Creator<IllnessList>() {
        @Override
        public IllnessList createFromParcel(Parcel in) {
            return new IllnessList(in);
        }

        @Override
        public IllnessList[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, leaving the slots to be
            // filled afterwards.
            return new IllnessList[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled contents include no file descriptors, which holds because every
        // field is a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       // The write order defines the parcel layout. A field added to the class needs a writeString
       // here and a readString at the same position in the Parcel constructor, or every value read
       // after it lands one field off.
       dest.writeString(teamCode);
        dest.writeString(teamName);
        dest.writeString(dateOnSet);
        dest.writeString(illNessName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(chieftCompliant);
        dest.writeString(affectedSystemCode);
        dest.writeString(affectedSystemName);
        dest.writeString(mainSymptomCode);
        dest.writeString(mainSymptomName);
        dest.writeString(causeOfIllness);
        dest.writeString(causeOfIllnessName);
        dest.writeString(expertOpinionTaken);
        dest.writeString(expectedDateOfRecovery);
        dest.writeString(gameCode);
        dest.writeString(gameName);
        dest.writeString(xRay);
        dest.writeString(ctScan);
        dest.writeString(mriScan);
        dest.writeString(bloodTest);
        dest.writeString(playerCode);
        dest.writeString(playerName);
       // illnessCode is written last, matching the final read in the constructor.
       dest.writeString(illnessCode);

    }


    public String getTeamCode() {
        return teamCode;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getDateOnSet() {
        return dateOnSet;
    }

    public void setDateOnSet(String dateOnSet) {
        this.dateOnSet = dateOnSet;
    }

    public String getIllNessName() {
        return illNessName;
    }

    public void setIllNessName(String illNessName) {
        this.illNessName = illNessName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getChieftCompliant() {
        return chieftCompliant;
    }

    public void setChieftCompliant(String chieftCompliant) {
        this.chieftCompliant = chieftCompliant;
    }

    public String getAffectedSystemCode() {
        return affectedSystemCode;
    }

    public void setAffectedSystemCode(String affectedSystemCode) {
        this.affectedSystemCode = affectedSystemCode;
    }

    public String getAffectedSystemName() {
        return affectedSystemName;
    }

    public void setAffectedSystemName(String affectedSystemName) {
        this.affectedSystemName = affectedSystemName;
    }

    public String getMainSymptomCode() {
        return mainSymptomCode;
    }

    public void setMainSymptomCode(String mainSymptomCode) {
        this.mainSymptomCode = mainSymptomCode;
    }

    public String getMainSymptomName() {
        return mainSymptomName;
    }

    public void setMainSymptomName(String mainSymptomName) {
        this.mainSymptomName = mainSymptomName;
    }

    public String getCauseOfIllness() {
        return causeOfIllness;
    }

    public void setCauseOfIllness(String causeOfIllness) {
        this.causeOfIllness = causeOfIllness;
    }

    public String getCauseOfIllnessName() {
        return causeOfIllnessName;
    }

    public void setCauseOfIllnessName(String causeOfIllnessName) {
        this.causeOfIllnessName = causeOfIllnessName;
    }

    public String getExpertOpinionTaken() {
        return expertOpinionTaken;
    }

    public void setExpertOpinionTaken(String expertOpinionTaken) {
        this.expertOpinionTaken = expertOpinionTaken;
    }

    public String getExpectedDateOfRecovery() {
        return expectedDateOfRecovery;
    }

    public void setExpectedDateOfRecovery(String expectedDateOfRecovery) {
        this.expectedDateOfRecovery = expectedDateOfRecovery;
    }

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * The accessor is named getxRay with a lowercase x, following the field name xRay.
     */
    public String getxRay() {
        return xRay;
    }

    public void setxRay(String xRay) {
        this.xRay = xRay;
    }

    public String getCtScan() {
        return ctScan;
    }

    public void setCtScan(String ctScan) {
        this.ctScan = ctScan;
    }

    public String getMriScan() {
        return mriScan;
    }

    public void setMriScan(String mriScan) {
        this.mriScan = mriScan;
    }

    public String getBloodTest() {
        return bloodTest;
    }

    public void setBloodTest(String bloodTest) {
        this.bloodTest = bloodTest;
    }

    public String getPlayerCode() {
        return playerCode;
    }

    public void setPlayerCode(String playerCode) {
        this.playerCode = playerCode;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    /**
     * Like every getter here, returns null when the value was never set or was written as null
     * before parcelling.
     */
    public String getIllnessCode() {
        return illnessCode;
    }

    public void setIllnessCode(String illnessCode) {
        this.illnessCode = illnessCode;
    }

}
