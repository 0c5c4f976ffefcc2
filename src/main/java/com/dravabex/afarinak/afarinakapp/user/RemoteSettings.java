/*
 * Holds feature flags, limits and option strings that arrive from a remote JSON payload, and turns
 * missing entries into fixed fallbacks. Every field is a nullable wrapper or String, so a key
 * absent from the payload leaves it null, and each getter replaces null with a hard-coded default
 * when it is read. The getters never change the fields, so one instance can be read any number of
 * times with the same answers. Callers should go through the getters rather than the fields, since
 * only the getters apply the defaults.
 */
package com.dravabex.afarinak.afarinakapp.user;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Implements Serializable so a parsed instance can be written out and restored whole; every field
 * type (Boolean, Integer, Long, String) is itself serializable, so no custom serialization is
 * needed.
 */
public class RemoteSettings implements Serializable {

    @Expose
    private Boolean paperEnabled;

    @Expose
    private Boolean penEnabled;

    @Expose
    private Boolean starEnabled;

    @Expose
    private Boolean pointOptionEnabled;

    @Expose
    private Boolean visitedListEnabled;

    @Expose
    private Boolean offlineGalleryEnabled;

    @Expose
    private Boolean updateAppPopUpOptionEnabled;

    @Expose
    private Boolean privacyEnabled;

    @Expose
    private Boolean faqEnabled;

    @Expose
    private Boolean aboutUsEnabled;

    @Expose
    private Boolean contactUsEnabled;

    @Expose
    private Boolean exitEnabled;

    @Expose
    private Boolean flashEnabled;

    @Expose
    private Boolean raceEnabled;

    @Expose
    private Boolean showMoreOptionEnabled;

    @Expose
    private Boolean activityDeviceEnabled;

    @Expose
    private Boolean activityLastStreamEnabled;

    @Expose
    private Boolean nativePurchaseMyketEnabled;

    @Expose
    private Boolean favoritesEnabled;

    @Expose
    private Boolean giftEnabled;

    @Expose
    private Boolean poolakeyBazaarEnabled;

    @Expose
    private Boolean settingInMenuEnabled;

    @Expose
    private Boolean adOptionEnabled;

    @Expose
    private Boolean suggestionOptionPlayerEnabled;

    @Expose
    private Boolean parentalFabOptionEnabled;

    @Expose
    private Boolean dorsaIntroEnabled;

    @Expose
    private Boolean notificationPermissionGuideDialogEnabled;

    @Expose
    private Boolean firstOptionalLogin;

    @Expose
    private Boolean parentalEnabled;

    /**
     * These flags are phrased as "disabled" or as forced behaviour, but each one is still read
     * through its own getter, and the default that getter chooses decides what a missing value
     * means; check the getter before assuming that null means off.
     */
    @Expose
    private Boolean subscriptionDisabled;

    @Expose
    private Boolean shareOptionDisabled;

    @Expose
    private Boolean forceLogin;

    @Expose
    private Boolean appOrientationDisabled;

    @Expose
    private Boolean languageSettingDisabled;

    /**
     * Numeric fields are wrapper types so that "not sent" (null) can be told apart from a real
     * zero; the getters unbox them only after the null check, which keeps an absent value from
     * throwing a NullPointerException.
     */
    @Expose
    private Integer pageRowsCount;

    @Expose
    private Integer sliderDelayTime;

    @Expose
    private Integer snackBarDuration;

    /**
     * Option strings are returned as received and are not checked against any fixed set here; only
     * when the value is null does its getter substitute a word such as "enable", "remove",
     * "locked", "payment" or "login".
     */
    @Expose
    private String jumpOption;

    @Expose
    private String resizeOption;

    @Expose
    private Integer mostDownloadCountInSubscriptionMode;

    @Expose
    private Integer parentalAccessTimeout;

    @Expose
    private String downloadConfig;

    @Expose
    private Integer downloadLimit;

    @Expose
    private Integer downloadDayLimit;

    @Expose
    private String downloadNotCharged;

    @Expose
    private String downloadCharged;

    @Expose
    private String downloadLoggedOut;

    @Expose
    private String qualityNotCharged;

    @Expose
    private String qualityConfig;

    @Expose
    private String qualityCharged;

