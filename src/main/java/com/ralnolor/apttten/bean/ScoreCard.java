/*
 * Stores a scorecard entirely as strings, in one recursive class. The same ScoreCard type serves
 * two roles. As an innings-level record it holds the innings label, score, batting team, colours
 * and five lists. As an entry inside those lists it holds batting, bowling, fall-of-wicket,
 * did-not-bat, extras or total fields. Callers build the entries, fill them through setters and
 * add them to a parent's lists, usually through the live lists the getters return. Nothing is
 * computed or checked here, so every value reads back exactly as it was set.
 */
package com.ralnolor.apttten.bean;

import java.util.ArrayList;

/**
 * Because the lists are typed ScoreCard, the class cannot tell whether an instance is a container
 * or an entry, and nothing stops an instance from filling both roles; callers decide which fields
 * to read.
 */
public class ScoreCard {
	
	/**
	 * Starts as an empty list, so the getter returns a usable non-null list until the matching
	 * setter replaces it. The four lists below and childList follow the same rule.
	 */
	private ArrayList<ScoreCard> ScoreBatsManList = new ArrayList<ScoreCard>();
	private ArrayList<ScoreCard> ScoreBowlList = new ArrayList<ScoreCard>();
	private ArrayList<ScoreCard> ScoreFallList = new ArrayList<ScoreCard>();
	private ArrayList<ScoreCard> ScoredidNotBatList = new ArrayList<ScoreCard>();
	private ArrayList<ScoreCard> ScoreExtrasList = new ArrayList<ScoreCard>();
	/**
	 * Innings-level values are kept in capitalised fields, so their setters assign them without
	 * this.
	 */
	private String Innings,InningsScore,BattingTeamName,BackColor;
	/**
	 * Every value is a String, including runs, balls, strike rate, economy, overs and wickets.
	 * Callers must parse before doing arithmetic or sorting, and a malformed or empty value passes
	 * through unchecked until that parse.
	 */
	private String batsManName,batsMatchCode,batsInngsNo,batsRuns,
	batsBalls,batsFours,batsSixes,batsStrikeRate,batsWicketDesc,
	batsCompetitionCode,batsManCode,bowlerCode,bowlerCompetitionCode,
	bowlerDotBalls,bowlerEcon,bowlerMatchCode,bowlerName,bowlerOvers,
	bowlerRuns,bowlerWickets,bowlerInngsNo,totalDesc,totalRuns,fallOfWicPlayer,didNotBat
	,extrasDesc,extraTotal,textColor,didAndFall,batOrBall,battingStyle,bowlingStyle
	,styleTextColor,bowlType;
	/**
	 * A sixth nested list, separate from the five score lists, with the same empty-list start and
	 * the same reference-swapping setter.
	 */
	private ArrayList<ScoreCard> childList = new ArrayList<ScoreCard>();
	public void setBowlType(String bowlType) {
		this.bowlType = bowlType;
	}
	public String getBowlType() {
		return bowlType;
	}
	public void setStyleTextColor(String styleTextColor) {
		this.styleTextColor = styleTextColor;
	}
	public String getStyleTextColor() {
		return styleTextColor;
	}
	public void setBattingStyle(String battingStyle) {
		this.battingStyle = battingStyle;
	}
	public String getBattingStyle() {
		return battingStyle;
	}
	public void setBowlingStyle(String bowlingStyle) {
		this.bowlingStyle = bowlingStyle;
	}
	public String getBowlingStyle() {
		return bowlingStyle;
	}
	public String getBatsManCode() {
		return batsManCode;
	}
	public void setBatsManCode(String batsManCode) {
		this.batsManCode = batsManCode;
	}
	public String getBatsInngsNo() {
		return batsInngsNo;
	}
	public String getBowlerInngsNo() {
		return bowlerInngsNo;
	}
	public void setBatsInngsNo(String batsInngsNo) {
		this.batsInngsNo = batsInngsNo;
	}
	public void setBowlerInngsNo(String bowlerInngsNo) {
		this.bowlerInngsNo = bowlerInngsNo;
	}
	
	
	public String getBatsBalls() {
		return batsBalls;
	}
	public String getBatsCompetitionCode() {
		return batsCompetitionCode;
	}
	public String getBatsFours() {
		return batsFours;
	}
	public String getBatsManName() {
		return batsManName;
	}
	public String getBatsMatchCode() {
		return batsMatchCode;
	}
	public String getBatsRuns() {
		return batsRuns;
	}
	public String getBatsSixes() {
		return batsSixes;
	}
	public String getBatsStrikeRate() {
		return batsStrikeRate;
	}
	public String getBatsWicketDesc() {
		return batsWicketDesc;
	}
	public String getBowlerCode() {
		return bowlerCode;
	}
	public String getBowlerCompetitionCode() {
		return bowlerCompetitionCode;
	}
	public String getBowlerDotBalls() {
		return bowlerDotBalls;
	}
	public String getBowlerEcon() {
		return bowlerEcon;
	}
	public String getBowlerMatchCode() {
		return bowlerMatchCode;
	}
	public String getBowlerName() {
		return bowlerName;
	}
	public String getBowlerOvers() {
		return bowlerOvers;
	}
	public String getBowlerRuns() {
		return bowlerRuns;
	}
	public String getBowlerWickets() {
		return bowlerWickets;
	}
	

	
	public void setBatsBalls(String batsBalls) {
		this.batsBalls = batsBalls;
	}
	
