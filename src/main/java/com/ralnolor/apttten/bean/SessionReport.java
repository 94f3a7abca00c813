/*
 * Holds one row of per-session scoring figures as strings, plus a list of further SessionReport
 * rows. A parent instance can therefore carry the team or session rows beneath it, with the same
 * class used for both levels.
 */
package com.ralnolor.apttten.bean;

import java.util.ArrayList;

public class SessionReport {
	
 /**
  * Every figure is a String, so totals or rates must be parsed by callers before arithmetic. db
  * and rr are stored and returned unchanged.
  */
 private	String bdry,dayNo,db,four,one,over,sessionNo,six,teamName,zeros,runs,
 rr,two,three,wicket;
 
 /**
  * Starts empty, so getList never returns null unless setList is passed null. getList hands back
  * the live list, so appends change this report.
  */
 private ArrayList<SessionReport> list = new ArrayList<SessionReport>();
 public ArrayList<SessionReport> getList() {
	return list;
}
/**
 * Replaces the reference without copying, so the caller's list and this report then share the same
 * entries.
 */
public void setList(ArrayList<SessionReport> list) {
	this.list = list;
}
public String getBdry() {
	return bdry;
}
public void setBdry(String bdry) {
	this.bdry = bdry;
}
public String getDayNo() {
	return dayNo;
}
public void setDayNo(String dayNo) {
	this.dayNo = dayNo;
}

public String getDb() {
	return db;
}
public void setDb(String db) {
	this.db = db;
}
public String getFour() {
	return four;
}
public void setFour(String four) {
	this.four = four;
}
public String getOne() {
	return one;
}
public void setOne(String one) {
	this.one = one;
}
public String getOver() {
	return over;
}
public void setOver(String over) {
	this.over = over;
}
public String getRr() {
	return rr;
}
public void setRr(String rr) {
	this.rr = rr;
}
public String getRuns() {
	return runs;
}
public void setRuns(String runs) {
	this.runs = runs;
}
public String getSessionNo() {
	return sessionNo;
}
public void setSessionNo(String sessionNo) {
	this.sessionNo = sessionNo;
}
public String getSix() {
	return six;
}
public void setSix(String six) {
	this.six = six;
}
public String getTeamName() {
	return teamName;
}
public void setTeamName(String teamName) {
	this.teamName = teamName;
}
public String getThree() {
	return three;
}
public void setThree(String three) {
	this.three = three;
}
public String getTwo() {
	return two;
}
public void setTwo(String two) {
	this.two = two;
}
public String getWicket() {
	return wicket;
}
public void setWicket(String wicket) {
	this.wicket = wicket;
}
public String getZeros() {
	return zeros;
}
public void setZeros(String zeros) {
	this.zeros = zeros;
} 
 
 
}
