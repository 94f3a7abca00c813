/*
 * Holds one notification's values as plain strings, filled through setters and read back through
 * getters; nothing is checked, parsed or defaulted, so each field stays null until its setter runs
 * and comes back exactly as it was given.
 */
package com.ralnolor.apttten.bean;

/**
 * A notification: a row of the local notification table, or one of the server's list.
 */
public class Notification {
	private String UserCodeN;
	private String UserNameN;
	private String NotificationType;
	private String EventCode;
	private String Body;
	private String Title;
	/**
	 * Stored as given; nothing here checks that it is a well-formed address.
	 */
	private String Url;
	/**
	 * The view status is free text, not a flag; any string, including null, is stored unchanged.
	 */
	private String ViewStatus;
	private String NotificationCode;
	/**
	 * A string, not a date type: no parsing or format check happens, so a malformed date is kept
	 * exactly as it was set.
	 */
	private String Date;
	private String Description;
	private String Type;
	private String TypeDesc;
	private String FilePath;
	private String UserPhoto;

	public void setUserCodeN(String userCodeN) {
		UserCodeN = userCodeN;
	}

	public void setUserNameN(String userNameN) {
		UserNameN = userNameN;
	}

	public String getNotificationType() {
		return NotificationType;
	}

	public void setNotificationType(String notificationType) {
		NotificationType = notificationType;
	}

	public String getEventCode() {
		return EventCode;
	}

	public void setEventCode(String eventCode) {
		EventCode = eventCode;
	}

	public String getBody() {
		return Body;
	}

	public void setBody(String body) {
		Body = body;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public String getViewStatus() {
		return ViewStatus;
	}

	public void setViewStatus(String viewStatus) {
		ViewStatus = viewStatus;
	}

	public void setNotificationCode(String notificationCode) {
		NotificationCode = notificationCode;
	}

	public void setDate(String date) {
		Date = date;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setType(String type) {
		Type = type;
	}

	public void setTypeDesc(String typeDesc) {
		TypeDesc = typeDesc;
	}

	public void setFilePath(String filePath) {
		FilePath = filePath;
	}

	public String getUserPhoto() {
		return UserPhoto;
	}

	public void setUserPhoto(String userPhoto) {
		UserPhoto = userPhoto;
	}
}
