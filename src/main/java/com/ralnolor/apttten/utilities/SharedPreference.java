/*
 * Persists the signed-in user's session in Android SharedPreferences. It holds the login flag,
 * identity and role codes, team codes, token, password, the raw login and screen-access JSON, and
 * Gson-serialised lists under keys the caller chooses. Every accessor reopens the preference file
 * through the application context, so instances hold no values of their own and any number of them
 * see the same data. All keys live in one common file except the FCM id, which sits in its own
 * file so that clearSession, which empties only the common file, leaves it in place. Getters
 * return "" or false when a key was never written.
 */
package com.ralnolor.apttten.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

public class SharedPreference {
    /**
     * Name of the file that holds every session value; changing it leaves data already saved under
     * the old name unread.
     */
    private String COMMON_PREF_NAME = "agaram_apt_pref_name";
    /**
     * Separate file used only by setFcmId and getFcmId, kept apart from COMMON_PREF_NAME so
     * clearSession does not erase it.
     */
    private String FCM_PREF_NAME = "fcm_pref_name";
    /**
     * The key strings below are the names stored on disk, and they are case-sensitive, so renaming
     * one loses what was saved under the old spelling.
     */
    private String IS_LOGGED_IN = "isLoggedIn";
    private String USER_CODE = "userCode";
    private String USER_NAME = "userName";
    private String ROLE_CODE = "roleCode";
    private String ROLE_NAME = "RoleName";
    private String PHOTO_PATH = "photoPath";
    private String USER_REFERENCE_CODE = "userReferenceCode";
    private String FCM_ID = "fcmID";
    private String CLIENT_CODE = "clientCode";
    private String LOGIN_JSON = "loginJson";
    private String SCREEN_ACCESS_JSON = "ScreenAccessJson";
    private String TEAM_CODE="teamcode";
    private String TEAM_NAME="Teamname";
    private String PASSWORD = "Password";
    /**
     * Key under which setCAPTeamCode stores its value and getCAPTeamCode reads it back.
     */
    private String CAPTEAMNAME="CAPTeamName";
    private String LOGINTEAM="LoginTeam";
    private String TOKEN="token";
    private  String USERID="UserId";
    private  String APTTEAMCODE="APTTeamCode";
    /**
     * Any Context works here, because each call resolves the application context from it, so the
     * preference files are the same whichever component created this instance.
     */
    Context context;

    public SharedPreference(Context context){
        this.context = context;
    }

