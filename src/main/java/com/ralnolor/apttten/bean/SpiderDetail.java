/*
 * Holds one entry of seven string values with plain accessors and no validation or conversion.
 */
package com.ralnolor.apttten.bean;

public class SpiderDetail {
	
	/**
	 * The four WW-prefixed values and Runs are Strings, so any numeric use needs parsing by the
	 * caller. An unparsable value fails there, not here.
	 */
	private String WWX1,WWX2,WWY1,WWY2,Colour,Runs,SectorregionCode;

	public String getWWX1() {
		return WWX1;
	}

	public void setWWX1(String wWX1) {
		WWX1 = wWX1;
	}

	public String getWWX2() {
		return WWX2;
	}

	public void setWWX2(String wWX2) {
		WWX2 = wWX2;
	}

	public String getWWY1() {
		return WWY1;
	}

	public void setWWY1(String wWY1) {
		WWY1 = wWY1;
	}

	public String getWWY2() {
		return WWY2;
	}

	public void setWWY2(String wWY2) {
		WWY2 = wWY2;
	}

	public String getColour() {
		return Colour;
	}

	public void setColour(String colour) {
		Colour = colour;
	}

	public String getRuns() {
		return Runs;
	}

	public void setRuns(String runs) {
		Runs = runs;
	}

	public String getSectorregionCode() {
		return SectorregionCode;
	}

	public void setSectorregionCode(String sectorregionCode) {
		SectorregionCode = sectorregionCode;
	}
	
	
	
	}
