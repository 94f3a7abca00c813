package com.ralnolor.apttten.bean;

/**
 * One chart point of the match centre's over-block view, held as text.
 */
public class MCOverView {
	private String Value;

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}
}