    /**
     * Written with apply(), so later reads see the new value at once while the disk write finishes
     * in the background.
     */
    public void setLoggedIn(boolean loggedIn) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_LOGGED_IN, loggedIn);
        editor.apply();
    }

    /**
     * Returns false until setLoggedIn(true) runs, and again after clearSession;
     * Utility.startBGService checks it before scheduling sync.
     */
    public boolean isLoggedIn() {
        return context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getBoolean(IS_LOGGED_IN, false);
    }

    /**
     * Stores the login response text as given; nothing here parses or validates it.
     */
    public void setLoginJson(String loginJson) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(LOGIN_JSON, loginJson);
        editor.apply();
    }

    /**
     * Returns "" rather than null when nothing was saved, so a caller parsing it should check for
     * empty first.
     */
    public String getLoginJson() {
        return context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getString(LOGIN_JSON, "");
    }

    public void setUserCode(String userCode) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(USER_CODE, userCode);
        editor.apply();
    }

    public String getUserCode() {
        return context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getString(USER_CODE, "");
    }
    public void setLOGINTEAM(String teamname) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(LOGINTEAM, teamname);
        editor.apply();
    }

    public String getLOGINTEAM() {
        return context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE)
                .getString(LOGINTEAM, "");
    }
    public void  setTOKEN(String token)
    {
        SharedPreferences.Editor editor=context.getApplicationContext().
                getSharedPreferences(COMMON_PREF_NAME,Context.MODE_PRIVATE).edit();
        editor.putString(TOKEN,token);
        editor.apply();
    }
    public String getTOKEN()
    {
        return  context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME,Context.MODE_PRIVATE)
                .getString(TOKEN,"");
    }
    /**
     * Writes under the CAPTEAMNAME key, so getCAPTeamCode is the only reader of this value.
     */
    public void setCAPTeamCode(String CAPTeamcode)
    {
        SharedPreferences.Editor editor=context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME,Context.MODE_PRIVATE).edit();
        editor.putString(CAPTEAMNAME,CAPTeamcode);
        editor.apply();
    }

    public String getCAPTeamCode() {
        return context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE)
                .getString(CAPTEAMNAME, "");
    }
    public void setAPTTeamCode(String APTTeamCode)
    {
        SharedPreferences.Editor editor=context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME,Context.MODE_PRIVATE).edit();
        editor.putString(APTTEAMCODE,APTTeamCode);
        editor.apply();
    }
    public String getAPTTeamCode()
    {
        return  context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME,Context.MODE_PRIVATE)
                .getString(APTTEAMCODE,"");
    }

    public void setPassword(String password) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PASSWORD, password);
        editor.apply();
    }

    public String getPassword() {
        return context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getString(PASSWORD, "");
    }
    public void setTeamCode(String teamcode)
    {
        SharedPreferences.Editor editor=context.getApplicationContext()
                .getSharedPreferences(COMMON_PREF_NAME,Context.MODE_PRIVATE).edit();
        editor.putString(TEAM_CODE,teamcode);
        editor.apply();
    }
    public String getTeamCode() {
        return context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE)
                .getString(TEAM_CODE, "");
    }
    public void setTeamName(String teamname)
    {
        SharedPreferences.Editor editor= context.getApplicationContext()
                .getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(TEAM_NAME,teamname);
        editor.apply();
    }

    public String getTeamName(){
        return  context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME,Context.MODE_PRIVATE)
                .getString(TEAM_NAME,"");

    }

    public void setUserName(String userName) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(USER_NAME, userName);
        editor.apply();
    }

    public String getUserName() {
        return context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getString(USER_NAME, "");
    }
    public void setUserId(String userID)
    {
        SharedPreferences.Editor editor=context.getApplicationContext()
                .getSharedPreferences(COMMON_PREF_NAME,Context.MODE_PRIVATE).edit();
        editor.putString(USERID,userID);
        editor.apply();
    }
    public String getUserId(){
        return  context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME,Context.MODE_PRIVATE)
                .getString(USERID,"");
    }

    public void setRoleCode(String roleCode) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(ROLE_CODE, roleCode);
        editor.apply();
    }

    public String getRoleCode() {
        return context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getString(ROLE_CODE, "");
    }

    public void setRoleName(String roleName) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(ROLE_NAME, roleName);
        editor.apply();
    }

    public String getRoleName() {
        return context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getString(ROLE_NAME, "");
    }

    public void setPhotoPath(String photoPath) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PHOTO_PATH, photoPath);
        editor.apply();
    }

    public String getPhotoPath() {
        return context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getString(PHOTO_PATH, "");
    }

    public void setUserReferenceCode(String userReferenceCode) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(USER_REFERENCE_CODE, userReferenceCode);
        editor.apply();
    }

    public String getUserReferenceCode() {
        return context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getString(USER_REFERENCE_CODE, "");
    }

    /**
     * Uses FCM_PREF_NAME, so this id outlives clearSession and stays until it is overwritten.
     */
    public void setFcmId(String fcmId) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(FCM_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(FCM_ID, fcmId);
        editor.apply();
    }

    public String getFcmId() {
        return context.getApplicationContext().getSharedPreferences(FCM_PREF_NAME, Context.MODE_PRIVATE).getString(FCM_ID, "");
    }

    public void setClientCode(String clientCode) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.
                MODE_PRIVATE).edit();
        editor.putString(CLIENT_CODE, clientCode);
        editor.apply();
    }

    public String getClientCode() {
        return context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getString(CLIENT_CODE, "");
    }

    public void setScreenAccessJson(String screenAccessJson) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SCREEN_ACCESS_JSON, screenAccessJson);
        editor.apply();
    }

    public String getScreenAccessJson() {
        return context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).getString(SCREEN_ACCESS_JSON, "");
    }

    /**
     * Empties COMMON_PREF_NAME, which removes the login flag, every user and team field, the token
     * and any lists saved through set, set1 or set2; the FCM id in its own file remains.
     * Afterwards isLoggedIn returns false and the string getters return "".
     */
    public void clearSession() {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Serialises the list with Gson, so a list of two objects becomes a JSON array of two objects,
     * and a null list becomes the text "null", which Utility.isNull treats as null. There is no
     * matching getter here, so a reader must fetch the key from the common file and parse it with
     * Gson.
     */
    public <T> void setCompetitionList(String key, List<T> list) {
        String jsonString = new Gson().toJson(list);
        set(key, jsonString);
    }

    /**
     * Stores under a key the caller supplies, in the same file as the fixed keys, so a key equal
     * to one of them, such as "userCode", would overwrite that field. Unlike the setters above it
     * uses commit(), which blocks until the disk write ends; its boolean result is not checked.
     */
    public void set(String key, String jsonString) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, jsonString);
            editor.commit();
        }
    }

    /**
     * Same serialisation as setCompetitionList; only the key passed in keeps the two lists apart.
     */
    public <T> void setFilteredCompetitionList(String key, List<T> list) {
        String jsonString = new Gson().toJson(list);
        set1(key, jsonString);
    }

    /**
     * Does the same as set: a blocking commit into the common file under the given key.
     */
    public void set1(String key, String jsonString) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, jsonString);
            editor.commit();
        }
    }
    /**
     * Same serialisation as setCompetitionList, stored through set2.
     */
    public <T> void setGroundList(String key, List<T> list) {
        String jsonString = new Gson().toJson(list);
        set2(key, jsonString);
    }

    /**
     * Does the same as set and set1.
     */
    public void set2(String key, String jsonString) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(COMMON_PREF_NAME, Context.MODE_PRIVATE);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, jsonString);
            editor.commit();
        }
    }
}
