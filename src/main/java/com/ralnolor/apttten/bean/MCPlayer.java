/*
 * Plain holder whose fields are all Strings except three lists of MCPlayer, so one object can nest
 * entries of its own type. Which shape an object takes depends only on which setters the caller
 * used, and the rest stay null. Getters and setters pass values straight through with no check or
 * copy. PlayerRoleCode, TeamCode and Comments have setters but no getters, so they can be stored
 * but not read back through this class.
 */
package com.ralnolor.apttten.bean;

import java.util.ArrayList;

/**
 * A team-composition entry in one of three shapes: a player (code, name, photo, role, styles,
 * batting order, bowling type), a match's role counts with its result, date and venue, or a
 * holder of player lists (the eleven, or those in and out). All fields are null until set.
 */
public class MCPlayer {
	private String PlayerCode;
	private String PlayerName;
	private String PlayerPhoto;
	private String PlayerRole;
	private String PlayerRoleCode;
	private String BattingStyle;
	private String BowlingStyle;
	private String BattingOrder;
	private String BowlingType;
	private String TeamCode;
	private String TeamName;
	private String Comments;
	/**
	 * Date is kept as given; nothing here parses it or checks its format.
	 */
	private String Date;
	private String Venue;
	private String MatchResult;
	/**
	 * The counts are text, so a caller summing or comparing them must parse them first.
	 */
	private String BattingCount;
	private String BowlingCount;
	private String AllRounderCount;
	/**
	 * Each list is set independently; unset lists stay null, so readers must check before
	 * iterating.
	 */
	private ArrayList<MCPlayer> list;
	private ArrayList<MCPlayer> listIn;
	private ArrayList<MCPlayer> listOut;

	public String getPlayerCode() {
		return PlayerCode;
	}

	public void setPlayerCode(String playerCode) {
		PlayerCode = playerCode;
	}

	public String getPlayerName() {
		return PlayerName;
	}

	public void setPlayerName(String playerName) {
		PlayerName = playerName;
	}

	public String getPlayerPhoto() {
		return PlayerPhoto;
	}

	public void setPlayerPhoto(String playerPhoto) {
		PlayerPhoto = playerPhoto;
	}

	public String getPlayerRole() {
		return PlayerRole;
	}

	public void setPlayerRole(String playerRole) {
		PlayerRole = playerRole;
	}

	public void setPlayerRoleCode(String playerRoleCode) {
		PlayerRoleCode = playerRoleCode;
	}

	public String getBattingStyle() {
		return BattingStyle;
	}

	public void setBattingStyle(String battingStyle) {
		BattingStyle = battingStyle;
	}

	public String getBowlingStyle() {
		return BowlingStyle;
	}

	public void setBowlingStyle(String bowlingStyle) {
		BowlingStyle = bowlingStyle;
	}

	public String getBattingOrder() {
		return BattingOrder;
	}

	public void setBattingOrder(String battingOrder) {
		BattingOrder = battingOrder;
	}

	public String getBowlingType() {
		return BowlingType;
	}

	public void setBowlingType(String bowlingType) {
		BowlingType = bowlingType;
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

	public void setComments(String comments) {
		Comments = comments;
	}

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		Date = date;
	}

	public String getVenue() {
		return Venue;
	}

	public void setVenue(String venue) {
		Venue = venue;
	}

	public String getMatchResult() {
		return MatchResult;
	}

	public void setMatchResult(String matchResult) {
		MatchResult = matchResult;
	}

	public String getBattingCount() {
		return BattingCount;
	}

	public void setBattingCount(String battingCount) {
		BattingCount = battingCount;
	}

	public String getBowlingCount() {
		return BowlingCount;
	}

	public void setBowlingCount(String bowlingCount) {
		BowlingCount = bowlingCount;
	}

	public String getAllRounderCount() {
		return AllRounderCount;
	}

	public void setAllRounderCount(String allRounderCount) {
		AllRounderCount = allRounderCount;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from it changes what this object
	 * holds.
	 */
	public ArrayList<MCPlayer> getList() {
		return list;
	}

	/**
	 * Keeps the caller's list rather than a copy; later changes to it show through getList.
	 */
	public void setList(ArrayList<MCPlayer> list) {
		this.list = list;
	}

	public ArrayList<MCPlayer> getListIn() {
		return listIn;
	}

	public void setListIn(ArrayList<MCPlayer> listIn) {
		this.listIn = listIn;
	}

	public ArrayList<MCPlayer> getListOut() {
		return listOut;
	}

	public void setListOut(ArrayList<MCPlayer> listOut) {
		this.listOut = listOut;
	}
}
