/*
 * Read-only Serializable model of one downloadable video variant: its link, resolution and size.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class VideoDownloadItem implements Serializable{

	@Expose
	private String downloadLink;
	@Expose
	private int sizeKb;
	@Expose
	private String resolution;

	public String getDownloadLink() {
		return downloadLink;
	}

	public String getResolution() {
		return resolution;
	}

	public int getSizeKb() {
		return sizeKb;
	}
}
