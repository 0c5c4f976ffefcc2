package com.dravabex.afarinak.afarinakapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.BindView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.adapters.LanguageAdapter;
import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterCreditSuggestion;
import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterSuggestion;
import com.dravabex.afarinak.afarinakapp.adapters.QualityAdapter;
import com.dravabex.afarinak.afarinakapp.adapters.SubtitleAdapter;
import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;
import com.dravabex.afarinak.afarinakapp.log.model.MediaTrackingData;
import com.dravabex.afarinak.afarinakapp.model.AdData;
import com.dravabex.afarinak.afarinakapp.model.AdLog;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Language;
import com.dravabex.afarinak.afarinakapp.model.MediaEvent;
import com.dravabex.afarinak.afarinakapp.model.Quality;
import com.dravabex.afarinak.afarinakapp.model.Subtitle;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.ui.TrackSelectionDialog;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;

@Keep
public class VideoExoAd2Activity extends BaseActivity implements Player.Listener, OnLanguageSelected, OnSubtitleSelected, OnQualitySelected {

    @BindView(R.id.constraint_layout_credit_episode_suggestions_completed)
    ConstraintLayout constraintLayoutCreditEpisodeSuggestionsCompleted;
    ConstraintLayout constraintLayoutCreditEpisodeSuggestionsCompletedInner;
    @BindView(R.id.image_credit_episode_completed)
    ImageView imageCreditEpisodeCompleted;
    @BindView(R.id.progress_bar_episode_credit_completed)
    ProgressBar progressBarEpisodeCreditCompleted;
    @BindView(R.id.constraint_layout_close_credit_episode_suggestions_completed)
    ConstraintLayout constraintLayoutCloseCreditEpisodeSuggestionsCompleted;
    @BindView(R.id.txt_refresh_player)
    TextView txtRefreshPlayer;
    @BindView(R.id.constraint_layout_refresh_player)
    ConstraintLayout constraintLayoutRefreshPlayer;
    @BindView(R.id.txt_skip_title)
    TextView txtSkipTitle;
    @BindView(R.id.imageViewFullScreen)
    ImageView imageViewFullScreen;
    @BindView(R.id.txt_lock_quality)
    TextView txtLockQuality;
    @BindView(R.id.textViewTitleTab)
    TextView textViewTitleTab;
    @BindView(R.id.constraint_layout_credit_suggestions)
    ConstraintLayout constraintLayoutCreditSuggestions;
    @BindView(R.id.constraint_layout_bottom_controller)
    ConstraintLayout constraintLayoutBottomController;
    @BindView(R.id.subtitleSelectedTxt)
    TextView txtSubtitleLanguageSelected;
    @BindView(R.id.imageViewSettingsPlayer)
    ImageView imageViewSettingsPlayer;
    @BindView(R.id.imageViewFullScreenExit)
    ImageView imageViewFullScreenExit;
    @BindView(R.id.constraint_layout_cover)
    CardView cardViewContentCover;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.seekBarVolume)
    SeekBar seekBarVolume;
    @BindView(R.id.image_credit_1)
    ImageView imageCredit1;
    @BindView(R.id.image_credit_2)
    ImageView imageCredit2;
    @BindView(R.id.image_credit_3)
    ImageView imageCredit3;
    @BindView(R.id.image_credit_4)
    ImageView imageCredit4;
    @BindView(R.id.exo_progress)
    DefaultTimeBar exoProgress;
    @BindView(R.id.imageViewVolumeOffPlayer)
    ImageView imageViewVolumeOffPlayer;
    @BindView(R.id.imageViewVolumeOnPlayer)
    ImageView imageViewVolumeOnPlayer;
    @BindView(R.id.setting)
    ImageView setting;
    ImageView speedBtn;
    @BindView(R.id.exo_speed)
    TextView speedTxt;
    @BindView(R.id.imageViewMultiSubtitle)
    ImageView imageViewMultiSubtitle;
    @BindView(R.id.txt_quality)
    TextView txtQuality;
    @BindView(R.id.txt_lock_language)
    TextView txtLockLanguage;
    @BindView(R.id.txt_credit_show_suggestions)
    TextView txtCreditShowSuggestions;
    @BindView(R.id.constraint_layout_close_credit_suggestions)
    ConstraintLayout constraintLayoutCloseCreditSuggestions;
    @BindView(R.id.imageViewLanguage)
    ImageView imageViewLanguage;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.constraint_layout_more_info_tab)
    ConstraintLayout constraintLayoutMoreInfoTab;
    @BindView(R.id.txt_timeToSkip)
    TextView txtTimeToSkip;
    @BindView(R.id.exo_rew)
    ImageView rewBtn;
    @BindView(R.id.exo_ffwd)
    ImageView frwBtn;
    @BindView(R.id.txt_circle_bg_tab)
    TextView txtCircleBgTab;
    @BindView(R.id.imageViewContentCoverOriginal)
    ImageView imageViewContentCoverOriginal;
    @BindView(R.id.image_credit_episode)
    ImageView imageCreditEpisode;
    @BindView(R.id.constraint_layout_skip_tab_options)
    ConstraintLayout constraintLayoutSkipTabOptions;
    @BindView(R.id.exo_pause)
    ImageView imageViewPause;
    @BindView(R.id.exo_play)
    ImageView imageViewPlay;
    @BindView(R.id.constraint_layout_close_credit_episode_suggestions)
    ConstraintLayout constraintLayoutCloseCreditEpisodeSuggestions;
    @BindView(R.id.txt_credit_show_episode_suggestions_completed)
    TextView txtCreditShowEpisodeSuggestionsCompleted;
    @BindView(R.id.constraint_layout_sub_bottom_controller)
    ConstraintLayout constraintLayoutSubBottomController;
    @BindView(R.id.constraint_layout_skip)
    ConstraintLayout constraintLayoutSkipTab;
    @BindView(R.id.imageViewContentCoverGrayScale)
    ImageView imageViewContentCoverGrayScale;
    @BindView(R.id.playerView)
    PlayerView playerView;
    @BindView(R.id.constraint_layout_controller)
    ConstraintLayout constraintLayoutController;
    @BindView(R.id.txt_credit_show_episode_suggestions)
    TextView txtCreditShowEpisodeSuggestions;
    @BindView(R.id.progressBarEpisodeCredit)
    ProgressBar progressBarEpisodeCredit;
    @BindView(R.id.constraint_layout_time_to_skip_tab)
    ConstraintLayout constraintLayoutTimeToSkipTab;
    @BindView(R.id.imageViewPlayNext)
    ImageView imageViewNextEpisode;
    @BindView(R.id.imageViewPreviousControl)
    ImageView imageViewPreviousEpisode;
    @BindView(R.id.imageViewCircleRefresh)
    ImageView imageViewCircleRefresh;
    @BindView(R.id.constraint_layout_suggestion)
    ConstraintLayout constraintLayoutSuggestion;
    @BindView(R.id.imageViewCircleBgTab)
    ImageView imageViewCircleBgTab;
    @BindView(R.id.constraint_layout_credit_episode_suggestions)
    ConstraintLayout constraintLayoutCreditEpisodeSuggestions;
    @BindView(R.id.imageViewRefresh)
    ImageView imageViewRefresh;
    @BindView(R.id.imageViewMiracast)
    ImageView imageViewMiracast;
    @BindView(R.id.constraintLayoutSoundOption)
    ConstraintLayout constraintLayoutSoundOption;
    @BindView(R.id.imageViewLogoPlayer)
    ImageView imageViewLogoPlayer;
    @BindView(R.id.txt_more_info_tab)
    TextView txtMoreInfoTab;
    @BindView(R.id.imageViewEpisode)
    ImageView imageViewEpisode;
    @BindView(R.id.imageViewLockController)
    ImageView imageViewLockController;
    @BindView(R.id.constraint_layout_controller_tab)
    ConstraintLayout constraintLayoutControllerTab;
    @BindView(R.id.constraint_layout_ad_logo)
    ConstraintLayout constraintLayoutAdLogo;
    @BindView(R.id.constraint_layout_lock_controller)
    ConstraintLayout constraintLayoutLockController;
    @BindView(R.id.imageViewUnlockController)
    ImageView imageViewUnlockController;

    public static final String HLS_STREAM_LINK = "hls_stream_link";
    private String languageSelected = "", subtitleLanguageSelected = "", subtitleUrlSelected = "", videoSizeSelected = "";
    private Dialog dialog;
    private TrackSelectionDialog trackSelectionDialog;
    protected View progressView;
    ExoPlayer simpleExoPlayer;
    private MyTextView playerQualityBar, playerQualityBarNotCharged, playerQualityBarLocked;
    private int lastPosition, languagePositionSelected = 0, subtitlePositionSelected = 0, contentId;
    /**
     * Fields declared static are shared by every instance of this activity and outlive it. A new
     * instance starts with the previous one's values until it assigns its own.
     */
    private static int TAB_ID;
    CountDownTimer countDownTimerProgressCreditEpisode, countDownTimerProgressCreditEpisodeCompleted, countDownTimerShowLockController;
    Integer totalDelayTimeCreditEpisode, currentContentParentId, currentContentCreditParentId;
    private static boolean displayLogo, isAudioContent, CHARGE_STATUS, MORE_INFO_TAB_CLICKED = false;
    private static Integer endCreditStartTime;
    private static AdData adData, adDataEpisode;
    private static Content currentContent;
    private static int idLogAppMetrica, DURATION_TAB, durationLogAppMetrica;
    private boolean isShowingTrackSelectionDialog;
    boolean contentIsDownloaded = false;
    private DefaultTrackSelector trackSelector;
    private static boolean COMPLETED_TAB, SKIPPED_TAB, SKIPPABLE_TAB_ITEM, TAB_DEEPLINK_ENABLE;
    private static long SKIP_TIME_TAB, WATCH_TIME_TAB, REMAIN_TIME = 10000;
    private static String coverLogAppMetrica = "cover", episodeLogAppMetrica = "episode", nameLogAppMetrica = "Name", TAB_PROVIDER_NAME = "", CONTENT_COVER = "", CONTENT_TYPE = "", TAB_DEEPLINK ="", TAB_DEEPLINK_CONTEXT="";
    Bitmap bitmapAudioCover;
    MovieAdapterSuggestion movieAdapterSuggestion;
    MovieAdapterCreditSuggestion movieAdapterSuggestionCredit;
    LanguageAdapter languageAdapter;
    SubtitleAdapter subtitleAdapter;
    QualityAdapter qualityAdapter;
    AudioManager audioManager;
    CountDownTimer countDownTimer;
    Content contentNextEpisode, contentNextEpisodeCredit, contentPreviousEpisode;
    private int audioCount;
    private static String ERROR_TAB ="no_error", ACTION_TAB = "ad_view", TAB_TITLE = "", TAB_URL = "";
    private static AdLog adLog;
    private static String TAB_RANDOM_NUMBER = "0";
    MediaItem.SubtitleConfiguration subtitleConfig;
    Toast toast;
    BroadcastReceiver volumeReceiver;
    private MediaItem mediaItem = null;
    private MediaItem preRollTab = null;
    private boolean hasLoggedErrorUnrecognized = false;
    List<Language> languageList = new ArrayList<>();
    int row_index_audio_language = 0;
    List<Subtitle> subtitleList = new ArrayList<>();
    int row_index_subtitle = 0;
    List<Quality> qualityList = new ArrayList<>();
    boolean playFromFirstAuto = false;
    boolean playNextAuto = false;
    float speedPlayer = 1.0F;
    int speed_selected = 1;
    boolean qualityIsLocked = false;
    boolean qualityIsDisable = false;
    boolean languageIsLocked = false;
    boolean languageIsDisable = false;
    boolean episodeIsDisable = false;
    boolean miracastIsDisable = false;
    boolean subtitleIsDisable = false;
    boolean rePlayAutoIsDisable = false;
    boolean autoPlayNextEpisodeIsDisable = false;
    boolean playBackSpeedIsDisable = false;
    private boolean subtitleStatus = false;
    List<MediaItem.SubtitleConfiguration> subtitleConfigurationArrayList = new ArrayList<>();
    float currentVolumeBeforeMute = 0.0F;
    List<Content> itemsSuggestion = new ArrayList<>();
    List<Content> itemsSuggestionsCredit = new ArrayList<>();
    Integer currentNumber = null, idNextEpisode = null, numberNextEpisode = null, idPreviousEpisode = null, numberPreviousEpisode = null;
    String coverUrlNextEpisodeForCredit = null;
    boolean isPreRollTabMediaItem = true, skippableTimerTab = false;
    long skipPosition = 0;
    private MediaTrackingData trackingData = new MediaTrackingData();
    private static final String EVENT_PAUSE = "pause",
            EVENT_PLAY = "play",
            EVENT_ERROR = "error",
            EVENT_COMPLETE = "complete",
            EVENT_SEEK = "seek",
            PARAM_DATA = "data", PLAY = "play", ID = "id", POSITION = "position", COVER_URL = "cover_url", FREE = "free";
    private static final String TAG = VideoExoAd2Activity.class.getSimpleName();
    private static final int THRESHOLD = 20;
    private boolean isMainContentSettingsApplied = false;

    /**
     * Static helper that finishes whichever activity is passed in.
     */
    public static void actionFinish(Activity activity) {
        activity.finish();
    }

    /**
     * Switches the player UI into pre-roll ad mode.
     */
    private void ContentPreRollTabConfiguration() {


        constraintLayoutSkipTabOptions.setVisibility(View.VISIBLE);
        constraintLayoutControllerTab.setVisibility(View.VISIBLE);
        // A timeout of 0 keeps the controller on screen instead of auto-hiding it, and touches no
        // longer hide it. This keeps the ad controls and skip options visible for the whole
        // pre-roll.
        playerView.setControllerShowTimeoutMs(0);
        playerView.setControllerHideOnTouch(false);


       // Disabling the time bar and hiding its scrubber stops the user from seeking through the
       // pre-roll.
       if (exoProgress.isEnabled()) {
            exoProgress.setEnabled(false);
        }
        exoProgress.hideScrubber(true);

        // Settings, language, jump, resize, subtitle and casting options are removed while the ad
        // plays, and the ad title is shown in their place.
        setting.setVisibility(View.GONE);
        simplePlayerLanguageRemoved();
        removeJumpOption();
        removeResizeOption();
        removePlayerSubtitle();
        showAdTitle();
        removeSettingsPlayer();
        checkMiracastGone();
    }

    /**
     * Records a tracking event and first closes the preceding play span. It is synchronized
     * because reading the last event and appending the new one must not interleave with another
     * call.
     */
    private synchronized void addEvent(final String event, long offset, final Integer errorCode) {
        // An offset of -1 means "now": the player position is read in milliseconds and truncated
        // to whole seconds, so 45300 ms becomes 45.
        if (offset == -1) {
            offset = simpleExoPlayer.getCurrentPosition() / 1000;
        }
        // If the list is empty there is no earlier event to close, and the new event is simply
        // appended.
        if (!trackingData.getEvents().isEmpty()) {
            MediaEvent mediaEvent = trackingData.getEvents().get(trackingData.getEvents().size() - 1);
            // Only a trailing play event is closed. Its offset becomes the time this new event
            // happens, which marks the end of the watched stretch. Any other kind of trailing
            // event is left as it was.
            if (PLAY.equals(mediaEvent.getEvent())) {
                mediaEvent.setOffset((int) offset);
                int delta = mediaEvent.getOffset() - mediaEvent.getPosition();
                // Only forward progress adds watch time. For example, a play at position 30 closed
                // at 45 gives a delta of 15, which is added to the duration. A backward seek gives
                // a negative delta, and a zero delta adds nothing.
                if (delta > 0) {
                    trackingData.setDuration(trackingData.getDuration() + delta);
                    durationLogAppMetrica = delta + trackingData.getDuration();
                }
            }
        }
        MediaEvent mediaEvent = new MediaEvent();
        mediaEvent.setEvent(event);
        mediaEvent.setPosition((int) offset);
        // The new event's offset starts out holding the error code, which may be null. If this
        // event is a play, the next call replaces the offset with the closing position.
        mediaEvent.setOffset(errorCode);
        trackingData.getEvents().add(mediaEvent);
    }

    /**
     * Picks an audio track from the stored language preference. A null or empty list does nothing.
     */
    private void applyLanguageSetting(List<Language> languageList) {
        if (languageList != null && !languageList.isEmpty()) {
            String languageSetting = PrefManager.get().getLanguageConfiguration();
            int index = -1;

            // With the Persian preference, the first track tagged "fa" is chosen, compared
            // case-insensitively.
            if (Objects.equals(languageSetting, RemoteConfig.getRemoteString(R.string.language_fa_text))) {
                for (int i = 0; i < languageList.size(); i++) {
                    if ("fa".equalsIgnoreCase(languageList.get(i).getLanguage())) {
                        index = i;
                        break;
                    }
                }
            } else if (Objects.equals(languageSetting, RemoteConfig.getRemoteString(R.string.language_original_text))) {
                for (int i = 0; i < languageList.size(); i++) {
                    if (!("fa".equalsIgnoreCase(languageList.get(i).getLanguage()))) {
                        index = i;
                        break;
                    }
                }
            }

            // Any other preference, or no matching track, leaves the current audio language in
            // place.
            if (index != -1) {
                changeLanguageParametersInPlayer(languageList.get(index).getLanguage(), index);
            }
        }
    }

    /**
     * Runs only in premium mode and only when there are at least two languages, since a single
     * track leaves nothing to choose.
     */
    private void applyLanguageSettingBasedOnAppSetting() {
        if (UiUtils.isPremiumMode()) {
            if (languageList.size() > 1) {
                applyLanguageSetting(languageList);
            }
        }
    }

    /**
     * Applies the quality stored in preferences to the player. A null or empty list, or a null
     * preference, leaves the player untouched.
     */
    private void applyQualitySetting(List<Quality> qualityList) {
        if (qualityList != null && !qualityList.isEmpty()) {
            String qualitySetting = PrefManager.get().getQualityConfiguration();
            if (qualitySetting != null) {
                if (qualitySetting.equals(RemoteConfig.getRemoteString(R.string.auto_quality_player))) {
                    changeQualityParametersInPlayer(qualityList.get(0).getHeight());
                    return;
                }

                if (qualitySetting.equals(RemoteConfig.getRemoteString(R.string.highest_quality))) {
                    // The highest setting always takes the entry at index 1, so this relies on the
                    // list holding at least two qualities. Index 0 is what the auto setting uses.
                    changeQualityParametersInPlayer(qualityList.get(1).getHeight());
                    return;
                }

                // Any other stored setting is matched against each entry's height. If nothing
                // matches, the player's quality is left unchanged.
                int index = -1;
                for (int i = 0; i < qualityList.size(); i++) {
                    if (Objects.equals(qualityList.get(i).getHeight(), qualitySetting)) {
                        index = i;
                        break;
                    }
                }

                if (index != -1) {
                    changeQualityParametersInPlayer(qualityList.get(index).getHeight());
                }
            }
        }
    }


}