    @Expose
    private String qualityNotLoggedin;

    @Expose
    private String autoReplayConfig;

    @Expose
    private String autoPlayNextEpisode;

    @Expose
    private String playbackSpeedConfig;

    @Expose
    private String subtitleConfig;

    @Expose
    private String languageConfig;

    @Expose
    private String episodesConfig;

    @Expose
    private String miracastConfig;

    @Expose
    private Integer pushInterval;

    /**
     * The only Long field; its getter returns a primitive long.
     */
    @Expose
    private Long splashDisplayTime;

    @Expose
    private String dorsaProductCode;

    @Expose
    private String dorsaAppCode;

    @Expose
    private Integer dorsaMciPrice;

    @Expose
    private String dorsaIrancellSku;

    @Expose
    private Integer dorsaIrancellPrice;

    @Expose
    private Integer totalDelayTimeCreditEpisode;

    @Expose
    private Integer playerMaxBufferMs;

    @Expose
    private Integer playerMinBufferMs;

    @Expose
    private Integer playerBufferPlaybackMs;

    @Expose
    private Integer playerBufferPlaybackAfterRebufferMs;

    @Expose
    private String playerQualityBarBackgroundColor;

    @Expose
    private Integer playerQualityBarOpacity;

    @Expose
    private String playerQualityBarTextColor;

    @Expose
    private Integer playerQualityBarTextSize;

    @Expose
    private Integer playerQualityBarDelayTime;

    @Expose
    private String playerQualityBarNotChargedBackgroundColor;

    @Expose
    private Integer playerQualityBarNotChargedOpacity;

    @Expose
    private String playerQualityBarNotChargedTextColor;

    @Expose
    private Integer playerQualityBarNotChargedTextSize;

    @Expose
    private Integer playerQualityBarNotChargedDelayTime;

    @Expose
    private Integer subtitleAutoEnableSubtitleLanguageCount;

    @Expose
    private Integer subtitleAutoEnableAudioLanguageCount;

    @Expose
    private Integer vitrinCount;

    @Expose
    private Integer vitrinRowCount;

    @Expose
    private Integer countOfOpenNotificationPermissionToast;

    @Expose
    private Boolean automaticBazaarUpdateBottomSheetEnabled;

    @Expose
    private Integer countOfOpenAutomaticBazaarUpdateBottomSheet;

    @Expose
    private Boolean workManagerRequiredNetworkType;

    @Expose
    private Boolean mostSearchedDisabled;

    public Boolean getPaperEnabled() {
        // Absent means enabled: null short-circuits the OR to true, otherwise the sent value is
        // unboxed. For example, a payload without this key yields true, an explicit false yields
        // false and an explicit true yields true. Most of the flag getters below follow this same
        // pattern.
        return paperEnabled == null || paperEnabled;
    }

    public Boolean getPenEnabled() {
        return penEnabled == null || penEnabled;
    }

    public Boolean getStarEnabled() {
        return starEnabled == null || starEnabled;
    }

    public Boolean getPointOptionEnabled() {
        return pointOptionEnabled == null || pointOptionEnabled;
    }

    public Boolean getVisitedListEnabled() {
        return visitedListEnabled == null || visitedListEnabled;
    }

    public Boolean getOfflineGalleryEnabled() {
        return offlineGalleryEnabled == null || offlineGalleryEnabled;
    }

    public Boolean getUpdateAppPopUpOptionEnabled() {
        return updateAppPopUpOptionEnabled == null || updateAppPopUpOptionEnabled;
    }

    public Boolean getPrivacyEnabled() {
        return privacyEnabled == null || privacyEnabled;
    }

    public Boolean getFaqEnabled() {
        return faqEnabled == null || faqEnabled;
    }

    public Boolean getAboutUsEnabled() {
        return aboutUsEnabled == null || aboutUsEnabled;
    }

    public Boolean getContactUsEnabled() {
        return contactUsEnabled == null || contactUsEnabled;
    }

    public Boolean getExitEnabled() {
        // Uses the opposite pattern: null short-circuits the AND to false, so this flag is on only
        // when the payload explicitly sends true.
        return exitEnabled != null && exitEnabled;
    }

    public Boolean getFlashEnabled() {
        return flashEnabled == null || flashEnabled;
    }

