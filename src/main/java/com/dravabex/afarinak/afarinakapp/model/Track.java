/*
 * Serializable model that pairs a type string with a Video, both marked for Gson.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Track implements Serializable{
	@Expose
	private String type;
	@Expose
	private Video video;

	public Track() {
		// The type starts as an empty string rather than null, while video starts null.
		this.type = "";
	}

	public String getType() {
		return type;
	}

	public Video getVideo() {
		return video;
	}
}
