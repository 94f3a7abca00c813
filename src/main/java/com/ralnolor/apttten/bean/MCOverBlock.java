/*
 * Holds one player's batting and bowling statistics as text for display, with nothing computed
 * here. Every field is a String that starts null and is read and written only through its getter
 * and setter. Callers that need numbers must parse the values themselves.
 */
package com.ralnolor.apttten.bean;

public class MCOverBlock {
	private String playerName;
	private String battingStyle;
	private String totalMatches;
	/**
	 * Total matches and matches are stored separately; nothing here keeps one within the other.
	 */
	private String matches;
	private String runs;
	private String hs;
	private String strikeRate;
	private String rpo;
	private String avg;
	private String dotBallPer;
	private String boundaryPer;
	private String four;
	private String six;
	private String photoLink;
	private String strikerCode;
	/**
	 * Overs stay as text, so a value like "4.2" is kept exactly as written and never turned into a
	 * ball count here.
	 */
	private String overs;
	private String wickets;
	private String econ;
	private String bowlingStyle;

	public String getMatches() {
		return matches;
	}

	public void setMatches(String matches) {
		this.matches = matches;
	}

	public String getRuns() {
		return runs;
	}

	/**
	 * Runs are stored as given; a null or non-numeric string passes through unchanged.
	 */
	public void setRuns(String runs) {
		this.runs = runs;
	}

	public String getStrikeRate() {
		return strikeRate;
	}

	public void setStrikeRate(String strikeRate) {
		this.strikeRate = strikeRate;
	}

	public String getRpo() {
		return rpo;
	}

	public void setRpo(String rpo) {
		this.rpo = rpo;
	}

	public String getAvg() {
		return avg;
	}

	public void setAvg(String avg) {
		this.avg = avg;
	}

	public String getDotBallPer() {
		return dotBallPer;
	}

	public void setDotBallPer(String dotBallPer) {
		this.dotBallPer = dotBallPer;
	}

	public String getBoundaryPer() {
		return boundaryPer;
	}

	public void setBoundaryPer(String boundaryPer) {
		this.boundaryPer = boundaryPer;
	}

	public String getWickets() {
		return wickets;
	}

	public void setWickets(String wickets) {
		this.wickets = wickets;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getBattingStyle() {
		return battingStyle;
	}

	public void setBattingStyle(String battingStyle) {
		this.battingStyle = battingStyle;
	}

	public String getTotalMatches() {
		return totalMatches;
	}

	public void setTotalMatches(String totalMatches) {
		this.totalMatches = totalMatches;
	}

	public String getHs() {
		return hs;
	}

	public void setHs(String hs) {
		this.hs = hs;
	}

	public String getFour() {
		return four;
	}

	public void setFour(String four) {
		this.four = four;
	}

	public String getSix() {
		return six;
	}

	public void setSix(String six) {
		this.six = six;
	}

	public String getStrikerCode() {
		return strikerCode;
	}

	public void setStrikerCode(String strikerCode) {
		this.strikerCode = strikerCode;
	}

	public String getPhotoLink() {
		return photoLink;
	}

	/**
	 * The photo link is kept as an opaque string; nothing here checks or builds it.
	 */
	public void setPhotoLink(String photoLink) {
		this.photoLink = photoLink;
	}

	public String getOvers() {
		return overs;
	}

	public void setOvers(String overs) {
		this.overs = overs;
	}

	public String getEcon() {
		return econ;
	}

	public void setEcon(String econ) {
		this.econ = econ;
	}

	public String getBowlingStyle() {
		return bowlingStyle;
	}

	/**
	 * The bowling style is stored alongside the batting style, so one instance can describe both
	 * roles of a player.
	 */
	public void setBowlingStyle(String bowlingStyle) {
		this.bowlingStyle = bowlingStyle;
	}
	
}
