package com.ralnolor.apttten.bean;

/**
 * A team in the results screen's drop-downs. The screen only declares lists of it and reads no
 * field, so it holds none.
 */
public class TeamDD {
}
