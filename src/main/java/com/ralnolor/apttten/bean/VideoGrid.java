/*
 * Holds one video-library entry as strings. These cover file, folder, category, group and child
 * codes and names, and player, team, batting and bowling values. An isfolder flag and a nested
 * list of further VideoGrid entries let the same class describe a folder and the items inside it.
 * Callers fill entries through setters and build the hierarchy by adding children to a parent's
 * list. No field is validated, parsed or derived.
 */
package com.ralnolor.apttten.bean;

import java.util.ArrayList;

public class VideoGrid {

	/**
	 * Every descriptive value is a String, including videoDate, so any date ordering or filtering
	 * depends on the caller parsing the stored text.
	 */
	private String VideoName,VideoFolderName,VideoCode,VideoFile,VideoFileName,
	groupName,groupCode,childCode,childName,playerName,
	categoryCode,categoryName,folderType,subCategory,fileType,playerPhoto,playerRole,
	teamCode,teamName,playerCode,videoDate,keyword,battingCode,battingStatus,
	bowlingCode,bowlingStatus,videoFile;
	/**
	 * Starts as an empty list, so getList returns a non-null list until setList replaces it.
	 */
	private ArrayList<VideoGrid> list = new ArrayList<VideoGrid>();
	/**
	 * Defaults to false, so an entry counts as a non-folder unless setIsfolder(true) is called.
	 */
	private boolean isfolder;
	
	
	/**
	 * Named isIsfolder because the boolean property itself is called isfolder.
	 */
	public boolean isIsfolder() {
		return isfolder;
	}

	public void setIsfolder(boolean isfolder) {
		this.isfolder = isfolder;
	}

	public String getVideoName() {
		return VideoName;
	}

	public void setVideoName(String videoName) {
		VideoName = videoName;
	}

	public String getVideoFolderName() {
		return VideoFolderName;
	}

	public void setVideoFolderName(String videoFolderName) {
		VideoFolderName = videoFolderName;
	}

	/**
	 * Backed by the capitalised VideoFile field.
	 */
	public String getVideoFile() {
		return VideoFile;
	}

	public void setVideoFile(String videoFile) {
		VideoFile = videoFile;
	}

	public String getVideoFileName() {
		return VideoFileName;
	}

	public void setVideoFileName(String videoFileName) {
		VideoFileName = videoFileName;
	}

	public String getVideoDate() {
		return videoDate;
	}

	public void setVideoDate(String videoDate) {
		this.videoDate = videoDate;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getTeamCode() {
		return teamCode;
	}

	public void setTeamCode(String teamCode) {
		this.teamCode = teamCode;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getPlayerCode() {
		return playerCode;
	}

	public void setPlayerCode(String playerCode) {
		this.playerCode = playerCode;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getVideoCode() {
		return VideoCode;
	}

	public void setVideoCode(String videoCode) {
		VideoCode = videoCode;
	}
	
	public String getBattingCode() {
		return battingCode;
	}

	public String getBattingStatus() {
		return battingStatus;
	}

	public String getBowlingCode() {
		return bowlingCode;
	}

	public String getBowlingStatus() {
		return bowlingStatus;
	}

	public void setBattingCode(String battingCode) {
		this.battingCode = battingCode;
	}

	public void setBattingStatus(String battingStatus) {
		this.battingStatus = battingStatus;
	}

	public void setBowlingCode(String bowlingCode) {
		this.bowlingCode = bowlingCode;
	}

	public void setBowlingStatus(String bowlingStatus) {
		this.bowlingStatus = bowlingStatus;
	}

	public void setPlayerPhoto(String playerPhoto) {
		this.playerPhoto = playerPhoto;
	}

	public String getPlayerPhoto() {
		return playerPhoto;
	}

	public String getPlayerRole() {
		return playerRole;
	}

	public void setPlayerRole(String playerRole) {
		this.playerRole = playerRole;
	}
	
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileType() {
		return fileType;
	}

	public String getSubCategory() {
		return subCategory;
	}

	public void setSubCategory(String subCategory) {
		this.subCategory = subCategory;
	}

	public String getFolderType() {
		return folderType;
	}

	public void setFolderType(String folderType) {
		this.folderType = folderType;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getChildCode() {
		return childCode;
	}

	public String getChildName() {
		return childName;
	}

	public void setChildCode(String childCode) {
		this.childCode = childCode;
	}

	public void setChildName(String childName) {
		this.childName = childName;
	}

	/**
	 * Swaps the list reference without copying, so this entry and the caller then share the same
	 * children, and null makes getList return null.
	 */
	public void setList(ArrayList<VideoGrid> list) {
		this.list = list;
	}

	/**
	 * Returns the live list, so children appended through it become part of this entry.
	 */
	public ArrayList<VideoGrid> getList() {
		return list;
	}

	
	
	
}
