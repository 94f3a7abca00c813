package com.ralnolor.apttten.bean;

/**
 * One row of the match centre's team list: a team, its opponent, the competition and the ground.
 * Lists of these are kept in SharedPreferences as Gson JSON. All fields are null until set.
 */
public class TeamCompetitionMC {
	private String TeamCode;
	private String TeamName;
	private String TeamBCode;
	private String TeamBName;
	private String CompetitionCode;
	private String CompetitionName;
	private String GroundCode;
	private String GroundName;

	public String getTeamCode() {
		return TeamCode;
	}

	public void setTeamCode(String teamCode) {
		TeamCode = teamCode;
	}

	public String getTeamName() {
		return TeamName;
	}

	public void setTeamName(String teamName) {
		TeamName = teamName;
	}

	public String getTeamBCode() {
		return TeamBCode;
	}

	public void setTeamBCode(String teamBCode) {
		TeamBCode = teamBCode;
	}

	public String getTeamBName() {
		return TeamBName;
	}

	public void setTeamBName(String teamBName) {
		TeamBName = teamBName;
	}

	public String getCompetitionCode() {
		return CompetitionCode;
	}

	public void setCompetitionCode(String competitionCode) {
		CompetitionCode = competitionCode;
	}

	public String getCompetitionName() {
		return CompetitionName;
	}

	public void setCompetitionName(String competitionName) {
		CompetitionName = competitionName;
	}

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
}
