/*
 * Stores one record of eight nullable Strings: PMX1, PMX2, PMY1, PMY2, a colour, runs, a
 * competition code and a sector region, each with plain accessors. No constructor is declared, so
 * the implicit one leaves every field null. Nothing here converts or range-checks the values, so
 * callers must parse them and handle null themselves.
 */
package com.ralnolor.apttten.bean;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PitchDetail {
    // All eight fields share one declaration. The PMX and PMY values are independent strings, and
    // nothing keeps either pair in any order.
    private String
            PMX1,
            PMX2,
            PMY1,
            PMY2,
            Colour,
            Runs,
            COMPETITIONCODE,
            SECTORREGION;

    public String getPMX1() {
        return this.PMX1;
    }

    public void setPMX1(String value) {
        this.PMX1 = value;
    }

    public String getPMX2() {
        return this.PMX2;
    }

    public void setPMX2(String value) {
        this.PMX2 = value;
    }

    public String getPMY1() {
        return this.PMY1;
    }

    public void setPMY1(String value) {
        this.PMY1 = value;
    }

    public String getPMY2() {
        return this.PMY2;
    }

    public void setPMY2(String value) {
        this.PMY2 = value;
    }

    // Returned as stored text. No colour parsing happens here, so null or malformed values pass
    // straight to the caller.
    public String getColour() {
        return this.Colour;
    }

    public void setColour(String value) {
        this.Colour = value;
    }

    public String getRuns() {
        return this.Runs;
    }

    public void setRuns(String value) {
        this.Runs = value;
    }



    public String getCOMPETITIONCODE() {
        return this.COMPETITIONCODE;
    }

    public void setCOMPETITIONCODE(String value) {
        this.COMPETITIONCODE = value;
    }



    public String getSECTORREGION() {
        return this.SECTORREGION;
    }

    public void setSECTORREGION(String value) {
        this.SECTORREGION = value;
    }






}
