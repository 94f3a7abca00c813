/*
 * Carries one summary row of partnership, team and pace-versus-spin figures as text, with no logic
 * beyond field access. Each field is a String, null until its setter runs, and each getter returns
 * exactly what was last set. The two players' values sit in matching A and B fields, and the pace
 * and spin groups each have eight fields with the same suffixes. Callers that mix A with B or pace
 * with spin get no error from this class.
 */
package com.ralnolor.apttten.bean;

public class MCOverBlockSummary {

	private String playerAName;
	private String playerBName;
	/**
	 * Capitalised field names are only reached through accessors whose names start with a capital,
	 * such as getPlayerABalls, so those are the names callers must use.
	 */
	private String PlayerABalls;
	private String PlayerBBalls;
	private String PlayerARuns;
	private String PlayerBRuns;
	/**
	 * Partnership runs and balls are stored as given, not summed from the two players' fields, so
	 * the totals and the per-player values can differ if callers set them apart.
	 */
	private String PartneshipRuns;
	private String PartneshipBalls;
	private String PartneshipA;
	private String PartneshipB;
	/**
	 * Extras is a single text value with no breakdown and no link to the runs field.
	 */
	private String Extras;
	private String teamName;
	private String runs;
	private String dots;
	private String rr;
	private String over;
	private String wkts;
	/**
	 * Pace figures are eight separate strings; nothing here converts them or adds a unit, so a
	 * caller rendering them must supply any formatting.
	 */
	private String PaceOversWidth;
	private String PaceRunsWidth;
	private String PaceWktsWidth;
	private String PaceMaidenWidth;
	private String PaceSRWidth;
	private String PaceAvgWidth;
	private String PaceEconWidth;
	private String PaceDotsWidth;

	/**
	 * Spin fields mirror the pace group name for name, so any code handling one group must be kept
	 * in step with the other.
	 */
	private String SpinOversWidth;
	private String SpinRunsWidth;
	private String SpinWktsWidth;
	private String SpinMaidenWidth;
	private String SpinSRWidth;
	private String SpinAvgWidth;
	private String SpinEconWidth;
	private String SpinDotsWidth;

	public String getPlayerAName() {
		return playerAName;
	}

	public void setPlayerAName(String playerAName) {
		this.playerAName = playerAName;
	}

	public String getPlayerBName() {
		return playerBName;
	}

	public void setPlayerBName(String playerBName) {
		this.playerBName = playerBName;
	}

	public String getPlayerABalls() {
		return PlayerABalls;
	}

	/**
	 * The parameter name differs from the field only in case, so the field is assigned directly
	 * without "this.".
	 */
	public void setPlayerABalls(String playerABalls) {
		PlayerABalls = playerABalls;
	}

	public String getPlayerBBalls() {
		return PlayerBBalls;
	}

	public void setPlayerBBalls(String playerBBalls) {
		PlayerBBalls = playerBBalls;
	}

	public String getPlayerARuns() {
		return PlayerARuns;
	}

	public void setPlayerARuns(String playerARuns) {
		PlayerARuns = playerARuns;
	}

	public String getPlayerBRuns() {
		return PlayerBRuns;
	}

	public void setPlayerBRuns(String playerBRuns) {
		PlayerBRuns = playerBRuns;
	}

	public String getPartneshipRuns() {
		return PartneshipRuns;
	}

	public void setPartneshipRuns(String partneshipRuns) {
		PartneshipRuns = partneshipRuns;
	}

	public String getPartneshipBalls() {
		return PartneshipBalls;
	}

	public void setPartneshipBalls(String partneshipBalls) {
		PartneshipBalls = partneshipBalls;
	}

	public String getPartneshipA() {
		return PartneshipA;
	}

	public void setPartneshipA(String partneshipA) {
		PartneshipA = partneshipA;
	}

	public String getPartneshipB() {
		return PartneshipB;
	}

	public void setPartneshipB(String partneshipB) {
		PartneshipB = partneshipB;
	}

	public String getExtras() {
		return Extras;
	}

