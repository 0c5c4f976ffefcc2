/*
 * Update-prompt data sent as an event-log payload: it extends EventLogData, so Gson reads and
 * writes the inherited fields along with these. Each field maps to the snake_case key in its
 * @SerializedName, and the keys match those of UpdateAppPopUp, so one JSON object can be read into
 * either class.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravabex.afarinak.afarinakapp.log.model.EventLogData;

import java.util.List;

public class PopUpUpdateData extends EventLogData {

    /**
     * Primitive ints such as this one read as 0 when their key is absent, while the String and
     * List fields stay null.
     */
    @Expose
    @SerializedName("app_version")
    private int appVersion;

    /**
     * Java names such as btnCancelText and btnOkUrl differ from their keys, so a field can be
     * renamed freely, but changing an annotation changes the JSON contract.
     */
    @Expose
    @SerializedName("cancel_button_text")
    private String btnCancelText;

    @Expose
    @SerializedName("cancel_button_url")
    private String btnCancelUrl;

    @Expose
    @SerializedName("ok_button_text")
    private String btnOkText;

    @Expose
    @SerializedName("ok_button_url")
    private String btnOkUrl;

    /**
     * Gson leaves this list null rather than empty when change_list is missing, so code that
     * iterates it must check for null first.
     */
    @Expose
    @SerializedName("change_list")
    private List<String> changeList;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * repeat_times and seen_count are plain counters here; nothing in this class compares or
     * changes them except the setters.
     */
    @Expose
    @SerializedName("repeat_times")
    private int repeatTimes;

    @Expose
    @SerializedName("seen_count")
    private int seenCount;

    @Expose
    @SerializedName("show_description")
    private String showDescription;

    @Expose
    @SerializedName("show_title")
    private String showTitle;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Carried as one opaque string; the class neither parses nor validates it.
     */
    @Expose
    @SerializedName("utm")
    private String utm;

    /*------------------------------------Getter------------------------------*/
    public int getAppVersion() {
        return appVersion;
    }

    public String getBtnCancelText() {
        return btnCancelText;
    }

    public String getBtnCancelUrl() {
        return btnCancelUrl;
    }

    public String getBtnOkText() {
        return btnOkText;
    }

    public String getBtnOkUrl() {
        return btnOkUrl;
    }

    public List<String> getChangeList() {
        // Returns the stored list itself, not a copy, so changes the caller makes to it are seen
        // through this object.
        return changeList;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getRepeatTimes() {
        return repeatTimes;
    }

    public int getSeenCount() {
        return seenCount;
    }

    public String getShowDescription() {
        return showDescription;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUtm() {
        return utm;
    }

    /*------------------------------------Setter-------------------------------*/
    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setBtnCancelText(String btnCancelText) {
        this.btnCancelText = btnCancelText;
    }

    public void setBtnCancelUrl(String btnCancelUrl) {
        this.btnCancelUrl = btnCancelUrl;
    }

    public void setBtnOkText(String btnOkText) {
        this.btnOkText = btnOkText;
    }

    public void setBtnOkUrl(String btnOkUrl) {
        this.btnOkUrl = btnOkUrl;
    }

    public void setChangeList(List<String> changeList) {
        this.changeList = changeList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRepeatTimes(int repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

    public void setSeenCount(int seenCount) {
        this.seenCount = seenCount;
    }

    public void setShowDescription(String showDescription) {
        this.showDescription = showDescription;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUtm(String utm) {
        this.utm = utm;
    }
}
