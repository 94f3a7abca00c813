package com.ralnolor.apttten.bean;

/**
 * A team's overview details: team, ground, captain and team photo. All fields are null until set.
 */
public class OverViewTeamDetailMC {
	private String TeamName;
	private String GroundName;
	private String CaptainName;
	private String TeamPhoto;

	public void setTeamName(String teamName) {
		TeamName = teamName;
	}

	public void setGroundName(String groundName) {
		GroundName = groundName;
	}

	public void setCaptainName(String captainName) {
		CaptainName = captainName;
	}

	public void setTeamPhoto(String teamPhoto) {
		TeamPhoto = teamPhoto;
	}
}
