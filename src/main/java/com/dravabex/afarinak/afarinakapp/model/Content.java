/*
 * Models a content item within a parent and parts tree, where each Content may have a parent
 * Content and a list of part Contents. Some getters fall back to the parent: getAge when its own
 * age is null or 0, getCover when its own cover is null, and getCountry whenever a parent exists.
 * The rate, count and liked getters map null to 0 or false, and the other getters return the
 * stored field. Many fields start with non-null defaults, so an item built or read without them
 * yields empty strings, zeros and empty lists.
 */
package com.dravabex.afarinak.afarinakapp.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Content implements Serializable {

    @Expose
    private Boolean liked = false;

    /**
     * getAge, getCover and getCountry walk this chain recursively, so it must end in a Content
     * with no parent. A loop would recurse until the stack overflows.
     */
    @Expose
    private Content parent;

    @Expose
    private Integer id = 0;

    @Expose
    private Integer category = 0;

    @Expose
    private Integer age;

    @Expose
    private Video video;

    @Expose
    private Cover cover = new Cover();

    @Expose
    private Float afarinakRate = 0F;

    @Expose
    private Float averageRate = 0F;

    @Expose
    private Integer countRate = 0;

    @Expose
    private Integer yearReleased;

    @Expose
    private NumberIdData numberId;

    @Expose
    private String url = "";

    @Expose
    private String description = "";

    @Expose
    private String country;

    @Expose
    private String title = "";

    @Expose
    private String titleLatin = "";

    @Expose
    private Integer number;

    @Expose
    private String slug;

    @Expose
    private String type = "";

    @Expose
    private String freeVideoHlsLink = "";

    @Expose
    private CollectionCover collectionCover;

    @Expose
    private Boolean expired = false;

    @Expose
    private List<Track> trackItems = new ArrayList<>();

    @Expose
    private List<Content> parts = new ArrayList<>();

    @Expose
    private Boolean displayLogo = false;

    @Expose
    private boolean comingSoon;

    public Content() {
    }

    public Float getAfarinakRate() {
        return afarinakRate == null ? 0 : afarinakRate;
    }

    public Integer getAge() {
        // A value of 0 is treated like null, and the parent is asked instead, which repeats the
        // same rule further up. For example, age 0 with a parent aged 12 returns 12, age 0 with no
        // parent returns 0, and age null with no parent returns null.
        if (age == null || age == 0) {
            if (parent != null) {
                return parent.getAge();
            }
        }
        return age;
    }

    public Float getAverageRate() {
        return averageRate == null ? 0 : averageRate;
    }

    public Integer getCategory() {
        return category;
    }

    public CollectionCover getCollectionCover() {
        return collectionCover;
    }

    public Integer getCountRate() {
        return countRate == null ? 0 : countRate;
    }

    public String getCountry() {
        // Unlike getAge, this ignores the item's own country whenever a parent is set, so a part
        // reports the country found at the top of its chain.
        return parent != null ? parent.getCountry() : country;
    }

    public Cover getCover() {
        Cover cover = this.cover;
        // The cover starts as a new Cover, so the parent is asked only after the field has been
        // set to null, for example through setCover(null).
        if (cover == null) {
            if (parent != null) {
                cover = parent.getCover();
            }
        }
        return cover;
    }

    public String getCoverUrl() {
        Cover cover = getCover();
        // Returns null rather than "" when there is no cover or its URL is empty, so callers only
        // need to check for null.
        if (cover != null && cover.getUrl() != null && !TextUtils.isEmpty(cover.getUrl())) {
            return cover.getUrl();
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getDisplayLogo() {
        return displayLogo;
    }

    public Boolean getExpired() {
        return expired;
    }

    public String getHlsLink() {
        // Returns the freeVideoHlsLink field, which defaults to "".
        return freeVideoHlsLink;
    }

    public Integer getId() {
        return id;
    }

    public Integer getNumber() {
        return number;
    }

    public NumberIdData getNumberId() {
        return numberId;
    }

    public Content getParent() {
        return parent;
    }

    public List<Content> getParts() {
        return parts;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleLatin() {
        return titleLatin;
    }

    public List<Track> getTrackItems() {
        return trackItems;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Video getVideo() {
        return video;
    }

    public Integer getYearReleased() {
        return yearReleased;
    }

    public boolean isComingSoon() {
        return comingSoon;
    }

    public boolean isLiked() {
        return liked == null ? false : liked;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setCollectionCover(CollectionCover collectionCover) {
        this.collectionCover = collectionCover;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayLogo(Boolean displayLogo) {
        this.displayLogo = displayLogo;
    }

    public void setExpired(Boolean expired) {
        this.expired = expired;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setNumberId(NumberIdData numberId) {
        this.numberId = numberId;
    }

    public void setParent(Content parent) {
        this.parent = parent;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
