package com.ralnolor.apttten.bean;

/**
 * A team offered on the login screen. The screen only declares a list and a selection of it and
 * reads no field, so it holds none.
 */
public class LoginTeam {
}
