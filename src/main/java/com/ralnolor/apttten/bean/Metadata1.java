/*
 * Holds one metadata entry of three nullable Strings and is Parcelable, so it can pass between
 * Android components. The Parcel constructor and writeToParcel share the order MetaSubCode,
 * MetaSubcodeDescription, MetaDataTypeCode, and that order must stay the same in both.
 */
package com.ralnolor.apttten.bean;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"ALL", "unused"})
public class Metadata1 implements Parcelable {
    private String MetaSubCode;
    private String MetaSubcodeDescription;
    private String MetaDataTypeCode;

    // Reads the three strings in the order writeToParcel writes them. A mismatch would put values
    // into the wrong fields without raising an error.
    protected Metadata1(Parcel in) {
        MetaSubCode = in.readString();
        MetaSubcodeDescription = in.readString();
        MetaDataTypeCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MetaSubCode);
        dest.writeString(MetaSubcodeDescription);
        dest.writeString(MetaDataTypeCode);
    }

    // Returns 0 because only strings are written.
    @Override
    public int describeContents() {
        return 0;
    }

    // Android looks up this public static field by name to rebuild entries. newArray returns an
    // array filled with nulls.
    public static final Creator<Metadata1> CREATOR = new Creator<Metadata1>() {
        @Override
        public Metadata1 createFromParcel(Parcel in) {
            return new Metadata1(in);
        }

        @Override
        public Metadata1[] newArray(int size) {
            return new Metadata1[size];
        }
    };

    // Leaves all three fields null, to be filled through the setters.
    public Metadata1() {

    }

    public String getMetaSubCode() {
        return this.MetaSubCode;
    }

    public void setMetaSubCode(String value) {
        this.MetaSubCode = value;
    }

    public String getMetaSubcodeDescription() {
        return this.MetaSubcodeDescription;
    }

    public void setMetaSubcodeDescription(String value) {
        this.MetaSubcodeDescription = value;
    }

    public String getMetaDataTypeCode() {
        return this.MetaDataTypeCode;
    }

    public void setMetaDataTypeCode(String value) {
        this.MetaDataTypeCode = value;
    }
}
