package com.ralnolor.apttten.bean;

/**
 * A metadata entry in a drop-down, shown by its subcode description. Unlike Metadata1, the
 * accessor spells SubCode with a capital C. No caller sets it, so it is null unless filled from
 * JSON (e.g. by Gson).
 */
public class MetaData {
	private String MetaSubCodeDescription;

	public String getMetaSubCodeDescription() {
		return MetaSubCodeDescription;
	}
}
