/*
 * Plain holder of one player's figures: each field is a String that its setter stores and its
 * getter returns unchanged, with no parsing, check or default, so a table or chart that needs a
 * number parses the text itself. One object may carry only some fields, and any left unset reads
 * as null. PlayerCode, BallFace, Duck, Thirties and BdryFreq have a setter but no getter, so
 * values stored there cannot be read back through this class.
 */
package com.ralnolor.apttten.bean;

/**
 * A player's batting or bowling figures for the match centre tables and charts, all as text.
 * The bowling table keeps the bowling style in battingStyle. All fields are null until set.
 */
public class MCBatting {
	private String PlayerCode;
	private String PlayerName;
	/**
	 * Values is one free text field kept apart from the named figures; nothing here splits it or
	 * links it to them.
	 */
	private String Values;
	private String BattingStyle;
	private String BattingOrder;
	private String TotalMatches;
	private String Innings;
	private String NotOuts;
	/**
	 * Balls and BallFace are separate fields; setting one never changes the other.
	 */
	private String Balls;
	private String Runs;
	private String BallFace;
	private String HighScore;
	private String Average;
	private String StrikeRate;
	private String DotBalls;
	/**
	 * Percent fields hold whatever text they were given, with or without a percent sign; nothing
	 * here formats them.
	 */
	private String DotBallsPercent;
	private String BoundaryPercent;
	/**
	 * The field, getHundered and setHundered share this spelling, so renaming one means renaming
	 * every caller.
	 */
	private String Hundered;
	private String Fifty;
	private String Fours;
	private String Sixes;
	private String Duck;
	private String Thirties;
	private String BdryFreq;
	/**
	 * Over is kept as text, so whatever notation it was set with, such as 3.4, comes back
	 * unchanged from getOver.
	 */
	private String Over;
	private String Wickets;
	private String Bbi;
	private String Econ;
	private String Three;
	private String Five;
	/**
	 * Catches and Stumps sit beside the batting and bowling figures, so one object can carry a
	 * player's fielding numbers too.
	 */
	private String Catches;
	private String Stumps;

	public void setPlayerCode(String playerCode) {
		PlayerCode = playerCode;
	}

	public String getPlayerName() {
		return PlayerName;
	}

	/**
	 * Setters store the given reference as is; null is accepted and comes back from the matching
	 * getter.
	 */
	public void setPlayerName(String playerName) {
		PlayerName = playerName;
	}

	public String getValues() {
		return Values;
	}

	public void setValues(String values) {
		Values = values;
	}

	public String getBattingStyle() {
		return BattingStyle;
	}

	public void setBattingStyle(String battingStyle) {
		BattingStyle = battingStyle;
	}

	public String getBattingOrder() {
		return BattingOrder;
	}

	public void setBattingOrder(String battingOrder) {
		BattingOrder = battingOrder;
	}

	public String getTotalMatches() {
		return TotalMatches;
	}

	public void setTotalMatches(String totalMatches) {
		TotalMatches = totalMatches;
	}

	public String getInnings() {
		return Innings;
	}

	public void setInnings(String innings) {
		Innings = innings;
	}

	public String getNotOuts() {
		return NotOuts;
	}

	public void setNotOuts(String notOuts) {
		NotOuts = notOuts;
	}

	public String getBalls() {
		return Balls;
	}

	public void setBalls(String balls) {
		Balls = balls;
	}

	public String getRuns() {
		return Runs;
	}

	public void setRuns(String runs) {
		Runs = runs;
	}

	public void setBallFace(String ballFace) {
		BallFace = ballFace;
	}

	public String getHighScore() {
		return HighScore;
	}

	public void setHighScore(String highScore) {
		HighScore = highScore;
	}

	public String getAverage() {
		return Average;
	}

	public void setAverage(String average) {
		Average = average;
	}

	public String getStrikeRate() {
		return StrikeRate;
	}

	public void setStrikeRate(String strikeRate) {
		StrikeRate = strikeRate;
	}

	public String getDotBalls() {
		return DotBalls;
	}

	public void setDotBalls(String dotBalls) {
		DotBalls = dotBalls;
	}

	public String getDotBallsPercent() {
		return DotBallsPercent;
	}

	public void setDotBallsPercent(String dotBallsPercent) {
		DotBallsPercent = dotBallsPercent;
	}

	public String getBoundaryPercent() {
		return BoundaryPercent;
	}

	public void setBoundaryPercent(String boundaryPercent) {
		BoundaryPercent = boundaryPercent;
	}

	public String getHundered() {
		return Hundered;
	}

	public void setHundered(String hundered) {
		Hundered = hundered;
	}

	public String getFifty() {
		return Fifty;
	}

	public void setFifty(String fifty) {
		Fifty = fifty;
	}

	public String getFours() {
		return Fours;
	}

	public void setFours(String fours) {
		Fours = fours;
	}

	public String getSixes() {
		return Sixes;
	}

	public void setSixes(String sixes) {
		Sixes = sixes;
	}

	public void setDuck(String duck) {
		Duck = duck;
	}

	public void setThirties(String thirties) {
		Thirties = thirties;
	}

	public void setBdryFreq(String bdryFreq) {
		BdryFreq = bdryFreq;
	}

	public String getOver() {
		return Over;
	}

	public void setOver(String over) {
		Over = over;
	}

	public String getWickets() {
		return Wickets;
	}

	public void setWickets(String wickets) {
		Wickets = wickets;
	}

	public String getBbi() {
		return Bbi;
	}

	public void setBbi(String bbi) {
		Bbi = bbi;
	}

	public String getEcon() {
		return Econ;
	}

	public void setEcon(String econ) {
		Econ = econ;
	}

	public String getThree() {
		return Three;
	}

	public void setThree(String three) {
		Three = three;
	}

	public String getFive() {
		return Five;
	}

	public void setFive(String five) {
		Five = five;
	}

	public String getCatches() {
		return Catches;
	}

	public void setCatches(String catches) {
		Catches = catches;
	}

	public String getStumps() {
		return Stumps;
	}

	public void setStumps(String stumps) {
		Stumps = stumps;
	}
}
