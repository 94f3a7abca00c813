package com.ralnolor.apttten.bean;

/**
 * A home-screen match row: date, both teams with logos, ground, result and the first two innings
 * scores. Callers only read it, so the fields are null unless filled from JSON (e.g. by Gson).
 */
public class Home {
	private String Date;
	private String TeamAName;
	private String TeamBName;
	private String GroundName;
	private String TeamALogo;
	private String TeamBLogo;
	private String MatchResult;
	private String FirstInnScore;
	private String SecondInnScore;

	public String getDate() {
		return Date;
	}

	public String getTeamAName() {
		return TeamAName;
	}

	public String getTeamBName() {
		return TeamBName;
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

	public String getMatchResult() {
		return MatchResult;
	}

	public String getFirstInnScore() {
		return FirstInnScore;
	}

	public String getSecondInnScore() {
		return SecondInnScore;
	}
}
