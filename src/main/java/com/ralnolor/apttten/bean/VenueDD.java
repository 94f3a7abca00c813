/*
 * Holds one ground's name and code together with a team code, as plain strings with no checks.
 */
package com.ralnolor.apttten.bean;

public class VenueDD {
	/**
	 * The team code ties a ground to a team by value only; nothing here verifies that they match.
	 */
	private String GroundName,GroundCode,teamCode;

	public String getGroundCode() {
		return GroundCode;
	}

	public void setGroundCode(String groundCode) {
		GroundCode = groundCode;
	}

	public String getGroundName() {
		return GroundName;
	}

	public void setGroundName(String groundName) {
		GroundName = groundName;
	}

	public String getTeamCode() {
		return teamCode;
	}

	public void setTeamCode(String teamCode) {
		this.teamCode = teamCode;
	}
	
		
}
