package com.ralnolor.apttten.bean;

/**
 * A fixture row: date (dd-MM-yyyy), time, both teams with logos and the ground. Callers only
 * read it, so the fields are null unless filled from JSON (e.g. by Gson).
 */
public class Fixture {
	private String Date;
	private String Time;
	private String TeamA;
	private String TeamB;
	private String GroundName;
	private String TeamALogo;
	private String TeamBLogo;

	public String getDate() {
		return Date;
	}

	public String getTime() {
		return Time;
	}

	public String getTeamA() {
		return TeamA;
	}

	public String getTeamB() {
		return TeamB;
	}

	public String getGroundName() {
		return GroundName;
	}

	public String getTeamALogo() {
		return TeamALogo;
	}

	public String getTeamBLogo() {
		return TeamBLogo;
	}
}
