/*
 * Mutable holder of four strings (runs, overNo, overComplete and tickerText), each read and
 * written through a plain getter and setter pair; nothing is validated or converted, and every
 * field is null until its setter runs.
 */
package com.ralnolor.apttten.bean;

public class BallTicker {

    private String runs;
    private String overNo;
    private String overComplete;
    private String tickerText;

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getOverNo() {
        return overNo;
    }

    public void setOverNo(String overNo) {
        this.overNo = overNo;
    }

    public String getOverComplete() {
        return overComplete;
    }

    public void setOverComplete(String overComplete) {
        this.overComplete = overComplete;
    }

    public String getTickerText() {
        return tickerText;
    }

    public void setTickerText(String tickerText) {
        this.tickerText = tickerText;
    }

}