	public void setExtras(String extras) {
		Extras = extras;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getRuns() {
		return runs;
	}

	public void setRuns(String runs) {
		this.runs = runs;
	}

	public String getDots() {
		return dots;
	}

	public void setDots(String dots) {
		this.dots = dots;
	}

	public String getRr() {
		return rr;
	}

	/**
	 * The run rate is stored as text and never recalculated from runs and over, so updating either
	 * of those leaves rr as it was.
	 */
	public void setRr(String rr) {
		this.rr = rr;
	}

	public String getOver() {
		return over;
	}

	public void setOver(String over) {
		this.over = over;
	}

	public String getWkts() {
		return wkts;
	}

	public void setWkts(String wkts) {
		this.wkts = wkts;
	}

	public String getPaceOversWidth() {
		return PaceOversWidth;
	}

	/**
	 * This setter and the other pace setters overwrite one value each; setting one does not clear
	 * or change the rest of the group.
	 */
	public void setPaceOversWidth(String paceOversWidth) {
		PaceOversWidth = paceOversWidth;
	}

	public String getPaceRunsWidth() {
		return PaceRunsWidth;
	}

	public void setPaceRunsWidth(String paceRunsWidth) {
		PaceRunsWidth = paceRunsWidth;
	}

	public String getPaceWktsWidth() {
		return PaceWktsWidth;
	}

	public void setPaceWktsWidth(String paceWktsWidth) {
		PaceWktsWidth = paceWktsWidth;
	}

	public String getPaceMaidenWidth() {
		return PaceMaidenWidth;
	}

	public void setPaceMaidenWidth(String paceMaidenWidth) {
		PaceMaidenWidth = paceMaidenWidth;
	}

	public String getPaceSRWidth() {
		return PaceSRWidth;
	}

	public void setPaceSRWidth(String paceSRWidth) {
		PaceSRWidth = paceSRWidth;
	}

	public String getPaceAvgWidth() {
		return PaceAvgWidth;
	}

	public void setPaceAvgWidth(String paceAvgWidth) {
		PaceAvgWidth = paceAvgWidth;
	}

	public String getPaceEconWidth() {
		return PaceEconWidth;
	}

	public void setPaceEconWidth(String paceEconWidth) {
		PaceEconWidth = paceEconWidth;
	}

	public String getPaceDotsWidth() {
		return PaceDotsWidth;
	}

	public void setPaceDotsWidth(String paceDotsWidth) {
		PaceDotsWidth = paceDotsWidth;
	}

	public String getSpinOversWidth() {
		return SpinOversWidth;
	}

	/**
	 * Spin setters behave like the pace ones, replacing only their own field.
	 */
	public void setSpinOversWidth(String spinOversWidth) {
		SpinOversWidth = spinOversWidth;
	}

	public String getSpinRunsWidth() {
		return SpinRunsWidth;
	}

	public void setSpinRunsWidth(String spinRunsWidth) {
		SpinRunsWidth = spinRunsWidth;
	}

	public String getSpinWktsWidth() {
		return SpinWktsWidth;
	}

	public void setSpinWktsWidth(String spinWktsWidth) {
		SpinWktsWidth = spinWktsWidth;
	}

	public String getSpinMaidenWidth() {
		return SpinMaidenWidth;
	}

	public void setSpinMaidenWidth(String spinMaidenWidth) {
		SpinMaidenWidth = spinMaidenWidth;
	}

	public String getSpinSRWidth() {
		return SpinSRWidth;
	}

	public void setSpinSRWidth(String spinSRWidth) {
		SpinSRWidth = spinSRWidth;
	}

	public String getSpinAvgWidth() {
		return SpinAvgWidth;
	}

	public void setSpinAvgWidth(String spinAvgWidth) {
		SpinAvgWidth = spinAvgWidth;
	}

	public String getSpinEconWidth() {
		return SpinEconWidth;
	}

	public void setSpinEconWidth(String spinEconWidth) {
		SpinEconWidth = spinEconWidth;
	}

	public String getSpinDotsWidth() {
		return SpinDotsWidth;
	}

	public void setSpinDotsWidth(String spinDotsWidth) {
		// A null passed here is stored as is, and getSpinDotsWidth() will then return null.
		SpinDotsWidth = spinDotsWidth;
	}

}