    public Boolean getActivityDeviceEnabled() {
        return activityDeviceEnabled == null || activityDeviceEnabled;
    }

    public Boolean getNativePurchaseMyketEnabled() {
        return nativePurchaseMyketEnabled == null || nativePurchaseMyketEnabled;
    }

    public Boolean getFavoritesEnabled() {
        return favoritesEnabled == null || favoritesEnabled;
    }

    public Boolean getGiftEnabled() {
        return giftEnabled == null || giftEnabled;
    }

    public Boolean getPoolakeyBazaarEnabled() {
        return poolakeyBazaarEnabled == null || poolakeyBazaarEnabled;
    }

    public Boolean getSettingInMenuEnabled() {
        return settingInMenuEnabled == null || settingInMenuEnabled;
    }

    public Boolean getAdOptionEnabled() {
        return adOptionEnabled == null || adOptionEnabled;
    }

    public Boolean getLoggerWorkerRequiredNetworkEnabled() {
        // Reads workManagerRequiredNetworkType, so a caller of this getter gets that field's
        // value, or true when it is absent.
        return workManagerRequiredNetworkType == null || workManagerRequiredNetworkType;
    }

    public Boolean getSuggestionPlayerEnabled() {
        return suggestionOptionPlayerEnabled == null || suggestionOptionPlayerEnabled;
    }

    public Boolean getParentalFabOptionEnabled() {
        return parentalFabOptionEnabled == null || parentalFabOptionEnabled;
    }

    public Boolean getDorsaIntroEnabled() {
        return dorsaIntroEnabled == null || dorsaIntroEnabled;
    }

    public Boolean getParentalEnabled() {
        return parentalEnabled == null || parentalEnabled;
    }

    public Boolean getShowMoreOptionEnabled() {
        return showMoreOptionEnabled == null || showMoreOptionEnabled;
    }

    public boolean getNotificationPermissionGuideDialogEnabled() {
        // Returns a primitive boolean rather than Boolean; the expression never yields null, so
        // nothing changes for callers except the absence of boxing.
        return notificationPermissionGuideDialogEnabled == null || notificationPermissionGuideDialogEnabled;
    }

    public boolean isSubscriptionDisabled() {
        // Absent means false here: subscription stays available unless the payload explicitly
        // sends true.
        return subscriptionDisabled != null && subscriptionDisabled;
    }

    public boolean isShareOptionDisabled() {
        // As with the subscription flag, null gives false, so sharing is turned off only by an
        // explicit true.
        return shareOptionDisabled != null && shareOptionDisabled;
    }

    public Boolean isForceLogin() {
        // Unlike the two getters above, null yields true, so a payload that omits this key is
        // treated as forcing login.
        return forceLogin == null || forceLogin;
    }

    public Boolean isAppOrientationDisabled() {
        // Null yields true, so an omitted key reports the orientation setting as disabled.
        return appOrientationDisabled == null || appOrientationDisabled;
    }

    public Boolean isLanguageSettingDisabled() {
        // Null also yields true here, so an omitted key reports the language setting as disabled.
        return languageSettingDisabled == null || languageSettingDisabled;
    }

    public int getPageRowsCount() {
        // Null gives 5; otherwise the Integer is unboxed, so a sent 0 or a negative number is
        // returned as is, because no range check is made here.
        return pageRowsCount == null ? 5 : pageRowsCount;
    }

    public int getSliderDelayTime() {
        // A missing value gives 3; the getter applies no unit conversion, so callers decide how
        // the number is interpreted.
        return sliderDelayTime == null ? 3 : sliderDelayTime;
    }

    public String getJumpOption() {
        return jumpOption == null ? "enable" : jumpOption;
    }

    public String getResizeOption() {
        return resizeOption == null ? "enable" : resizeOption;
    }

    public String getDownloadConfig() {
        return downloadConfig == null ? "enable" : downloadConfig;
    }

    public int getDownloadLimit() {
        // A missing value gives 10; when the value is present it is passed through unchanged.
        return downloadLimit == null ? 10 : downloadLimit;
    }

    public int getVitrinCount() {
        return vitrinCount == null ? 20 : vitrinCount;
    }

