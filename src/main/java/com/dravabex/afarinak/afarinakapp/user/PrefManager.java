/*
 * Persists app state in one private SharedPreferences file through a lazily created singleton:
 * login tokens and user number, charges and remote config stored as Gson JSON, player and parental
 * settings, permission flags and counters. Setters write through the single shared editor and call
 * apply, so a put left pending by one method is committed by the next apply. Downloads are tracked
 * as a comma-separated id list under one key. Each id's metadata sits under keys suffixed with
 * that id and is handled by the inner Download class. Token changes also update the reporting
 * username and post a login-state event.
 */
package com.dravabex.afarinak.afarinakapp.user;

import text.TextFormatter;
import com.dravabex.afarinak.afarinakapp.events.LoginStateChanged;
import com.dravabex.afarinak.afarinakapp.events.DownloadEmpty;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.DorsaCharge;
import com.dravabex.afarinak.afarinakapp.utils.BaseUtils;
import com.dravabex.afarinak.afarinakapp.utils.ContentUtils;
import com.dravabex.afarinak.afarinakapp.utils.Dorsa;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrefManager {
    public static PrefManager instance;

    public final SharedPreferences preferences;
    /**
     * Created once and reused by every method, so edits from different methods share one pending
     * batch until some method calls apply.
     */
    public final SharedPreferences.Editor editor;

    public PrefManager() {
        preferences = MyApp.get().getSharedPreferences("AfarinakApp", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.apply();
    }

    /**
     * Synchronized so concurrent first calls build only one instance; later calls return the
     * cached one.
     */
    public static synchronized PrefManager get() {
        if (instance == null) {
            instance = new PrefManager();
        }
        return instance;
    }

    public void SetDeviceDataSent(boolean deviceDataSent) {
        this.editor.putBoolean("DEVICE_INFO_SENT_BEFORE", deviceDataSent);
        this.editor.apply();
    }

    /**
     * View over one download's metadata, keyed by its id. It holds only the id and reads or writes
     * the outer preferences on each call, so getDownload can cheaply make a new one every time.
     */
    public class Download {
        public final int downloadId;

        public Download(int downloadId) {
            this.downloadId = downloadId;
        }

        /**
         * Stages removal of this id's keys without calling apply; addOrRemoveDownload commits them
         * with its own apply afterwards.
         */
        public void remove() {
            editor.remove("DOWNLOAD_DAY_" + downloadId);
            editor.remove("DOWNLOAD_CONTENT_ID_" + downloadId);
            editor.remove("DOWNLOAD_TITLE_" + downloadId);
            editor.remove("DOWNLOAD_CONTENT" + downloadId);
            editor.remove("DOWNLOAD_AUDIO" + downloadId);
            editor.remove("URL_CONTENT_" + downloadId);
        }

        /**
         * Stores the whole Content as JSON plus its title, id, audio flag and cover URL, then
         * commits. Video and cover are dereferenced directly, so both must be non-null.
         */
        public void set(Content content) {
            editor.putString("DOWNLOAD_CONTENT" + downloadId, Api.gson.toJson(content));
            editor.putString(TextFormatter.keyFor(downloadId, "DOWNLOAD_TITLE_"), content.getTitle());
            editor.putInt(TextFormatter.keyFor(downloadId, "DOWNLOAD_CONTENT_ID_"), content.getId());
            editor.putBoolean(TextFormatter.keyFor(downloadId, "DOWNLOAD_AUDIO"), content.getVideo().getAudio());
            editor.putString(TextFormatter.keyFor(downloadId, "URL_CONTENT_"), content.getCover().getUrl());

            // For content of type item, the name-and-season entry is a label built from the
            // grandparent's title and the parent's title, so such an item needs both parent
            // levels.
            if (content.getType().equals("item") && !ContentUtils.isAudio(content)) {
                editor.putString(TextFormatter.keyFor(downloadId, "NAME_AND_SEASON_"), " \u0633\u0631\u06cc\u0627\u0644: " + content.getParent().getParent().getTitle() + "   " + "\u0641\u0635\u0644: " + content.getParent().getTitle());
            }
            if (content.getType().equals("item") && ContentUtils.isAudio(content)) {
                editor.putString(TextFormatter.keyFor(downloadId, "NAME_AND_SEASON_"), " \u0633\u0631\u06cc\u0627\u0644: " + content.getParent().getParent().getTitle() + "   " + "\u0641\u0635\u0644: " + content.getParent().getTitle());
            }
            // Day stored as year * 1000 + day of year
            Calendar calendar = Calendar.getInstance();
            // Day of year never exceeds 366, so the value grows with each day and each year;
            // getDay yields -1 for a download with none stored.
            editor.putInt(TextFormatter.keyFor(downloadId, "DOWNLOAD_DAY_"), calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR));
            editor.apply();
        }

        public String getTitle() {
            return preferences.getString("DOWNLOAD_TITLE_" + downloadId, null);
        }

        public String getURL() {
            return preferences.getString("URL_CONTENT_" + downloadId, null);
        }

        /**
         * Only item content gets this key, so other downloads return null.
         */
        public String getNameAndSeason() {
            return preferences.getString("NAME_AND_SEASON_" + downloadId, null);
        }

        /**
         * Missing or empty stored JSON gives null rather than an empty Content.
         */
        public Content getContent() {
            String s = preferences.getString("DOWNLOAD_CONTENT" + downloadId, null);
            if (TextUtils.isEmpty(s)) {
                return null;
            } else {
                return Api.gson.fromJson(s, Content.class);
            }
        }

        /**
         * Returns 0 when no id was stored.
         */
        public int getContentId() {
            return preferences.getInt("DOWNLOAD_CONTENT_ID_" + downloadId, 0);
        }

        public boolean isAudio() {
            return preferences.getBoolean("DOWNLOAD_AUDIO" + downloadId, false);
        }

        public int getDay() {
            return preferences.getInt("DOWNLOAD_DAY_" + downloadId, -1);
        }
    }

    /**
     * Null content removes a listed id and its metadata; non-null content adds an unlisted id and
     * stores its metadata. Non-null content for an id already listed changes nothing, and neither
     * does null for an unlisted id. The id list is then rewritten in full.
     */
    public void addOrRemoveDownload(int downloadId, Content content) {
        List<Integer> downloadList = getDownloadList();
        Download download = getDownload(downloadId);
        if (content == null && downloadList.contains(downloadId)) {
            // Cast to Object so List.remove drops the matching value rather than the element at
            // index downloadId.
            downloadList.remove((Object) downloadId);
            download.remove();
        } else if (content != null && !downloadList.contains(downloadId)) {
            downloadList.add(downloadId);
            download.set(content);
        }

        // An empty list removes the key instead of storing an empty string, which getDownloadList
        // could not parse. DownloadEmpty is posted whenever the list ends up empty, even if it
        // already was.
        if (downloadList.isEmpty()) {
            editor.remove("DOWNLOAD");
            EventBus.getDefault().post(new DownloadEmpty() { });
        } else {
            // Joins ids with commas, e.g. [3, 7, 12] becomes "3,7,12".
            StringBuilder sb = new StringBuilder(downloadList.get(0) + "");
            for (int i = 1; i < downloadList.size(); i++) {
                sb.append(",").append(downloadList.get(i));
            }
            editor.putString("DOWNLOAD", sb.toString());
        }
        // Also commits the removals staged by Download.remove above.
        editor.apply();
    }

    public Download getDownload(int id) {
        return new Download(id);
    }

    /**
     * Parses the comma list back to ints in stored order. A missing key yields an empty list, and
     * any non-numeric part makes parseInt throw NumberFormatException.
     */
    public List<Integer> getDownloadList() {
        String s = preferences.getString("DOWNLOAD", null);
        List<Integer> arr = new ArrayList<>();
        if (s != null) {
            String[] split = s.split(",");
            for (String id : split) {
                arr.add(Integer.parseInt(id));
            }
        }
        return arr;
    }

    public SharedPreferences getPref() {
        return preferences;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public void setUserNumber(String userNumber) {
        editor.putString("USER_NUMBER", userNumber);
        editor.apply();
    }

    /**
     * Returns null while logged out, even if a number is still stored.
     */
    public String getUserNumber() {
        if (isAuthorized()) {
            return preferences.getString("USER_NUMBER", null);
        }
        return null;
    }

    /**
     * Authorized means a non-null, non-empty TOKEN.
     */
    public boolean isAuthorized() {
        return !TextUtils.isEmpty(getToken());
    }

    public void setPublicToken(String publicToken) {
        editor.putString("PUBLIC_TOKEN", publicToken);
        editor.apply();
    }

    /**
     * A null or empty token logs out by clearing the Dorsa username, Dorsa charge and user number;
     * a real token marks first login as done. In both cases the public token is cleared.
     */
    public void setToken(String token) {
        editor.putString("TOKEN", token);
        if (TextUtils.isEmpty(token)) {
            Dorsa.clearUsername();
            setDorsaCharge(null);
            setUserNumber(null);
        } else {
            editor.putBoolean("FIRST_LOGIN", false);
        }
        editor.putString("PUBLIC_TOKEN", null);
        // Applied before syncUserNumber, which reads the token through isAuthorized and so must
        // see the new value. The event is posted last so listeners observe the committed state.
        editor.apply();
        syncUserNumber();
        EventBus.getDefault().post(new LoginStateChanged() { });
    }

    public String getPublicToken() {
        return preferences.getString("PUBLIC_TOKEN", null);
    }

    public String getToken() {
        return preferences.getString("TOKEN", null);
    }

    public String getUtm() {
        // When BaseUtils.isDorsa() is false, the stored value is used with "72" as default;
        // otherwise "72" is returned regardless of what is stored.
        if (!BaseUtils.isDorsa()) {
            return preferences.getString("UTM", "72");
        } else {
            return "72";
        }
    }

    public void setUtm() {
        editor.putString("UTM", "72");
        editor.apply();
    }

    /**
     * True until a login or setFirstLogin stores false.
     */
    public boolean isFirstLogin() {
        return preferences.getBoolean("FIRST_LOGIN", true);
    }

    public void setFirstLogin() {
        editor.putBoolean("FIRST_LOGIN", false);
        editor.apply();
    }

    public boolean isPostBackSent() {
        return preferences.getBoolean("IS_POSTBACK_SENT", false);
    }

    public void setPostBackSent(boolean isPostBackSent) {
        editor.putBoolean("IS_POSTBACK_SENT", isPostBackSent);
        editor.apply();
    }

    public String getFcmToken() {
        return preferences.getString("FCM_TOKEN", null);
    }

    public void setFcmToken(String token) {
        editor.putString("FCM_TOKEN", token);
        editor.apply();
    }

    public void setAutomaticBazaarUpdateValue(boolean value) {
        editor.putBoolean("IS_AUTOMATIC_BAZAAR_UPDATE_ENABLE", value);
        editor.apply();
    }

    public boolean isAutomaticBazaarUpdateEnable() {
        return preferences.getBoolean("IS_AUTOMATIC_BAZAAR_UPDATE_ENABLE", false);
    }

    public void setAutomaticBazaarUpdateCount(int value) {
        editor.putInt("AUTOMATIC_BAZAAR_UPDATE", value);
        editor.apply();
    }

    public int getAutomaticBazaarUpdateCount() {
        return preferences.getInt("AUTOMATIC_BAZAAR_UPDATE", 0);
    }

    public void setUpdateVersionCode(int versionCode) {
        editor.putInt("VERSION_CODE", versionCode);
        editor.apply();
    }

    public int getUpdateVersionCode() {
        return preferences.getInt("VERSION_CODE", 0);
    }

    public void setUpdateDay(int day) {
        editor.putInt("UPDATE_DAY", day);
        editor.apply();
    }

    public int getUpdateDay() {
        return preferences.getInt("UPDATE_DAY", 0);
    }

    /**
     * Missing or empty JSON yields null.
     */
    public Charge getCharge() {
        String json = preferences.getString("CHARGE", null);
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            return Api.gson.fromJson(json, Charge.class);
        }
    }

    public void setCharge(Charge charge) {
        String json = Api.gson.toJson(charge);
        editor.putString("CHARGE", json);
        editor.apply();
    }


    public DorsaCharge getDorsaCharge() {
        String json = preferences.getString("DORSA_CHARGE", null);
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            return Api.gson.fromJson(json, DorsaCharge.class);
        }
    }

    /**
     * A null charge, as passed by setToken on logout, is stored as the JSON text null, which
     * getDorsaCharge parses back to null.
     */
    public void setDorsaCharge(DorsaCharge charge) {
        String json = Api.gson.toJson(charge);
        editor.putString("DORSA_CHARGE", json);
        editor.apply();
    }

    public void setLanguageConfiguration(String text) {
        editor.putString("LANGUAGE_CONFIGURATION", text);
        editor.apply();
    }

    public String getLanguageConfiguration() {
        // The default comes from RemoteConfig and is computed on every call, even when a value is
        // stored, so the first call may load RemoteConfig from these preferences.
        return preferences.getString("LANGUAGE_CONFIGURATION", RemoteConfig.getRemoteString(R.string.language_fa_text));
    }

    public void setOrientationConfiguration(String text) {
        editor.putString("ORIENTATION_CONFIGURATION", text);
        editor.apply();
    }

    public String getOrientationConfiguration() {
        return preferences.getString("ORIENTATION_CONFIGURATION", RemoteConfig.getRemoteString(R.string.landscape_orientation_text));
    }

    public void setQualityConfiguration(String text) {
        editor.putString("QUALITY_CONFIGURATION", text);
        editor.apply();
    }

    public String getQualityConfiguration() {
        return preferences.getString("QUALITY_CONFIGURATION", RemoteConfig.getRemoteString(R.string.auto_quality_player));
    }

    public void setSubtitleConfiguration(String text) {
        editor.putString("SUBTITLE_CONFIGURATION", text);
        editor.apply();
    }

    public String getSubtitleConfiguration() {
        return preferences.getString("SUBTITLE_CONFIGURATION", RemoteConfig.getRemoteString(R.string.smart_subtitle_text));
    }

    public void setOrientation(int orientation) {
        editor.putInt("landscape", orientation);
        editor.apply();
    }

    public int getOrientation() {
        // Returns 2 when nothing was stored.
        return preferences.getInt("landscape", 2);
    }

    public void setAppMetricaDeviceId(String deviceId) {
        editor.putString("APP_METRICA_DEVICE_ID", deviceId);
        editor.apply();
    }

    public String getAppMetricaDeviceId() {
        return preferences.getString("APP_METRICA_DEVICE_ID", null);
    }

    public boolean getDeviceDataSent() {
        return preferences.getBoolean("DEVICE_INFO_SENT_BEFORE", false);
    }

    public int getInitDay() {
        return preferences.getInt("INIT_DAY", 0);
    }

    public void setInitDay(int value) {
        editor.putInt("INIT_DAY", value);
        editor.apply();
    }

    public int getPopupDay() {
        return preferences.getInt("DAILY_POPUP", -1);
    }

    public void setPopupDay(int value) {
        editor.putInt("DAILY_POPUP", value);
        editor.apply();
    }

    public void setTimeLimit(int value) {
        editor.putInt("TIME_LIMIT", value);
        editor.apply();
    }

    public int getTimeLimit() {
        return preferences.getInt("TIME_LIMIT", 0);
    }

    public void setOldTimeLimit(int value) {
        editor.putInt("TIME_LIMIT_OLD", value);
        editor.apply();
    }

    public int getOldTimeLimit() {
        return preferences.getInt("TIME_LIMIT_OLD", 0);
    }

    public void setAgeLimit(int value) {
        editor.putInt("AGE_LIMIT", value);
        editor.apply();
    }

    public int getAgeLimit() {
        return preferences.getInt("AGE_LIMIT", 0);
    }

    public void setOldAgeLimit(int value) {
        editor.putInt("AGE_LIMIT_OLD", value);
        editor.apply();
    }

    public int getOldAgeLimit() {
        return preferences.getInt("AGE_LIMIT_OLD", 0);
    }

    /**
     * A stored 0 means no limit and is returned as null; any other value, e.g. 12, is returned
     * boxed as is.
     */
    public Integer getAgeLimitForService() {
        int limit = getAgeLimit();
        return limit == 0 ? null : limit;
    }

    public void setOrderStatus(int status) {
        editor.putInt("ORDER_STATUS", status);
        editor.apply();
    }

    public int getOrderStatus() {
        // Returns -1 when no status was stored.
        return preferences.getInt("ORDER_STATUS", -1);
    }

    public void setDuration(int value) {
        editor.putInt("DURATION", value);
        editor.apply();
    }

    public int getDuration() {
        return preferences.getInt("DURATION", 0);
    }

    public String getDeviceId() {
        return preferences.getString("DEVICE_ID", null);
    }

    public void setDeviceId(String id) {
        editor.putString("DEVICE_ID", id);
        editor.apply();
    }

    public void setAppOpenedFromSplash(boolean openedBefore) {
        editor.putBoolean("OPENED_FROM_SPLASH", openedBefore);
        editor.apply();
    }

    public boolean getAppOpenedFromSplash() {
        return preferences.getBoolean("OPENED_FROM_SPLASH", false);
    }

    public String getRemoteConfig() {
        return preferences.getString("REMOTE_CONFIG", null);
    }

    public void setRemoteConfig(String remoteConfig) {
        editor.putString("REMOTE_CONFIG", remoteConfig);
        editor.apply();
    }

    public String getSelectedSku() {
        return preferences.getString("SELECTED_SKU", null);
    }

    public void setSelectedSku(String sku) {
        editor.putString("SELECTED_SKU", sku);
        editor.apply();
    }

    public void setShortcutCreated() {
        editor.putBoolean("SHORTCUT0", true);
        editor.apply();
    }

    public boolean isShortcutCreated() {
        return preferences.getBoolean("SHORTCUT0", false);
    }

    public boolean isFirstTimeLaunch() {
        return preferences.getBoolean("IS_FIRST_TIME_LAUNCH", true);
    }

    public void setFirstTimeLaunch() {
        editor.putBoolean("IS_FIRST_TIME_LAUNCH", false);
        editor.apply();
    }

    public boolean hasUserGrantedVoicePermission() {
        return preferences.getBoolean("VOICE_SEARCH_PERMISSION", false);
    }

    public void saveVoicePermissionStatus(boolean isPermissionAllowed) {
        editor.putBoolean("VOICE_SEARCH_PERMISSION", isPermissionAllowed);
        editor.apply();
    }

    public void saveGrantedNotificationPermissionStatus(boolean isPermissionAllowed) {
        editor.putBoolean("NOTIFICATION_PERMISSION", isPermissionAllowed);
        editor.apply();
    }

    public boolean hasUserGrantedNotificationPermission() {
        return preferences.getBoolean("NOTIFICATION_PERMISSION", false);
    }

    public void setPushNotificationID(String notificationID) {
        editor.putString("PUSH_NOTIFICATION_ID", notificationID);
        editor.apply();
    }

    public String getPushNotificationID() {
        // Defaults to an empty string, unlike most string getters here, which default to null.
        return preferences.getString("PUSH_NOTIFICATION_ID", "");
    }

    public void saveNotificationPermissionDialogStatus(boolean isTrue) {
        editor.putBoolean("OPEN_NOTIFICATION_PERMISSION_DIALOG", isTrue);
        editor.apply();
    }

    public boolean isOpenNotificationPermissionDialog() {
        return preferences.getBoolean("OPEN_NOTIFICATION_PERMISSION_DIALOG", false);
    }


    public void setNotificationPermissionToastCount(int count) {
        editor.putInt("NOTIFICATION_PERMISSION_TOAST_COUNT", count);
        editor.apply();
    }

    public int getNotificationPermissionToastCount() {
        return preferences.getInt("NOTIFICATION_PERMISSION_TOAST_COUNT", 0);
    }

    public int getRateHintCount() {
        return preferences.getInt("RATE_HINT", 0);
    }

    /**
     * Adds one to the stored count, e.g. 2 becomes 3; the read and the write are separate steps.
     */
    public void incrementRateHintCount() {
        editor.putInt("RATE_HINT", getRateHintCount() + 1);
        editor.apply();
    }

    /**
     * Passes the current user number to Report, or null when logged out. Any exception is logged
     * and swallowed, so setToken still posts its event.
     */
    public void syncUserNumber() {
        try {
            Report.setUsername(getUserNumber());
        } catch (Exception e) {
            Log.e(getClass().getName(), "error!", e);
        }
    }
}
