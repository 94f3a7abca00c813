/*
 * Carries one results-screen row as plain strings from whatever fills it to the views that read
 * it, with a getter and setter for each field except City, which has only a setter, and VenueName,
 * which has only a getter. No value is parsed, checked or derived, so dates, scores and codes come
 * back exactly as they were set.
 */
package com.ralnolor.apttten.bean;

/**
 * One row of the results screen: a played match with its teams, ground, competition and four
 * innings scores, or a filter row (team, competition, ground and city). Nothing sets the venue
 * name, so getVenueName returns null. All fields are null until set.
 */
public class Results {
	/**
	 * The date and time stay one unparsed string; no format is enforced.
	 */
	private String DateTime;
	/**
	 * Team A and team B are kept as parallel name, code and logo fields; nothing ties a name to
	 * its code or logo, so each of the three must be set on its own.
	 */
	private String TeamAname;
	private String TeamBname;
	private String TeamACode;
	private String TeamBCode;
	private String TeamALogo;
	private String TeamBLogo;
	/**
	 * The ground's display name and its code are independent fields; setting one leaves the other
	 * unchanged.
	 */
	private String Ground;
	private String GroundCode;
	private String Round;
	private String MenOrWomen;
	private String CompetitionName;
	private String CompetitionCode;
	private String ResultScoreUrl;
	private String MatchCode;
	/**
	 * The four innings scores are separate strings and none is required; any innings not set stays
	 * null.
	 */
	private String FirstInningsScore;
	private String SecondInningsScore;
	private String ThirdInningsScore;
	private String FourthInningsScore;
	/**
	 * One field holds either a result or the runs still required; the class keeps no marker of
	 * which, so a reader can only tell them apart from the text.
	 */
	private String MatchResultOrRunsRequred;
	private String MatchType;
	/**
	 * TeamCode and TeamName are separate from the A and B fields above, so a filter row can carry
	 * a single team without touching the match fields.
	 */
	private String TeamCode;
	private String TeamName;
	private String City;
	private String VenueName;

	public String getDateTime() {
		return DateTime;
	}

	public void setDateTime(String dateTime) {
		DateTime = dateTime;
	}

	public String getTeamAname() {
		return TeamAname;
	}

	public void setTeamAname(String teamAname) {
		TeamAname = teamAname;
	}

	public String getTeamBname() {
		return TeamBname;
	}

	public void setTeamBname(String teamBname) {
		TeamBname = teamBname;
	}

	public String getTeamACode() {
		return TeamACode;
	}

	public void setTeamACode(String teamACode) {
		TeamACode = teamACode;
	}

	public String getTeamBCode() {
		return TeamBCode;
	}

	public void setTeamBCode(String teamBCode) {
		TeamBCode = teamBCode;
	}

	public String getTeamALogo() {
		return TeamALogo;
	}

	public void setTeamALogo(String teamALogo) {
		TeamALogo = teamALogo;
	}

	public String getTeamBLogo() {
		return TeamBLogo;
	}

	public void setTeamBLogo(String teamBLogo) {
		TeamBLogo = teamBLogo;
	}

	public String getGround() {
		return Ground;
	}

	public void setGround(String ground) {
		Ground = ground;
	}

	public String getGroundCode() {
		return GroundCode;
	}

	public void setGroundCode(String groundCode) {
		GroundCode = groundCode;
	}

	public String getRound() {
		return Round;
	}

	public void setRound(String round) {
		Round = round;
	}

	public String getMenOrWomen() {
		return MenOrWomen;
	}

	public void setMenOrWomen(String menOrWomen) {
		MenOrWomen = menOrWomen;
	}

	public String getCompetitionName() {
		return CompetitionName;
	}

	public void setCompetitionName(String competitionName) {
		CompetitionName = competitionName;
	}

	public String getCompetitionCode() {
		return CompetitionCode;
	}

	public void setCompetitionCode(String competitionCode) {
		CompetitionCode = competitionCode;
	}

	public String getResultScoreUrl() {
		return ResultScoreUrl;
	}

	public void setResultScoreUrl(String resultScoreUrl) {
		ResultScoreUrl = resultScoreUrl;
	}

	public String getMatchCode() {
		return MatchCode;
	}

	public void setMatchCode(String matchCode) {
		MatchCode = matchCode;
	}

	public String getFirstInningsScore() {
		return FirstInningsScore;
	}

	public void setFirstInningsScore(String firstInningsScore) {
		FirstInningsScore = firstInningsScore;
	}

	public String getSecondInningsScore() {
		return SecondInningsScore;
	}

	public void setSecondInningsScore(String secondInningsScore) {
		SecondInningsScore = secondInningsScore;
	}

	public String getThirdInningsScore() {
		return ThirdInningsScore;
	}

	public void setThirdInningsScore(String thirdInningsScore) {
		ThirdInningsScore = thirdInningsScore;
	}

	public String getFourthInningsScore() {
		return FourthInningsScore;
	}

	public void setFourthInningsScore(String fourthInningsScore) {
		FourthInningsScore = fourthInningsScore;
	}

	public String getMatchResultOrRunsRequred() {
		return MatchResultOrRunsRequred;
	}

	public void setMatchResultOrRunsRequred(String matchResultOrRunsRequred) {
		MatchResultOrRunsRequred = matchResultOrRunsRequred;
	}

	public String getMatchType() {
		return MatchType;
	}

	public void setMatchType(String matchType) {
		MatchType = matchType;
	}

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

	/**
	 * City has no getter in this class, so no method here reads back the value set through this.
	 */
	public void setCity(String city) {
		City = city;
	}

	public String getVenueName() {
		return VenueName;
	}
}
