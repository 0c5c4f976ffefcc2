package com.dravabex.afarinak.afarinakapp.activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;
import com.dravabex.afarinak.afarinakapp.log.model.MediaTrackingData;
import com.dravabex.afarinak.afarinakapp.model.AdData;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.NumberId;
import com.dravabex.afarinak.afarinakapp.model.Quality;
import com.dravabex.afarinak.afarinakapp.model.Subtitle;
import com.dravabex.afarinak.afarinakapp.model.Video;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.user.RemoteSettings;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;

@Keep
public class VideoExoAd2Activity extends BaseActivity implements
        Player.Listener,
        OnLanguageSelected,
        OnSubtitleSelected, OnQualitySelected{
    private MyTextView playerQualityBarNotCharged;
    private MyTextView playerQualityBar;
    Toast toast;
    DefaultTimeBar exoProgress;
    ExoPlayer simpleExoPlayer;
    PlayerView playerView;
    private Dialog dialog;
    ConstraintLayout constraintLayoutControllerTab;
    ConstraintLayout constraintLayoutSkipTabOptions;
    private int contentId;
    /**
     * Static, so this value is shared by every instance and is read through the static getters.
     * Opening a new player replaces it for all of them.
     */
    private static Content currentContent;

    /**
     * Shared across instances in the same way as currentContent.
     */
    private static AdData adDataEpisode;

    private DefaultTrackSelector trackSelector;
    int row_index_audio_language = 0;
    List<Subtitle> subtitleList = new ArrayList<>();
    int row_index_subtitle = 0;
    List<Quality> qualityList = new ArrayList<>();
    boolean playFromFirstAuto = false;
    boolean playNextAuto = false;
    int speed_selected = 1;
    ImageView imageViewMiracast;

    boolean contentIsDownloaded = false;
    private String languageSelected = "";
    private String subtitleLanguageSelected = "";
    private String subtitleUrlSelected = "";
    private int subtitlePositionSelected = 0;

    List<Content> itemsSuggestionsCredit = new ArrayList<>();

    Integer currentNumber = null;
    Integer idNextEpisode = null;
    Integer numberNextEpisode = null;
    Integer idPreviousEpisode = null;
    Integer numberPreviousEpisode = null;
    boolean isPreRollTabMediaItem = true;

    private MediaTrackingData trackingData = new MediaTrackingData();


    private void applyQualitySettingBasedOnAppSetting() {
        if (UiUtils.isPremiumMode()) {
            // Quality is applied only in premium mode and only when there is more than one option
            // to choose from.
            if (!(qualityList.size() <= 1)) {
                applyQualitySetting(qualityList);
            }
        }
    }

    private void applySubtitleSetting(final List<Subtitle> subtitles) {
        if (subtitles == null || subtitles.isEmpty())
            return;
        final String defaultSubtitle = PrefManager.get().getSubtitleConfiguration();
        final int selectedSubtitleIndex;
        // When there are two or more subtitles, the "enable" setting picks the entry at index 1.
        // With a single subtitle the index is -1, and "enable" changes nothing.
        if (subtitles.size() > 1) {
            selectedSubtitleIndex = 1;
        } else {
            selectedSubtitleIndex = -1;
        }
        // The "smart" setting does not pick a subtitle here. It hands off to getAudioCountContent
        // instead.
        if (Objects.equals(defaultSubtitle, RemoteConfig.getRemoteString(R.string.smart_subtitle_text))) {
            getAudioCountContent(contentId);
        } else if (Objects.equals(defaultSubtitle, RemoteConfig.getRemoteString(R.string.subtitle_enable_text))) {
            if (selectedSubtitleIndex != -1) {
                changeSubtitleParametersInPlayer(subtitles.get(selectedSubtitleIndex).getUrl(), subtitles.get(selectedSubtitleIndex).getLanguage(), selectedSubtitleIndex, false);
            }
        } else if (Objects.equals(defaultSubtitle, RemoteConfig.getRemoteString(R.string.subtitle_disable_text))) {
            changeSubtitleParametersInPlayer(null, null, 0, true);
        }
    }

    private void applySubtitleSettingBasedOnAppSetting() {
        if (UiUtils.isPremiumMode()) {
            if (!subtitleList.isEmpty()) {
                applySubtitleSetting(subtitleList);
            }
        } else {
            getAudioCountContent(contentId);
        }
    }

    public static void removeBackOptionOf(VideoExoAd2Activity context) {
        context.removeBackOption();
    }


    public static AdData getAdDataEpisode() {
        return adDataEpisode;
    }


    public static void removeContentTitleOf(VideoExoAd2Activity context) {
        context.removeContentTitle();
    }


    public static Content getCurrentContent() {
        return currentContent;
    }

    /**
     * Logs only. Null times are printed as-is, because calling intValue on them would throw.
     */
    public static void calculateEventTimePlayer(Video video) {
        if (video.getEndCreditStartTime() != null) {
            Log.i("player_event_time", "EndCreditStartTime : " + video.getEndCreditStartTime() + " => " + convertToTimeString(video.getEndCreditStartTime().intValue()));
        } else {
            Log.i("player_event_time", "EndCreditStartTime : " + video.getEndCreditStartTime());
        }
        if (video.getEndCreditEndTime() != null) {
            Log.i("player_event_time", "EndCreditEndTime : " + video.getEndCreditEndTime() + " => " + convertToTimeString(video.getEndCreditEndTime().intValue()));
        } else {
            Log.i("player_event_time", "EndCreditEndTime : " + video.getEndCreditEndTime());
        }
        if (video.getStartCreditStartTime() != null) {
            Log.i("player_event_time", "StartCreditStartTime : " + video.getStartCreditStartTime() + " => " + convertToTimeString(video.getStartCreditStartTime().intValue()));
        } else {
            Log.i("player_event_time", "StartCreditStartTime : " + video.getStartCreditStartTime());
        }
        if (video.getStartCreditEndTime() != null) {
            Log.i("player_event_time", "StartCreditEndTime : " + video.getStartCreditEndTime() + " => " + convertToTimeString(video.getStartCreditEndTime().intValue()));
        } else {
            Log.i("player_event_time", "StartCreditEndTime : " + video.getStartCreditEndTime());
        }
        Log.i("player_event_time", "//////////////////////");
    }

    private void cancelDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Errors from cancel are logged and ignored, so closing the screen does not fail over a stale
     * toast.
     */
    private void cancelToastMessage() {
        try {
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeLanguageParametersInPlayer(String language, int position) {
        row_index_audio_language = position;
        languageSelected = language;
        // Audio language is set as a preference, not forced. The player picks the closest matching
        // track, or its default if none matches.
        simpleExoPlayer.setTrackSelectionParameters(
                simpleExoPlayer.getTrackSelectionParameters()
                        .buildUpon()
                        .setPreferredAudioLanguage(languageSelected)
                        .build()
        );
    }

    /**
     * Only 0.5, 1.0, 1.5 and 2.0 update speed_selected, and these compare exactly as floats. Any
     * other speed is still applied, but the previous index is kept.
     */
    private void changePlayerSettings(float playingSpeed, boolean fromFirstOn, boolean playNextOn) {
        if (playingSpeed == 0.5f) {
            speed_selected = 0;
        } else if (playingSpeed == 1.0f) {
            speed_selected = 1;
        } else if (playingSpeed == 1.5f) {
            speed_selected = 2;
        } else if (playingSpeed == 2.0f) {
            speed_selected = 3;
        }
        PlaybackParameters param = new PlaybackParameters(playingSpeed);
        simpleExoPlayer.setPlaybackParameters(param);
        playFromFirstAuto = fromFirstOn;
        playNextAuto = playNextOn;
        sendConfirmSettingsPlayerEvent(playingSpeed, fromFirstOn);
        // dialog must be non-null here because this runs from the settings dialog.
        dialog.dismiss();
    }

    private void changeQualityParametersInPlayer(String quality) {
        if (quality == null || trackSelector == null) return;
        DefaultTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) return;
        if (quality.equals(RemoteConfig.getRemoteString(R.string.auto_quality_player))) {
            selectAutoOption(mappedTrackInfo);
        } else {
            try {
                // Turns a label like "720p" into 720. Every "p" is removed, and any other
                // non-numeric label throws NumberFormatException, which is caught, so the
                // selection stays unchanged.
                String q = quality.replace("p", "");
                int targetHeight = Integer.parseInt(q);

                boolean found = false;
                TrackGroupArray selectedTrackGroup = null;
                int selectedGroupIndex = -1;
                int selectedTrackIndex = -1;
                int selectedRendererIndex = -1;

                // Find matching video track
                for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
                    if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                        for (int j = 0; j < trackGroups.length; j++) {
                            TrackGroup trackGroup = trackGroups.get(j);
                            for (int k = 0; k < trackGroup.length; k++) {
                                if (trackGroup.getFormat(k).height == targetHeight) {
                                    selectedTrackGroup = trackGroups;
                                    selectedGroupIndex = j;
                                    selectedTrackIndex = k;
                                    selectedRendererIndex = i;
                                    found = true;
                                    break;
                                }
                            }
                            if (found) break;
                        }
                    }
                    if (found) break;
                }

                // Apply override if found
                if (found && selectedRendererIndex != -1 && selectedTrackGroup != null) {
                    DefaultTrackSelector.SelectionOverride override =
                            new DefaultTrackSelector.SelectionOverride(selectedGroupIndex, selectedTrackIndex);

                    // Video size constraints are cleared so a maximum-size limit cannot override
                    // the explicit track choice.
                    DefaultTrackSelector.Parameters params = trackSelector
                            .getParameters()
                            .buildUpon()
                            .setSelectionOverride(selectedRendererIndex, selectedTrackGroup, override)
                            .clearVideoSizeConstraints()
                            .build();

                    trackSelector.setParameters(params);
                } else {
                    // If target height not found, fall back to auto
                    selectAutoOption(mappedTrackInfo);
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    private void changeSubtitleParametersInPlayer(String subtitleUrl, String subtitleLanguage, int position, boolean turnOff) {
        row_index_subtitle = position;
        subtitleUrlSelected = subtitleUrl;
        subtitleLanguageSelected = subtitleLanguage;
        subtitlePositionSelected = position;
        // When turnOff is true, callers pass null URL and language with position 0.
        DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters()
                .setRendererDisabled(C.TRACK_TYPE_TEXT, turnOff);
        // The preferred text language changes only when subtitles are on and a language is given.
        // Otherwise the earlier preference is kept.
        if (!turnOff) {
            if (subtitleLanguage != null) {
                parametersBuilder.setPreferredTextLanguage(subtitleLanguage);
            }

        }
        trackSelector.setParameters(parametersBuilder.build());
        enableSubtitleInPlayer();
    }


    private void checkChargeAndDownloadStatus() {
        final Charge charge = getPrefManager().getCharge();
        // Downloaded content shows neither bar. Only an authorized user with an unexpired charge
        // gets playerQualityBar. A missing charge, an expired charge or no login all show the
        // not-charged bar.
        if (getPrefManager().isAuthorized()) {
            if (charge == null) {
                if (!contentIsDownloaded) {
                    playerQualityBarNotCharged.setVisibility(View.VISIBLE);
                }

            } else {
                if (charge.isExpired()) {
                    if (!contentIsDownloaded) {
                        playerQualityBarNotCharged.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!contentIsDownloaded) {
                        playerQualityBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            if (!contentIsDownloaded) {
                playerQualityBarNotCharged.setVisibility(View.VISIBLE);
            }
        }

        final RemoteSettings settings = RemoteConfig.getSettings();
        // Remote delays are in seconds and Handler takes milliseconds, so a setting of 5 becomes
        // 5000 ms.
        int qualityBarDelay = settings.getPlayerQualityBarDelayTime() * 1000;
        handleCustomDesignPlayerQualityBar(settings);

        int qualityBarNotChargedDelay = settings.getPlayerQualityBarNotChargedDelayTime() * 1000;
        handleCustomDesignPlayerQualityBarNotCharged(settings);

        // The no-argument Handler binds to the calling thread's looper. Call this method on the
        // main thread so the runnables touch views on that thread.
        new Handler().postDelayed(new VideoExoAd2ActionRunnable(this, 0), qualityBarDelay);

        new Handler().postDelayed(new VideoExoAd2ActionRunnable(this, 1), qualityBarNotChargedDelay);

        playerQualityBar.setOnClickListener(new com.google.android.material.datepicker.u_2(this, 8));
    }

    private void checkChargeStatusTabHandle() {
        try {
            // Tab data is handled only when the ad option is enabled. It is passed true only for
            // an authorized user with an unexpired charge.
            if (RemoteConfig.getSettings().getAdOptionEnabled()) {
                if (PrefManager.get().isAuthorized()) {
                    Charge charge = PrefManager.get().getCharge();
                    if (charge == null) {
                        tabDataHandler(false);
                    } else {
                        if (charge.isExpired()) {
                            tabDataHandler(false);
                        } else {
                            tabDataHandler(true);
                        }
                    }
                } else {
                    tabDataHandler(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null id loads nothing. For "item" content, currentContent must be non-null. An item with
     * both a parent and a grandparent is treated as an episode and gets series suggestions.
     */
    private void checkIdForSuggestion(Integer id, String contentType, int page) {
        if (id != null) {
            if ("item".equalsIgnoreCase(contentType)) {
                if (currentContent.getParent() != null && currentContent.getParent().getParent() != null) {
                    Api.get().getSuggestions(id, page).enqueue(new SuggestedSeriesCallback(this, contentType));
                } else {
                    // Credit suggestions that were already fetched are reused, which avoids a
                    // second request.
                    if (itemsSuggestionsCredit.size() > 0) {
                        loadRecycleData(findViewById(R.id.suggested_movies_layout_player), itemsSuggestionsCredit, RemoteConfig.getRemoteString(R.string.suggested_movies_text), contentType);
                    } else {
                        Api.get().getSuggestions(id, page).enqueue(new VideoSuggestionCallback(this, contentType));
                    }
                }
            } else {
                if (itemsSuggestionsCredit.size() > 0) {
                    loadRecycleData(findViewById(R.id.suggested_movies_layout_player), itemsSuggestionsCredit, RemoteConfig.getRemoteString(R.string.suggested_movies_text), contentType);
                } else {
                    Api.get().getSuggestions(id, page).enqueue(new VideoSuggestionCallback(this, contentType));
                }
            }
        }
    }

    private void checkIdForSuggestionCredit(Integer id, String contentType, int page) {
        if (id != null) {
            if ("item".equalsIgnoreCase(contentType)) {
                // For an episode, credit suggestions come from the parent content's parts rather
                // than from the suggestions endpoint.
                if (currentContent.getParent() != null && currentContent.getParent().getParent() != null) {
                    Api.get().getContent(currentContent.getParent().getId()).enqueue(new SuggestedPartsCallback(this, contentType));
                } else {
                    Api.get().getSuggestions(id, page).enqueue(new AdSuggestedMoviesCallback(this, contentType));
                }
            } else {
                Api.get().getSuggestions(id, page).enqueue(new AdSuggestedMoviesCallback(this, contentType));
            }
        }
    }

    private void checkIdForSuggestionCreditWithoutParent(Integer id, String contentType, int page) {
        if (id != null) {
            Api.get().getContent(id).enqueue(new AdSuggestedSeriesCallback(this, contentType));
        }
    }

    private void checkIdForSuggestionWithoutParent(Integer id, String contentType, int page) {
        if (id != null) {
            Api.get().getContent(id).enqueue(new SuggestedSeriesCallback2(this, contentType));
        }
    }

    private void checkMiracastGone() {
        if (imageViewMiracast.getVisibility() == View.VISIBLE) {
            imageViewMiracast.setVisibility(View.GONE);
        }
    }

    private void checkMiracastVisible() {
        // Any value other than "enable" or "disable" removes the miracast control.
        if (RemoteConfig.getSettings().getMiracastConfig().equals("enable")) {
            showMiracastPlayer();
        } else {
            if (RemoteConfig.getSettings().getMiracastConfig().equals("remove")) {
                removePlayerMiracast();
            } else {
                if (RemoteConfig.getSettings().getMiracastConfig().equals("disable")) {
                    disableMiracastPlayer();
                } else {
                    removePlayerMiracast();
                }
            }
        }
    }

    /**
     * Episodes are matched by number within the current season. Next is the following entry, or
     * the first entry of the next season at a season's end. Previous only looks inside the current
     * season, so the first episode of a season has no previous.
     */
    private void checkNextAndPreviousEpisodeExist() {
        // The episode id and number fields are only assigned here and never cleared. Values from
        // an earlier call stay in place when no match is found.
        currentNumber = currentContent.getNumber();
        if (currentNumber != null) {
            if (currentContent.getNumberId() != null) {
                if (currentContent.getNumberId().getCurrentSeason() != null) {
                    for (int i = 0; i < currentContent.getNumberId().getCurrentSeason().size(); i++) {
                        if (Objects.equals(currentNumber, ((NumberId) currentContent.getNumberId().getCurrentSeason().get(i)).getNumber())) {

                            if ((i + 1) < currentContent.getNumberId().getCurrentSeason().size()) {
                                idNextEpisode = ((NumberId) currentContent.getNumberId().getCurrentSeason().get(i + 1)).getId();
                                numberNextEpisode = ((NumberId) currentContent.getNumberId().getCurrentSeason().get(i + 1)).getNumber();
                            } else {
                                // A non-null next season is read at index 0, so it must not be
                                // empty.
                                if (currentContent.getNumberId().getNextSeason() != null) {
                                    idNextEpisode = ((NumberId) currentContent.getNumberId().getNextSeason().get(0)).getId();
                                    numberNextEpisode = ((NumberId) currentContent.getNumberId().getNextSeason().get(0)).getNumber();
                                }
                            }

                            if ((i - 1) >= 0) {
                                idPreviousEpisode = ((NumberId) currentContent.getNumberId().getCurrentSeason().get(i - 1)).getId();
                                numberPreviousEpisode = ((NumberId) currentContent.getNumberId().getCurrentSeason().get(i - 1)).getNumber();
                            }
                        }
                    }

                }
            }
            if (idNextEpisode != null) {
                showNextEpisodeIcon();
            } else {
                hideNextEpisodeIcon();
            }

            if (idPreviousEpisode != null) {
                showPreviousEpisodeIcon();
            } else {
                hidePreviousEpisodeIcon();
            }
        }
    }

    private void checkRemoteConfigExoPlayer() {
        final RemoteSettings settings = RemoteConfig.getSettings();
        // Each remote option takes "enable", "remove", "locked" or "disable". "remove" always
        // applies. show, lock and disable are skipped while a pre-roll tab item is playing, so
        // those controls stay in their earlier state. The setting strings must be non-null because
        // equals is called on them.
        if (settings.getQualityConfig().equals("enable")) {
            if (!isPreRollTabMediaItem) {
                showFreePlayer();
            }
        } else {
            if (settings.getQualityConfig().equals("remove")) {
                simplePlayerQualityRemoved();
            } else {
                if (settings.getQualityConfig().equals("locked")) {
                    if (!isPreRollTabMediaItem) {
                        lockedPlayerQuality();
                    }
                } else if (settings.getQualityConfig().equals("disable")) {
                    if (!isPreRollTabMediaItem) {
                        disablePlayerQuality();
                    }
                } else {
                    showToast(R.string.jw_error_io_exception);
                    simplePlayerQualityRemoved();
                }
            }
        }

        if (settings.getLanguageConfig().equals("enable")) {
            if (!isPreRollTabMediaItem) {
                showLanguageFreePlayer();
            }
        } else {
            if (settings.getLanguageConfig().equals("remove")) {
                simplePlayerLanguageRemoved();
            } else {
                if (settings.getLanguageConfig().equals("locked")) {
                    if (!isPreRollTabMediaItem) {
                        lockedPlayerLanguage();
                    }
                } else if (settings.getLanguageConfig().equals("disable")) {
                    if (!isPreRollTabMediaItem) {
                        disablePlayerLanguage();
                    }
                } else {
                    showToast(R.string.jw_error_io_exception);
                    simplePlayerLanguageRemoved();
                }
            }
        }

        if (settings.getEpisodesConfig().equals("enable")) {
            if (!isPreRollTabMediaItem) {
                showEpisodePlayer();
            }
        } else {
            if (settings.getEpisodesConfig().equals("remove")) {
                removePlayerEpisode();
            } else {
                if (settings.getEpisodesConfig().equals("disable")) {
                    if (!isPreRollTabMediaItem) {
                        disableEpisodePlayer();
                    }
                } else {
                    removePlayerEpisode();
                }
            }
        }

        // Miracast is applied even during a pre-roll item. checkMiracastVisible repeats this same
        // mapping, so keep the two in step.
        if (settings.getMiracastConfig().equals("enable")) {
            showMiracastPlayer();
        } else {
            if (settings.getMiracastConfig().equals("remove")) {
                removePlayerMiracast();
            } else {
                if (settings.getMiracastConfig().equals("disable")) {
                    disableMiracastPlayer();
                } else {
                    removePlayerMiracast();
                }
            }
        }

        if (settings.getSubtitleConfig().equals("enable")) {
            if (!isPreRollTabMediaItem) {
                showSubtitleFree();
            }
        } else {
            if (settings.getSubtitleConfig().equals("remove")) {
                removePlayerSubtitle();
            } else {
                if (settings.getSubtitleConfig().equals("disable")) {
                    if (!isPreRollTabMediaItem) {
                        disableSubtitlePlayer();
                    }
                } else {
                    removePlayerSubtitle();
                }
            }
        }

        if (settings.getJumpOption().equals("enable")) {
            if (!isPreRollTabMediaItem) {
                showJumpOption();
            }
        } else {
            if (settings.getJumpOption().equals("remove")) {
                removeJumpOption();
            } else {
                removeJumpOption();
            }
        }

        if (settings.getResizeOption().equals("enable")) {
            if (!isPreRollTabMediaItem) {
                showResizeOption();
            }
        } else {
            if (settings.getResizeOption().equals("remove")) {
                removeResizeOption();
            } else {
                removeResizeOption();
            }
        }
    }

    private void clearEventsPlayer() {
        try {
            // Tracking is reset between pause and prepare, so the restarted playback does not
            // carry the old events, duration or percent. The free flag is read again from the
            // intent and defaults to false. Any exception is logged and swallowed.
            simpleExoPlayer.pause();
            trackingData.getEvents().clear();
            trackingData.setDuration(0);
            trackingData.setPercent(0);
            trackingData.setFree(getIntent().getBooleanExtra("free", false));
            simpleExoPlayer.prepare();
            simpleExoPlayer.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Switches the screen from ad mode to content mode. It hides the skip and controller tabs,
     * restores the scrubber, removes the ad logo, title and more-info, and then applies the remote
     * control settings.
     */
    private void contentVideoConfiguration() {
        constraintLayoutSkipTabOptions.setVisibility(View.GONE);
        constraintLayoutControllerTab.setVisibility(View.GONE);
        playerView.setControllerHideOnTouch(true);
        // The controller hides after 5000 ms without interaction and hides on touch.
        playerView.setControllerShowTimeoutMs(5000);
        playerView.setControllerAutoShow(true);
        exoProgress.showScrubber();
        checkRemoteConfigExoPlayer();
        showContentTitle();
        showBackOption();
        removeAdLogo();
        removeMoreInfoAd();
        removeAdTitle();
        showSoundOptions();
        enableSettingPlayer();
        showSettingsPlayer();
        checkMiracastVisible();
        showUnLockControllerOption();
        showTxtLanguageSubtitle();
    }
}
