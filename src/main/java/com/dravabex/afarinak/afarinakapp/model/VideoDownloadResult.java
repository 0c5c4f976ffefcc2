/*
 * Serializable model holding a list of VideoDownloadItem entries, one per quality.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class VideoDownloadResult implements Serializable{

	@Expose
	private List<VideoDownloadItem> qualities;

	/**
	 * Returns the stored list itself, which is null if never set.
	 */
	public List<VideoDownloadItem> getQualities() {
		return qualities;
	}
}
