package com.dravabex.afarinak.afarinakapp.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.log.model.MediaTrackingData;
import com.dravabex.afarinak.afarinakapp.log.model.SettingPlayerData;
import com.dravabex.afarinak.afarinakapp.model.AdLog;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.StreamAppMetricaAnimation;
import com.dravabex.afarinak.afarinakapp.model.StreamAppMetricaSeries;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import io.appmetrica.analytics.AppMetrica;

@Keep
public class VideoExoAd2Activity extends BaseActivity implements Player.Listener,
        OnLanguageSelected,
        OnSubtitleSelected,
        OnQualitySelected {

    /**
     * Ad state is static, so it is shared by every instance of this activity and outlives any
     * single one within the process. Each ad log below reads these values at the moment it is
     * sent.
     */
    private static String ACTION_TAB = "ad_view";
    private static int TAB_ID = 0;
    private static int DURATION_TAB = 0;
    private static boolean SKIPPED_TAB = false;
    private static long SKIP_TIME_TAB = 0;
    private static long WATCH_TIME_TAB = 0;
    private static boolean COMPLETED_TAB = false;
    private static boolean MORE_INFO_TAB_CLICKED = false;
    private static String ERROR_TAB = "no_error";
    boolean contentIsDownloaded = false;

    /**
     * Stays empty until assigned, so neither "Content Stream" report fires before that.
     */
    private static String CONTENT_TYPE = "";
    ExoPlayer simpleExoPlayer;
    ConstraintLayout constraintLayoutAdLogo, constraintLayoutCreditSuggestions,
            constraintLayoutCreditEpisodeSuggestionsCompleted, constraintLayoutSoundOption,
            constraintLayoutCloseCreditEpisodeSuggestions, constraintLayoutCloseCreditSuggestions,
            constraintLayoutCreditEpisodeSuggestions, constraintLayoutController;
    TextView txtCircleBgTab, textViewTitleTab, textViewTitle;
    ImageView imageViewMultiSubtitle, imageViewBack, imageViewSettingsPlayer, imageViewFullScreen, imageViewFullScreenExit;
    private DefaultTrackSelector trackSelector;
    Content contentNextEpisodeCredit;
    private int contentId;
    CountDownTimer countDownTimer;
    private MediaTrackingData trackingData = new MediaTrackingData();

    /**
     * Overwritten on every ad log send and only holds the most recent one.
     */
    private static AdLog adLog;
    private static boolean isAudioContent = false;
    private static String episodeLogAppMetrica;
    private static String nameLogAppMetrica;
    private static String coverLogAppMetrica;

    /**
     * Each player event goes both to AppMetrica as JSON and to the app's own sender. Exceptions
     * are caught so that analytics never interrupt playback.
     */
    private void sendCloseSubtitleDialogEvent() {
        try {
            EventLog event = new EventLog("player_subtitle_close");
            AppMetrica.reportEvent("Player Subtitle Close", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendCloseLanguageDialogEvent() {
        try {
            EventLog event = new EventLog("player_language_close");
            AppMetrica.reportEvent("Player Language Close", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendUnLockControllerEvent() {
        try {
            EventLog event = new EventLog("player_unlock_click");
            AppMetrica.reportEvent("Player Unlock Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendLockControllerEvent() {
        try {
            EventLog event = new EventLog("player_lock_click");
            AppMetrica.reportEvent("Player Lock Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendLastStreamEventUser() {
        try {
            // The last-stream report is sent only when remote config enables it. Any failure,
            // including reading the setting, is swallowed.
            if (RemoteConfig.getSettings().getActivityLastStreamEnabled()) {
                MyApp.get().sendLastStream();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendFullScreenExitEvent() {
        try {
            EventLog event = new EventLog("player_exit_full_screen_click");
            AppMetrica.reportEvent("Player Exit Full Screen Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendFullScreenEvent() {
        try {
            EventLog event = new EventLog("player_enter_full_screen_click");
            AppMetrica.reportEvent("Player Enter Full Screen Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendCloseSettingsPlayerEvent() {
        try {
            EventLog event = new EventLog("player_setting_close_click");
            AppMetrica.reportEvent("Player Setting Close Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendConfirmLanguageClickEvent(String msg) {
        try {
            EventLog event = new EventLog("player_language_confirm", msg);
            AppMetrica.reportEvent("Player Language Confirm", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The speed is sent as its float text, e.g. 1.5 becomes "1.5".
     */
    private void sendSpeedSelectedSettingsPlayerEvent(float item) {
        try {
            String msg = String.valueOf(item);
            EventLog event = new EventLog("player_speed_selected", msg);
            AppMetrica.reportEvent("Player Speed Selected", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The speed value and whether it was selected travel together in SettingPlayerData.
     */
    private void sendConfirmSettingsPlayerEvent(float item, boolean isSelected) {
        try {
            EventLog event = new EventLog("player_setting_confirm_click", new SettingPlayerData(isSelected, String.valueOf(item)));
            AppMetrica.reportEvent("Player Setting Confirm Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event carries the checkbox state as "true" or "false". Both branches send the same event
     * name.
     */
    private void sendReplayAutoSettingsPlayerEvent(boolean isChecked) {
        if (isChecked) {
            try {
                EventLog event = new EventLog("player_replay_auto_click", String.valueOf(isChecked));
                AppMetrica.reportEvent("Player Replay Auto Click", new Gson().toJson(event));
                MyApp.get().send(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                EventLog event = new EventLog("player_replay_auto_click", String.valueOf(isChecked));
                AppMetrica.reportEvent("Player Replay Auto Click", new Gson().toJson(event));
                MyApp.get().send(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sendVolumeOnEvent() {
        try {
            EventLog event = new EventLog("player_unmute_click");
            AppMetrica.reportEvent("Player Unmute Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendConfirmSubtitleItemClickEvent(String item) {
        try {
            EventLog event = new EventLog("player_subtitle_confirm", item);
            AppMetrica.reportEvent("Player Subtitle Confirm", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendVolumeOffEvent() {
        try {
            EventLog event = new EventLog("player_mute_click");
            AppMetrica.reportEvent("Player Mute Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendLanguageIconClickEvent(String msg) {
        try {
            EventLog event = new EventLog("player_language_click", msg);
            AppMetrica.reportEvent("Player Language Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendLanguageItemClickEvent(String msg) {
        try {
            EventLog event = new EventLog("player_language_item_click", msg);
            AppMetrica.reportEvent("Player Language Item Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSubtitleIconClickEvent(String msg) {
        try {
            EventLog event = new EventLog("player_subtitle_click", msg);
            AppMetrica.reportEvent("Player Subtitle Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSubtitleItemClickEvent(String msg) {
        try {
            EventLog event = new EventLog("player_subtitle_item_click", msg);
            AppMetrica.reportEvent("Player Subtitle Item Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendTitleClickEvent() {
        try {
            EventLog event = new EventLog("player_title_click");
            AppMetrica.reportEvent("Player Title Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendQualitySettingIconClickEvent(String msg) {
        try {
            EventLog event = new EventLog("player_quality_click", msg);
            AppMetrica.reportEvent("Player Quality Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendBackIconClickEvent() {
        try {
            EventLog event = new EventLog("player_back_click");
            AppMetrica.reportEvent("Player Back Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSettingsPlayerIconClickEvent() {
        try {
            EventLog event = new EventLog("player_setting_click");
            AppMetrica.reportEvent("Player Setting Click", new Gson().toJson(event));
            MyApp.get().send(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendEventPlayerCompleted() {
        // With no recorded events, nothing is sent and the refresh, suggestion and controller
        // views are left as they are.
        if (!trackingData.getEvents().isEmpty()) {
            String type = "stream";
            if (contentIsDownloaded) {
                type = "download_stream";
            }

            boolean age_limit = false;
            // A nonzero value in either the age limit or the time limit marks the stream as
            // limited.
            if (PrefManager.get().getAgeLimit() != 0 || PrefManager.get().getTimeLimit() != 0) {
                age_limit = true;
            }

            // A missing "id" extra is reported as 0 and a missing "free" extra as false.
            EventLog event = new EventLog(type, getIntent().getIntExtra("id", 0), age_limit);
            boolean free = getIntent().getBooleanExtra("free", false);
            trackingData.setFree(free);
            event.setData(trackingData);

            // Percent is 100000 × tracked duration ÷ player duration, rounded up. For example,
            // tracked 30 against a player duration of 60000 gives 50. The result is stored on
            // trackingData after setData, so the event's payload refers to the same object.
            trackingData.setPercent((int) Math.ceil(100000d * trackingData.getDuration() / simpleExoPlayer.getDuration()));

            try {
                MyApp.get().send(event);
            } catch (Exception e) {
                e.printStackTrace();
            }

            hideRefreshPlayer();
            hideSuggestionListCompleted();
            findViewById(R.id.suggested_movies_layout_player).setVisibility(View.GONE);

            // Restores the default controller background after the suggestion overlays are hidden.
            constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));

            //ANALYTIC
            if (CONTENT_TYPE.equals("content")) {
                StreamAppMetricaAnimation stream = new StreamAppMetricaAnimation(nameLogAppMetrica);
                AppMetrica.reportEvent("Content Stream", new Gson().toJson(stream));
            }

            // Audio items are left out of the series report; any other CONTENT_TYPE value sends
            // neither report.
            if (CONTENT_TYPE.equals("item") && !isAudioContent) {
                // The label is cover, name and episode joined by " - ". A null part appears as the
                // text "null".
                StreamAppMetricaSeries stream = new StreamAppMetricaSeries(coverLogAppMetrica + " - " + nameLogAppMetrica + " - " + episodeLogAppMetrica);
                AppMetrica.reportEvent("Content Stream", new Gson().toJson(stream));
            }
            //ANALYTIC
        }

        // This runs even when no tracking events were recorded. The Handler binds to the calling
        // thread's looper, so this method must be called on a looper thread; the runnable fires
        // one second later.
        new Handler().postDelayed(new VideoSetupRunnable(this, 6), 1000);
    }

    private void sendEventPlayerDestroyed() {
        // With no recorded events, nothing is sent and the views are left untouched, but the
        // player is still released below.
        if (!trackingData.getEvents().isEmpty()) {
            String type = "stream";
            if (contentIsDownloaded) {
                type = "download_stream";
            }

            boolean age_limit = false;
            if (PrefManager.get().getAgeLimit() != 0 || PrefManager.get().getTimeLimit() != 0) {
                age_limit = true;
            }

            EventLog event = new EventLog(type, getIntent().getIntExtra("id", 0), age_limit);
            boolean free = getIntent().getBooleanExtra("free", false);
            trackingData.setFree(free);
            event.setData(trackingData);

            // Same percent formula as the completion path: tracked 45 against 90000 gives 50,
            // rounded up to a whole number.
            trackingData.setPercent((int) Math.ceil(100000d * trackingData.getDuration() / simpleExoPlayer.getDuration()));

            try {
                MyApp.get().send(event);
            } catch (Exception e) {
                e.printStackTrace();
            }

            hideRefreshPlayer();
            hideSuggestionListCompleted();
            findViewById(R.id.suggested_movies_layout_player).setVisibility(View.GONE);

            // Same controller background reset as on completion, done before the player is
            // released.
            constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));

            //ANALYTIC
            if (CONTENT_TYPE.equals("content")) {
                StreamAppMetricaAnimation stream = new StreamAppMetricaAnimation(nameLogAppMetrica);
                AppMetrica.reportEvent("Content Stream", new Gson().toJson(stream));
            }

            if (CONTENT_TYPE.equals("item") && !isAudioContent) {
                StreamAppMetricaSeries stream = new StreamAppMetricaSeries(coverLogAppMetrica + " - " + nameLogAppMetrica + " - " + episodeLogAppMetrica);
                AppMetrica.reportEvent("Content Stream", new Gson().toJson(stream));
            }
            //ANALYTIC
        }

        // The player is released only after the percent has been computed, because that
        // computation reads simpleExoPlayer.getDuration().
        releasePlayer();
    }

    private void removeSoundOptions() {
        constraintLayoutSoundOption.setVisibility(View.GONE);
    }

    private void removeResizeOption() {
        imageViewFullScreen.setVisibility(View.GONE);
        imageViewFullScreenExit.setVisibility(View.GONE);
    }

    private void removePlayerSubtitle() {
        imageViewMultiSubtitle.setVisibility(View.GONE);
    }

    private void removeSettingsPlayer() {
        imageViewSettingsPlayer.setVisibility(View.GONE);
    }

    private void showBackOption() {
        imageViewBack.setVisibility(View.VISIBLE);
    }

    private void showContentTitle() {
        textViewTitle.setVisibility(View.VISIBLE);
    }

    private void showCreditEpisodeSuggestionsCompleted() {
        // Only a GONE panel is shown. An INVISIBLE one stays as it is.
        if (constraintLayoutCreditEpisodeSuggestionsCompleted.getVisibility() == View.GONE) {
            constraintLayoutCreditEpisodeSuggestionsCompleted.setVisibility(View.VISIBLE);
        }
    }

    private void showCreditSuggestionAnimation() {
        // Returns only when both the panel and its close button are already shown. If either one
        // is GONE, both are made visible together.
        if (constraintLayoutCreditSuggestions.getVisibility() != View.GONE
                && constraintLayoutCloseCreditSuggestions.getVisibility() != View.GONE) return;
        constraintLayoutCreditSuggestions.setVisibility(View.VISIBLE);
        constraintLayoutCloseCreditSuggestions.setVisibility(View.VISIBLE);
    }

    private void showCreditEpisodeSuggestion() {
        // Both the episode panel and its close button must be non-GONE to skip; otherwise both are
        // shown.
        if (constraintLayoutCreditEpisodeSuggestions.getVisibility() != View.GONE
                && constraintLayoutCloseCreditEpisodeSuggestions.getVisibility() != View.GONE) return;
        constraintLayoutCreditEpisodeSuggestions.setVisibility(View.VISIBLE);
        constraintLayoutCloseCreditEpisodeSuggestions.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the cached next episode when present; otherwise it is fetched first.
     */
    private void showAutoPlayNextEpisodeCredit() {
        if (contentNextEpisodeCredit != null) {
            showCreditEpisodeSuggestionsCompleted();
            startProgressBarCreditNextEpisodeCompleted();
        } else {
            getNextEpisodeContentForCreditCompleted();
        }
    }

    private void showAdLogo() {
        constraintLayoutAdLogo.setVisibility(View.VISIBLE);
        // The badge text comes from remote config rather than straight from resources.
        txtCircleBgTab.setText(RemoteConfig.getRemoteString(R.string.tab_title));
    }

    private void showAdTitle() {
        textViewTitleTab.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the same fields as the destroy and skip logs; only the log tag differs.
     */
    private void sendAdLogError() {
        Log.e("tab_request_log", "sendAdLogError");
        adLog = new AdLog();
        adLog.setAdId(TAB_ID);
        adLog.setContentID(contentId);
        adLog.setSkipped(SKIPPED_TAB);
        adLog.setSkipTime(SKIP_TIME_TAB);
        adLog.setWatchTime(WATCH_TIME_TAB);
        adLog.setAdDuration(DURATION_TAB);
        adLog.setCompleted(COMPLETED_TAB);
        adLog.setError(ERROR_TAB);
        adLog.setMoreInfoClicked(MORE_INFO_TAB_CLICKED);
        EventLog event = new EventLog(ACTION_TAB, adLog);
        MyApp.get().send(event);
    }

    /**
     * Unlike the error, destroy and skip logs, a completed ad reports its full DURATION_TAB as
     * watch time instead of WATCH_TIME_TAB.
     */
    private void sendAdLogCompleted() {
        Log.e("tab_request_log", "sendAdLogCompleted");
        adLog = new AdLog();
        adLog.setAdId(TAB_ID);
        adLog.setContentID(contentId);
        adLog.setSkipped(SKIPPED_TAB);
        adLog.setSkipTime(SKIP_TIME_TAB);
        adLog.setWatchTime(DURATION_TAB);
        adLog.setAdDuration(DURATION_TAB);
        adLog.setCompleted(COMPLETED_TAB);
        adLog.setError(ERROR_TAB);
        adLog.setMoreInfoClicked(MORE_INFO_TAB_CLICKED);
        EventLog event = new EventLog(ACTION_TAB, adLog);
        MyApp.get().send(event);
    }

    private void sendAdLogDestroy() {
        Log.e("tab_request_log", "sendAdLogDestroy");
        adLog = new AdLog();
        adLog.setAdId(TAB_ID);
        adLog.setContentID(contentId);
        adLog.setSkipped(SKIPPED_TAB);
        adLog.setSkipTime(SKIP_TIME_TAB);
        adLog.setWatchTime(WATCH_TIME_TAB);
        adLog.setAdDuration(DURATION_TAB);
        adLog.setCompleted(COMPLETED_TAB);
        adLog.setError(ERROR_TAB);
        adLog.setMoreInfoClicked(MORE_INFO_TAB_CLICKED);
        EventLog event = new EventLog(ACTION_TAB, adLog);
        MyApp.get().send(event);
    }

    /**
     * Each call builds a new timer from the given remaining time; the field keeps only the latest
     * one.
     */
    private void resumeCountDownAd(long time) {
        countDownTimer = new SkipCountdownTimer(this, time, 1);
        countDownTimer.start();
    }

    /**
     * Only video renderers lose their manual overrides; audio and text selections stay as chosen.
     * Clearing size constraints lets the selector choose any video resolution.
     */
    private void selectAutoOption(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.getParameters().buildUpon();
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (mappedTrackInfo.getRendererType(i) != C.TRACK_TYPE_VIDEO) {
                continue;
            }
            parametersBuilder.clearSelectionOverrides(i);
        }
        parametersBuilder.clearVideoSizeConstraints();

        trackSelector.setParameters(parametersBuilder.build());
    }

    private void sendAdLogSkipped() {
        Log.e("tab_request_log", "sendAdLogSkipped");
        adLog = new AdLog();
        adLog.setAdId(TAB_ID);
        adLog.setContentID(contentId);
        adLog.setSkipped(SKIPPED_TAB);
        adLog.setSkipTime(SKIP_TIME_TAB);
        adLog.setWatchTime(WATCH_TIME_TAB);
        adLog.setAdDuration(DURATION_TAB);
        adLog.setCompleted(COMPLETED_TAB);
        adLog.setError(ERROR_TAB);
        adLog.setMoreInfoClicked(MORE_INFO_TAB_CLICKED);
        EventLog event = new EventLog(ACTION_TAB, adLog);
        MyApp.get().send(event);
    }

    // Static accessors used by helper classes outside this activity
    public static DefaultTrackSelector getTrackSelector(VideoExoAd2Activity instance) {
        return instance.trackSelector;
    }

    public static void sendSettingsPlayerIconClick(VideoExoAd2Activity instance) {
        instance.sendSettingsPlayerIconClickEvent();
    }
}
