package com.ralnolor.apttten.bean;

/**
 * A top batsman on the match centre's overview and ground screens. They only create empty lists
 * of it and read no field, so it holds none.
 */
public class TopBatsmenMC {
}
