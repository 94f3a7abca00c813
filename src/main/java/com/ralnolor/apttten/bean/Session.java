/*
 * Holds one session number as an unvalidated String.
 */
package com.ralnolor.apttten.bean;

public class Session {
	private  String  sessionNo;
	
	public String getSessionNo() {
		return sessionNo;
	}
	public void setSessionNo(String sessionNo) {
		this.sessionNo = sessionNo;
	}
}