	public void setBatsCompetitionCode(String batsCompetitionCode) {
		this.batsCompetitionCode = batsCompetitionCode;
	}
	public void setBatsFours(String batsFours) {
		this.batsFours = batsFours;
	}
	public void setBatsManName(String batsManName) {
		this.batsManName = batsManName;
	}
	public void setBatsMatchCode(String batsMatchCode) {
		this.batsMatchCode = batsMatchCode;
	}
	public void setBatsRuns(String batsRuns) {
		this.batsRuns = batsRuns;
	}
	public void setBatsSixes(String batsSixes) {
		this.batsSixes = batsSixes;
	}
	public void setBatsStrikeRate(String batsStrikeRate) {
		this.batsStrikeRate = batsStrikeRate;
	}
	public void setBatsWicketDesc(String batsWicketDesc) {
		this.batsWicketDesc = batsWicketDesc;
	}
	public void setBowlerCode(String bowlerCode) {
		this.bowlerCode = bowlerCode;
	}
	public void setBowlerCompetitionCode(String bowlerCompetitionCode) {
		this.bowlerCompetitionCode = bowlerCompetitionCode;
	}
	public void setBowlerDotBalls(String bowlerDotBalls) {
		this.bowlerDotBalls = bowlerDotBalls;
	}
	public void setBowlerEcon(String bowlerEcon) {
		this.bowlerEcon = bowlerEcon;
	}
	public void setBowlerMatchCode(String bowlerMatchCode) {
		this.bowlerMatchCode = bowlerMatchCode;
	}
	public void setBowlerName(String bowlerName) {
		this.bowlerName = bowlerName;
	}
	public void setBowlerOvers(String bowlerOvers) {
		this.bowlerOvers = bowlerOvers;
	}
	public void setBowlerRuns(String bowlerRuns) {
		this.bowlerRuns = bowlerRuns;
	}
	public void setBowlerWickets(String bowlerWickets) {
		this.bowlerWickets = bowlerWickets;
	}
	public String getFallOfWicPlayer() {
		return fallOfWicPlayer;
	}
	public void setFallOfWicPlayer(String fallOfWicPlayer) {
		this.fallOfWicPlayer = fallOfWicPlayer;
	}
	public String getDidNotBat() {
		return didNotBat;
	}
	public void setDidNotBat(String didNotBat) {
		this.didNotBat = didNotBat;
	}
	public String getExtrasDesc() {
		return extrasDesc;
	}
	public String getExtraTotal() {
		return extraTotal;
	}
	public String getTotalDesc() {
		return totalDesc;
	}
	public String getTotalRuns() {
		return totalRuns;
	}
	public void setExtrasDesc(String extrasDesc) {
		this.extrasDesc = extrasDesc;
	}
	public void setExtraTotal(String extraTotal) {
		this.extraTotal = extraTotal;
	}
	public void setTotalDesc(String totalDesc) {
		this.totalDesc = totalDesc;
	}
	public void setTotalRuns(String totalRuns) {
		this.totalRuns = totalRuns;
	}
	
	public String getInnings() {
		return Innings;
	}
	public void setInnings(String innings) {
		Innings = innings;
	}
	public String getInningsScore() {
		return InningsScore;
	}
	public String getBattingTeamName() {
		return BattingTeamName;
	}
	public void setInningsScore(String inningsScore) {
		InningsScore = inningsScore;
	}
	public void setBattingTeamName(String battingTeamName) {
		BattingTeamName = battingTeamName;
	}
	public String getBackColor() {
		return BackColor;
	}
	public void setBackColor(String backColor) {
		BackColor = backColor;
	}
	/**
	 * Returns the stored list itself rather than a copy, so adding entries through the result
	 * changes this ScoreCard directly.
	 */
	public ArrayList<ScoreCard> getScoreBatsManList() {
		return ScoreBatsManList;
	}
	/**
	 * Swaps the list reference without copying. Later changes to the caller's list show through
	 * the getter, and passing null makes the getter return null.
	 */
	public void setScoreBatsManList(ArrayList<ScoreCard> scoreBatsManList) {
		ScoreBatsManList = scoreBatsManList;
	}
	/**
	 * Also returns the live list, so bowling entries can be appended in place.
	 */
	public ArrayList<ScoreCard> getScoreBowlList() {
		return ScoreBowlList;
	}
	public void setScoreBowlList(ArrayList<ScoreCard> scoreBowlList) {
		ScoreBowlList = scoreBowlList;
	}
	public ArrayList<ScoreCard> getScoredidNotBatList() {
		return ScoredidNotBatList;
	}
	public void setScoredidNotBatList(ArrayList<ScoreCard> scoredidNotBatList) {
		ScoredidNotBatList = scoredidNotBatList;
	}
	public ArrayList<ScoreCard> getScoreExtrasList() {
		return ScoreExtrasList;
	}
	public void setScoreExtrasList(ArrayList<ScoreCard> scoreExtrasList) {
		ScoreExtrasList = scoreExtrasList;
	}
	public ArrayList<ScoreCard> getScoreFallList() {
		return ScoreFallList;
	}
	/**
	 * The parameter name differs from the field, but it still replaces ScoreFallList, the same
	 * list that getScoreFallList returns.
	 */
	public void setScoreFallList(ArrayList<ScoreCard> fallList) {
		ScoreFallList = fallList;
	}
	/**
	 * Live list, as with the other list getters; setChildList below swaps the reference in the
	 * same way.
	 */
	public ArrayList<ScoreCard> getChildList() {
		return childList;
	}
	public void setChildList(ArrayList<ScoreCard> childList) {
		this.childList = childList;
	}
	public String getTextColor() {
		return textColor;
	}
	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}
	public String getDidAndFall() {
		return didAndFall;
	}
	public void setDidAndFall(String didAndFall) {
		this.didAndFall = didAndFall;
	}
	public String getBatOrBall() {
		return batOrBall;
	}
	public void setBatOrBall(String batOrBall) {
		this.batOrBall = batOrBall;
	}
	
}
