/*
 * Event payload that adds device, app and install identifiers to the inherited EventLog fields for
 * Gson serialization. Every field here is marked @Expose, so each one stays in the JSON even when
 * Gson includes only exposed fields. The model field is the only one renamed, to model_name; the
 * others use their field names under Gson's default naming. Objects are built through the implicit
 * no-arg EventLog constructor, so action stays null and clientTime stays 0 until they are set.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceInfoLog extends EventLog {

    @Expose
    private String marketName;
    @Expose
    @SerializedName("model_name")
    private String model;
    @Expose
    private String codename;
    @Expose
    private String manufacturer;
    /**
     * Both int fields default to 0. Unlike the String fields, they can never be null, so Gson
     * always writes them.
     */
    @Expose
    private int androidVersion;
    @Expose
    private int appVersion;
    @Expose
    private String deviceName;
    @Expose
    private String appmetricaDeviceId;
    @Expose
    private String deviceId;
    @Expose
    private String utm;
    @Expose
    private String fcmToken;

    public String getMarketName() {
        return marketName;
    }

    public String getModel() {
        return model;
    }

    public String getCodename() {
        return codename;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public int getAndroidVersion() {
        return androidVersion;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAppmetricaDeviceId() {
        return appmetricaDeviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUtm() {
        return utm;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setAppmetricaDeviceId(String appmetricaDeviceId) {
        this.appmetricaDeviceId = appmetricaDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUtm(String utm) {
        this.utm = utm;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
