/*
 * Base event record serialized with Gson. It holds an action, an optional value, an item id, a
 * parental flag, a token pair, a typed data payload and a timing pair. Every constructor that
 * takes an action chains to EventLog(String), which stamps clientTime from System.nanoTime. A
 * later call to setDeltaTime stores the elapsed milliseconds in delta_time. The payload overloads
 * accept several model types, and each lands in the single EventLogData field. No constructor sets
 * the tokens; they are filled in through setters.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravabex.afarinak.afarinakapp.model.AdLog;
import com.dravabex.afarinak.afarinakapp.model.BannerData;
import com.dravabex.afarinak.afarinakapp.model.PaymentProduct;
import com.dravabex.afarinak.afarinakapp.model.PopUpUpdateData;
import com.dravabex.afarinak.afarinakapp.model.SearchClickData;
import com.dravabex.afarinak.afarinakapp.model.ShowMoreData;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

@Keep
public class EventLog implements Serializable {

    @SerializedName("public_token")
    @Expose
    private String publicToken;
    @SerializedName("user_token")
    @Expose
    private String userToken;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("is_active_parents")
    @Expose
    private Boolean isActiveParent;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("data")
    @Expose
    private EventLogData data;
    @SerializedName("delta_time")
    @Expose
    private int deltaTime;
    private long clientTime;
    @SerializedName("item_id")
    @Expose
    private Integer itemId;


    /**
     * Leaves clientTime at 0, so setDeltaTime measures from the nanoTime origin unless
     * setClientTime is called first.
     */
    public EventLog() {
    }

    public EventLog(String action) {
        this.action = action;
        clientTime = System.nanoTime();

    }


    /**
     * A bare null second argument is ambiguous among the two-argument overloads (String, Integer
     * and the data types), so callers must cast it.
     */
    public EventLog(String action, String value) {
        this(action);
        this.value = value;
    }

    /**
     * This is the only constructor that sets itemId, value and data together.
     */
    public EventLog(String action, Integer itemId, String value, BannerData data) {
        this(action);
        this.itemId = itemId;
        this.value = value;
        this.data = data;
    }

    public EventLog(String action, String value, PaymentProduct data) {
        this(action);
        this.value = value;
        this.data = data;
    }

    public EventLog(String action, Integer itemId) {
        this(action);
        this.itemId = itemId;

    }

    public EventLog(String action, Integer itemId, Boolean isActiveParent) {
        this(action);
        this.itemId = itemId;
        this.isActiveParent = isActiveParent;

    }

    public EventLog(String action, ParentalLogData data) {
        this(action);
        this.action = action;
        this.data = data;
    }

    public EventLog(String action, SettingPlayerData data) {
        this(action);
        this.action = action;
        this.data = data;
    }

    public EventLog(String action, AdLog data) {
        this(action);
        this.action = action;
        this.data = data;
    }

    public EventLog(String action, Integer itemId, String value) {
        this(action);
        this.itemId = itemId;
        this.value = value;
    }

    public EventLog(String action, PopUpUpdateData data) {
        this(action);
        this.action = action;
        this.data = data;
    }

    public EventLog(String action, ShowMoreData data) {
        this(action);
        this.action = action;
        this.data = data;
    }

    public EventLog(String action, SearchClickData data) {
        this(action);
        this.action = action;
        this.data = data;
    }



    public String getAction() {
        return action;
    }

    public long getClientTime() {
        return clientTime;
    }

    public EventLogData getData() {
        return data;
    }

    public int getDeltaTime() {
        return deltaTime;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getValue() {
        return value;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setClientTime(long clientTime) {
        this.clientTime = clientTime;
    }

    /**
     * Returns this so the payload can be attached in a chained call right after construction.
     */
    public EventLog setData(EventLogData data) {
        this.data = data;
        return this;
    }

    /**
     * Converts the nanoTime difference to whole milliseconds, dropping any remainder. For example,
     * clientTime 1,000,000,000 and a current time of 1,250,400,000 give 250,400,000 ns, so
     * deltaTime becomes 250. The int cast holds up to 2,147,483,647 ms, about 24.8 days.
     */
    public void setDeltaTime() {
        this.deltaTime = (int) TimeUnit.MILLISECONDS.convert(System.nanoTime() - clientTime, TimeUnit.NANOSECONDS);
        // The log converts deltaTime back to nanoseconds, so the example above shows 250,000,000,
        // without the truncated remainder.
        Log.i("setDeltaTime", " TimeUnit.NANOSECONDS.convert : " + TimeUnit.NANOSECONDS.convert(deltaTime, TimeUnit.MILLISECONDS) + " System.nanoTime : " + System.nanoTime() + " Client time : " + clientTime);
    }



    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
