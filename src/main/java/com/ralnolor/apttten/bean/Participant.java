/*
 * Holds one participant record as seven nullable Strings, each with a plain getter and setter and
 * no validation. It implements neither Parcelable nor Serializable and declares no constructor, so
 * only the implicit no-argument constructor exists and every field starts null.
 */
package com.ralnolor.apttten.bean;

@SuppressWarnings({"ALL", "unused"})

public class Participant {
    // Three fields begin with a lower-case letter and the rest do not. participantCode and
    // ParticipantID are separate fields with separate accessors, so setting one leaves the other
    // unchanged.
    private String ParticipantionTypeID;
    private String ParticipantionTypeName;
    private String ParticipantID;
    private String participantCode;
    private String ParticipantName;
    private String availability;
    private String acceptanceStatus;

    public String getParticipantCode() {
        return this.participantCode;
    }

    // The parameter has the same name as the field, so this. is what assigns the field.
    public void setParticipantCode(String participantCode) {
        this.participantCode = participantCode;
    }
    public String getParticipantionTypeID() {
        return this.ParticipantionTypeID;
    }

    public void setParticipantionTypeID(String value) {
        this.ParticipantionTypeID = value;
    }

    public String getParticipantionTypeName() {
        return this.ParticipantionTypeName;
    }

    public void setParticipantionTypeName(String value) {
        this.ParticipantionTypeName = value;
    }

    public String getParticipantID() {
        return this.ParticipantID;
    }

    public void setParticipantID(String value) {
        this.ParticipantID = value;
    }

    public String getParticipantName() {
        return this.ParticipantName;
    }

    public void setParticipantName(String value) {
        this.ParticipantName = value;
    }

    public String getAvailability() {
        return this.availability;
    }

    // Here too the parameter shadows the field, so this. is needed; the same holds in
    // setAcceptanceStatus.
    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public String getAcceptanceStatus() {
        return this.acceptanceStatus;
    }

    public void setAcceptanceStatus(String acceptanceStatus) {
        this.acceptanceStatus = acceptanceStatus;
    }
}
