/*
 * Plays a video or audio stream in ExoPlayer inside a landscape activity, optionally preceded by a
 * single pre-roll ad item. start() resets and fills static ad and analytics fields from a Content
 * and an AdData, then launches the activity with intent extras; onCreate builds the player, finds
 * the custom controller views and queues the ad item (when TAB_URL is non-empty) before the
 * content item. Player.Listener callbacks drive the switch between modes: while another media item
 * follows, the controller runs in ad mode with a skip countdown and ad logs, and after the first
 * transition it shows content controls gated by remote config and applies saved language, quality
 * and subtitle preferences. Play, pause, seek, complete and error events accumulate in a
 * MediaTrackingData that is sent when playback completes or the activity is destroyed, and package
 * listener classes reach private members through the static accessors at the end.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.adapters.LanguageAdapter;
import com.dravabex.afarinak.afarinakapp.adapters.QualityAdapter;
import com.dravabex.afarinak.afarinakapp.adapters.SubtitleAdapter;
import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.log.model.EventUnrecognizedException;
import com.dravabex.afarinak.afarinakapp.log.model.MediaTrackingData;
import com.dravabex.afarinak.afarinakapp.log.model.SettingPlayerData;
import com.dravabex.afarinak.afarinakapp.model.AdData;
import com.dravabex.afarinak.afarinakapp.model.AdLog;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Language;
import com.dravabex.afarinak.afarinakapp.model.MediaEvent;
import com.dravabex.afarinak.afarinakapp.model.Play;
import com.dravabex.afarinak.afarinakapp.model.Quality;
import com.dravabex.afarinak.afarinakapp.model.StreamAppMetricaAnimation;
import com.dravabex.afarinak.afarinakapp.model.StreamAppMetricaSeries;
import com.dravabex.afarinak.afarinakapp.model.Subtitle;
import com.dravabex.afarinak.afarinakapp.model.Video;
import com.dravabex.afarinak.afarinakapp.ui.MovieAdapter;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.ui.TrackSelectionDialog;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.user.RemoteSettings;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Keep

public class VideoExoAdActivity extends BaseActivity implements Player.Listener, OnLanguageSelected, OnSubtitleSelected, OnQualitySelected {
    private static final String TAG = VideoExoAdActivity.class.getSimpleName();
    /**
     * Bundle key under which trackingData is written in onSaveInstanceState and read back at the
     * start of onCreate, so recorded events survive a recreation.
     */
    private static final String PARAM_DATA = "data";
    /**
     * Intent extra carrying a stream URL; initExoPlayer falls back to it when the intent has no
     * Play extra, and start() uses it when the suggestion has no Video.
     */
    public final static String HLS_STREAM_LINK = "hls_stream_link";
    /**
     * Intent extra that start() adds only for audio videos; its mere presence makes isAudio() true
     * and selects the audio variants of the player messages.
     */
    private static final String COVER_URL = "cover_url";
    private static final String ID = "id";
    /**
     * Intent extra holding the resume position in seconds; onIsPlayingChanged multiplies it by
     * 1000 before seeking.
     */
    private static final String POSITION = "position";
    /**
     * Intent extra copied into trackingData as the free flag; the reads elsewhere use the literal
     * "free", which is the same key.
     */
    private static final String FREE = "free";
    /**
     * Content id from the ID extra, 0 when the extra is absent (the HLS launch path never sets
     * it); used for the audio-count request and every ad log.
     */
    private int contentId;
    /**
     * Event names appended to trackingData by addEvent from the player callbacks.
     */
    private static final String EVENT_PLAY = "play";
    private static final String EVENT_PAUSE = "pause";
    private static final String EVENT_COMPLETE = "complete";
    private static final String EVENT_SEEK = "seek";
    private static final String EVENT_ERROR = "error";
    /**
     * Serves both as the intent extra key for the Play object and, in addEvent, as the name of an
     * open play segment; it has the same value as EVENT_PLAY, so both uses agree.
     */
    private static final String PLAY = "play";
    /**
     * Content item built in initExoPlayer and always queued last in the playlist.
     */
    private MediaItem mediaItem = null;
    /**
     * Ad item built from TAB_URL; stays null when no ad URL is set, and then it is never added to
     * the player.
     */
    private MediaItem preRollTab = null;
    PlayerView playerView;
    ConstraintLayout constraintLayoutSubBottomController;
    ConstraintLayout constraintLayoutBottomController;
    ConstraintLayout constraintLayoutController;
    ConstraintLayout constraintLayoutLockController;
    /**
     * Ad-mode views: controller bar for the ad, more-info button, skip options with their
     * countdown and skip button, and the ad logo; ContentPreRollTabConfiguration shows the ad
     * controller and contentVideoConfiguration hides these again.
     */
    ConstraintLayout constraintLayoutControllerTab, constraintLayoutMoreInfoTab, constraintLayoutSkipTabOptions, constraintLayoutTimeToSkipTab, constraintLayoutSkipTab, constraintLayoutAdLogo;
    CardView cardViewContentCover;
    ConstraintLayout constraintLayoutSoundOption, constraintLayoutRefreshPlayer;
    SeekBar seekBarVolume;
    DefaultTimeBar exoProgress;
    TextView txtQuality, txtRefreshPlayer;
    ImageView imageViewVolumeOffPlayer, imageViewVolumeOnPlayer;
    ImageView imageViewPlay;
    ImageView imageViewRefresh, imageViewRefreshPlayer, imageViewCircleRefresh;
    ImageView imageViewPause;
    ImageView imageViewMultiSubtitle;
    SubtitleAdapter subtitleAdapter;
    LanguageAdapter languageAdapter;
    QualityAdapter qualityAdapter;
    private Dialog dialog;
    /**
     * Holds the last configuration built in the subtitle loop of initExoPlayer; the complete set
     * is collected in subtitleConfigurationArrayList.
     */
    MediaItem.SubtitleConfiguration subtitleConfig;
    private TrackSelectionDialog trackSelectionDialog;
    /**
     * Set to true whenever one of the show*Dialog methods shows a dialog; while it is true those
     * methods still build and store a new dialog but skip show(). Within this class it is only
     * cleared through setShowingTrackSelectionDialog.
     */
    private boolean isShowingTrackSelectionDialog;
    /**
     * Limits the AppMetrica report in showDialogUnrecognizedException to the first unrecognized
     * error of this activity instance; later errors still get the dialog.
     */
    private boolean hasLoggedErrorUnrecognized = false;
    /**
     * Written and read only through the static accessors, by code that handles the audio-count
     * response.
     */
    private int audioCount;
    ImageView frwBtn;
    ImageView rewBtn;
    ImageView setting;
    TextView txtLockQuality;
    TextView txtLockLanguage;
    TextView txtMoreInfoTab;
    TextView txtSkipTitle;
    TextView txtTimeToSkip, txtCircleBgTab;
    ImageView speedBtn;
    TextView speedTxt;
    ImageView imageViewFullScreenExit;
    ImageView imageViewFullScreen, imageViewMiracast;
    ImageView imageViewSettingsPlayer, imageViewUnlockController, imageViewLockController;
    ImageView imageViewLogoPlayer;
    ImageView imageViewEpisode, imageViewNextEpisode, imageViewPreviousEpisode;
    ImageView imageViewLanguage;
    ImageView imageViewBack, imageViewCircleBgTab;
    ImageView imageViewContentCoverOriginal, imageViewContentCoverGrayScale;
    TextView textViewTitle;
    TextView textViewTitleTab;
    TextView txtSubtitleLanguageSelected;
    /**
     * Static ad and analytics state shared by every instance; start() fills it before each launch,
     * so an activity opened without start() sees whatever the previous launch left. ACTION_TAB
     * names every ad log, ERROR_TAB stays no_error unless an ad item fails, and CONTENT_COVER is
     * the cover shown while the ad plays.
     */
    private static String CONTENT_TYPE = "", CONTENT_COVER = "", ACTION_TAB = "ad_view", ERROR_TAB = "no_error", TAB_PROVIDER_NAME = "", TAB_TITLE = "", TAB_URL = "", TAB_DEEPLINK = "", TAB_DEEPLINK_CONTEXT = "";
    /**
     * CHARGE_STATUS is recomputed in initExoPlayer; SKIPPED_TAB, COMPLETED_TAB and
     * MORE_INFO_TAB_CLICKED are cleared by start() and copied into every ad log;
     * SKIPPABLE_TAB_ITEM decides whether the skip countdown runs; TAB_DEEPLINK_ENABLE picks the
     * more-info button over the ad logo.
     */
    private static boolean CHARGE_STATUS = false, SKIPPED_TAB = false, COMPLETED_TAB = false, MORE_INFO_TAB_CLICKED = false, SKIPPABLE_TAB_ITEM = false, TAB_DEEPLINK_ENABLE = false;
    /**
     * Ad duration in whole seconds, taken from the player each time the ad starts playing;
     * sendAdLogCompleted also reports it as the watch time.
     */
    private static int DURATION_TAB = 0, TAB_ID;
    private static AdData adData;
    private static Content contentSuggestion;
    private static Content currentContent;
    private static boolean displayLogo = false;
    /**
     * WATCH_TIME_TAB and SKIP_TIME_TAB are in seconds; REMAIN_TIME is the skip countdown in
     * milliseconds, set by start() from the ad's skip time (5 s becomes 5000) and rewritten from
     * the visible countdown text whenever the ad pauses.
     */
    private static long WATCH_TIME_TAB = 0, SKIP_TIME_TAB = 0, REMAIN_TIME = 10000L;
    private static AdLog adLog;
    private static boolean isAudioContent = false;
    /**
     * Analytics labels for the stream report; they keep their previous or default values when
     * start() cannot read them from the suggestion.
     */
    private static int idLogAppMetrica = 0;
    private static String TAB_RANDOM_NUMBER = "0", coverLogAppMetrica = "cover", nameLogAppMetrica = "Name", episodeLogAppMetrica = "episode";
    private static int durationLogAppMetrica = 0;

    public static boolean getDisplayLogo() {
        // Value copied from the suggestion by the last start() call.
        return displayLogo;
    }

    /**
     * Public so code outside this class can flag the ad as skipped; the flag goes into every ad
     * log sent afterwards and is cleared by the next start().
     */
    public static void markSkippedTab() {

        SKIPPED_TAB = true;
    }

    /**
     * Stored as given and copied into every later ad log; start() resets it to 0.
     */
    public static void setSkipTimeTab(long skipTimeTab) {
        SKIP_TIME_TAB = skipTimeTab;
    }

    /**
     * Overwritten by this class itself on error, completion and destroy, so a value set here only
     * lasts until the next of those.
     */
    public static void setWatchTimeTab(long watchTimeTab) {
        WATCH_TIME_TAB = watchTimeTab;
    }

    /**
     * Puts the controller into ad mode; onTracksChanged calls it whenever another media item still
     * follows, which here means the ad is current. A show timeout of 0 keeps the controller on
     * screen, touch no longer hides it, and the time bar is disabled with its scrubber hidden so
     * the ad cannot be seeked. The calls after that strip every content-only control and show the
     * ad title.
     */
    private void ContentPreRollTabConfiguration() {
        constraintLayoutSkipTabOptions.setVisibility(View.VISIBLE);
        constraintLayoutControllerTab.setVisibility(View.VISIBLE);
        playerView.setControllerShowTimeoutMs(0);
        playerView.setControllerHideOnTouch(false);
        // Only disables when currently enabled, so repeated calls on each tracks change are
        // harmless.
        if (exoProgress.isEnabled())
            exoProgress.setEnabled(false);
        exoProgress.hideScrubber(true);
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
     * Hides the cast button only if it is visible; used in ad mode so a button shown by
     * checkRemoteConfigExoPlayer does not stay on screen.
     */
    private void checkMiracastGone() {
        if (imageViewMiracast.getVisibility() == View.VISIBLE)
            imageViewMiracast.setVisibility(View.GONE);
    }

    /**
     * Guards the one-time application of saved language and quality preferences in
     * onTracksChanged; initExoPlayer sets it back to false after building the playlist.
     */
    private boolean isMainContentSettingsApplied = false;
    /**
     * Pending audio choice from the language dialog; the static accessors expose it and its row to
     * the confirm handler.
     */
    private String languageSelected = "";
    private int languagePositionSelected = 0;
    /**
     * Pending subtitle choice; changeSubtitleParametersInPlayer writes the same fields when a
     * choice is applied, and subtitlePositionSelected indexes subtitleList including its inserted
     * first entry.
     */
    private String subtitleLanguageSelected = "";
    private String subtitleUrlSelected = "";
    private int subtitlePositionSelected = 0;
    /**
     * True while a real subtitle is shown; showTxtLanguageSubtitle uses it to restore the subtitle
     * label when content mode is entered.
     */
    private boolean subtitleStatus = false;
    /**
     * Last quality label written to txtQuality; onTracksChanged only rewrites the text when the
     * label changes.
     */
    private String videoSizeSelected = "";
    /**
     * Event log for the content; replaced by the saved copy in onCreate when one exists and reset
     * by clearEventsPlayer when the ad ends.
     */
    private MediaTrackingData trackingData = new MediaTrackingData();
    /**
     * Rebuilt from scratch on every onTracksChanged: one Language per audio track.
     */
    List<Language> languageList = new ArrayList<>();
    /**
     * Row the language dialog opens with; changeLanguageParametersInPlayer keeps it equal to the
     * applied language.
     */
    int row_index_audio_language = 0;
    List<Subtitle> subtitleList = new ArrayList<>();
    /**
     * Row the subtitle dialog opens with; set by changeSubtitleParametersInPlayer.
     */
    int row_index_subtitle = 0;
    /**
     * Rebuilt on every onTracksChanged; entry 0 is always the auto label, followed by one
     * "<height>p" entry per video track.
     */
    List<Quality> qualityList = new ArrayList<>();
    ExoPlayer simpleExoPlayer;
    /**
     * Resume position in seconds; kept while the ad plays and cleared after the content seek in
     * onIsPlayingChanged.
     */
    private int lastPosition;
    private DefaultTrackSelector trackSelector;
    protected View progressView;
    /**
     * Auto-replay flag from the settings dialog; when set, STATE_ENDED logs completion and
     * restarts from 0.
     */
    boolean playFromFirstAuto = false;
    boolean playNextAuto = false;
    float speedPlayer = 1;
    /**
     * Index of the current speed in the settings dialog: 0 for 0.5x, 1 for normal, 2 for 1.5x, 3
     * for 2x; changePlayerSettings keeps it in step with the speed applied to the player.
     */
    int speed_selected = 1;
    private static final int THRESHOLD = 20;
    /**
     * Flags set by checkRemoteConfigExoPlayer and the settings dialog; the click handlers read
     * them through accessors to decide between acting and showing a message.
     */
    boolean qualityIsLocked = false;
    boolean qualityIsDisable = false;
    boolean languageIsLocked = false;
    boolean languageIsDisable = false;
    boolean episodeIsDisable = false;
    boolean miracastIsDisable = false;
    boolean contentIsDownloaded = false;
    boolean subtitleIsDisable = false;

    boolean rePlayAutoIsDisable = false;
    boolean autoPlayNextEpisodeIsDisable = false;
    boolean playBackSpeedIsDisable = false;
    Bitmap bitmapAudioCover;

    private MyTextView playerQualityBar;
    private MyTextView playerQualityBarNotCharged;
    private MyTextView playerQualityBarLocked;
    /**
     * True while the ad item is current. It starts true and is cleared in initExoPlayer when no ad
     * URL exists, or by onMediaItemTransition; most ad-versus-content branches read it.
     */
    boolean isPreRollTabMediaItem = true;
    /**
     * Last toast shown; kept so the next toast, and onDestroy, can cancel it.
     */
    Toast toast;

    /**
     * Restores the event log before initExoPlayer runs, so a recreated activity appends to it
     * rather than starting over.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((savedInstanceState != null) && savedInstanceState.containsKey(PARAM_DATA))
            trackingData = (MediaTrackingData) savedInstanceState.getSerializable(PARAM_DATA);
        // The position extra is in seconds; 0 means start from the beginning.
        lastPosition = getIntent().getIntExtra(POSITION, 0);
        contentId = getIntent().getIntExtra(ID, 0);
        // Landscape, following the sensor between the two landscape directions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.activity_video_exo_ad);
        // Must follow setContentView and precede the listener wiring below: it builds the player
        // and finds every controller view, including the ones the next lines attach listeners to.
        initExoPlayer();
        // Runs after initExoPlayer because it needs the filled subtitleList, with its inserted
        // first entry, and the track selector created there.
        applySubtitleSettingBasedOnAppSetting();
        // Each control gets a package listener built with this activity and an integer code that
        // tells the listener class which action the view stands for.
        constraintLayoutBottomController.setOnClickListener(new BottomControllerClickListener(7));
        imageViewBack.setOnClickListener(new VideoExoAdHolder(this, 21));
        textViewTitle.setOnClickListener(new VideoExoAdHolder(this, 25));
        imageViewLockController.setOnClickListener(new VideoExoAdHolder(this, 15));
        constraintLayoutLockController.setOnClickListener(new VideoExoAdHolder(this, 27));
        frwBtn.setOnClickListener(new VideoExoAdHolder(this, 28));
        rewBtn.setOnClickListener(new VideoExoAdHolder(this, 29));
        imageViewPlay.setOnClickListener(new VideoExoAdHolder(this, 18));
        imageViewRefreshPlayer.setOnClickListener(new RefreshClickListener(this));
        imageViewPause.setOnClickListener(new VideoExoAdHolder(this, 0));
        imageViewMultiSubtitle.setOnClickListener(new VideoExoAdHolder(this, 1));
        imageViewFullScreenExit.setOnClickListener(new VideoExoAdHolder(this, 2));
        imageViewFullScreen.setOnClickListener(new VideoExoAdHolder(this, 3));
        setting.setOnClickListener(new VideoExoAdHolder(this, 4));
        imageViewSettingsPlayer.setOnClickListener(new VideoExoAdHolder(this, 19));
        imageViewUnlockController.setOnClickListener(new VideoExoAdHolder(this, 5));
        imageViewLanguage.setOnClickListener(new VideoExoAdHolder(this, 6));

        imageViewVolumeOnPlayer.setOnClickListener(new VideoExoAdHolder(this, 7));
        imageViewVolumeOffPlayer.setOnClickListener(new VideoExoAdHolder(this, 8));
        imageViewEpisode.setOnClickListener(new VideoExoAdHolder(this, 9));
        imageViewMiracast.setOnClickListener(new VideoExoAdHolder(this, 10));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(PARAM_DATA, trackingData);
    }

    /**
     * Builds the player and the playlist from the Play extra and the static ad fields. If there is
     * no Play extra, the content URL is the HLS link, or empty when there is none.
     */
    private void initExoPlayer() {
        Play play = (Play) getIntent().getSerializableExtra(PLAY);
        // Copy of the static ad URL filled by start(); a non-empty value means an ad item is
        // queued ahead of the content.
        String AdTAG = TAB_URL;

        String url_is = play != null ? play.getLinkStream() : Objects.toString(getIntent().getStringExtra(HLS_STREAM_LINK), "");
        if (url_is.endsWith("/")) {
            url_is = url_is.substring(0, url_is.length() - 1);
        }
        Log.d(TAG, "url_is: " + url_is);
        if (url_is.startsWith("file://")) {
            Log.d(TAG, "url_is_Downloaded: " + " Downloaded Item " + url_is);
            contentIsDownloaded = true;
        }


        // The inserted first entry is added further down, after the player has been built.
        if (play != null && play.getSubtitles() != null) {
            for (Subtitle subtitle : play.getSubtitles()) {
                subtitleList.add(subtitle);
            }
        }


        // Starts with Persian audio preferred; saved language preferences and the language dialog
        // later replace this preference.
        trackSelector = new DefaultTrackSelector(this);
        trackSelector.setParameters(trackSelector.buildUponParameters()
                .setPreferredAudioLanguage("Fa")
        );

        // Buffer sizes come from remote settings; if reading them or building the control throws,
        // fixed values are used instead: 50000 ms minimum and maximum buffer, 2500 ms before
        // playback starts and 5000 ms after a rebuffer.
        DefaultLoadControl loadControl;
        try {
            Log.i("load_control", "enable");
            RemoteSettings remoteSettings = RemoteConfig.getSettings();
            loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                            remoteSettings.getPlayerMinBufferMs(),   //min
                            remoteSettings.getPlayerMaxBufferMs(),    //max
                            remoteSettings.getPlayerBufferPlaybackMs(), //play
                            remoteSettings.getPlayerBufferPlaybackAfterRebufferMs() //after
                    )
                    .build();
        } catch (Exception e) {
            Log.i("load_control", "Exception");
            loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                            50000, 50000, 2500, 5000
                    ).build();
            e.printStackTrace();
        }
        PlayerDataSourceFactory PlayerDataSourceFactory = new PlayerDataSourceFactory(2);

        // Downloaded content uses the builder's default media source factory; streamed content
        // goes through DefaultMediaSourceFactory over PlayerDataSourceFactory, with the default
        // builder as fallback if that construction throws.
        if (contentIsDownloaded) {
            simpleExoPlayer = new ExoPlayer.Builder(this)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .build();
        } else {

            try {
                simpleExoPlayer = new ExoPlayer.Builder(this).setTrackSelector(trackSelector)
                        .setLoadControl(loadControl)
                        .setMediaSourceFactory(new DefaultMediaSourceFactory(PlayerDataSourceFactory))
                        .build();

            } catch (Exception e) {
                e.printStackTrace();
                simpleExoPlayer = new ExoPlayer.Builder(this).setTrackSelector(trackSelector)
                        .setLoadControl(loadControl)
                        .build();
            }

        }

        // These views live in the activity layout; the ones below are looked up inside playerView,
        // because they belong to its custom controller layout.
        playerView = findViewById(R.id.exoPlayerView);
        imageViewLogoPlayer = findViewById(R.id.imageViewLogoPlayer);
        progressView = findViewById(R.id.main_progress);
        playerQualityBar = findViewById(R.id.player_quality_bar);
        playerQualityBarNotCharged = findViewById(R.id.player_quality_bar_not_charged);
        playerQualityBarLocked = findViewById(R.id.player_quality_bar_locked);
        imageViewLockController = findViewById(R.id.imageViewLockController);
        constraintLayoutLockController = findViewById(R.id.constraintLayoutLockController);

        // The visibility listener sees every show and hide of the controller.
        playerView.setControllerVisibilityListener(new PlayerVisibilityListener2(this));
        // Attaching the player here lets the controller views below drive it.
        playerView.setPlayer(simpleExoPlayer);
        constraintLayoutBottomController = playerView.findViewById(R.id.constraintLayoutBottomController);
        imageViewLanguage = playerView.findViewById(R.id.imageViewLanguage);
        frwBtn = playerView.findViewById(R.id.fwd);
        rewBtn = playerView.findViewById(R.id.rew);
        setting = playerView.findViewById(R.id.exo_track_selection_view);
        speedBtn = playerView.findViewById(R.id.exo_playback_speed);
        speedTxt = playerView.findViewById(R.id.speed);
        imageViewBack = playerView.findViewById(R.id.imageViewBack);
        textViewTitle = playerView.findViewById(R.id.textViewTitle);
        textViewTitleTab = playerView.findViewById(R.id.textViewTitleTab);
        imageViewPlay = playerView.findViewById(R.id.exo_play);
        imageViewPause = playerView.findViewById(R.id.exo_pause);
        imageViewRefresh = playerView.findViewById(R.id.exo_refresh);
        imageViewMultiSubtitle = playerView.findViewById(R.id.imageViewMultiSubtitle);
        constraintLayoutController = playerView.findViewById(R.id.constraintLayoutController);
        constraintLayoutControllerTab = playerView.findViewById(R.id.constraintLayoutControllerTab);
        txtQuality = playerView.findViewById(R.id.txtQuality);
        txtLockQuality = playerView.findViewById(R.id.txtLockQuality);
        txtLockLanguage = playerView.findViewById(R.id.txtLockLanguage);
        imageViewFullScreenExit = playerView.findViewById(R.id.imageViewFullScreenExit);
        imageViewFullScreen = playerView.findViewById(R.id.imageViewFullScreen);
        imageViewSettingsPlayer = playerView.findViewById(R.id.imageViewSettingsPlayer);
        txtSubtitleLanguageSelected = playerView.findViewById(R.id.txtSubtitleLanguageSelected);
        seekBarVolume = playerView.findViewById(R.id.seekBarVolume);
        imageViewVolumeOffPlayer = playerView.findViewById(R.id.imageViewVolumeOffPlayer);
        imageViewVolumeOnPlayer = playerView.findViewById(R.id.imageViewVolumeOnPlayer);
        imageViewEpisode = playerView.findViewById(R.id.imageViewEpisode);
        imageViewMiracast = playerView.findViewById(R.id.imageViewMiracast);
        imageViewNextEpisode = playerView.findViewById(R.id.imageViewNextEpisode);
        imageViewPreviousEpisode = playerView.findViewById(R.id.imageViewPreviousEpisode);
        constraintLayoutRefreshPlayer = playerView.findViewById(R.id.constraintLayoutRefreshPlayer);
        imageViewRefreshPlayer = playerView.findViewById(R.id.imageViewRefreshPlayer);
        imageViewCircleRefresh = playerView.findViewById(R.id.imageViewCircleRefresh);
        txtRefreshPlayer = playerView.findViewById(R.id.txtRefreshPlayer);
        exoProgress = playerView.findViewById(R.id.exo_progress);

        constraintLayoutSoundOption = playerView.findViewById(R.id.constraintLayoutSoundOption);
        constraintLayoutSubBottomController = playerView.findViewById(R.id.constraintLayoutSubBottomController);


        txtTimeToSkip = playerView.findViewById(R.id.txtTimeToSkip);
        imageViewCircleBgTab = playerView.findViewById(R.id.imageViewCircleBgTab);
        txtCircleBgTab = playerView.findViewById(R.id.txtCircleBgTab);
        constraintLayoutMoreInfoTab = playerView.findViewById(R.id.constraintLayoutMoreInfoTab);
        constraintLayoutSkipTabOptions = playerView.findViewById(R.id.constraintLayoutSkipTabOptions);
        constraintLayoutTimeToSkipTab = playerView.findViewById(R.id.constraintLayoutTimeToSkipTab);
        constraintLayoutSkipTab = playerView.findViewById(R.id.constraintLayoutSkipTab);
        cardViewContentCover = playerView.findViewById(R.id.cardViewContentCover);
        constraintLayoutAdLogo = playerView.findViewById(R.id.constraintLayoutAdLogo);
        imageViewContentCoverOriginal = playerView.findViewById(R.id.imageViewContentCoverOriginal);
        imageViewContentCoverGrayScale = playerView.findViewById(R.id.imageViewContentCoverGrayScale);

        txtMoreInfoTab = playerView.findViewById(R.id.txtMoreInfoTab);
        txtSkipTitle = playerView.findViewById(R.id.txtSkipTitle);

        // Ad-mode controls: ad controller bar, more-info, skip and the content cover card each get
        // their own action code.
        constraintLayoutControllerTab.setOnClickListener(new VideoExoAdHolder(this, 11));
        constraintLayoutMoreInfoTab.setOnClickListener(new VideoExoAdHolder(this, 20));
        constraintLayoutSkipTab.setOnClickListener(new VideoExoAdHolder(this, 12));
        cardViewContentCover.setOnClickListener(new VideoExoAdHolder(this, 13));

        constraintLayoutTimeToSkipTab.setOnClickListener(new BottomControllerClickListener(8));
        constraintLayoutAdLogo.setOnClickListener(new BottomControllerClickListener(9));

        // Scrub events on the time bar go to AdScrubListener.
        exoProgress.addListener(new AdScrubListener(this));
        txtMoreInfoTab.setText(RemoteConfig.getRemoteString(R.string.more_info_tab));
        txtSkipTitle.setText(RemoteConfig.getRemoteString(R.string.skip_tab));
        // CHARGE_STATUS is true only for an authorized user with a non-null, unexpired charge;
        // this overrides the false that start() set.
        if (getPrefManager().isAuthorized()) {
            Charge charge = PrefManager.get().getCharge();
            if (charge == null) {
                CHARGE_STATUS = false;
            } else if (charge.isExpired()) {
                CHARGE_STATUS = false;
            } else {
                CHARGE_STATUS = true;
            }
        } else {
            CHARGE_STATUS = false;
        }
        // With a deeplink enabled the ad shows a more-info button; otherwise it shows the ad logo.
        if (TAB_DEEPLINK_ENABLE)
            showMoreInfoAd();
        else
            showAdLogo();


        txtRefreshPlayer.setText(RemoteConfig.getRemoteString(R.string.player_watch_again));
        imageViewUnlockController = playerView.findViewById(R.id.imageViewUnlockController);
        // Title from the "name" extra, which both launch paths of start() set.
        textViewTitle.setText(getIntent().getStringExtra("name"));
        // Any exception while setting the ad title is only logged.
        try {
            textViewTitleTab.setText(TAB_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The quality label starts on the auto text; onTracksChanged replaces it once a concrete
        // override height can be read.
        txtQuality.setText(RemoteConfig.getRemoteString(R.string.auto_option));
        // Called while isPreRollTabMediaItem is still true, so only the remove branches and the
        // cast checks take effect here; contentVideoConfiguration runs it again once content is
        // current.
        checkRemoteConfigExoPlayer();

        // With subtitles, an extra first entry is inserted so that real subtitles start at index
        // 1, the index applySubtitleSetting and selectFirstSubtitlePosition use for the first real
        // one.
        if (subtitleList.size() > 0) {
            // "off" entry at the top of the subtitle list
            Subtitle subtitle = new Subtitle();
            subtitle.setLanguage("خاموش");
            subtitle.setLabel("خاموش");
            subtitle.setUrl("");
            subtitleList.add(0, subtitle);
            // Dims the subtitle icon when remote config marked subtitles disabled.
            if (subtitleIsDisable) {
                imageViewMultiSubtitle.setAlpha(0.3f);
            } else {
                imageViewMultiSubtitle.setAlpha(1f);
            }
            // One SubRip configuration per entry, including the inserted first one, all attached
            // to the content item.
            for (int i = 0; i < subtitleList.size(); i++) {
                subtitleConfig = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleList.get(i).getUrl()))
                        .setUri(Uri.parse(subtitleList.get(i).getUrl()))
                        .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                        .setLanguage(subtitleList.get(i).getLanguage())
                        .build();
                subtitleConfigurationArrayList.add(subtitleConfig);

            }
            // With an ad URL the cover shown during the ad is loaded and the ad item is built; the
            // content item is the same in both branches.
            if (!TextUtils.isEmpty(AdTAG)) {
                loadContentCoverAd();
                preRollTab = MediaItem.fromUri(AdTAG);
                mediaItem = new MediaItem.Builder()
                        .setUri(url_is)
                        .setSubtitleConfigurations(subtitleConfigurationArrayList)
                        .build();
            } else {
                mediaItem = new MediaItem.Builder()
                        .setUri(url_is)
                        .setSubtitleConfigurations(subtitleConfigurationArrayList)
                        .build();
            }

        } else if (subtitleList.size() == 0) {
            if (!TextUtils.isEmpty(AdTAG)) {
                loadContentCoverAd();
                preRollTab = MediaItem.fromUri(AdTAG);
                mediaItem = new MediaItem.Builder()
                        .setUri(url_is)
                        .build();
                imageViewMultiSubtitle.setAlpha(0.3f);
            } else {

                mediaItem = new MediaItem.Builder()
                        .setUri(url_is)
                        .build();
                imageViewMultiSubtitle.setAlpha(0.3f);
            }

        }

        // The ad is queued first. Without an ad, content mode starts right away, so the state that
        // onMediaItemTransition would otherwise set after the ad is set here.
        if (!TextUtils.isEmpty(AdTAG)) {
            simpleExoPlayer.addMediaItem(preRollTab);
        } else {
            isPreRollTabMediaItem = false;
            constraintLayoutSubBottomController.setVisibility(View.VISIBLE);
            handleQualityBar();
        }
        // The content item is always queued last; onTracksChanged tells the modes apart by whether
        // another item follows the current one.
        simpleExoPlayer.addMediaItem(mediaItem);
        // The listener is added after the items are queued and before prepare, so playback
        // callbacks from prepare onwards reach this activity.
        simpleExoPlayer.addListener(this);
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();

        playerView.getSubtitleView().setVisibility(View.VISIBLE);


        try {
            // Slides the skip options left by 5% of the screen width while fading them in over 500
            // ms; for a 1080-pixel-wide screen that is 54 pixels.
            int distance = (int) (getResources().getDisplayMetrics().widthPixels * 0.05);
            constraintLayoutSkipTabOptions.animate().translationX(-distance).setDuration(500).alpha(1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Subtitle font: the platform getFont on API 26 and later, ResourcesCompat before that.
        Typeface mTypeface = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? getResources().getFont(R.font.iran_sans_regular) : ResourcesCompat.getFont(getApplicationContext(), R.font.iran_sans_regular);
        // White subtitle text with outlined edges on a transparent background, over a
        // half-transparent black window, in the same font.
        CaptionStyleCompat captionStyle = new CaptionStyleCompat(Color.WHITE, Color.parseColor("#00000000"), Color.parseColor("#80000000"), CaptionStyleCompat.EDGE_TYPE_OUTLINE, Color.parseColor("#00000000"), mTypeface);
        playerView.getSubtitleView().setStyle(captionStyle);

        // Tracks system volume changes so the seek bar and volume icons follow the hardware
        // buttons; onDestroy unregisters it.
        volumeReceiver = new VolumeChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, intentFilter);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The seek bar maps one step to one volume step of the music stream, from 0 to its
        // maximum.
        seekBarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        // At volume 0 only the muted icon shows; otherwise the on icon shows, switched to the
        // full-volume drawable when the stream is at its maximum.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            imageViewVolumeOffPlayer.setVisibility(View.VISIBLE);
            imageViewVolumeOnPlayer.setVisibility(View.INVISIBLE);
        } else {
            imageViewVolumeOnPlayer.setVisibility(View.VISIBLE);
            imageViewVolumeOffPlayer.setVisibility(View.INVISIBLE);

            try {
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
                    imageViewVolumeOnPlayer.setImageDrawable(getResources().getDrawable(R.drawable.ic_full_volume_player));
                } else {
                    imageViewVolumeOnPlayer.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_on_player));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Seek bar changes are handled by VolumeSeekListener with code 3.
        seekBarVolume.setOnSeekBarChangeListener(new VolumeSeekListener(this, 3));
        // Lets the next content onTracksChanged apply saved language and quality preferences once.
        isMainContentSettingsApplied = false;
    }

    private void loadContentCoverAd() {
        // Does nothing without a cover URL. Otherwise it sets the initial countdown text, filters
        // the grayscale view, and loads the same image into both the grayscale and the original
        // view; Glide is skipped once the activity is finishing.
        if (!CONTENT_COVER.equals("")) {
            loadDefaultTimeAd();
            setDisabledAdCover(imageViewContentCoverGrayScale);
            if (!isFinishing()) {
                Glide.with(VideoExoAdActivity.this).load(CONTENT_COVER).into(imageViewContentCoverGrayScale);
                Glide.with(VideoExoAdActivity.this).load(CONTENT_COVER).into(imageViewContentCoverOriginal);
            }
        }
    }

    /**
     * Shows the given cover in grayscale.
     */
    public void setDisabledAdCover(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all color from the drawable the view shows.
        matrix.setSaturation(0);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public void setEnabledAdCover() {
        // Swaps the two cover copies, so the full-color image replaces the grayscale one.
        imageViewContentCoverOriginal.setVisibility(View.VISIBLE);
        imageViewContentCoverGrayScale.setVisibility(View.INVISIBLE);
    }


    /**
     * count down skip
     */

    long skipPosition = 0;
    /**
     * Skip countdown timer; it is recreated with the remaining time on every resume of the ad and
     * cancelled on every pause.
     */
    CountDownTimer countDownTimer;
    /**
     * Registered in initExoPlayer and unregistered in onDestroy.
     */
    BroadcastReceiver volumeReceiver;
    AudioManager audioManager;
    float currentVolumeBeforeMute = 0;
    boolean skippableTimerTab = false;
    /**
     * Filled once in initExoPlayer and attached to the content item.
     */
    List<MediaItem.SubtitleConfiguration> subtitleConfigurationArrayList = new ArrayList<>();


    /**
     * Starts a fresh countdown from the given milliseconds; this passes mode 1, while the
     * lock-controller timer passes mode 0 to the same class.
     */
    private void resumeCountDownAd(long time) {
        countDownTimer = new CountDownTimerTask(this, time, 1);
        countDownTimer.start();
    }

    private void loadDefaultTimeAd() {
        // Shows whole seconds, so 10000 ms becomes "10".
        txtTimeToSkip.setText(String.valueOf(REMAIN_TIME / 1000L));
    }

    /**
     * Cancels the running countdown and stores what the text shows, in milliseconds, so the next
     * resume restarts from there: a text of "4" becomes 4000. Text that does not parse leaves
     * REMAIN_TIME unchanged, because the exception is caught.
     */
    private void pauseCountDownAd() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                REMAIN_TIME = (Long.parseLong(txtTimeToSkip.getText().toString()) * 1000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point: resets the per-ad flags, copies the ad and analytics data into static
     * fields, then starts the activity. If adData is null, the static copy becomes null and the
     * exception thrown by getId is logged, leaving TAB_URL and the other ad fields as the previous
     * launch left them.
     */
    public static void start(BaseActivity activity, Content suggestion, Video video, Play play, int position, AdData adData) {
        displayLogo = suggestion.getDisplayLogo();
        contentSuggestion = suggestion;
        currentContent = suggestion;
        try {
            ACTION_TAB = "ad_view";
            SKIPPED_TAB = false;
            SKIP_TIME_TAB = 0;
            WATCH_TIME_TAB = 0;
            CHARGE_STATUS = false;
            DURATION_TAB = 0;
            COMPLETED_TAB = false;
            ERROR_TAB = "no_error";
            MORE_INFO_TAB_CLICKED = false;
            TAB_RANDOM_NUMBER = "0";
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            VideoExoAdActivity.adData = adData;
            TAB_ID = adData.getId();
            TAB_TITLE = adData.getTitle();
            TAB_PROVIDER_NAME = adData.getProviderName();
            TAB_URL = adData.getLinkStream();
            SKIPPABLE_TAB_ITEM = adData.isSkippable();
            // Skip time arrives in seconds; 5 becomes 5000 ms for the countdown.
            REMAIN_TIME = adData.getSkipTime() * 1000L;
            TAB_DEEPLINK = adData.getDeeplinkUrl();
            TAB_DEEPLINK_CONTEXT = adData.getDeeplinkContext();
            TAB_DEEPLINK_ENABLE = adData.isDeeplinkEnable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cover shown while the ad plays; loadContentCoverAd skips it when empty.
        CONTENT_COVER = suggestion.getCoverUrl();
        // Plain content logs its own id and title.
        if (suggestion.getType().equals("content")) {
            try {
                CONTENT_TYPE = "content";
                idLogAppMetrica = suggestion.getId();
                nameLogAppMetrica = suggestion.getTitle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A video item logs its own title as the name, the parent title as the episode and the
        // cover title; a failing step leaves the later labels at their old values.
        if (suggestion.getType().equals("item") && suggestion.getVideo() != null && !suggestion.getVideo().getAudio()) {
            try {
                CONTENT_TYPE = "item";
                isAudioContent = false;
                idLogAppMetrica = suggestion.getId();
                nameLogAppMetrica = suggestion.getTitle();
                episodeLogAppMetrica = suggestion.getParent().getTitle();
                coverLogAppMetrica = suggestion.getCover().getTitle();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // For an audio item the roles are swapped: the parent title is the name and the item title
        // is the episode; isAudioContent keeps it out of the series report.
        if (suggestion.getType().equals("item") && suggestion.getVideo() != null && suggestion.getVideo().getAudio()) {
            try {
                CONTENT_TYPE = "item";
                isAudioContent = true;
                idLogAppMetrica = suggestion.getId();
                nameLogAppMetrica = suggestion.getParent().getTitle();
                episodeLogAppMetrica = suggestion.getTitle();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        // An explicit Video wins; otherwise the suggestion's own video is used.
        if (video == null) {
            video = suggestion.getVideo();
        }
        // Without any Video, the activity starts only when the suggestion has an HLS link, marked
        // free and without Play or ID extras, so contentId becomes 0 there; with neither, nothing
        // is launched, although the static fields were already changed.
        if (video == null) {
            if (suggestion.getHlsLink() != null) {
                activity.startActivity(new Intent(activity, VideoExoAdActivity.class)
                        .putExtra(HLS_STREAM_LINK, suggestion.getHlsLink())
                        .putExtra("name", suggestion.getTitle())
                        .putExtra(POSITION, position)
                        .putExtra(FREE, true));
            }
        } else {
            // The Play extra carries the stream link and subtitles that initExoPlayer reads.
            Intent intent = new Intent(activity, VideoExoAdActivity.class)
                    .putExtra(PLAY, play)
                    .putExtra("name", suggestion.getTitle())
                    .putExtra(ID, video.getId())
                    .putExtra(POSITION, position)
                    .putExtra(FREE, video.isFree());

            // Only audio videos get the cover extra, which is what makes isAudio() true in the
            // activity.
            if (video.getAudio()) {
                intent.putExtra(COVER_URL, suggestion.getCoverUrl());
            }

            activity.startActivity(intent);

            // Reported only on this path, not on the HLS path.
            Report.play(suggestion);
        }
    }

    /**
     * Appends an event and closes any open play segment. A position of -1 means the current player
     * position in whole seconds. When the last event is a play, its offset becomes this position
     * and a positive difference is added to the tracked duration: play at 30 s then pause at 75 s
     * adds 45 s. A backward seek gives a non-positive difference and adds nothing. Synchronized so
     * two callers cannot interleave on the shared event list.
     */
    private synchronized void addEvent(String status, long position, Integer offset) {
        if (position == -1) {
            position = (simpleExoPlayer.getCurrentPosition() / 1000L);
        }
        if (!trackingData.getEvents().isEmpty()) {
            MediaEvent lastEvent = trackingData.getEvents().get(trackingData.getEvents().size() - 1);
            if (PLAY.equals(lastEvent.getEvent())) {
                lastEvent.setOffset((int) position);
                int time = lastEvent.getOffset() - lastEvent.getPosition();
                if (time > 0) {
                    trackingData.setDuration(trackingData.getDuration() + time);
                    durationLogAppMetrica = trackingData.getDuration() + time;
                }
            }
        }
        MediaEvent event = new MediaEvent();
        event.setEvent(status);
        event.setPosition((int) position);
        event.setOffset(offset);
        trackingData.getEvents().add(event);
    }

    /**
     * Shows the lock icon and restarts its one-second timer; cancelling the previous one keeps a
     * single timer alive.
     */
    private void startCountDownShowLockController() {
        imageViewLockController.setVisibility(View.VISIBLE);
        if (countDownTimerShowLockController != null) {
            countDownTimerShowLockController.cancel();
        }
        startCountDownTimerShowLockController(1000);
    }

    private void startCountDownTimerShowLockController(int second) {
        // Mode 0 selects the lock-controller behaviour of the shared timer class; the value is
        // passed to it as milliseconds.
        countDownTimerShowLockController = new CountDownTimerTask(this, second, 0);
        countDownTimerShowLockController.start();
    }

    CountDownTimer countDownTimerShowLockController;


    /**
     * Restarts from 0 and plays; prepare() matters when the player is idle after an error.
     * Exceptions are only logged.
     */
    private void refreshVideoAndSeekToFirst() {
        try {
            simpleExoPlayer.seekTo(0);
            simpleExoPlayer.prepare();
            simpleExoPlayer.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses before the superclass runs; an exception from super.onPause is logged rather than
     * rethrown.
     */
    @Override
    public void onPause() {
        simpleExoPlayer.pause();
        try {
            super.onPause();
        } catch (Exception e) {
            Log.e("onPause", e.getMessage(), e);
        }
    }

    /**
     * Applies the same system UI visibility value to the player view, and to the open dialog if
     * any, then dismisses that dialog, which fires its dismiss listener; returning to the activity
     * always closes the last dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        playerView.setSystemUiVisibility(4871);
        try {
            if (dialog != null) {
                dialog.getWindow().getDecorView().setSystemUiVisibility(4871);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the last-stream event, then the log that matches the current mode. For content,
     * sendEventPlayerDestroyed sends the stream log and releases the player; for the ad, the watch
     * time has to be read before releasePlayer clears the player. The toast, dialog and volume
     * receiver are torn down last.
     */
    @Override
    public void onDestroy() {
        sendLastStreamEventUser();
        if (!isPreRollTabMediaItem) {
            sendEventPlayerDestroyed();
        } else {
            WATCH_TIME_TAB = simpleExoPlayer.getCurrentPosition() / 1000L;
            sendAdLogDestroy();
            releasePlayer();
        }
        cancelToastMessage();
        cancelDialog();
        unregisterReceiver(volumeReceiver);
        super.onDestroy();
    }

    /**
     * Clearing both references makes later getCurrentSelectedQuality calls return "Unknown" rather
     * than touch a released player.
     */
    public void releasePlayer() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
            trackSelector = null;
        }
    }

    /**
     * Dismisses only the dialog stored last, since each show*Dialog method overwrites the field.
     */
    private void cancelDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Greys out and disables the full-screen button; handleQualityBar uses it for audio.
     */
    private void disableFullScreenOption() {
        imageViewFullScreen.setEnabled(false);
        imageViewFullScreen.setClickable(false);
        imageViewFullScreen.setAlpha(0.3f);

    }

    /**
     * Fills a horizontal suggestion row. The view is shown only for a non-empty list and hidden
     * otherwise. The current orientation value is passed to MovieAdapter as its column count, the
     * adapter is told the parent only for the suggested-movies row, and items with a null id or
     * the id of contentSuggestion are dropped before adding.
     */
    private void loadRecycleData(View view, List<Content> list, String title) {
        if ((list != null) && (!list.isEmpty())) {
            view.setVisibility(View.VISIBLE);
            TextView titleTextView = view.findViewById(R.id.suggested_movies_text);
            titleTextView.setText(title);

            int columnCount = getResources().getConfiguration().orientation;
            MovieAdapter adapter = new MovieAdapter(getThis(), progressView, columnCount);
            if (view.getId() == R.id.suggested_movies_layout) {
                adapter.setParentForSuggestion(contentSuggestion.getId());
            }

            final RecyclerView recycleView = view.findViewById(R.id.suggested_movies);
            recycleView.setLayoutManager(new LinearLayoutManager(
                    getThis(), LinearLayoutManager.HORIZONTAL, false));
            recycleView.setItemAnimator(new DefaultItemAnimator());
            recycleView.setHasFixedSize(false);
            ViewCompat.setNestedScrollingEnabled(recycleView, false);
            recycleView.setAdapter(adapter);

            // Filter self in suggestions
            List<Content> noSelfItems = new ArrayList<>();
            for (Content o : list) {
                Content item = (Content) o;
                if ((item.getId() != null) && (!item.getId().equals(contentSuggestion.getId()))) {
                    noSelfItems.add(item);
                }
            }

            adapter.addAll(noSelfItems);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Requests suggestions sized to the screen: 3 columns in portrait, 2 otherwise, times the
     * column_count integer resource, so portrait with a resource of 4 asks for 12. The parent id
     * depends on the type: the own id for content or series, the parent for a season, the
     * grandparent for an item; with no parent found no request is made.
     */
    private void loadSuggestedMovies() {

        int columnCount;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            columnCount = 3;
        } else {
            columnCount = 2;
        }

        int count = columnCount * getResources().getInteger(R.integer.column_count);

        Integer parentId = null;
        String type = contentSuggestion.getType();
        if ("content".equalsIgnoreCase(type) || "series".equalsIgnoreCase(type)) {
            parentId = contentSuggestion.getId();
        } else if ("season".equalsIgnoreCase(type)) {
            if (contentSuggestion.getParent() != null) {
                parentId = contentSuggestion
                        .getParent().getId();
            }
        } else if ("item".equalsIgnoreCase(type)) {
            if (contentSuggestion.getParent() != null
                    && contentSuggestion.getParent().getParent() != null) {
                parentId = contentSuggestion
                        .getParent().getParent().getId();
            }
        }

        // Поиск похожих видео
        if (parentId != null) {
            // The response is handled by SimilarVideosCallback.
            Api.get().getSuggestions(parentId, count)
                    .enqueue(new SimilarVideosCallback(this));
        }
    }

    private boolean isAudio() {
        // True exactly when the cover extra is present, which start() adds only for audio videos.
        if (getCoverUrl() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows one of the two quality bars unless the content is downloaded: the normal bar for an
     * authorized user with an unexpired charge, the not-charged bar in every other case. Both bars
     * are then styled from remote settings and two runnables are posted after delays given in
     * seconds, so 5 becomes 5000 ms. Tapping the normal bar hides it at once.
     */
    private void checkChargeAndDownloadStatus() {

        int qualityBarDelayTime = 0, qualityNotChargedDelayTime = 0;
        Charge charge = getPrefManager().getCharge();
        if (getPrefManager().isAuthorized()) {
            if (charge == null) {
                // not charged yet
                if (!contentIsDownloaded)
                    playerQualityBarNotCharged.setVisibility(View.VISIBLE);
            } else if (charge.isExpired()) {
                // charge expire
                if (!contentIsDownloaded)
                    playerQualityBarNotCharged.setVisibility(View.VISIBLE);
            } else {
                // active charge
                if (!contentIsDownloaded)
                    playerQualityBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (!contentIsDownloaded)
                playerQualityBarNotCharged.setVisibility(View.VISIBLE);
        }

        RemoteSettings remoteSettings = RemoteConfig.getSettings();
        qualityBarDelayTime = remoteSettings.getPlayerQualityBarDelayTime() * 1000; // second to millisecond
        handleCustomDesignPlayerQualityBar(remoteSettings);
        qualityNotChargedDelayTime = remoteSettings.getPlayerQualityBarNotChargedDelayTime() * 1000; // second to millisecond
        handleCustomDesignPlayerQualityBarNotCharged(remoteSettings);
        // The runnables run on the Looper of the thread that calls this, the main thread for the
        // callers in this class.
        new Handler().postDelayed(
                new VideoExoAdRunnable(this, 0)
                , qualityBarDelayTime);
        new Handler().postDelayed(
                new VideoExoAdRunnable(this, 1)
                , qualityNotChargedDelayTime);
        playerQualityBar.setOnClickListener(view -> hidePlayerQualityBarOnClick(view));

    }

    /**
     * Click handler for the normal quality bar; the view argument is not used.
     */
    private void hidePlayerQualityBarOnClick(View view) {
        playerQualityBar.setVisibility(View.GONE);
    }

    /**
     * Wrapped so a failure is logged rather than thrown from a delayed runnable.
     */
    private void hidePlayerQualityBarNotCharged() {
        try {
            playerQualityBarNotCharged.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }

    }

    private void hidePlayerQualityBar() {
        try {
            playerQualityBar.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }

    }

    /**
     * Styles the quality bar from remote settings, each property on its own so one bad value does
     * not affect the others. Opacity is a percentage: 80 becomes 0.8, and a value outside 0 to 1
     * after division falls back to fully opaque. A malformed color string makes Color.parseColor
     * throw, and the fallback is white text or the default background drawable; a failing text
     * size falls back to 14.
     */
    private void handleCustomDesignPlayerQualityBar(RemoteSettings remoteSettings) {
        // Player Quality Bar Opacity
        float playerQualityBarColorOpacity = 0;
        try {
            playerQualityBarColorOpacity = (float) remoteSettings.getPlayerQualityBarOpacity();
            playerQualityBarColorOpacity = (float) playerQualityBarColorOpacity / 100;
            if (playerQualityBarColorOpacity >= 0 && playerQualityBarColorOpacity <= 1) {
                playerQualityBar.setAlpha(playerQualityBarColorOpacity);
            } else {
                playerQualityBar.setAlpha(1.0f);
            }
        } catch (Exception e) {
            playerQualityBar.setAlpha(1.0f);
            e.printStackTrace();
        }

        // Player Quality Bar Text Size
        float playerQualityBarTextSize = 0;
        try {
            playerQualityBarTextSize = remoteSettings.getPlayerQualityBarTextSize();
            playerQualityBar.setTextSize(playerQualityBarTextSize);
        } catch (Exception e) {
            playerQualityBar.setTextSize(14.0f);
            e.printStackTrace();
        }

        // Player Quality Bar Text Color
        String playerQualityBarTextColor = "";
        try {
            playerQualityBarTextColor = remoteSettings.getPlayerQualityBarTextColor();
            playerQualityBar.setTextColor(Color.parseColor(playerQualityBarTextColor));
        } catch (Exception e) {
            playerQualityBar.setTextColor(Color.parseColor("#FFFFFF"));
            e.printStackTrace();
        }

        // Player Quality Bar Background Color
        String playerQualityBarBackgroundTextColor = "";
        try {
            // The remote background tints a wrapped copy of the template drawable.
            Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.bg_quality_bar_player_remote);
            playerQualityBarBackgroundTextColor = remoteSettings.getPlayerQualityBarBackgroundColor();
            DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.parseColor(playerQualityBarBackgroundTextColor));
            playerQualityBar.setBackgroundDrawable(drawable);
        } catch (Exception e) {
            playerQualityBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_quality_bar_player));
            e.printStackTrace();
        }
    }

    /**
     * Same styling rules as handleCustomDesignPlayerQualityBar, applied to the not-charged bar
     * with its own remote keys.
     */
    private void handleCustomDesignPlayerQualityBarNotCharged(RemoteSettings remoteSettings) {
        // Player Quality Bar Not Charged Opacity
        float playerQualityBarNotChargedColorOpacity = 0;
        try {
            playerQualityBarNotChargedColorOpacity = (float) remoteSettings.getPlayerQualityBarNotChargedOpacity();
            playerQualityBarNotChargedColorOpacity = (float) (playerQualityBarNotChargedColorOpacity / 100);
            if (playerQualityBarNotChargedColorOpacity >= 0 && playerQualityBarNotChargedColorOpacity <= 1) {
                playerQualityBarNotCharged.setAlpha(playerQualityBarNotChargedColorOpacity);
            } else {
                playerQualityBarNotCharged.setAlpha(1.0f);
            }
        } catch (Exception e) {
            playerQualityBarNotCharged.setAlpha(1.0f);
            e.printStackTrace();
        }

        // Player Quality Bar Not Charged Text Size
        float playerQualityBarNotChargedTextSize = 0;
        try {
            playerQualityBarNotChargedTextSize = remoteSettings.getPlayerQualityBarNotChargedTextSize();
            playerQualityBarNotCharged.setTextSize(playerQualityBarNotChargedTextSize);
        } catch (Exception e) {
            playerQualityBarNotCharged.setTextSize(14.0f);
            e.printStackTrace();
        }

        // Player Quality Bar Not Charged Text Color
        String playerQualityBarNotChargedTextColor = "";
        try {
            playerQualityBarNotChargedTextColor = remoteSettings.getPlayerQualityBarNotChargedTextColor();
            playerQualityBarNotCharged.setTextColor(Color.parseColor(playerQualityBarNotChargedTextColor));
        } catch (Exception e) {
            playerQualityBarNotCharged.setTextColor(Color.parseColor("#FFFFFF"));
            e.printStackTrace();
        }

        // Player Quality Bar Not Charged Background Color
        String playerQualityBarNotChargedBackgroundTextColor = "";
        try {
            Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.bg_quality_bar_player_remote);
            playerQualityBarNotChargedBackgroundTextColor = remoteSettings.getPlayerQualityBarNotChargedBackgroundColor();
            DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.parseColor(playerQualityBarNotChargedBackgroundTextColor));
            playerQualityBarNotCharged.setBackgroundDrawable(drawable);
        } catch (Exception e) {
            playerQualityBarNotCharged.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_quality_bar_player));
            e.printStackTrace();
        }

    }

    /**
     * Null for everything except audio videos launched through start().
     */
    private String getCoverUrl() {
        return getIntent().getStringExtra(COVER_URL);
    }

    /**
     * Maps the speed to its dialog index (1.5 becomes 2; a value outside the four known speeds
     * leaves the index unchanged), applies it as playback speed, stores both auto flags, logs the
     * confirmation with the replay flag and dismisses the current dialog.
     */
    private void changePlayerSettings(float speedItem, boolean PlayFromFirstAuto, boolean PlayNextAuto) {

        if (speedItem == 0.5f) {
            speed_selected = 0;
        } else if (speedItem == 1f) {
            speed_selected = 1;
        } else if (speedItem == 1.5f) {
            speed_selected = 2;
        } else if (speedItem == 2f) {
            speed_selected = 3;
        }
        PlaybackParameters param = new PlaybackParameters(speedItem);
        simpleExoPlayer.setPlaybackParameters(param);
        playFromFirstAuto = PlayFromFirstAuto;
        playNextAuto = PlayNextAuto;
        // send confirm setting event
        sendConfirmSettingsPlayerEvent(speedItem, playFromFirstAuto);
        dialog.dismiss();
    }

    private void doForwardPlayer() {
        // Moves 10000 ms ahead of the current position.
        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() + 10000L);
    }

    private void doRewindPlayer() {
        // Clamps at the start: from 7000 ms it seeks to 0, from 25000 ms to 15000.
        if ((simpleExoPlayer.getCurrentPosition() - 10000L) < 0) {
            simpleExoPlayer.seekTo(0);
        } else {
            simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() - 10000L);
        }

    }

    /**
     * Acts only when deeplinks are enabled and the link is non-empty. The more-info flag is set
     * before startActivity, so it stays true even when launching the link throws and the exception
     * is only logged.
     */
    private void openDeeplinkAd() {
        if (TAB_DEEPLINK_ENABLE) {
            if (TAB_DEEPLINK != null && !TAB_DEEPLINK.equals("")) {
                try {
                    MORE_INFO_TAB_CLICKED = true;
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(TAB_DEEPLINK)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Error dialog for an invalid HTTP response code. The dialog is built and stored every time
     * but shown only when no other dialog is flagged as showing. The window is kept not focusable
     * across show(), then the system UI value is applied and the flag cleared. Dismiss uses code 1
     * and the retry button code 16.
     */
    private void showDialogInvalidResponseCodeExceptionPlayer() {
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_response_code_exception);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }
        dialog.setOnDismissListener(new ResumePlaybackOnDismissListener(this, 1));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        TextView txtErrorPlayer = dialog.findViewById(R.id.txtErrorPlayer);
        txtErrorPlayer.setText(RemoteConfig.getRemoteString(R.string.jw_error_invalid_response_code_exception));
        Button btnTrayAgainErrorPlayer = dialog.findViewById(R.id.btnTrayAgainErrorPlayer);
        btnTrayAgainErrorPlayer.setOnClickListener(new VideoExoAdHolder(this, 16));
    }

    /**
     * Same pattern as the invalid-response dialog, for other HTTP data source failures, with
     * dismiss code 0 and retry code 14.
     */
    private void showHttpDataSourceExceptionPlayerDialog() {
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_http_data_source_exception);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }

        dialog.setOnDismissListener(new ResumePlaybackOnDismissListener(this, 0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        TextView txtErrorPlayer = dialog.findViewById(R.id.txtErrorPlayer);
        txtErrorPlayer.setText(RemoteConfig.getRemoteString(R.string.jw_error_http_data_source_exception));
        Button btnTrayAgainErrorPlayer = dialog.findViewById(R.id.btnTrayAgainErrorPlayer);
        btnTrayAgainErrorPlayer.setOnClickListener(new VideoExoAdHolder(this, 14));
    }

    private void enableSettingPlayer() {
        // Makes the settings button visible, fully opaque and clickable; disableSettingPlayer
        // keeps it visible but dims it to 0.3 and disables it.
        imageViewSettingsPlayer.setVisibility(View.VISIBLE);
        imageViewSettingsPlayer.setAlpha(1.0f);
        imageViewSettingsPlayer.setClickable(true);
        imageViewSettingsPlayer.setEnabled(true);
    }

    private void disableSettingPlayer() {
        imageViewSettingsPlayer.setVisibility(View.VISIBLE);
        imageViewSettingsPlayer.setAlpha(0.3f);
        imageViewSettingsPlayer.setClickable(false);
        imageViewSettingsPlayer.setEnabled(false);
    }

    /**
     * Reports the error code name and current content id (-1 when unknown) to AppMetrica for the
     * first such error only, then shows the unrecognized-format dialog with dismiss code 2 and
     * retry code 17.
     */
    private void showDialogUnrecognizedException(com.google.android.exoplayer2.PlaybackException error) {
        if (!hasLoggedErrorUnrecognized) {
            try {
                EventUnrecognizedException unrecognizedException = new EventUnrecognizedException(
                        "exception_player"
                        , error.getErrorCodeName()
                        , getCurrentContentId());
                AppMetrica.reportEvent("Unrecognized Exception Player", new Gson().toJson(unrecognizedException));
            } catch (Exception e) {
                e.printStackTrace();
            }
            hasLoggedErrorUnrecognized = true;
        }
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_unrecognized_exception);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }

        dialog.setOnDismissListener(new ResumePlaybackOnDismissListener(this, 2));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        TextView txtErrorPlayer = dialog.findViewById(R.id.txtErrorPlayer);
        txtErrorPlayer.setText(RemoteConfig.getRemoteString(R.string.jw_error_unrecognized_input_format_exception));
        Button btnTrayAgainErrorPlayer = dialog.findViewById(R.id.btnTrayAgainErrorPlayer);
        btnTrayAgainErrorPlayer.setOnClickListener(new VideoExoAdHolder(this, 17));
    }

    private void showDisabledQualityMessage() {
        // Each message helper below resolves a remote string and routes it through
        // showToastExoPlayerBase, so only one player toast is visible at a time.
        showToastExoPlayer(R.string.player_quality_is_disabled);
    }

    private void showDownloadedItemMessage() {
        // Passes an already resolved string, so the String overload is used.
        showToastExoPlayer(RemoteConfig.getRemoteString(R.string.player_quality_downloaded_content));
    }

    private void showDownloadedItemOnlineStreamMessage() {
        showToastExoPlayer(RemoteConfig.getRemoteString(R.string.player_quality_downloaded_content_online_stream));
    }

    private void showEpisodeDisabledMessage() {
        showToastExoPlayer(R.string.player_episode_is_disabled);
    }

    private void showLockedQualityMessage() {
        showToastExoPlayer(R.string.player_quality_is_locked);
    }

    private void showPlayBackSpeedIsDisableMessage() {
        showToastExoPlayer(R.string.player_playback_speed_is_disabled);
    }

    private void showSubtitleDisableMessage() {
        showToastExoPlayer(R.string.player_subtitle_is_disabled);
    }

    private void showLockedQualityNotLoggedinMessage() {
        showToastExoPlayer(R.string.player_quality_is_locked_not_loggedin);
    }

    private void showMessageLanguageIsLocked() {
        // Audio and video contents get different wording, chosen by whether the cover extra is
        // present.
        if (isAudio()) {
            showToastExoPlayer(R.string.player_language_is_locked_audio);
        } else {
            showToastExoPlayer(R.string.player_language_is_locked_video);
        }
    }

    private void showMessageLanguageIsLockedNotLoggedIn() {
        if (isAudio()) {
            showToastExoPlayer(R.string.player_language_is_locked_not_loggedin_audio);
        } else {
            showToastExoPlayer(R.string.player_language_is_locked_not_loggedin_video);
        }
    }

    private void showMessageLanguageNotExist() {
        if (isAudio()) {
            showToastExoPlayer(R.string.player_language_not_exist_audio);
        } else {
            showToastExoPlayer(R.string.player_language_not_exist_video);
        }
    }

    private void showMessageLanguageIsDisabled() {
        showToastExoPlayer(R.string.player_language_is_disabled);

    }

    private void showMessagePlayNextEpisodeDisabled() {
        if (isAudio()) {
            showToastExoPlayer(R.string.player_auto_play_next_episode_is_disabled_audio);
        } else {
            showToastExoPlayer(R.string.player_auto_play_next_episode_is_disabled_video);

        }
    }

    private void showMessageReplayAutoDisabled() {
        showToastExoPlayer(R.string.player_replay_auto_is_disabled);
    }

    private void showMessageSubtitleNotExist() {
        if (isAudio()) {
            showToastExoPlayer(R.string.player_subtitle_not_exist_audio);
        } else {
            showToastExoPlayer(R.string.player_subtitle_not_exist_video);
        }
    }

    private void showMiracastDisabledMessage() {
        showToastExoPlayer(R.string.player_miracast_is_disabled);
    }

    private void showToastExoPlayer(int id) {
        // Resolves the remote text for the resource id before showing it.
        String message = RemoteConfig.getRemoteString(id);
        showToastExoPlayerBase(message);
    }

    private void showToastExoPlayer(String message) {
        showToastExoPlayerBase(message);
    }

    /**
     * Cancels the previous toast, then shows a long toast at the top spanning the width, 100 px
     * down, using the custom player layout. The same system UI visibility value as the player is
     * applied to the toast view.
     */
    private void showToastExoPlayerBase(String message) {
        cancelToastMessage();
        toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 100);
        View view;
        view = getLayoutInflater().inflate(R.layout.toast_layout_player, null, false);

        toast.setView(view);
        TextView tv = view.findViewById(R.id.message);
        tv.setText(message);
        view.setSystemUiVisibility(4871);
        toast.show();
    }

    /**
     * Exceptions from cancel are only logged; onDestroy and every new toast call this.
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

    /**
     * Reads the entry at subtitlePositionSelected, so subtitleList must hold that index; an empty
     * list throws. For a real subtitle it shows its short label and the subtitle view and marks
     * subtitleStatus; for the inserted first entry it hides the label and clears the flag.
     */
    private void enableSubtitleInPlayer() {
        if (!subtitleList.get(subtitlePositionSelected).getLanguage().equals("خاموش")) {
            txtSubtitleLanguageSelected.setVisibility(View.VISIBLE);
            playerView.getSubtitleView().setVisibility(View.VISIBLE);
            subtitleStatus = true;
            try {
                txtSubtitleLanguageSelected.setText(subtitleList.get(subtitlePositionSelected).getShort_label());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            subtitleStatus = false;
            txtSubtitleLanguageSelected.setVisibility(View.GONE);
        }
    }

    //############# dialog_language start ##########################
    // language   listener from adapter
    @Override
    public void onLanguageClicked(String languageSelected, int languagePositionSelected) {
        // Only records the pending choice and logs the item click; the player's language changes
        // elsewhere, through changeLanguageParametersInPlayer.
        this.languageSelected = languageSelected;
        this.languagePositionSelected = languagePositionSelected;
        sendLanguageItemClickEvent(languageSelected);
    }

    /**
     * Sets the preferred audio language on the player's track selection parameters and remembers
     * the row, so the dialog reopens on it.
     */
    private void changeLanguageParametersInPlayer(String language_item, int positionItem) {
        row_index_audio_language = positionItem; //save position item
        languageSelected = language_item;
        simpleExoPlayer.setTrackSelectionParameters(
                simpleExoPlayer.getTrackSelectionParameters()
                        .buildUpon()
                        .setPreferredAudioLanguage(languageSelected)
                        .build());
    }

    /**
     * Matches the saved preference against the remote labels. The Persian label picks the first
     * track whose language is "fa" in any case; the original label picks the first track that is
     * not "fa", which includes a null language. For [en, fa], Persian selects index 1 and original
     * index 0. Any other preference, or no match, changes nothing.
     */
    private void applyLanguageSetting(List<Language> languageList) {
        if (languageList != null && !languageList.isEmpty()) {
            String language_selected = PrefManager.get().getLanguageConfiguration();
            int languageIndex = -1; //save position item
            if (Objects.equals(language_selected, RemoteConfig.getRemoteString(R.string.language_fa_text))) {
                for (int index = 0; index < languageList.size(); index++) {
                    if ("fa".equalsIgnoreCase(languageList.get(index).getLanguage())) {
                        languageIndex = index;
                        break;
                    }
                }
            } else if (Objects.equals(language_selected, RemoteConfig.getRemoteString(R.string.language_original_text))) {
                for (int index = 0; index < languageList.size(); index++) {
                    if (!"fa".equalsIgnoreCase(languageList.get(index).getLanguage())) {
                        languageIndex = index;
                        break;
                    }
                }
            }
            if (languageIndex != -1) {
                changeLanguageParametersInPlayer(languageList.get(languageIndex).getLanguage(), languageIndex);
            }
        }
    }

    /**
     * Language list dialog, with dismiss code 6, close code 26 and AudioLanguageAdClickListener on
     * confirm; the adapter opens on row_index_audio_language and reports taps through
     * PlayerSelectionListener.
     */
    private void showLanguageDialog(List<Language> languageList) {

        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_language);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }
        dialog.setOnDismissListener(new ResumePlaybackOnDismissListener(this, 6));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        RecyclerView languageRecyclerView = dialog.findViewById(R.id.recyclerViewLanguage);
        Button btnLanguageConfirm = dialog.findViewById(R.id.btnLanguageConfirm);
        ImageView imageViewCloseDialog = dialog.findViewById(R.id.imageViewCloseDialog);
        imageViewCloseDialog.setOnClickListener(new VideoExoAdHolder(this, 26));

        btnLanguageConfirm.setOnClickListener(new AudioLanguageAdClickListener(this));
        languageAdapter = new LanguageAdapter(getApplicationContext(), languageList, new PlayerSelectionListener(this), row_index_audio_language);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        languageRecyclerView.setLayoutManager(layoutManager);
        languageRecyclerView.setAdapter(languageAdapter);
        languageAdapter.notifyDataSetChanged();

    }

    /**
     * Only ever shows the label; hiding is left to enableSubtitleInPlayer.
     */
    private void showTxtLanguageSubtitle() {
        if (subtitleStatus) {
            txtSubtitleLanguageSelected.setVisibility(View.VISIBLE);
        }
    }

    //############# dialog_language end ##########################


    //############# dialog_subtitle start ##########################
    @Override
    public void onSubtitleClicked(String urlSelected, String languageSelected, int positionItem) {
        // Records the pending subtitle choice and logs the item click without touching the player.
        subtitlePositionSelected = positionItem;
        subtitleUrlSelected = urlSelected;
        subtitleLanguageSelected = languageSelected;
        sendSubtitleItemClickEvent(languageSelected);
    }

    /**
     * Subtitle list dialog over subtitleList, including its inserted first entry, with dismiss
     * code 3, close code 22 and SubtitleSelectClickListener2 on confirm; it opens on
     * row_index_subtitle.
     */
    private void showSubtitleLanguageDialog() {

        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_subtitle);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }
        dialog.setOnDismissListener(new ResumePlaybackOnDismissListener(this, 3));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        RecyclerView subtitleRecyclerView = dialog.findViewById(R.id.recyclerViewSubtitle);
        Button btnSubtitleConfirm = dialog.findViewById(R.id.btnSubtitleConfirm);
        ImageView imageViewCloseDialog = dialog.findViewById(R.id.imageViewCloseDialog);
        imageViewCloseDialog.setOnClickListener(new VideoExoAdHolder(this, 22));

        btnSubtitleConfirm.setOnClickListener(new SubtitleSelectClickListener2(this));
        subtitleAdapter = new SubtitleAdapter(getApplicationContext(), subtitleList, new PlayerSelectionListener(this), row_index_subtitle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        subtitleRecyclerView.setLayoutManager(layoutManager);
        subtitleRecyclerView.setAdapter(subtitleAdapter);
        subtitleAdapter.notifyDataSetChanged();

    }

    /**
     * Disabling turns off the text track type entirely; enabling clears that and, when a language
     * is given, prefers it. Passing (null, null, 0, true) selects position 0, the inserted first
     * entry, so enableSubtitleInPlayer then hides the label.
     */
    private void changeSubtitleParametersInPlayer(String urlSelected, String languageSelected, int positionItem, boolean isDisable) {
        row_index_subtitle = positionItem;
        subtitleUrlSelected = urlSelected;
        subtitleLanguageSelected = languageSelected;
        subtitlePositionSelected = positionItem;
        DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
        parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, isDisable);
        if (!isDisable && languageSelected != null) {
            parametersBuilder.setPreferredTextLanguage(languageSelected);
        }
        trackSelector.setParameters(parametersBuilder.build());
        enableSubtitleInPlayer();
    }

    /**
     * Index 1 is the first real subtitle and only exists when the list holds more than the
     * inserted entry. The smart preference defers to the audio-count request, the enable
     * preference turns on the first real subtitle, the disable preference turns text tracks off,
     * and any other value does nothing.
     */
    private void applySubtitleSetting(List<Subtitle> subtitleList) {
        if (subtitleList != null && !subtitleList.isEmpty()) {
            String subtitle_selected = PrefManager.get().getSubtitleConfiguration();
            int subtitleIndex = subtitleList.size() > 1 ? 1 : -1; //save position item
            if (Objects.equals(subtitle_selected, RemoteConfig.getRemoteString(R.string.smart_subtitle_text))) {
                getAudioCountContent(contentId);
            } else if (Objects.equals(subtitle_selected, RemoteConfig.getRemoteString(R.string.subtitle_enable_text))) {
                if (subtitleIndex != -1) {
                    changeSubtitleParametersInPlayer(subtitleList.get(subtitleIndex).getUrl(), subtitleList.get(subtitleIndex).getLanguage(), subtitleIndex, false);
                }
            } else if (Objects.equals(subtitle_selected, RemoteConfig.getRemoteString(R.string.subtitle_disable_text))) {
                changeSubtitleParametersInPlayer(null, null, 0, true);
            }
        }
    }

    private void applyLanguageSettingBasedOnAppSetting() {
        // Saved preferences apply only in premium mode and when there is more than one language to
        // choose from; the quality variant below follows the same rule.
        if (UiUtils.isPremiumMode() && languageList.size() > 1) {
            applyLanguageSetting(languageList);
        }
    }

    private void applyQualitySettingBasedOnAppSetting() {
        if (UiUtils.isPremiumMode() && qualityList.size() > 1) {
            applyQualitySetting(qualityList);
        }
    }

    /**
     * A null preference does nothing. The auto preference passes entry 0 (the auto label from
     * onTracksChanged), the highest preference passes entry 1 (the first video track listed), and
     * any other value must equal a label such as "720p" exactly, or nothing is applied.
     */
    private void applyQualitySetting(List<Quality> qualityList) {
        if (qualityList != null && !qualityList.isEmpty()) {
            String quality_selected = PrefManager.get().getQualityConfiguration();

            if (quality_selected != null) {
                if (quality_selected.equals(RemoteConfig.getRemoteString(R.string.auto_quality_player))) {
                    changeQualityParametersInPlayer(qualityList.get(0).getHeight());
                } else if (quality_selected.equals(RemoteConfig.getRemoteString(R.string.highest_quality))) {
                    changeQualityParametersInPlayer(qualityList.get(1).getHeight());
                } else {
                    int qualityIndex = -1; //save position item
                    for (int index = 0; index < qualityList.size(); index++) {
                        if (Objects.equals(qualityList.get(index).getHeight(), quality_selected)) {
                            qualityIndex = index;
                            break;
                        }
                    }
                    if (qualityIndex != -1) {
                        changeQualityParametersInPlayer(qualityList.get(qualityIndex).getHeight());
                    }
                }
            }

        }
    }

    private void applySubtitleSettingBasedOnAppSetting() {
        // Premium users get their saved subtitle preference; everyone else goes through the
        // audio-count path.
        if (UiUtils.isPremiumMode()) {
            if (!subtitleList.isEmpty()) {
                applySubtitleSetting(subtitleList);
            }
        } else {
            getAudioCountContent(contentId);
        }
    }

    /**
     * The request is sent only when subtitleList, counting its inserted first entry, has at least
     * the remote threshold of entries: with a threshold of 2, one real subtitle is enough. The
     * response goes to AudioCountCallback3.
     */
    private void getAudioCountContent(int contentId) {
        if (subtitleList.size() >= RemoteConfig.getSettings().getSubtitleAutoEnableSubtitleLanguageCount()) {
            Api.get().getAudioCount(contentId)
                    .enqueue(new AudioCountCallback3(this));
        }
    }

    //############# dialog_subtitle end ##########################


    //############# dialog_quality start ##########################
    @Override
    public void onQualityClicked(String qualityUrl) {
        // Quality here is display-only: a pick closes the dialog and shows the locked-quality
        // message instead of changing the track.
        dialog.dismiss();
        showToastExoPlayer(R.string.player_quality_bar_title_locked);
    }

    /**
     * Needs mapped track info, which exists only after tracks are known; before that, or with a
     * null label, nothing happens. The auto label clears overrides. Otherwise "720p" is parsed to
     * 720 and the first video track with that height, across renderers and groups, becomes a
     * single-track override with size limits cleared; no match falls back to auto. A label that is
     * not digits followed by p throws NumberFormatException, which is only logged.
     */
    private void changeQualityParametersInPlayer(String qualityUrl) {
        if (qualityUrl != null) {
            if (trackSelector != null && trackSelector.getCurrentMappedTrackInfo() != null) {
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (qualityUrl.equals(RemoteConfig.getRemoteString(R.string.auto_quality_player))) {
                    selectAutoOption(mappedTrackInfo);
                } else {
                    try {
                        int parsedHeight = Integer.parseInt(qualityUrl.replace("p", ""));
                        int targetRendererIndex = -1;
                        TrackGroupArray trackGroups = null;
                        int targetGroupIndex = -1;
                        int trackIndex = -1;
                        boolean found = false;
                        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                            if (mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO) {
                                TrackGroupArray groups = mappedTrackInfo.getTrackGroups(rendererIndex);
                                for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
                                    TrackGroup group = groups.get(groupIndex);
                                    for (int trackIdx = 0; trackIdx < group.length; trackIdx++) {
                                        Format format = group.getFormat(trackIdx);
                                        if (format.height == parsedHeight) {
                                            targetRendererIndex = rendererIndex;
                                            trackGroups = groups;
                                            targetGroupIndex = groupIndex;
                                            trackIndex = trackIdx;
                                            found = true;
                                            break;
                                        }
                                    }
                                    if (found) break;
                                }
                            }
                            if (found) break;
                        }

                        if (found && targetRendererIndex != -1 && trackGroups != null) {
                            DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(targetGroupIndex, trackIndex);
                            trackSelector.setParameters(
                                    trackSelector.getParameters()
                                            .buildUpon()
                                            .setSelectionOverride(targetRendererIndex, trackGroups, override)
                                            .clearVideoSizeConstraints()
                                            .build());
                        } else {
                            selectAutoOption(mappedTrackInfo);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Clears the overrides of every video renderer and the video size limits, returning video
     * selection to the track selector's own adaptive choice.
     */
    private void selectAutoOption(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.getParameters().buildUpon();
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                parametersBuilder.clearSelectionOverrides(i);
            }
        }
        parametersBuilder.clearVideoSizeConstraints();
        trackSelector.setParameters(parametersBuilder.build());
    }

    /**
     * Returns "Unknown" without a selector, mapped info or video renderer; the auto label when the
     * first video renderer has no override; otherwise the height of the first overridden track,
     * such as "1080p".
     */
    private String getCurrentSelectedQuality() {
        if (trackSelector == null) {
            return "Unknown";
        }
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return "Unknown";
        }
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            if (mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO) {
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                if (!parameters.hasSelectionOverride(rendererIndex, trackGroups)) {
                    return RemoteConfig.getRemoteString(R.string.auto_option);
                }
                DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(rendererIndex, trackGroups);
                if (override != null && override.length > 0) {
                    Format format = trackGroups.get(override.groupIndex).getFormat(override.tracks[0]);
                    if (format.height != Format.NO_VALUE) {
                        return format.height + "p";
                    }
                }
                // only the first video renderer is inspected
                break;
            }
        }
        return "Unknown";
    }

    /**
     * Read-only quality list with dismiss code 4 and close code 23; taps arrive in
     * onQualityClicked.
     */
    private void showDisabledQualityDialog(List<Quality> qualityList) {

        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_quality);

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }

        dialog.setOnDismissListener(new ResumePlaybackOnDismissListener(this, 4));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        RecyclerView qualityRecyclerView = dialog.findViewById(R.id.recyclerViewQuality);
        ImageView imageViewCloseDialog = dialog.findViewById(R.id.imageViewCloseDialog);
        imageViewCloseDialog.setOnClickListener(new VideoExoAdHolder(this, 23));
        qualityAdapter = new QualityAdapter(getApplicationContext(), qualityList, new PlayerSelectionListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        qualityRecyclerView.setLayoutManager(layoutManager);
        qualityRecyclerView.setAdapter(qualityAdapter);
        qualityAdapter.notifyDataSetChanged();

    }

    //############# dialog_quality end ##########################

    //############# dialog_setting_player start ##########################

    private void showDialogSettingsPlayer() {

        // Builds the settings dialog. Auto-replay, auto-next and playback speed each read a remote
        // value: "enable" leaves the control active, "disable" greys it and sets its flag, and
        // "remove" or any unknown value hides it. The "remove" path does not touch the flag, so it
        // keeps its earlier value. When both switches are hidden, the plan section and divider go
        // too.
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlaySetting);
        dialog.setContentView(R.layout.dialog_setting_player);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }

        dialog.setOnDismissListener(new ResumePlaybackOnDismissListener(this, 5));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        Button btnConfirmSettingPlayer = dialog.findViewById(R.id.btnConfirmSettingPlayer);
        TextView txtTitleSpeedPlayBack = dialog.findViewById(R.id.txtTitleSpeedPlayBack);
        txtTitleSpeedPlayBack.setText(RemoteConfig.getRemoteString(R.string.playback_speed_title));
        LinearLayout linearLayoutSpeedItems = dialog.findViewById(R.id.linearLayoutSpeedItems);
        TextView txt_0_5Speed = dialog.findViewById(R.id.txt05Speed);
        TextView txt_1_0Speed = dialog.findViewById(R.id.txtNormalSpeed);
        TextView txt_1_5Speed = dialog.findViewById(R.id.txt15xSpeed);
        TextView txt_2_Speed = dialog.findViewById(R.id.txt2xSpeed);
        ImageView imageViewCloseDialog = dialog.findViewById(R.id.imageViewCloseDialog);
        LinearLayout linearLayoutPlanSetting = dialog.findViewById(R.id.linearLayoutPlanSetting);
        View view = dialog.findViewById(R.id.view);
        Switch swRePlayAuto = dialog.findViewById(R.id.swRePlayAuto);
        swRePlayAuto.setText(RemoteConfig.getRemoteString(R.string.auto_replay));
        Switch swPlayNextAuto = dialog.findViewById(R.id.swPlayNextAuto);
        swPlayNextAuto.setText(RemoteConfig.getRemoteString(R.string.auto_play_next_episode));
        RemoteSettings remoteSettings = RemoteConfig.getSettings();
        if (remoteSettings.getAutoReplayConfig().equals("enable")) {
            rePlayAutoIsDisable = false;
        } else if (remoteSettings.getAutoReplayConfig().equals("remove")) {
            swRePlayAuto.setVisibility(View.GONE);
        } else if (remoteSettings.getAutoReplayConfig().equals("disable")) {
            swRePlayAuto.setFocusable(false);
            swRePlayAuto.setTextColor(getResources().getColor(R.color.gray_disable_player));
            rePlayAutoIsDisable = true;
        } else {
            swRePlayAuto.setVisibility(View.GONE);
        }

        if (remoteSettings.getAutoPlayNextEpisode().equals("enable")) {
            autoPlayNextEpisodeIsDisable = false;
        } else if (remoteSettings.getAutoPlayNextEpisode().equals("remove")) {
            swPlayNextAuto.setVisibility(View.GONE);
        } else if (remoteSettings.getAutoPlayNextEpisode().equals("disable")) {
            swPlayNextAuto.setFocusable(false);
            swPlayNextAuto.setTextColor(getResources().getColor(R.color.gray_disable_player));
            autoPlayNextEpisodeIsDisable = true;
        } else {
            swPlayNextAuto.setVisibility(View.GONE);
        }

        if (remoteSettings.getPlaybackSpeedConfig().equals("enable")) {

        } else if (remoteSettings.getPlaybackSpeedConfig().equals("remove")) {
            linearLayoutSpeedItems.setVisibility(View.GONE);
            txtTitleSpeedPlayBack.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else if (remoteSettings.getPlaybackSpeedConfig().equals("disable")) {
            txtTitleSpeedPlayBack.setTextColor(getResources().getColor(R.color.gray_disable_player));
            txt_0_5Speed.setTextColor(getResources().getColor(R.color.gray_disable_player));
            txt_1_0Speed.setTextColor(getResources().getColor(R.color.gray_disable_player));
            txt_1_5Speed.setTextColor(getResources().getColor(R.color.gray_disable_player));
            txt_2_Speed.setTextColor(getResources().getColor(R.color.gray_disable_player));
            playBackSpeedIsDisable = true;
        } else {
            linearLayoutSpeedItems.setVisibility(View.GONE);
            txtTitleSpeedPlayBack.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }


        if (swPlayNextAuto.getVisibility() == View.GONE && swRePlayAuto.getVisibility() == View.GONE) {
            linearLayoutPlanSetting.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }


        imageViewCloseDialog.setOnClickListener(new VideoExoAdHolder(this, 24));


        // Highlights the speed matching speed_selected; with playback speed disabled, normal speed
        // is not highlighted either.
        if (speed_selected == 0) {//0.5
            txt_0_5Speed.setBackgroundResource(R.drawable.shape_speed_selected);
            txt_1_0Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txt_1_5Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txt_2_Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
        } else if (speed_selected == 1) {//1
            if (playBackSpeedIsDisable) {
                txt_1_0Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
            } else
                txt_1_0Speed.setBackgroundResource(R.drawable.shape_speed_selected);
            txt_0_5Speed.setBackgroundResource(R.drawable.shape_speed_unselected);

            txt_1_5Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txt_2_Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
        } else if (speed_selected == 2) {//1.5
            txt_0_5Speed.setBackgroundResource(R.drawable.shape_speed_unselected);

            txt_1_0Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txt_1_5Speed.setBackgroundResource(R.drawable.shape_speed_selected);
            txt_2_Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
        } else if (speed_selected == 3) {//2
            txt_0_5Speed.setBackgroundResource(R.drawable.shape_speed_unselected);

            txt_1_0Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txt_1_5Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txt_2_Speed.setBackgroundResource(R.drawable.shape_speed_selected);
        }

        // Each speed label gets all four labels so its handler can move the highlight.
        txt_0_5Speed.setOnClickListener(new ExoAdSpeed05ClickListener(this, txt_0_5Speed, txt_1_0Speed, txt_1_5Speed, txt_2_Speed));
        txt_1_0Speed.setOnClickListener(new ExoAdSpeed10ClickListener(this, txt_0_5Speed, txt_1_0Speed, txt_1_5Speed, txt_2_Speed));
        txt_1_5Speed.setOnClickListener(new VideoExoAdSpeed15Listener(this, txt_0_5Speed, txt_1_0Speed, txt_1_5Speed, txt_2_Speed));
        txt_2_Speed.setOnClickListener(new VideoExoAdSpeed20Listener(this, txt_0_5Speed, txt_1_0Speed, txt_1_5Speed, txt_2_Speed));

        // Switches open in the state last confirmed through changePlayerSettings.
        if (playFromFirstAuto) {
            swRePlayAuto.setChecked(true);
        } else {
            swRePlayAuto.setChecked(false);
        }
        swRePlayAuto.setOnClickListener(new SwitchClickListener(this, swRePlayAuto, 0));

        if (playNextAuto) {
            swPlayNextAuto.setChecked(true);
        } else {
            swPlayNextAuto.setChecked(false);
        }
        swPlayNextAuto.setOnClickListener(new SwitchClickListener(this, swPlayNextAuto, 1));

        // Confirm reads both switches; VideoClickListener gets code 3.
        btnConfirmSettingPlayer.setOnClickListener(new VideoClickListener(this, swRePlayAuto, swPlayNextAuto, 3));


    }
