/*
 * Mutable holder of three strings (result, tossDetail and the field VenueDetail), each exposed by
 * a getter and setter that store and return the value unchanged; unset fields read as null.
 */
package com.ralnolor.apttten.bean;

public class ComparisonReport {

    private String VenueDetail;
    private String tossDetail;
    private String result;

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setTossDetail(String tossDetail) {
        this.tossDetail=tossDetail;
    }

    public String getTossDetail() {
        return tossDetail;
    }

    public void setVenueDetail(String venueDetail) {
        VenueDetail = venueDetail;
    }

    public String getVenueDetail() {
        return VenueDetail;
    }
}
