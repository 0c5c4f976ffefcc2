package com.dravabex.afarinak.afarinakapp.model;

/**
 * A plain holder for one slider page, copied from a Promotion.
 */
public class SliderItem {
    private final String title, cover, url;

    public SliderItem(String title, String cover, String url) {
        this.title = title;
        this.cover = cover;
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
