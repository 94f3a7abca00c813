/*
 * Holds one standings row with every column, including rank, played, won, lost, points and net run
 * result, stored as text rather than numbers, so sorting or summing rows needs parsing by the
 * caller.
 */
package com.ralnolor.apttten.bean;

/**
 * One row of the standings table. All values are text and null until set.
 */
public class Standings {
	private String Rank;
	private String TeamName;
	private String Played;
	private String Won;
	private String Lost;
	private String Points;
	private String NetRunResult;
	/**
	 * NoResult can be set but has no getter in this class.
	 */
	private String NoResult;

	public String getRank() {
		return Rank;
	}

	public void setRank(String rank) {
		Rank = rank;
	}

	public String getTeamName() {
		return TeamName;
	}

	public void setTeamName(String teamName) {
		TeamName = teamName;
	}

	public String getPlayed() {
		return Played;
	}

	public void setPlayed(String played) {
		Played = played;
	}

	public String getWon() {
		return Won;
	}

	public void setWon(String won) {
		Won = won;
	}

	public String getLost() {
		return Lost;
	}

	public void setLost(String lost) {
		Lost = lost;
	}

	public String getPoints() {
		return Points;
	}

	public void setPoints(String points) {
		Points = points;
	}

	public String getNetRunResult() {
		return NetRunResult;
	}

	public void setNetRunResult(String netRunResult) {
		NetRunResult = netRunResult;
	}

	public void setNoResult(String noResult) {
		NoResult = noResult;
	}
}
