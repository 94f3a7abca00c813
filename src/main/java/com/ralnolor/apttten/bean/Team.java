/*
 * Holds a team's code, name, module, game, logo and photo-link values as strings. toString is
 * overridden so that a Team displays as its name.
 */
package com.ralnolor.apttten.bean;

public class Team {
	private String TeamCode;
	private String TeamName;
	private String ModuleCode;
	private String GameCode;
	private String TeamLogo,TeamPhotoLink,ModuleName;
	
	public String getTeamPhotoLink() {
		return TeamPhotoLink;
	}

	public void setTeamPhotoLink(String teamPhotoLink) {
		TeamPhotoLink = teamPhotoLink;
	}

	public String getTeamLogo() {
		return TeamLogo;
	}

	public void setTeamLogo(String teamLogo) {
		TeamLogo = teamLogo;
	}

	public String getGameCode() {
		return GameCode;
	}

	public void setGameCode(String gameCode) {
		GameCode = gameCode;
	}

	public String getModuleCode() {
		return ModuleCode;
	}

	public void setModuleCode(String moduleCode) {
		ModuleCode = moduleCode;
	}

	public String getTeamName() {
		return TeamName;
	}

	public void setTeamName(String teamName) {
		TeamName = teamName;
	}

	public String getTeamCode() {
		return TeamCode;
	}

	public void setTeamCode(String teamCode) {
		TeamCode = teamCode;
	}
	
	/**
	 * Returns the team name, so a Team placed in a list widget or joined into text shows its name.
	 * If no name was set, this returns null.
	 */
	public String toString() {
		return getTeamName();
	   }

	public String getModuleName() {
		return ModuleName;
	}

	public void setModuleName(String moduleName) {
		ModuleName = moduleName;
	}
	
}
