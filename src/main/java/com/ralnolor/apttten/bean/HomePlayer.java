package com.ralnolor.apttten.bean;

/**
 * Holder for one fixture's display data: teams, ground, competition and up to four innings scores.
 * Everything is a String and no setter checks or converts its input. A new instance has every
 * field null until it is set.
 */
public class


HomePlayer {

	private String matchType;
	private String teamAname;
	private String teamBname;
	/**
	 * dateTime is kept as text and nothing here parses it, so its format is whatever the setter
	 * was given. Comparing two values as strings orders them by character, not by time.
	 */
	private String dateTime;
	/**
	 * Codes, names and logos for each team are set separately. Nothing keeps teamAcode in step
	 * with teamAname or teamAlogo.
	 */
	private String teamAcode;
	private String teamBcode;
	private String teamAlogo;
	private String teamBlogo;
	private String ground;
	private String groundCode;
	private String round;
	private String menOrWomen;
	private String matchCenter;
	private String competitionName;
	/**
	 * resultScoreUrl is a plain String; nothing here checks that it is a well-formed URL.
	 */
	private String resultScoreUrl;
	private String matchCode;
	/**
	 * Four separate innings slots. Any slot that is never set stays null, so callers must check
	 * each one before showing it.
	 */
	private String firstInningsScore;
	private String secondInningsScore;
	private String thirdInningsScore;
	private String fourthInningsScore;
	private String matchResultOrRunsRequred;

	/**
	 * Stored and returned unchanged, with no check against a fixed set of match types.
	 */
	public void setMatchType(String matchType) {
		this.matchType = matchType;
	}

	public String getMatchType() {
		return matchType;
	}

	/**
	 * @return the teamAname
	 */
	public String getTeamAname() {
		return teamAname;
	}

	/**
	 * @param teamAname
	 *            the teamAname to set
	 */
	public void setTeamAname(String teamAname) {
		this.teamAname = teamAname;
	}

	/**
	 * @return the teamBname
	 */
	public String getTeamBname() {
		return teamBname;
	}

	/**
	 * @param teamBname
	 *            the teamBname to set
	 */
	public void setTeamBname(String teamBname) {
		this.teamBname = teamBname;
	}

	/**
	 * @return the dateTime
	 */
	public String getDateTime() {
		return dateTime;
	}

	/**
	 * @param dateTime
	 *            the dateTime to set
	 */
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	/**
	 * @return the teamAcode
	 */
	public String getTeamAcode() {
		return teamAcode;
	}

	/**
	 * @param teamAcode
	 *            the teamAcode to set
	 */
	public void setTeamAcode(String teamAcode) {
		this.teamAcode = teamAcode;
	}

	/**
	 * @return the teamBcode
	 */
	public String getTeamBcode() {
		return teamBcode;
	}

	/**
	 * @param teamBcode
	 *            the teamBcode to set
	 */
	public void setTeamBcode(String teamBcode) {
		this.teamBcode = teamBcode;
	}

	/**
	 * @return the teamAlogo
	 */
	public String getTeamAlogo() {
		return teamAlogo;
	}

	/**
	 * @param teamAlogo
	 *            the teamAlogo to set
	 */
	public void setTeamAlogo(String teamAlogo) {
		this.teamAlogo = teamAlogo;
	}

	/**
	 * @return the teamBlogo
	 */
	public String getTeamBlogo() {
		return teamBlogo;
	}

	/**
	 * @param teamBlogo
	 *            the teamBlogo to set
	 */
	public void setTeamBlogo(String teamBlogo) {
		this.teamBlogo = teamBlogo;
	}

	/**
	 * @return the ground
	 */
	public String getGround() {
		return ground;
	}

	/**
	 * @param ground
	 *            the ground to set
	 */
	public void setGround(String ground) {
		this.ground = ground;
	}

	/**
	 * @return the groundCode
	 */
	public String getGroundCode() {
		return groundCode;
	}

	/**
	 * @param groundCode
	 *            the groundCode to set
	 */
	public void setGroundCode(String groundCode) {
		this.groundCode = groundCode;
	}

	/**
	 * @return the round
	 */
	public String getRound() {
		return round;
	}

	/**
	 * @param round
	 *            the round to set
	 */
	public void setRound(String round) {
		this.round = round;
	}

	/**
	 * @return the menOrWomen
	 */
	public String getMenOrWomen() {
		return menOrWomen;
	}

	/**
	 * @param menOrWomen
	 *            the menOrWomen to set
	 */
	public void setMenOrWomen(String menOrWomen) {
		this.menOrWomen = menOrWomen;
	}

	/**
	 * @return the matchCenter
	 */
	public String getMatchCenter() {
		return matchCenter;
	}

	/**
	 * @param matchCenter
	 *            the matchCenter to set
	 */
	public void setMatchCenter(String matchCenter) {
		this.matchCenter = matchCenter;
	}

	/**
	 * @return the competitionName
	 */
	public String getCompetitionName() {
		return competitionName;
	}

	/**
	 * @param competitionName
	 *            the competitionName to set
	 */
	public void setCompetitionName(String competitionName) {
		this.competitionName = competitionName;
	}

	/**
	 * @return the resultScoreUrl
	 */
	public String getResultScoreUrl() {
		return resultScoreUrl;
	}

	/**
	 * @param resultScoreUrl
	 *            the resultScoreUrl to set
	 */
	public void setResultScoreUrl(String resultScoreUrl) {
		this.resultScoreUrl = resultScoreUrl;
	}

	/**
	 * @return the matchCode
	 */
	public String getMatchCode() {
		return matchCode;
	}

	/**
	 * @param matchCode
	 *            the matchCode to set
	 */
	public void setMatchCode(String matchCode) {
		this.matchCode = matchCode;
	}

	/**
	 * @return the firstInningsScore
	 */
	public String getFirstInningsScore() {
		return firstInningsScore;
	}

	/**
	 * @param firstInningsScore
	 *            the firstInningsScore to set
	 */
	public void setFirstInningsScore(String firstInningsScore) {
		this.firstInningsScore = firstInningsScore;
	}

	/**
	 * @return the secondInningsScore
	 */
	public String getSecondInningsScore() {
		return secondInningsScore;
	}

	/**
	 * @param secondInningsScore
	 *            the secondInningsScore to set
	 */
	public void setSecondInningsScore(String secondInningsScore) {
		this.secondInningsScore = secondInningsScore;
	}

	/**
	 * @return the thirdInningsScore
	 */
	public String getThirdInningsScore() {
		return thirdInningsScore;
	}

	/**
	 * @param thirdInningsScore
	 *            the thirdInningsScore to set
	 */
	public void setThirdInningsScore(String thirdInningsScore) {
		this.thirdInningsScore = thirdInningsScore;
	}

	/**
	 * @return the fourthInningsScore
	 */
	public String getFourthInningsScore() {
		return fourthInningsScore;
	}

	/**
	 * @param fourthInningsScore
	 *            the fourthInningsScore to set
	 */
	public void setFourthInningsScore(String fourthInningsScore) {
		this.fourthInningsScore = fourthInningsScore;
	}

	/**
	 * @return the matchResultOrRunsRequred
	 */
	public String getMatchResultOrRunsRequred() {
		return matchResultOrRunsRequred;
	}

	/**
	 * @param matchResultOrRunsRequred
	 *            the matchResultOrRunsRequred to set
	 */
	public void setMatchResultOrRunsRequred(String matchResultOrRunsRequred) {
		this.matchResultOrRunsRequred = matchResultOrRunsRequred;
	}

}
