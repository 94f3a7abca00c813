package com.ralnolor.apttten.bean;

/**
 * A season in a drop-down. No caller sets the code, so it is null unless filled from JSON (e.g.
 * by Gson).
 */
public class SeasonDD {
	private String SeasonCode;

	public String getSeasonCode() {
		return SeasonCode;
	}
}