//############# dialog_setting_player end ##########################


    private Integer getCurrentContentId() {
        // Returns -1 when no content or no id is known.
        return (currentContent != null && currentContent.getId() != null) ? currentContent.getId() : -1;
    }

    private void simplePlayerQualityRemoved() {
        setting.setVisibility(View.GONE);
        txtQuality.setVisibility(View.GONE);
    }

    private void simplePlayerLanguageRemoved() {
        imageViewLanguage.setVisibility(View.GONE);
    }

    /**
     * Locked quality shows the lock label for streamed content; downloaded content keeps the plain
     * quality label.
     */
    private void lockedPlayerQuality() {
        qualityIsLocked = true;
        if (!contentIsDownloaded) {
            txtQuality.setVisibility(View.GONE);
            txtLockQuality.setVisibility(View.VISIBLE);
            setting.setVisibility(View.VISIBLE);
        } else {
            txtQuality.setVisibility(View.VISIBLE);
            txtLockQuality.setVisibility(View.GONE);
            setting.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The locked flag is read in onIsPlayingChanged to show the lock label next to the language
     * icon.
     */
    private void lockedPlayerLanguage() {
        languageIsLocked = true;
        showLanguageFreePlayer();

    }

    /**
     * The quality control stays visible, dimmed to 0.3, without its label.
     */
    private void disablePlayerQuality() {
        qualityIsDisable = true;
        setting.setVisibility(View.VISIBLE);
        txtQuality.setVisibility(View.GONE);
        setting.setAlpha(0.3f);
    }

    private void disablePlayerLanguage() {
        languageIsDisable = true;
        showLanguageFreePlayer();
    }

    private void disableEpisodePlayer() {
        episodeIsDisable = true;
        imageViewEpisode.setVisibility(View.VISIBLE);
        imageViewEpisode.setAlpha(0.3f);
    }

    /**
     * While the ad is current the cast button follows the settings button's visibility, which ad
     * mode removes; in content mode it is always shown. Either way it is dimmed to 0.3.
     */
    private void disableMiracastPlayer() {
        miracastIsDisable = true;
        if (isPreRollTabMediaItem) {
            if (imageViewSettingsPlayer.getVisibility() == View.GONE) {
                imageViewMiracast.setVisibility(View.GONE);
            } else {
                imageViewMiracast.setVisibility(View.VISIBLE);
            }
        } else {
            imageViewMiracast.setVisibility(View.VISIBLE);
        }

        imageViewMiracast.setAlpha(0.3f);
    }

    private void disableSubtitlePlayer() {
        subtitleIsDisable = true;
        imageViewMultiSubtitle.setVisibility(View.VISIBLE);
        imageViewMultiSubtitle.setAlpha(0.3f);
    }

    private void showFreePlayer() {
        setting.setVisibility(View.VISIBLE);
        txtQuality.setVisibility(View.VISIBLE);
    }

    private void showLanguageFreePlayer() {
        imageViewLanguage.setVisibility(View.VISIBLE);
    }

    private void showSubtitleFree() {
        imageViewMultiSubtitle.setVisibility(View.VISIBLE);
    }

    private void showEpisodePlayer() {
        imageViewEpisode.setVisibility(View.VISIBLE);
    }

    /**
     * Same visibility rule as disableMiracastPlayer, without the dimming or the flag.
     */
    private void showMiracastPlayer() {
        if (isPreRollTabMediaItem) {
            if (imageViewSettingsPlayer.getVisibility() == View.GONE) {
                imageViewMiracast.setVisibility(View.GONE);
            } else {
                imageViewMiracast.setVisibility(View.VISIBLE);
            }
        } else {
            imageViewMiracast.setVisibility(View.VISIBLE);
        }

    }

    private void removePlayerEpisode() {
        imageViewEpisode.setVisibility(View.GONE);
    }

    private void removePlayerMiracast() {
        imageViewMiracast.setVisibility(View.GONE);
    }

    private void removePlayerSubtitle() {
        imageViewMultiSubtitle.setVisibility(View.GONE);
    }

    private void removeJumpOption() {
        frwBtn.setVisibility(View.GONE);
        rewBtn.setVisibility(View.GONE);
    }

    private void removeResizeOption() {
        imageViewFullScreen.setVisibility(View.GONE);
        imageViewFullScreenExit.setVisibility(View.GONE);
    }

    private void showJumpOption() {
        frwBtn.setVisibility(View.VISIBLE);
        rewBtn.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the button that matches the current resize mode: the exit icon in zoom mode, the enter
     * icon otherwise, the other one invisible but still laid out.
     */
    private void showResizeOption() {
        if (playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
            imageViewFullScreenExit.setVisibility(View.VISIBLE);
            imageViewFullScreen.setVisibility(View.INVISIBLE);
        } else {
            imageViewFullScreen.setVisibility(View.VISIBLE);
            imageViewFullScreenExit.setVisibility(View.INVISIBLE);
        }

    }

    private void removeAdLogo() {
        constraintLayoutAdLogo.setVisibility(View.GONE);
    }

    private void removeMoreInfoAd() {
        constraintLayoutMoreInfoTab.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE rather than GONE keeps the title's space in the layout.
     */
    private void removeAdTitle() {
        textViewTitleTab.setVisibility(View.INVISIBLE);
    }


    private void removeSettingsPlayer() {
        imageViewSettingsPlayer.setVisibility(View.GONE);
    }

    private void removeContentTitle() {
        textViewTitle.setVisibility(View.INVISIBLE);
    }

    private void removeBackOption() {
        imageViewBack.setVisibility(View.GONE);
    }


    /**
     * The logo text comes from remote config.
     */
    private void showAdLogo() {
        constraintLayoutAdLogo.setVisibility(View.VISIBLE);
        txtCircleBgTab.setText(RemoteConfig.getRemoteString(R.string.tab_title));
    }

    /**
     * A non-empty deeplink context replaces the remote default label set in initExoPlayer.
     */
    private void showMoreInfoAd() {
        if (!TAB_DEEPLINK_CONTEXT.equals(""))
            txtMoreInfoTab.setText(TAB_DEEPLINK_CONTEXT);
        constraintLayoutMoreInfoTab.setVisibility(View.VISIBLE);
    }

    private void showAdTitle() {
        textViewTitleTab.setVisibility(View.VISIBLE);
    }

    private void showSoundOptions() {
        constraintLayoutSoundOption.setVisibility(View.VISIBLE);
    }

    private void removeSoundOptions() {
        constraintLayoutSoundOption.setVisibility(View.GONE);
    }

    private void showSettingsPlayer() {
        imageViewSettingsPlayer.setVisibility(View.VISIBLE);
    }

    private void showUnLockControllerOption() {
        imageViewUnlockController.setVisibility(View.VISIBLE);
    }


    private void showBackOption() {
        imageViewBack.setVisibility(View.VISIBLE);
    }

    private void showContentTitle() {
        textViewTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Content mode, entered on every content onTracksChanged. The controller hides on touch and
     * after 5 s and shows itself automatically; the scrubber returns. checkRemoteConfigExoPlayer
     * runs again so its show branches can apply once isPreRollTabMediaItem is false, and all ad
     * views are removed.
     */
    private void contentVideoConfiguration() {
        constraintLayoutSkipTabOptions.setVisibility(View.GONE);
        constraintLayoutControllerTab.setVisibility(View.GONE);
        playerView.setControllerHideOnTouch(true);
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

    /**
     * Unknown remote values are treated as remove.
     */
    private void checkMiracastVisible() {
        if (RemoteConfig.getSettings().getMiracastConfig().equals("enable")) {
            showMiracastPlayer();
        } else if (RemoteConfig.getSettings().getMiracastConfig().equals("remove")) {
            removePlayerMiracast();
        } else if (RemoteConfig.getSettings().getMiracastConfig().equals("disable")) {
            disableMiracastPlayer();
        } else {
            removePlayerMiracast();
        }
    }

    /**
     * Applies the remote value of each control. Show, lock and disable branches are skipped while
     * the ad is current, while remove branches always run. Unknown quality or language values show
     * an IO error toast and remove the control; other unknown values only remove. Jump and resize
     * have no locked or disabled state.
     */
    private void checkRemoteConfigExoPlayer() {
        RemoteSettings remoteSettings = RemoteConfig.getSettings();
        // quality player
        if (remoteSettings.getQualityConfig().equals("enable")) {
            if (!isPreRollTabMediaItem)
                showFreePlayer();
        } else if (remoteSettings.getQualityConfig().equals("remove")) {
            simplePlayerQualityRemoved();
        } else if (remoteSettings.getQualityConfig().equals("locked")) {
            if (!isPreRollTabMediaItem)
                lockedPlayerQuality();
        } else if (remoteSettings.getQualityConfig().equals("disable")) {
            if (!isPreRollTabMediaItem)
                disablePlayerQuality();
        } else {
            showToast(R.string.jw_error_io_exception);
            simplePlayerQualityRemoved();
        }

        // language player
        if (remoteSettings.getLanguageConfig().equals("enable")) {
            if (!isPreRollTabMediaItem)
                showLanguageFreePlayer();
        } else if (remoteSettings.getLanguageConfig().equals("remove")) {
            simplePlayerLanguageRemoved();
        } else if (remoteSettings.getLanguageConfig().equals("locked")) {
            if (!isPreRollTabMediaItem)
                lockedPlayerLanguage();
        } else if (remoteSettings.getLanguageConfig().equals("disable")) {
            if (!isPreRollTabMediaItem)
                disablePlayerLanguage();
        } else {
            showToast(R.string.jw_error_io_exception);
            simplePlayerLanguageRemoved();
        }

        // episode player
        if (remoteSettings.getEpisodesConfig().equals("enable")) {
            if (!isPreRollTabMediaItem)
                showEpisodePlayer();
        } else if (remoteSettings.getEpisodesConfig().equals("remove")) {
            removePlayerEpisode();
        } else if (remoteSettings.getEpisodesConfig().equals("disable")) {
            if (!isPreRollTabMediaItem)
                disableEpisodePlayer();
        } else {
            removePlayerEpisode();
        }

        // miracast player
        if (remoteSettings.getMiracastConfig().equals("enable")) {
            showMiracastPlayer();
        } else if (remoteSettings.getMiracastConfig().equals("remove")) {
            removePlayerMiracast();
        } else if (remoteSettings.getMiracastConfig().equals("disable")) {
            disableMiracastPlayer();
        } else {
            removePlayerMiracast();
        }

        // subtitle player
        if (remoteSettings.getSubtitleConfig().equals("enable")) {
            if (!isPreRollTabMediaItem)
                showSubtitleFree();
        } else if (remoteSettings.getSubtitleConfig().equals("remove")) {
            removePlayerSubtitle();
        } else if (remoteSettings.getSubtitleConfig().equals("disable")) {
            if (!isPreRollTabMediaItem)
                disableSubtitlePlayer();
        } else {
            removePlayerSubtitle();
        }

        // jump option player
        if (remoteSettings.getJumpOption().equals("enable")) {
            if (!isPreRollTabMediaItem)
                showJumpOption();
        } else if (remoteSettings.getJumpOption().equals("remove")) {
            removeJumpOption();
        } else {
            removeJumpOption();
        }

        // resize option player
        if (remoteSettings.getResizeOption().equals("enable")) {
            if (!isPreRollTabMediaItem)
                showResizeOption();
        } else if (remoteSettings.getResizeOption().equals("remove")) {
            removeResizeOption();
        } else {
            removeResizeOption();
        }

    }

    // language event
    private void sendLanguageIconClickEvent(String language) {
        // Each event sender builds an EventLog, reports its JSON to AppMetrica and sends it
        // through MyApp; any exception is logged so analytics can never interrupt playback.
        try {
            EventLog logMyApp = new EventLog("player_language_click", language);
            AppMetrica.reportEvent("Player Language Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendLanguageItemClickEvent(String language) {
        // Logged on every row tap in the language dialog, before any confirmation.
        try {
            EventLog logMyApp = new EventLog("player_language_item_click", language);
            AppMetrica.reportEvent("Player Language Item Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendConfirmLanguageClickEvent(String language) {
        // Confirmation event; sent through the onAudioLanguageChanged accessor.
        try {
            EventLog logMyApp = new EventLog("player_language_confirm", language);
            AppMetrica.reportEvent("Player Language Confirm", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendCloseLanguageDialogEvent() {
        // Event without a value, for closing the language dialog.
        try {
            EventLog logMyApp = new EventLog("player_language_close");
            AppMetrica.reportEvent("Player Language Close", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // quality event
    private void sendQualitySettingIconClickEvent(String quality) {
        try {
            // The value is the quality label passed in by the caller.
            EventLog logMyApp = new EventLog("player_quality_click", quality);
            AppMetrica.reportEvent("Player Quality Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // subtitle event
    private void sendSubtitleIconClickEvent(String subtitle) {
        try {
            EventLog logMyApp = new EventLog("player_subtitle_click", subtitle);
            AppMetrica.reportEvent("Player Subtitle Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSubtitleItemClickEvent(String subtitle) {
        // Logged on every row tap in the subtitle dialog.
        try {
            EventLog logMyApp = new EventLog("player_subtitle_item_click", subtitle);
            AppMetrica.reportEvent("Player Subtitle Item Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendConfirmSubtitleItemClickEvent(String subtitle) {
        // Confirmation event for the subtitle dialog.
        try {
            EventLog logMyApp = new EventLog("player_subtitle_confirm", subtitle);
            AppMetrica.reportEvent("Player Subtitle Confirm", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendCloseSubtitleDialogEvent() {
        try {
            EventLog logMyApp = new EventLog("player_subtitle_close");
            AppMetrica.reportEvent("Player Subtitle Close", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // settings event
    private void sendSettingsPlayerIconClickEvent() {
        try {
            EventLog logMyApp = new EventLog("player_setting_click");
            AppMetrica.reportEvent("Player Setting Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSpeedSelectedSettingsPlayerEvent(float speed) {
        // The speed is sent as its float text, so 1.5f becomes "1.5".
        try {
            String speedStr = String.valueOf(speed);
            EventLog logMyApp = new EventLog("player_speed_selected", speedStr);
            AppMetrica.reportEvent("Player Speed Selected", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendReplayAutoSettingsPlayerEvent(boolean replayAuto) {
        // Both branches send the same event name with the flag as text, "true" or "false".
        if (replayAuto) {
            try {
                String auto = String.valueOf(replayAuto);
                EventLog logMyApp = new EventLog("player_replay_auto_click", auto);
                AppMetrica.reportEvent("Player Replay Auto Click", new Gson().toJson(logMyApp));
                MyApp.get().send(logMyApp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                String auto = String.valueOf(replayAuto);
                EventLog logMyApp = new EventLog("player_replay_auto_click", auto);
                AppMetrica.reportEvent("Player Replay Auto Click", new Gson().toJson(logMyApp));
                MyApp.get().send(logMyApp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void sendConfirmSettingsPlayerEvent(float speed, boolean replayAuto) {
        // Carries the replay flag and the speed text together in one SettingPlayerData.
        try {
            EventLog logMyApp = new EventLog("player_setting_confirm_click", new SettingPlayerData(replayAuto, String.valueOf(speed)));
            AppMetrica.reportEvent("Player Setting Confirm Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendCloseSettingsPlayerEvent() {
        try {
            EventLog logMyApp = new EventLog("player_setting_close_click");
            AppMetrica.reportEvent("Player Setting Close Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // enter - exit full screen event
    private void sendFullScreenEvent() {
        // Sent through the sendFullScreenEvent accessor; the exit event below mirrors it.
        try {
            EventLog logMyApp = new EventLog("player_enter_full_screen_click");
            AppMetrica.reportEvent("Player Enter Full Screen Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendFullScreenExitEvent() {
        try {
            EventLog logMyApp = new EventLog("player_exit_full_screen_click");
            AppMetrica.reportEvent("Player Exit Full Screen Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendBackIconClickEvent() {
        // Back and title taps each have their own event name.
        try {
            EventLog logMyApp = new EventLog("player_back_click");
            AppMetrica.reportEvent("Player Back Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendTitleClickEvent() {
        try {
            EventLog logMyApp = new EventLog("player_title_click");
            AppMetrica.reportEvent("Player Title Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendLockControllerEvent() {
        // Lock and unlock events are sent through their accessors by the controller handlers.
        try {
            EventLog logMyApp = new EventLog("player_lock_click");
            AppMetrica.reportEvent("Player Lock Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendUnLockControllerEvent() {
        try {
            EventLog logMyApp = new EventLog("player_unlock_click");
            AppMetrica.reportEvent("Player Unlock Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendVolumeOffEvent() {
        // Mute and unmute events, sent through their accessors by the volume icon handlers.
        try {
            EventLog logMyApp = new EventLog("player_mute_click");
            AppMetrica.reportEvent("Player Mute Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendVolumeOnEvent() {
        try {
            EventLog logMyApp = new EventLog("player_unmute_click");
            AppMetrica.reportEvent("Player Unmute Click", new Gson().toJson(logMyApp));
            MyApp.get().send(logMyApp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //############# player listener section start ##########################

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Only defers to the default implementation; no video size handling happens here.
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    /**
     * Every discontinuity is logged as a seek from the old to the new position in whole seconds:
     * 30000 ms to 90000 ms records position 30 and offset 90. Through addEvent it also closes an
     * open play segment at the old position.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        addEvent(EVENT_SEEK, (int) (oldPosition.positionMs / 1000L), (int) (newPosition.positionMs / 1000L));
    }

    /**
     * Left empty, so batched events are not handled here.
     */
    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
    }

    /**
     * Rebuilds the quality and language lists on every call. Video tracks with known height add
     * "<height>p" in track order after the auto entry, so tracks of 360, 720 and 1080 give [auto,
     * 360p, 720p, 1080p]; each audio track adds a Language of its format language and id. Whether
     * another item follows decides between content mode and ad mode, and saved preferences are
     * applied on the first content call only. The quality label is then refreshed when it is known
     * and has changed.
     */
    @Override
    public void onTracksChanged(Tracks tracksInfo) {
        languageList.clear();
        qualityList.clear();
        qualityList.add(0, new Quality(RemoteConfig.getRemoteString(R.string.auto)));
        for (Tracks.Group trackGroupInfo : tracksInfo.getGroups()) {
            int trackType = trackGroupInfo.getType();
            boolean isSelected = trackGroupInfo.isSelected();
            boolean isSupported = trackGroupInfo.isSupported();
            TrackGroup trackGroup = trackGroupInfo.getMediaTrackGroup();

            for (int i = 0; i < trackGroup.length; i++) {
                // check if quality exist
                if (trackType == C.TRACK_TYPE_VIDEO) {
                    if (trackGroup.getFormat(i).height != Format.NO_VALUE)
                        qualityList.add(new Quality(String.valueOf(trackGroup.getFormat(i).height) + "p"));
                }

                // check if language exist
                if (trackType == C.TRACK_TYPE_AUDIO) {
                    Language language = new Language(trackGroup.getFormat(i).language, trackGroup.getFormat(i).id);
                    languageList.add(language);
                }
            }
        }
        if (!simpleExoPlayer.hasNextMediaItem()) { // is content

            contentVideoConfiguration();
            if (!isMainContentSettingsApplied) {
                applyLanguageSettingBasedOnAppSetting();
                applyQualitySettingBasedOnAppSetting();
                isMainContentSettingsApplied = true;
            }
        } else {
            ContentPreRollTabConfiguration();
        }

        String currentSelectedQuality = getCurrentSelectedQuality();

        if (!currentSelectedQuality.equals("Unknown") && !currentSelectedQuality.equals(videoSizeSelected)) {
            txtQuality.setText(currentSelectedQuality);
            videoSizeSelected = currentSelectedQuality;
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            if (isPreRollTabMediaItem) {
                DURATION_TAB = (int) (simpleExoPlayer.getDuration() / 1000L);
                if (SKIPPABLE_TAB_ITEM) {
                    resumeCountDownAd(REMAIN_TIME);
                    if (constraintLayoutTimeToSkipTab.getVisibility() == View.GONE) {
                        constraintLayoutTimeToSkipTab.setVisibility(View.VISIBLE);
                        constraintLayoutTimeToSkipTab.animate().alpha(1.0f).setDuration(500);
                    }
                }
            }

            addEvent(EVENT_PLAY, -1, null);

            // During the ad only the extra is zeroed and lastPosition is kept, so the seek waits
            // for the content; during content it seeks to lastPosition seconds (95 becomes 95000
            // ms) and clears it.
            if (lastPosition > 0) {
                Log.i("last_position_value", "value : " + lastPosition * 1000);
                if (isPreRollTabMediaItem) {
                    getIntent().putExtra(POSITION, 0);
                    Log.i("last_position_tab", "value : " + lastPosition * 1000);
                } else {
                    getIntent().putExtra(POSITION, 0);
                    simpleExoPlayer.seekTo(lastPosition * 1000);
                    Log.i("last_position_media", "VIDEO : " + lastPosition * 1000);
                    lastPosition = 0;
                }
            }
            // With a single audio language the icon is dimmed and the lock label hidden; with
            // several, a locked language shows the lock label at full opacity, and a disabled one
            // is dimmed without it.
            if (languageList.size() == 1) { // appears only a language
                imageViewLanguage.setAlpha(0.3f);
                if (languageIsLocked) {
                    txtLockLanguage.setVisibility(View.GONE);
                } else if (languageIsDisable) {
                    txtLockLanguage.setVisibility(View.GONE);
                } else {
                    imageViewLanguage.setAlpha(0.3f);
                }
            } else {
                if (languageIsLocked) {
                    imageViewLanguage.setAlpha(1);
                    txtLockLanguage.setVisibility(View.VISIBLE);
                } else if (languageIsDisable) {
                    imageViewLanguage.setAlpha(0.3f);
                    txtLockLanguage.setVisibility(View.GONE);
                } else {
                    imageViewLanguage.setAlpha(1);
                }
            }

        } else {
            // A pause closes the open play segment; during the ad it also freezes the countdown
            // into REMAIN_TIME.
            addEvent(EVENT_PAUSE, -1, null);
            if (isPreRollTabMediaItem) {
                pauseCountDownAd();
            }
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            addEvent(EVENT_COMPLETE, -1, null);
            constraintLayoutRefreshPlayer.setVisibility(View.VISIBLE);
            constraintLayoutRefreshPlayer.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));
            constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_end));
            if (playFromFirstAuto) {
                try {
                    sendEventPlayerCompleted();
                    refreshVideoAndSeekToFirst();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (playbackState == Player.STATE_BUFFERING) {
            constraintLayoutRefreshPlayer.setVisibility(View.GONE);
            constraintLayoutRefreshPlayer.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));
            constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));

        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        addEvent(EVENT_ERROR, -1, null);
        Log.e("EXO-LOG", "onPlayerError");
        Throwable cause = error.getCause();
        if (cause instanceof HttpDataSource.HttpDataSourceException) {
            Log.e("EXO-LOG", "HttpDataSourceException");
            try {
                if (isPreRollTabMediaItem) {
                    // a failing ad is skipped and the content is played
                    if (simpleExoPlayer.hasNextMediaItem()) {
                        simpleExoPlayer.seekToNextMediaItem();
                        ERROR_TAB = "HttpDataSourceException";
                        WATCH_TIME_TAB = simpleExoPlayer.getCurrentPosition() / 1000L;
                        sendAdLogError();
                        skipPosition = simpleExoPlayer.getCurrentPosition() / 1000L;
                    }
                } else if (!(cause instanceof HttpDataSource.InvalidResponseCodeException)) {
                    showHttpDataSourceExceptionPlayerDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpDataSource.HttpDataSourceException httpError = (HttpDataSource.HttpDataSourceException) cause;
            DataSpec dataSpec = httpError.dataSpec;
            // InvalidResponseCodeException is a kind of HttpDataSourceException; the block above
            // skips its dialog during the content and leaves it to this branch.
            if (httpError instanceof HttpDataSource.InvalidResponseCodeException) {
                try {
                    if (isPreRollTabMediaItem) {
                        if (simpleExoPlayer.hasNextMediaItem()) {
                            simpleExoPlayer.seekToNextMediaItem();
                            ERROR_TAB = "InvalidResponseCodeException";
                            WATCH_TIME_TAB = simpleExoPlayer.getCurrentPosition() / 1000L;
                            sendAdLogError();
                            skipPosition = simpleExoPlayer.getCurrentPosition() / 1000L;
                        }
                    } else {
                        showDialogInvalidResponseCodeExceptionPlayer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("EXO-LOG", "InvalidResponseCodeException");
            } else {
                Log.e("EXO-LOG", "else :" + httpError.getCause());
            }
        } else {
            if (!isPreRollTabMediaItem) {
                showDialogUnrecognizedException(error);
                return;
            }
            if (simpleExoPlayer.hasNextMediaItem()) {
                simpleExoPlayer.seekToNextMediaItem();
                ERROR_TAB = "UnrecognizedException";
                WATCH_TIME_TAB = simpleExoPlayer.getCurrentPosition() / 1000L;
                sendAdLogError();
                skipPosition = simpleExoPlayer.getCurrentPosition() / 1000L;
            }
        }
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            COMPLETED_TAB = true;
            WATCH_TIME_TAB = simpleExoPlayer.getCurrentPosition() / 1000L;
            sendAdLogCompleted();
        }
        isPreRollTabMediaItem = false;
        constraintLayoutSubBottomController.setVisibility(View.VISIBLE);
        clearEventsPlayer();
        handleQualityBar();
    }

    //############# player listener section end ##########################

    private void handleQualityBar() {
        // Audio content loads its cover, hides the quality label, button and both bars and
        // disables full screen; both paths then run checkChargeAndDownloadStatus, which can show
        // one of the bars again.
        if (isAudio()) {
            loadImageAudioCover(getCoverUrl());

            txtQuality.setVisibility(View.GONE);
            setting.setVisibility(View.GONE);
            playerQualityBar.setVisibility(View.GONE);
            playerQualityBarNotCharged.setVisibility(View.GONE);
            disableFullScreenOption();
            checkChargeAndDownloadStatus();
        } else {
            checkChargeAndDownloadStatus();
        }
    }

    private void loadImageAudioCover(String url) {
        // The cover is loaded on a new background thread by ActivityActionRunnable with code 3.
        new Thread(new ActivityActionRunnable(this, url, 3)).start();
    }

    private void sendLastStreamEventUser() {
        try {
            // Sent only when the remote flag is on; exceptions are logged.
            if (RemoteConfig.getSettings().getActivityLastStreamEnabled()) {
                MyApp.get().sendLastStream();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Completed ads report their full duration as the watch time; the skipped, error and destroy
     * variants below report WATCH_TIME_TAB instead. Each builds a new AdLog from the static ad
     * fields and sends it under ACTION_TAB.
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
        MyApp.get().send(new EventLog(ACTION_TAB, adLog));
    }

    /**
     * Sent through the sendAdLogSkipped accessor; the skipped flag and skip time come from
     * markSkippedTab and setSkipTimeTab.
     */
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
        MyApp.get().send(new EventLog(ACTION_TAB, adLog));
    }

    /**
     * Called from onPlayerError after ERROR_TAB and WATCH_TIME_TAB have been set for the failed
     * ad.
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
        MyApp.get().send(new EventLog(ACTION_TAB, adLog));
    }

    /**
     * Called from onDestroy while the ad is still current, after WATCH_TIME_TAB is read from the
     * player.
     */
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
        MyApp.get().send(new EventLog(ACTION_TAB, adLog));
    }

    /**
     * Sends the stream log only when events were recorded. The name marks downloaded or streamed
     * content, and the flag is true when either the age or the time limit is non-zero. The percent
     * is ceil(100000 × seconds watched / duration in ms): 60 s of a 120000 ms video gives 50. The
     * overlay is reset, the AppMetrica stream report is sent for content or video items, and a
     * runnable is posted after 1000 ms in every case.
     */
    private void sendEventPlayerCompleted() {
        if (!trackingData.getEvents().isEmpty()) {
            String eventName;
            if (contentIsDownloaded) {
                eventName = "download_stream";
            } else {
                eventName = "stream";
            }
            boolean PCG_ACTIVE = false;

            if (PrefManager.get().getAgeLimit() == 0 && PrefManager.get().getTimeLimit() == 0) {
                PCG_ACTIVE = false;
            } else {
                PCG_ACTIVE = true;
            }
            EventLog logMyApp = new EventLog(eventName, getIntent().getIntExtra(ID, 0), PCG_ACTIVE);
            trackingData.setFree(getIntent().getBooleanExtra("free", false));
            logMyApp.setData(trackingData);
            trackingData.setPercent((int) Math.ceil(1.0e5d * trackingData.getDuration() / simpleExoPlayer.getDuration()));

            try {
                MyApp.get().send(logMyApp);
            } catch (Exception e) {
                e.printStackTrace();
            }

            constraintLayoutRefreshPlayer.setVisibility(View.GONE);
            constraintLayoutRefreshPlayer.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));
            constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));
            if (CONTENT_TYPE.equals("content")) {
                StreamAppMetricaAnimation animationLog = new StreamAppMetricaAnimation(nameLogAppMetrica);
                AppMetrica.reportEvent("Content Stream", new Gson().toJson(animationLog));
            }
            if (CONTENT_TYPE.equals("item") && !isAudioContent) {
                // The series label joins cover, name and episode with " - ".
                StreamAppMetricaSeries seriesLog = new StreamAppMetricaSeries(coverLogAppMetrica + " - " + nameLogAppMetrica + " - " + episodeLogAppMetrica);
                AppMetrica.reportEvent("Content Stream", new Gson().toJson(seriesLog));
            }
        }

        Handler handler = new Handler();
        handler.postDelayed(new VideoSetupRunnable(this, 7), 1000);
    }

    /**
     * Same log as sendEventPlayerCompleted, sent on destroy, followed by releasing the player
     * instead of posting a runnable.
     */
    private void sendEventPlayerDestroyed() {
        if (!trackingData.getEvents().isEmpty()) {
            String eventName;
            if (contentIsDownloaded) {
                eventName = "download_stream";
            } else {
                eventName = "stream";
            }
            boolean PCG_ACTIVE = false;

            if (PrefManager.get().getAgeLimit() == 0 && PrefManager.get().getTimeLimit() == 0) {
                PCG_ACTIVE = false;
            } else {
                PCG_ACTIVE = true;
            }
            EventLog logMyApp = new EventLog(eventName, getIntent().getIntExtra(ID, 0), PCG_ACTIVE);
            trackingData.setFree(getIntent().getBooleanExtra("free", false));
            logMyApp.setData(trackingData);
            trackingData.setPercent((int) Math.ceil(1.0e5d * trackingData.getDuration() / simpleExoPlayer.getDuration()));

            try {
                MyApp.get().send(logMyApp);
            } catch (Exception e) {
                e.printStackTrace();
            }

            constraintLayoutRefreshPlayer.setVisibility(View.GONE);
            constraintLayoutRefreshPlayer.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));
            constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));
            if (CONTENT_TYPE.equals("content")) {
                StreamAppMetricaAnimation animationLog = new StreamAppMetricaAnimation(nameLogAppMetrica);
                AppMetrica.reportEvent("Content Stream", new Gson().toJson(animationLog));
            }
            if (CONTENT_TYPE.equals("item") && !isAudioContent) {
                StreamAppMetricaSeries seriesLog = new StreamAppMetricaSeries(coverLogAppMetrica + " - " + nameLogAppMetrica + " - " + episodeLogAppMetrica);
                AppMetrica.reportEvent("Content Stream", new Gson().toJson(seriesLog));
            }
        }

        releasePlayer();
    }

    /**
     * Starts the content's tracking from zero: events, duration and percent are cleared and the
     * free flag re-read, then the player is paused, prepared and played again. Exceptions are only
     * logged.
     */
    private void clearEventsPlayer() {
        try {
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
     * Builds a plain HTTP data source and adds the AppDeviceId request header whenever a device id
     * is stored.
     */
    public static DataSource createHttpDataSource() {
        HttpDataSource httpDataSource = new DefaultHttpDataSource.Factory()
                .createDataSource();
        if (PrefManager.get().getDeviceId() != null) {
            httpDataSource.setRequestProperty("AppDeviceId", PrefManager.get().getDeviceId());
        }

        return httpDataSource;
    }

    // Static accessors for the listeners, callbacks, runnables and timers of this package, which
    // reach the private members above through them.

    static DefaultTrackSelector getTrackSelector(VideoExoAdActivity activity) {
        // Null after releasePlayer.
        return activity.trackSelector;
    }

    static MediaTrackingData getTrackingData(VideoExoAdActivity activity) {
        return activity.trackingData;
    }

    static Dialog getDialog(VideoExoAdActivity activity) {
        // The last dialog built by any show*Dialog method, shown or not.
        return activity.dialog;
    }

    static TrackSelectionDialog getTrackSelectionDialog(VideoExoAdActivity activity) {
        return activity.trackSelectionDialog;
    }

    static void setTrackSelectionDialog(VideoExoAdActivity activity, TrackSelectionDialog trackSelectionDialog) {
        activity.trackSelectionDialog = trackSelectionDialog;
    }

    static boolean isTrackSelectionDialogShowing(VideoExoAdActivity activity) {
        return activity.isShowingTrackSelectionDialog;
    }

    static void setShowingTrackSelectionDialog(VideoExoAdActivity activity, boolean showing) {
        // Clearing the flag lets the next show*Dialog call actually show its dialog.
        activity.isShowingTrackSelectionDialog = showing;
    }

    static int getAudioCount(VideoExoAdActivity activity) {
        return activity.audioCount;
    }

    static void setAudioCount(VideoExoAdActivity activity, int audioCount) {
        activity.audioCount = audioCount;
    }

    static String getLanguageSelected(VideoExoAdActivity activity) {
        return activity.languageSelected;
    }

    static int getLanguagePositionSelected(VideoExoAdActivity activity) {
        return activity.languagePositionSelected;
    }

    static String getSubtitleLanguageSelected(VideoExoAdActivity activity) {
        return activity.subtitleLanguageSelected;
    }

    static int getSubtitlePositionSelected(VideoExoAdActivity activity) {
        return activity.subtitlePositionSelected;
    }

    /**
     * Index 1 is the first real subtitle, after the inserted first entry.
     */
    static void selectFirstSubtitlePosition(VideoExoAdActivity activity) {
        activity.subtitlePositionSelected = 1;
    }

    /**
     * Only the flag changes; the label and subtitle view are set by enableSubtitleInPlayer.
     */
    static void markSubtitleStatusOn(VideoExoAdActivity activity) {
        activity.subtitleStatus = true;
    }

    static void invokeChangePlayerSettings(VideoExoAdActivity activity, float speed, boolean playFromFirstAuto, boolean playNextAuto) {
        // Also dismisses the current dialog, as changePlayerSettings does.
        activity.changePlayerSettings(speed, playFromFirstAuto, playNextAuto);
    }

    static void invokeRefreshVideoAndSeekToFirst(VideoExoAdActivity activity) {
        activity.refreshVideoAndSeekToFirst();
    }

    static void invokeHidePlayerQualityBar(VideoExoAdActivity activity) {
        activity.hidePlayerQualityBar();
    }

    static void invokeHideQualityBarNotCharged(VideoExoAdActivity activity) {
        activity.hidePlayerQualityBarNotCharged();
    }

    static void invokeEnableSubtitleInPlayer(VideoExoAdActivity activity) {
        activity.enableSubtitleInPlayer();
    }

    static void invokeLoadRecycleData(VideoExoAdActivity activity, View view, List<Content> list, String title) {
        // Forwards to the private suggestion-row filler.
        activity.loadRecycleData(view, list, title);
    }

    static void doForwardPlayer(VideoExoAdActivity activity) {
        activity.doForwardPlayer();
    }

    static void doRewindPlayer(VideoExoAdActivity activity) {
        activity.doRewindPlayer();
    }

    static void startCountDownShowLockController(VideoExoAdActivity activity) {
        // Shows the lock icon and restarts its timer.
        activity.startCountDownShowLockController();
    }

    static void openDeeplinkAd(VideoExoAdActivity activity) {
        // Does nothing unless the ad has an enabled, non-empty deeplink.
        activity.openDeeplinkAd();
    }

    static void showDialogSettingsPlayer(VideoExoAdActivity activity) {
        activity.showDialogSettingsPlayer();
    }

    static void showSubtitleLanguageDialog(VideoExoAdActivity activity) {
        activity.showSubtitleLanguageDialog();
    }

    static void showLanguageDialog(VideoExoAdActivity activity, List<Language> languageList) {
        activity.showLanguageDialog(languageList);
    }

    static void disableSettingPlayer(VideoExoAdActivity activity) {
        activity.disableSettingPlayer();
    }

    static void removeSettingsPlayer(VideoExoAdActivity activity) {
        activity.removeSettingsPlayer();
    }

    static void checkMiracastVisible(VideoExoAdActivity activity) {
        activity.checkMiracastVisible();
    }

    static void checkMiracastGone(VideoExoAdActivity activity) {
        activity.checkMiracastGone();
    }

    static void showBackOption(VideoExoAdActivity activity) {
        activity.showBackOption();
    }

    static void removeBackOption(VideoExoAdActivity activity) {
        activity.removeBackOption();
    }

    static void removeContentTitle(VideoExoAdActivity activity) {
        activity.removeContentTitle();
    }

    static void showAdTitle(VideoExoAdActivity activity) {
        activity.showAdTitle();
    }

    static void removeAdTitle(VideoExoAdActivity activity) {
        activity.removeAdTitle();
    }

    static void removeSoundOptions(VideoExoAdActivity activity) {
        activity.removeSoundOptions();
    }

    static void invokeSendEventPlayerCompleted(VideoExoAdActivity activity) {
        // Sends the stream log and posts the delayed runnable, as at STATE_ENDED.
        activity.sendEventPlayerCompleted();
    }

    static void sendAdLogSkipped(VideoExoAdActivity activity) {
        // Sends an ad log from the current static ad fields.
        activity.sendAdLogSkipped();
    }

    static void invokeSendSpeedSelectedSettingsPlayerEvent(VideoExoAdActivity activity, float speed) {
        activity.sendSpeedSelectedSettingsPlayerEvent(speed);
    }

    static void invokeSendConfirmSubtitleItemClickEvent(VideoExoAdActivity activity, String subtitle) {
        activity.sendConfirmSubtitleItemClickEvent(subtitle);
    }

    static void onAudioLanguageChanged(VideoExoAdActivity activity, String language) {
        // Only sends the language confirmation event; the audio track itself is not changed here.
        activity.sendConfirmLanguageClickEvent(language);
    }

    static void setRePlayAuto(VideoExoAdActivity activity, boolean replayAuto) {
        // Only sends the replay event; playFromFirstAuto changes through
        // invokeChangePlayerSettings.
        activity.sendReplayAutoSettingsPlayerEvent(replayAuto);
    }

    static void sendSubtitleIconClickEvent(VideoExoAdActivity activity, String subtitle) {
        activity.sendSubtitleIconClickEvent(subtitle);
    }

    static void sendLanguageIconClickEvent(VideoExoAdActivity activity, String language) {
        activity.sendLanguageIconClickEvent(language);
    }

    static void sendQualitySettingIconClickEvent(VideoExoAdActivity activity, String quality) {
        activity.sendQualitySettingIconClickEvent(quality);
    }

    static void sendSettingsPlayerIconClickEvent(VideoExoAdActivity activity) {
        activity.sendSettingsPlayerIconClickEvent();
    }

    static void sendFullScreenEvent(VideoExoAdActivity activity) {
        activity.sendFullScreenEvent();
    }

    static void sendFullScreenExitEvent(VideoExoAdActivity activity) {
        activity.sendFullScreenExitEvent();
    }

    static void sendLockControllerEvent(VideoExoAdActivity activity) {
        activity.sendLockControllerEvent();
    }

    static void sendUnLockControllerEvent(VideoExoAdActivity activity) {
        activity.sendUnLockControllerEvent();
    }

    static void sendVolumeOffEvent(VideoExoAdActivity activity) {
        activity.sendVolumeOffEvent();
    }

    static void sendVolumeOnEvent(VideoExoAdActivity activity) {
        activity.sendVolumeOnEvent();
    }

    static void sendBackIconClickEvent(VideoExoAdActivity activity) {
        activity.sendBackIconClickEvent();
    }

    static void sendTitleClickEvent(VideoExoAdActivity activity) {
        activity.sendTitleClickEvent();
    }

    static void sendCloseSubtitleDialogEvent(VideoExoAdActivity activity) {
        activity.sendCloseSubtitleDialogEvent();
    }

    static void sendCloseLanguageDialogEvent(VideoExoAdActivity activity) {
        activity.sendCloseLanguageDialogEvent();
    }

    static void sendCloseSettingsPlayerEvent(VideoExoAdActivity activity) {
        activity.sendCloseSettingsPlayerEvent();
    }

    static void invokeShowPlayBackSpeedIsDisableMessage(VideoExoAdActivity activity) {
        // Shows the playback-speed-disabled message.
        activity.showPlayBackSpeedIsDisableMessage();
    }

    static void onRePlayAutoDisabled(VideoExoAdActivity activity) {
        // Shows the auto-replay-disabled message; the flag itself is set by the settings dialog.
        activity.showMessageReplayAutoDisabled();
    }

    static void onAutoPlayNextEpisodeDisabled(VideoExoAdActivity activity) {
        // Message wording depends on whether the content is audio.
        activity.showMessagePlayNextEpisodeDisabled();
    }

    static void showSubtitleDisableMessage(VideoExoAdActivity activity) {
        activity.showSubtitleDisableMessage();
    }

    static void showMessageSubtitleNotExist(VideoExoAdActivity activity) {
        activity.showMessageSubtitleNotExist();
    }

    static void showDownloadedItemOnlineStreamMessage(VideoExoAdActivity activity) {
        // Message for downloaded content while it is streamed.
        activity.showDownloadedItemOnlineStreamMessage();
    }

    static void showDownloadedItemMessage(VideoExoAdActivity activity) {
        activity.showDownloadedItemMessage();
    }

    static void showLockedQualityNotLoggedinMessage(VideoExoAdActivity activity) {
        // Locked-quality message for users who are not logged in.
        activity.showLockedQualityNotLoggedinMessage();
    }

    static void showLockedQualityMessage(VideoExoAdActivity activity) {
        activity.showLockedQualityMessage();
    }

    static void showDisabledQualityMessage(VideoExoAdActivity activity) {
        activity.showDisabledQualityMessage();
    }

    static void showMessageLanguageNotExist(VideoExoAdActivity activity) {
        activity.showMessageLanguageNotExist();
    }

    static void showMessageLanguageIsLockedNotLoggedIn(VideoExoAdActivity activity) {
        // Audio or video wording, chosen by isAudio.
        activity.showMessageLanguageIsLockedNotLoggedIn();
    }

    static void showMessageLanguageIsLocked(VideoExoAdActivity activity) {
        activity.showMessageLanguageIsLocked();
    }

    static void showMessageLanguageIsDisabled(VideoExoAdActivity activity) {
        activity.showMessageLanguageIsDisabled();
    }

    static void showEpisodeDisabledMessage(VideoExoAdActivity activity) {
        activity.showEpisodeDisabledMessage();
    }

    static void showMiracastDisabledMessage(VideoExoAdActivity activity) {
        // Shows the cast-disabled message.
        activity.showMiracastDisabledMessage();
    }
}
