/*
 * Plain mutable holder for an id, a season, an episode and a duration, all set through the
 * constructor; it has no Gson or Room annotations, so no JSON or table layout depends on its field
 * names.
 */
package com.dravabex.afarinak.afarinakapp.model;

public class StreamAppMetricaAudio {
    private int id;
    /**
     * Season and episode are kept as strings, not numbers, and are carried as given without
     * parsing.
     */
    private String season, episode;
    private int duration;

    public StreamAppMetricaAudio(int id, String season, String episode, int duration) {
        this.id = id;
        this.season = season;
        this.episode = episode;
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public String getEpisode() {
        return episode;
    }

    public int getId() {
        return id;
    }

    public String getSeason() {
        return season;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSeason(String season) {
        this.season = season;
    }
}
