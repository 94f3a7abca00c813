/*
 * Holds one event's data as strings plus a creator flag, and implements Parcelable so Android can
 * pass it between components. writeToParcel writes seventeen values in a fixed order, and the
 * Parcel constructor reads them back in that same order, so the two lists must change together.
 * The framework calls CREATOR to rebuild instances and arrays. The public no-argument constructor
 * leaves every string null and the flag false until the setters fill them.
 */
package com.ralnolor.apttten.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Planner implements Parcelable {
    /**
     * Android looks up this static field by name when unparceling. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of the requested size with
     * every slot null.
     */
    public static final Creator<Planner> CREATOR = new Creator<Planner>() {
        @Override
        public Planner createFromParcel(Parcel in) {
            return new Planner(in);
        }

        @Override
        public Planner[] newArray(int size) {
            return new Planner[size];
        }
    };
    /**
     * All event data is kept as raw strings, dates and times included, so nothing here parses or
     * checks formats. Lowercase names such as startDateTime and capitalised ones such as
     * EventStartTime are distinct fields, each with its own accessor pair.
     */
    private String clientCode,eventCode,startDateTime,endDateTime,eventType,eventTypeDesc,eventStatus,comments,recordStatus,eventName,EventTypeCode,EventStartTime,EventEndTime,EventStartDate,EventEndDate,EventVenue;
    /**
     * Travels through the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isCreator;

    public Planner(){

    }
    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reading one value out of place shifts every later value into the wrong field.
     */
    protected Planner(Parcel in) {
        clientCode = in.readString();
        eventCode = in.readString();
        startDateTime = in.readString();
        endDateTime = in.readString();
        eventType = in.readString();
        eventTypeDesc = in.readString();
        eventStatus = in.readString();
        comments = in.readString();
        recordStatus = in.readString();
        eventName = in.readString();
        // Any nonzero byte counts as true, though writeToParcel only writes 0 or 1. The flag sits
        // between eventName and EventTypeCode on both sides and must stay at that position in both
        // methods.
        isCreator = in.readByte() != 0;
        EventTypeCode = in.readString();
        EventStartTime = in.readString();
        EventEndTime = in.readString();
        EventStartDate = in.readString();
        EventEndDate = in.readString();
        EventVenue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset fields come
        // back as null after the round trip.
        dest.writeString(clientCode);
        dest.writeString(eventCode);
        dest.writeString(startDateTime);
        dest.writeString(endDateTime);
        dest.writeString(eventType);
        dest.writeString(eventTypeDesc);
        dest.writeString(eventStatus);
        dest.writeString(comments);
        dest.writeString(recordStatus);
        dest.writeString(eventName);
        dest.writeByte((byte) (isCreator ? 1 : 0));
        dest.writeString(EventTypeCode);
        dest.writeString(EventStartTime);
        dest.writeString(EventEndTime);
        dest.writeString(EventStartDate);
        dest.writeString(EventEndDate);
        dest.writeString(EventVenue);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }
    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventTypeDesc() {
        return eventTypeDesc;
    }

    public void setEventTypeDesc(String eventTypeDesc) {
        this.eventTypeDesc = eventTypeDesc;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public boolean isCreator() {
        return isCreator;
    }

    public void setCreator(boolean creator) {
        isCreator = creator;
    }

    public String getEventTypeCode() {
        return EventTypeCode;
    }

    public void setEventTypeCode(String eventTypeCode) {
        EventTypeCode = eventTypeCode;
    }

    public String getEventStartTime() {
        return EventStartTime;
    }

    public void setEventStartTime(String eventStartTime) {
        EventStartTime = eventStartTime;
    }

    public String getEventEndTime() {
        return EventEndTime;
    }

    public void setEventEndTime(String eventEndTime) {
        EventEndTime = eventEndTime;
    }

    public String getEventStartDate() {
        return EventStartDate;
    }

    public void setEventStartDate(String eventStartDate) {
        EventStartDate = eventStartDate;
    }

    public String getEventEndDate() {
        return EventEndDate;
    }

    public void setEventEndDate(String eventEndDate) {
        EventEndDate = eventEndDate;
    }

    public String getEventVenue() {
        return EventVenue;
    }

    public void setEventVenue(String eventVenue) {
        EventVenue = eventVenue;
    }
}