    public int getVitrinRowCount() {
        return vitrinRowCount == null ? 10 : vitrinRowCount;
    }

    public int getDownloadDayLimit() {
        // A missing value gives 1000000, a number far above the other count defaults in this
        // class.
        return downloadDayLimit == null ? 1000000 : downloadDayLimit;
    }

    public String getDownloadNotCharged() {
        return downloadNotCharged == null ? "payment" : downloadNotCharged;
    }

    public String getDownloadCharged() {
        return downloadCharged == null ? "enable" : downloadCharged;
    }

    public String getDownloadLoggedOut() {
        return downloadLoggedOut == null ? "login" : downloadLoggedOut;
    }

    public String getQualityNotCharged() {
        return qualityNotCharged == null ? "locked" : qualityNotCharged;
    }

    public String getQualityCharged() {
        return qualityCharged == null ? "enable" : qualityCharged;
    }

    public String getQualityConfig() {
        return qualityConfig == null ? "enable" : qualityConfig;
    }

    public String getQualityNotLoggedin() {
        return qualityNotLoggedin == null ? "locked" : qualityNotLoggedin;
    }

    public String getAutoReplayConfig() {
        return autoReplayConfig == null ? "enable" : autoReplayConfig;
    }

    public String getAutoPlayNextEpisode() {
        return autoPlayNextEpisode == null ? "remove" : autoPlayNextEpisode;
    }

    public String getPlaybackSpeedConfig() {
        return playbackSpeedConfig == null ? "enable" : playbackSpeedConfig;
    }

    public String getSubtitleConfig() {
        return subtitleConfig == null ? "enable" : subtitleConfig;
    }

    public String getLanguageConfig() {
        return languageConfig == null ? "enable" : languageConfig;
    }

    public String getEpisodesConfig() {
        return episodesConfig == null ? "remove" : episodesConfig;
    }

    public String getMiracastConfig() {
        return miracastConfig == null ? "remove" : miracastConfig;
    }

    public int getDurationSnackBar() {
        // The getter name differs from the field it reads (snackBarDuration); null gives 5000.
        return snackBarDuration == null ? 5000 : snackBarDuration;
    }

    public int getMostDownloadCountInSubscriptionMode() {
        return mostDownloadCountInSubscriptionMode == null ? 30 : mostDownloadCountInSubscriptionMode;
    }

    public int getParentalAccessTimeout() {
        return parentalAccessTimeout == null ? 10 : parentalAccessTimeout;
    }

    public int getPushInterval() {
        // The default is written as 60 * 60, which evaluates to 3600 at compile time; a value sent
        // in the payload replaces it entirely.
        return pushInterval == null ? 60 * 60 : pushInterval;
    }

    public long getSplashDisplayTime() {
        // The int literal 3000 is widened to long in the conditional, so both branches return a
        // long.
        return splashDisplayTime == null ? 3000 : splashDisplayTime;
    }

    public String getDorsaProductCode() {
        return dorsaProductCode == null ? "afarinak500" : dorsaProductCode;
    }

    public String getDorsaAppCode() {
        return dorsaAppCode == null ? "201" : dorsaAppCode;
    }

    public int getDorsaMciPrice() {
        return dorsaMciPrice == null ? 500 : dorsaMciPrice;
    }

    public String getDorsaIrancellSku() {
        return dorsaIrancellSku == null ? "afarinakdorsa" : dorsaIrancellSku;
    }

    public int getDorsaIrancellPrice() {
        return dorsaIrancellPrice == null ? 300 : dorsaIrancellPrice;
    }

    public int getTotalDelayTimeCreditEpisode() {
        return totalDelayTimeCreditEpisode == null ? 8 : totalDelayTimeCreditEpisode;
    }

    public int getPlayerMaxBufferMs() {
        // With nothing sent, the max and min buffer getters both return 50000, so the two are
        // equal by default; any ordering between them comes only from the payload.
        return playerMaxBufferMs == null ? 50000 : playerMaxBufferMs;
    }

    public int getPlayerMinBufferMs() {
        return playerMinBufferMs == null ? 50000 : playerMinBufferMs;
    }

    public int getPlayerBufferPlaybackMs() {
        // Null gives 2500; the after-rebuffer getter below falls back to 5000 instead.
        return playerBufferPlaybackMs == null ? 2500 : playerBufferPlaybackMs;
    }

