package com.ralnolor.apttten.bean;

/**
 * A competition in a drop-down. No caller sets the name, so it is null unless filled from JSON
 * (e.g. by Gson).
 */
public class CompetitionDD {
	private String CompetitionName;

	public String getCompetitionName() {
		return CompetitionName;
	}
}