    public int getPlayerBufferPlaybackAfterRebufferMs() {
        return playerBufferPlaybackAfterRebufferMs == null ? 5000 : playerBufferPlaybackAfterRebufferMs;
    }

    public String getPlayerQualityBarBackgroundColor() {
        // Colour values are returned as plain strings; nothing here parses or validates them, so a
        // malformed string sent remotely reaches the caller unchanged.
        return playerQualityBarBackgroundColor == null ? "#99000000" : playerQualityBarBackgroundColor;
    }

    public int getPlayerQualityBarOpacity() {
        // A missing value gives 100; values outside any range are not clamped here.
        return playerQualityBarOpacity == null ? 100 : playerQualityBarOpacity;
    }

    public String getPlayerQualityBarTextColor() {
        return playerQualityBarTextColor == null ? "#FFFFFF" : playerQualityBarTextColor;
    }

    public int getPlayerQualityBarTextSize() {
        return playerQualityBarTextSize == null ? 14 : playerQualityBarTextSize;
    }

    public int getPlayerQualityBarDelayTime() {
        return playerQualityBarDelayTime == null ? 5 : playerQualityBarDelayTime;
    }

    public String getPlayerQualityBarNotChargedBackgroundColor() {
        // The not-charged variants of the quality-bar settings use the same defaults as the
        // charged ones, so the two differ only when the payload sets them differently.
        return playerQualityBarNotChargedBackgroundColor == null ? "#99000000" : playerQualityBarNotChargedBackgroundColor;
    }

    public int getPlayerQualityBarNotChargedOpacity() {
        return playerQualityBarNotChargedOpacity == null ? 100 : playerQualityBarNotChargedOpacity;
    }

    public String getPlayerQualityBarNotChargedTextColor() {
        return playerQualityBarNotChargedTextColor == null ? "#FFFFFF" : playerQualityBarNotChargedTextColor;
    }

    public int getPlayerQualityBarNotChargedTextSize() {
        return playerQualityBarNotChargedTextSize == null ? 14 : playerQualityBarNotChargedTextSize;
    }

    public int getPlayerQualityBarNotChargedDelayTime() {
        return playerQualityBarNotChargedDelayTime == null ? 5 : playerQualityBarNotChargedDelayTime;
    }

    public int getSubtitleAutoEnableSubtitleLanguageCount() {
        // A missing value gives 2; the audio-language counterpart below falls back to 1.
        return subtitleAutoEnableSubtitleLanguageCount == null ? 2 : subtitleAutoEnableSubtitleLanguageCount;
    }

    public int getSubtitleAutoEnableAudioLanguageCount() {
        return subtitleAutoEnableAudioLanguageCount == null ? 1 : subtitleAutoEnableAudioLanguageCount;
    }

    public int getCountOfOpenNotificationPermissionToast() {
        // A missing value gives 10; it is returned as a plain int.
        return countOfOpenNotificationPermissionToast == null ? 10 : countOfOpenNotificationPermissionToast;
    }

    public boolean getAutomaticBazaarUpdateBottomSheetEnabled() {
        // Returns a primitive boolean; null counts as enabled.
        return automaticBazaarUpdateBottomSheetEnabled == null || automaticBazaarUpdateBottomSheetEnabled;
    }

    public int getCountOfOpenAutomaticBazaarUpdateBottomSheet() {
        // A missing value gives 2.
        return countOfOpenAutomaticBazaarUpdateBottomSheet == null ? 2 : countOfOpenAutomaticBazaarUpdateBottomSheet;
    }

    public Boolean isFirstOptionalLogin() {
        // Null yields true, so an omitted key counts as the optional first login being on.
        return firstOptionalLogin == null || firstOptionalLogin;
    }

    public Boolean getActivityLastStreamEnabled() {
        // Follows the absent-means-false pattern, like the exit flag, so it is on only with an
        // explicit true.
        return activityLastStreamEnabled != null && activityLastStreamEnabled;
    }

    public boolean getMostSearchedDisabled() {
        // Null short-circuits the OR, so an omitted key makes this getter return true.
        return mostSearchedDisabled == null || mostSearchedDisabled;
    }
}
