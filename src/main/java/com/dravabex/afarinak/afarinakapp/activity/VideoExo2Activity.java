/*
 * Plays one stream full screen in landscape with ExoPlayer and surrounds it with remotely
 * configured controls, analytics and end-of-playback flows. The static start() stores the chosen
 * content in static fields and launches the activity with either a Play object or a bare HLS link.
 * onCreate then calls initExoPlayer, which builds the player, binds the views, applies the remote
 * enable/remove/locked/disable modes to each control and starts playback. As its own
 * Player.Listener the activity appends play, pause, seek, complete and error events to
 * trackingData, rebuilds the quality and audio-language lists whenever tracks change, and at the
 * end of playback or at the scheduled end-credit position shows a replay control, suggestion lists
 * or a next-episode countdown. The public static bridges at the bottom let separate listener,
 * callback and timer classes reach private state, and onDestroy sends the collected tracking data
 * before it releases the player.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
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
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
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
import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterCreditSuggestion;
import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterSuggestion;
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
import com.dravabex.afarinak.afarinakapp.model.ApiService;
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
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.ui.TrackSelectionDialog;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.user.RemoteSettings;
import com.dravabex.afarinak.afarinakapp.utils.ContentUtils;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import app.dialog.PlayerMessageTarget;

import io.appmetrica.analytics.AppMetrica;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * The overridden Player.Listener callbacks run because initExoPlayer calls addListener(this)
 * before prepare(). Of the three selection interfaces, the language and subtitle callbacks only
 * store a pending row choice, while the quality callback shows a locked-quality message.
 */
@Keep
public class VideoExo2Activity extends BaseActivity implements Player.Listener, OnLanguageSelected, OnSubtitleSelected, OnQualitySelected {

    private static final String TAG = VideoExo2Activity.class.getSimpleName();

    /**
     * Built once in initExoPlayer from the stream URL. It carries one subtitle configuration per
     * subtitleList entry when any subtitles exist.
     */
    private MediaItem mediaItem = null;
    PlayerView playerView;
    TextView txtQuality, txtLockQuality, txtSubtitleLanguageSelected,
            txtLockLanguage,textViewTitle,txtRefreshPlayer;
    /**
     * Three banner variants over the video. checkChargeAndDownloadStatus picks between the charged
     * and not-charged bars from the login and charge state; the locked variant is only bound here.
     */
    private MyTextView playerQualityBar,playerQualityBarNotCharged,playerQualityBarLocked;
    ImageView imageViewMultiSubtitle,imageViewLockController,
            imageViewLogoPlayer,imageViewUnlockController,imageViewRefresh,imageViewEpisode,imageViewMiracast,
            imageViewBack,imageViewSettingsPlayer,imageViewNextEpisode,imageViewPreviousEpisode;
    /**
     * Created in initExoPlayer and set to null by releasePlayer, which runs at the end of
     * sendEventPlayerDestroyed during onDestroy. Any method that touches the player expects it to
     * still be non-null.
     */
    ExoPlayer simpleExoPlayer;
    ConstraintLayout constraintLayoutBottomController,constraintLayoutLockController;
    ConstraintLayout constraintLayoutRefreshPlayer;
    ConstraintLayout constraintLayoutSuggestion;
    ConstraintLayout constraintLayoutController;
    ConstraintLayout constraintLayoutCreditEpisodeSuggestions;
    ConstraintLayout constraintLayoutCloseCreditEpisodeSuggestions;
    ImageView imageCreditEpisode;
    ConstraintLayout constraintLayoutCreditEpisodeSuggestionsCompleted;
    ConstraintLayout constraintLayoutCloseCreditEpisodeSuggestionsCompleted;
    ConstraintLayout constraintLayoutCreditEpisodeSuggestionsCompletedInner;
    ImageView imageCreditEpisodeCompleted;
    private static final int THRESHOLD = 20;
    /**
     * Guards against stacking dialogs. Every dialog method shows its new dialog only while this is
     * false and then sets it to true; outside code resets it through
     * setShowingTrackSelectionDialog.
     */
    private boolean isShowingTrackSelectionDialog;
    private TrackSelectionDialog trackSelectionDialog;
    ImageView imageViewCircleRefresh, imageViewLanguage, frwBtn, rewBtn, setting, speedBtn, imageViewPlay, imageViewPause,
            imageViewFullScreen, imageViewFullScreenExit,
            imageViewVolumeOnPlayer, imageViewVolumeOffPlayer;
    TextView speedTxt;
    /**
     * One field shared by every dialog this class builds. Each new dialog replaces the reference
     * even when the guard kept it from showing, so cancelDialog, changePlayerSettings and
     * onQualityClicked act on the most recently created one.
     */
    private Dialog dialog;
    SeekBar seekBarVolume;
    AudioManager audioManager;
    /**
     * Static, so it holds the content from the latest start() call and is shared by every
     * instance. The credit, suggestion and episode-lookup code reads it instead of intent extras.
     */
    private static Content currentContent;
    private static final String PARAM_DATA = "data";
    private static final String POSITION = "position";

    /**
     * Resume point in whole seconds, taken from the POSITION extra. It is applied once on the
     * first transition to playing (a value of 90 seeks to 90000 ms) and then reset to 0.
     */
    private int lastPosition;
    LanguageAdapter languageAdapter;
    List<Language> languageList = new ArrayList<>();
    /**
     * Passed to LanguageAdapter as the initially highlighted row and updated by
     * changeLanguageParametersInPlayer.
     */
    int row_index_audio_language = 0;

    SubtitleAdapter subtitleAdapter;
    List<Subtitle> subtitleList = new ArrayList<>();
    /**
     * Passed to SubtitleAdapter as the initially highlighted row. Index 0 is the "off" placeholder
     * that initExoPlayer inserts.
     */
    int row_index_subtitle = 0;

    private static final String FREE = "free";
    private static final String ID = "id";

    /**
     * PLAY is an intent-extra key, while the EVENT_ names are the event labels that addEvent
     * stores in trackingData, even though PLAY and EVENT_PLAY hold the same text.
     */
    private static final String PLAY = "play";
    private static final String EVENT_PLAY = "play";
    private static final String EVENT_PAUSE = "pause";
    private static final String EVENT_COMPLETE = "complete";
    private static final String EVENT_SEEK = "seek";
    private static final String EVENT_ERROR = "error";

    QualityAdapter qualityAdapter;
    /**
     * Rebuilt on every onTracksChanged. Index 0 is always the auto entry, followed by one
     * "<height>p" entry per video format, so a size above 1 means at least one real video track is
     * listed.
     */
    List<Quality> qualityList = new ArrayList<>();


    /**
     * When true, reaching STATE_ENDED restarts the video from zero instead of loading suggestions
     * or the next-episode card, and the end-credit handling skips its overlays. It is set through
     * changePlayerSettings.
     */
    boolean playFromFirstAuto = false;
    boolean playNextAuto = false;
    float speedPlayer = 1.0f;
    /**
     * Index of the current speed for highlighting in the settings dialog: 0 for 0.5x, 1 for 1x, 2
     * for 1.5x and 3 for 2x.
     */
    int speed_selected = 1;
    /**
     * Locked and disabled flags are set from the remote modes in initExoPlayer and
     * showDialogSettingsPlayer. The controls stay visible, so these flags tell the click handling
     * and onIsPlayingChanged how to react.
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

    private static final String COVER_URL = "cover_url";
    /**
     * Extra key for a raw HLS URL, used by start() when the content has no Video object.
     */
    public static final String HLS_STREAM_LINK = "hls_stream_link";
    private String languageSelected = "";
    private int languagePositionSelected = 0;

    private String subtitleLanguageSelected = "";
    private String subtitleUrlSelected = "";
    private int subtitlePositionSelected = 0;
    private boolean subtitleStatus = false;
    /**
     * Last quality label written to txtQuality. onTracksChanged compares against it so the text
     * only changes when the selected height changes.
     */
    private String videoSizeSelected = "";

    /**
     * Filled in subtitleList order, placeholder included, so a subtitle row index and a
     * configuration index point at the same entry.
     */
    List<MediaItem.SubtitleConfiguration> subtitleConfigurationArrayList = new ArrayList<>();
    MediaItem.SubtitleConfiguration subtitleConfig;

    float currentVolumeBeforeMute = 0.0f;

    /**
     * Static copy of the content's display-logo setting, set by start() and read through
     * isDisplayLogo().
     */
    private static boolean displayLogo;

    Bitmap bitmapAudioCover;

    TextView txtCreditShowSuggestions,txtCreditShowEpisodeSuggestions,txtCreditShowEpisodeSuggestionsCompleted;
    CountDownTimer countDownTimerProgressCreditEpisode;
    CountDownTimer countDownTimerProgressCreditEpisodeCompleted;
    CountDownTimer countDownTimerShowLockController;
    /**
     * Two separate buffers: itemsSuggestion backs the end-of-playback list, and
     * itemsSuggestionsCredit backs the end-credit strip and dialog. checkIdForSuggestion reuses
     * the credit buffer when it is already filled.
     */
    List<Content> itemsSuggestion = new ArrayList<>();
    List<Content> itemsSuggestionsCredit = new ArrayList<>();
    /**
     * Written through setAudioCount and read through getAudioCount. No method in this class sets
     * it.
     */
    private int audioCount;
    MovieAdapterSuggestion movieAdapterSuggestion;
    MovieAdapterCreditSuggestion movieAdapterSuggestionCredit;
    ProgressBar progressBarEpisodeCredit;
    ProgressBar progressBarEpisodeCreditCompleted;
    Toast toast;
    ImageView imageCredit1, imageCredit2, imageCredit3, imageCredit4;
    ConstraintLayout constraintLayoutCreditSuggestions;
    ConstraintLayout constraintLayoutCloseCreditSuggestions;

    /**
     * Next-episode content already fetched for the credit card. When it is non-null, the
     * next-episode methods reuse it instead of requesting the episode again.
     */
    Content contentNextEpisodeCredit;
    /**
     * Checked by loadRecycleData and loadRecycleCreditSuggestionsDialog to choose their filtering
     * branch.
     */
    Integer currentContentParentId;
    Integer currentContentCreditParentId;
    /**
     * End-credit start in milliseconds (start() multiplies the seconds value by 1000). A null
     * value means initExoPlayer schedules no credit message.
     */
    private static Integer endCreditStartTime;

    /**
     * Registered at the end of initExoPlayer and unregistered in onDestroy.
     */
    BroadcastReceiver volumeReceiver;

    Content contentNextEpisode;
    Content contentPreviousEpisode;
    /**
     * Makes sure the unrecognized-error report goes to AppMetrica at most once per activity
     * instance, even though the dialog can appear on every error.
     */
    private boolean hasLoggedErrorUnrecognized = false;

    /**
     * Static analytics labels filled by start() from the content type. The defaults stay in place
     * when a lookup throws, and because the fields are static, values from an earlier launch
     * persist until overwritten.
     */
    private static String coverLogAppMetrica = "cover";
    private static String episodeLogAppMetrica = "episode";
    private static String nameLogAppMetrica = "Name";
    private static int idLogAppMetrica;
    private static int durationLogAppMetrica;
    private static AdData adDataEpisode;
    private static boolean isAudioContent;

    /**
     * Set to "content" or "item" by start(). A start() with any other type leaves the previous
     * value, and both the end-credit and completion reporting branch on it.
     */
    private static String CONTENT_TYPE = "";

    /**
     * Episode neighbours resolved by checkNextAndPreviousEpisodeExist. A null id means there is no
     * such episode, and the prev/next methods return early.
     */
    Integer currentNumber = null;
    Integer idNextEpisode = null;
    Integer numberNextEpisode = null;
    Integer idPreviousEpisode = null;
    Integer numberPreviousEpisode = null;
    String coverUrlNextEpisodeForCredit = null;
    /**
     * Countdown length in seconds from remote config, read once in initExoPlayer. The progress-bar
     * math multiplies it by 1000.
     */
    Integer totalDelayTimeCreditEpisode;
    /**
     * Survives recreation through onSaveInstanceState under PARAM_DATA and is restored at the top
     * of onCreate, so watch-duration totals continue across rotation.
     */
    private MediaTrackingData trackingData = new MediaTrackingData();
    /**
     * Set at the end of initExoPlayer. The first onTracksChanged applies the saved language and
     * quality preferences and clears it, so later track changes do not override a user's choice.
     */
    private boolean isFirstInitPlayer = false;

    /**
     * Shared by the subtitle, quality and auto-selection methods. releasePlayer sets it to null,
     * after which those methods return early or report "Unknown".
     */
    private DefaultTrackSelector trackSelector;

    /**
     * Video id from the ID extra, or 0 when absent (for example on the HLS-link path). It is
     * passed to the audio-count request.
     */
    private int contentId;

    protected View progressView;


    /**
     * Prepares the static state that the new activity reads, then launches it. Content without a
     * Video object goes out as an HLS link marked free; otherwise the Play object, video id and
     * free flag are passed. Each analytics-label block has its own try, so a missing parent or
     * cover keeps the earlier labels without stopping the launch.
     */
    public static void start(BaseActivity activity, Content content, Video video, Play play, int position) {

        displayLogo = content.getDisplayLogo();

        currentContent = content;
        // Reset first so a credit time from a previous launch cannot carry into content that has
        // none.
        endCreditStartTime = null;

        try {
            // Seconds become milliseconds, so 600 becomes 600000. If getVideo() is null, the
            // exception is caught and the time stays null, which means no credit message.
            if (content.getVideo().getEndCreditStartTime() != null){
                endCreditStartTime = content.getVideo().getEndCreditStartTime() * 1000;
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }

        if (content.getType().equals("content")){

            try {
                CONTENT_TYPE = "content";
                idLogAppMetrica = content.getId();
                nameLogAppMetrica = content.getTitle();

            }catch (Exception exception){
                exception.printStackTrace();
            }


        }

        // Video items and audio items swap title roles. For a video item the name is the item
        // title, the episode label is the parent title and the cover label is the cover title; for
        // an audio item the name comes from the parent and the episode from the item.
        if (content.getType().equals("item") && !ContentUtils.isAudio(content)){

            try {
                CONTENT_TYPE = "item";

                isAudioContent = false;
                idLogAppMetrica = content.getId();
                nameLogAppMetrica =  content.getTitle();
                episodeLogAppMetrica = content.getParent().getTitle();
                coverLogAppMetrica = content.getCover().getTitle();

            }catch (Exception exception){
                exception.printStackTrace();
            }

        }



        if (content.getType().equals("item") && ContentUtils.isAudio(content)){

            try {
                CONTENT_TYPE = "item";

                isAudioContent = true;
                idLogAppMetrica = content.getId();
                nameLogAppMetrica =  content.getParent().getTitle();
                episodeLogAppMetrica = content.getTitle();

            }catch (Exception exception){
                exception.printStackTrace();
            }

        }


        // An explicit video argument wins; otherwise the content's own video is used.
        if (video == null)
            video = content.getVideo();
        // Without a Video the activity plays the HLS link instead. If the content has no HLS link
        // either, nothing is launched and Report.play is not called.
        if (video == null) {
            if (content.getHlsLink() != null)
                activity.startActivity(new Intent(activity, VideoExo2Activity.class)
                        .putExtra(HLS_STREAM_LINK, content.getHlsLink())
                        .putExtra("name", content.getTitle())
                        .putExtra(POSITION, position)
                        .putExtra(FREE, true)
                );

        } else {

            // The serialized Play supplies the stream URL and subtitle list that initExoPlayer
            // reads.
            Intent intent = new Intent(activity, VideoExo2Activity.class)
                    .putExtra(PLAY, play)
                    .putExtra("name", content.getTitle())
                    .putExtra(ID, video.getId())
                    .putExtra(POSITION, position)
                    .putExtra(FREE, video.isFree());

            // Only audio videos get COVER_URL, and isAudio() in the launched activity treats the
            // presence of that extra as the audio-mode switch.
            if (video.getAudio())
                intent.putExtra(COVER_URL, content.getCoverUrl());
            activity.startActivity(intent);

            Report.play(content);
        }
    }

    private String getCoverUrl() {
        return getIntent().getStringExtra(COVER_URL);
    }

    /**
     * Audio mode is decided only by whether the COVER_URL extra is present.
     */
    private boolean isAudio() {
        return getCoverUrl() != null;
    }

    /**
     * The order matters. initExoPlayer creates the player, finds every view and fills
     * subtitleList, and the subtitle settings, the quality bar and all listener wiring below
     * depend on those fields, so none of them can move before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores tracking data saved before recreation, so durations and events keep
        // accumulating instead of starting over.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(PARAM_DATA)) {
                trackingData = (MediaTrackingData) savedInstanceState.getSerializable(PARAM_DATA);
            }
        }

        lastPosition = getIntent().getIntExtra(POSITION, 0);
        contentId = getIntent().getIntExtra(ID, 0);
        // Locks to landscape but still lets the sensor choose between the two landscape
        // directions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        setContentView(R.layout.activity_video_exo2);
        initExoPlayer();

        // Runs after initExoPlayer has inserted the "off" placeholder at index 0, which
        // applySubtitleSetting's index choice relies on.
        applySubtitleSettingBasedOnAppSetting();

        handleQualityBar();

        constraintLayoutBottomController.setOnClickListener(new BottomControllerClickListener(2));

        // Each control gets a VideoExo2PlayerClickListener with its own integer code. The code is
        // the only difference between these listener instances, so two controls given the same
        // code get the same handler.
        imageViewBack.setOnClickListener(new VideoExo2PlayerClickListener(this, 21));

        textViewTitle.setOnClickListener(new VideoExo2PlayerClickListener(this, 24));

        imageViewLockController.setOnClickListener(new VideoExo2PlayerClickListener(this, 14));

        constraintLayoutLockController.setOnClickListener(new VideoExo2PlayerClickListener(this, 27));

        // PlayerButtonClickListener is given 1 for the forward button and 0 for the rewind button.
        frwBtn.setOnClickListener(new PlayerButtonClickListener(this,1));

        rewBtn.setOnClickListener(new PlayerButtonClickListener(this,0));

        imageViewPlay.setOnClickListener(new VideoExo2PlayerClickListener(this, 17));

        constraintLayoutRefreshPlayer.setOnClickListener(new ReplayClickListener2(this));

        imageViewPause.setOnClickListener(new VideoExo2PlayerClickListener(this, 0));

        imageViewMultiSubtitle.setOnClickListener(new VideoExo2PlayerClickListener(this, 1));

        imageViewFullScreenExit.setOnClickListener(new VideoExo2PlayerClickListener(this, 2));

        imageViewFullScreen.setOnClickListener(new VideoExo2PlayerClickListener(this, 3));

        setting.setOnClickListener(new VideoExo2PlayerClickListener(this, 4));

        imageViewSettingsPlayer.setOnClickListener(new VideoExo2PlayerClickListener(this, 18));

        imageViewUnlockController.setOnClickListener(new VideoExo2PlayerClickListener(this, 5));

        imageViewLanguage.setOnClickListener(new VideoExo2PlayerClickListener(this, 6));

        imageViewVolumeOnPlayer.setOnClickListener(new VideoExo2PlayerClickListener(this, 7));

        imageViewVolumeOffPlayer.setOnClickListener(new VideoExo2PlayerClickListener(this, 8));

        imageViewEpisode.setOnClickListener(new VideoExo2PlayerClickListener(this, 9));

        imageViewMiracast.setOnClickListener(new VideoExo2PlayerClickListener(this, 10));

        imageViewNextEpisode.setOnClickListener(new NextEpisodeClickListener(this));

        imageViewPreviousEpisode.setOnClickListener(new PreviousEpisodeClickListener(this));

    }

    /**
     * Premium mode applies the saved subtitle preference when subtitles exist. Otherwise the
     * audio-count request may fire, subject to the subtitle-count threshold in
     * getAudioCountContent.
     */
    private void applySubtitleSettingBasedOnAppSetting(){

        if (UiUtils.isPremiumMode()){
            if (!subtitleList.isEmpty()){
                applySubtitleSetting(subtitleList);
            }
            return;
        }else {
            getAudioCountContent(contentId);
            return;
        }

    }

    /**
     * Picks the subtitle from the saved preference. "Smart" defers to the audio-count request,
     * "enable" selects index 1 (the first real subtitle after the placeholder), and "disable"
     * turns text tracks off. With subtitleList [off, fa, en], "enable" selects fa; with only
     * [off], position stays -1 and nothing changes.
     */
    private void applySubtitleSetting(List<Subtitle> subtitles){

        if (subtitles == null || subtitles.isEmpty())
            return;

        int position = -1;

        String subtitleConfiguration = PrefManager.get().getSubtitleConfiguration();

        if (subtitles.size() > 1){
            position = 1;
        }

        // Objects.equals lets a missing preference (null) match none of the modes, leaving the
        // player untouched.
        if (Objects.equals(subtitleConfiguration, RemoteConfig.getRemoteString(R.string.smart_subtitle_text))){

            getAudioCountContent(contentId);

        }else if (Objects.equals(subtitleConfiguration, RemoteConfig.getRemoteString(R.string.subtitle_enable_text))){
            if (position != -1){
                changeSubtitleParametersInPlayer
                        (
                                subtitles.get(position).getUrl(),
                                subtitles.get(position).getLanguage(),
                                position,
                                false
                        );
            }
        }else if (Objects.equals(subtitleConfiguration, RemoteConfig.getRemoteString(R.string.subtitle_disable_text))){
            // Null URL and language with row 0 point at the placeholder row and disable text
            // tracks.
            changeSubtitleParametersInPlayer(null,null,0,true);
        }
    }

    /**
     * Runs only in premium mode and only when at least one video height follows the auto entry.
     */
    private void applyQualitySettingBasedOnAppSetting(){

        if (UiUtils.isPremiumMode()){
            if (!qualityList.isEmpty() && qualityList.size() > 1) {
                applyQualitySetting(qualityList);
            }
        }
    }
    /**
     * Maps the saved preference to a quality label. "Auto" passes index 0 (the auto entry),
     * "highest" passes index 1 (the first video-track entry after auto), and any other value must
     * exactly equal a listed label such as "720p". A null preference, or one matching no label,
     * leaves the selection as it is.
     */
    private void applyQualitySetting(List<Quality> qualities){

        if (qualities == null || qualities.isEmpty())
            return;

        String qualityConfiguration = PrefManager.get().getQualityConfiguration();

        if (qualityConfiguration != null){

            if (qualityConfiguration.equals(RemoteConfig.getRemoteString(R.string.auto_quality_player))){
                changeQualityParametersInPlayer(qualities.get(0).getHeight());
                return;
            }else if (qualityConfiguration.equals(RemoteConfig.getRemoteString(R.string.highest_quality))){
                changeQualityParametersInPlayer(qualities.get(1).getHeight());
                return;
            }

            int position = -1;
            // Exact string match on the labels built by onTracksChanged; the first matching entry
            // wins.
            for (int i = 0; i < qualities.size(); i++) {
                if (Objects.equals(qualities.get(i).getHeight(), qualityConfiguration)) {
                    position = i;
                    break;
                }
            }

            if (position != -1){
                changeQualityParametersInPlayer(qualities.get(position).getHeight());
            }
        }
    }

    /**
     * "Persian" picks the first track whose language equals "fa" ignoring case. "Original" picks
     * the first track that is not "fa", and a track with a null language counts as original
     * because equalsIgnoreCase(null) is false. Any other preference leaves position at -1 and the
     * player untouched.
     */
    private void applyLanguageSetting(List<Language> languages){

        if (languages == null || languages.isEmpty())
            return;

        String languageConfiguration = PrefManager.get().getLanguageConfiguration();

        int position = -1;

        if (Objects.equals(languageConfiguration, RemoteConfig.getRemoteString(R.string.language_fa_text))){
            for (int i = 0; i < languages.size(); i++) {
                if ("fa".equalsIgnoreCase(languages.get(i).getLanguage())) {
                    position = i;
                    break;
                }
            }
        }else if (Objects.equals(languageConfiguration, RemoteConfig.getRemoteString(R.string.language_original_text))){
            for (int i = 0; i < languages.size(); i++) {
                if ("fa".equalsIgnoreCase(languages.get(i).getLanguage())) {
                   continue;
                }

                position = i;
                break;
            }
        }

        if (position != -1){
            changeLanguageParametersInPlayer
                    (
                            languages.get(position).getLanguage(),
                            position
                    );
        }

    }

    /**
     * Applies only in premium mode and only when there is more than one audio track to choose
     * between.
     */
    private void applyLanguageSettingBasedOnAppSetting(){

        if (UiUtils.isPremiumMode()){
            if (languageList.size() > 1)
                applyLanguageSetting(languageList);
        }

    }

    /**
     * The request goes out only when subtitleList holds at least the remote threshold count. The
     * list includes the "off" placeholder, so with a threshold of 2, a single real subtitle plus
     * the placeholder is enough.
     */
    private void getAudioCountContent(int id) {

        if (subtitleList.size() >= RemoteConfig.getSettings().getSubtitleAutoEnableSubtitleLanguageCount())
            Api.get().getAudioCount(id).enqueue(new AudioCountCallback2(this));

        return;
    }

    /**
     * Only logs the four credit timestamps, which are in seconds. Each non-null value is also
     * shown as hh:mm:ss, so 3725 logs as 01:02:05.
     */
    public static void calculateEventTimePlayer(Video video) {

        if (video.getEndCreditStartTime() != null) {
            Log.i("player_event_time", "EndCreditStartTime : " + video.getEndCreditStartTime() + " => " + convertToTimeString(video.getEndCreditStartTime()));
        } else {
            Log.i("player_event_time", "EndCreditStartTime : " + video.getEndCreditStartTime());
        }

        if (video.getEndCreditEndTime() != null) {
            Log.i("player_event_time", "EndCreditEndTime : " + video.getEndCreditEndTime() + " => " + convertToTimeString(video.getEndCreditEndTime()));
        } else {
            Log.i("player_event_time", "EndCreditEndTime : " + video.getEndCreditEndTime());
        }

        if (video.getStartCreditStartTime() != null) {
            Log.i("player_event_time", "StartCreditStartTime : " + video.getStartCreditStartTime() + " => " + convertToTimeString(video.getStartCreditStartTime()));
        } else {
            Log.i("player_event_time", "StartCreditStartTime : " + video.getStartCreditStartTime());
        }

        if (video.getStartCreditEndTime() != null) {
            Log.i("player_event_time", "StartCreditEndTime : " + video.getStartCreditEndTime() + " => " + convertToTimeString(video.getStartCreditEndTime()));
        } else {
            Log.i("player_event_time", "StartCreditEndTime : " + video.getStartCreditEndTime());
        }

        Log.i("player_event_time", "//////////////////////");
    }

    /**
     * Reads the stream source from the intent, builds the track selector, load control and player,
     * schedules the end-credit message, binds every view, applies the remote control modes, builds
     * the media item with subtitles and starts playback. Volume UI and the episode-neighbour
     * lookup come last, and isFirstInitPlayer is set only after all of it.
     */
    private void initExoPlayer() {

        String url = "";
        Play play = (Play) getIntent().getSerializableExtra(PLAY);

        // The Play link takes priority. With neither a Play nor an HLS extra, url stays empty.
        if (play != null)
            url = play.getLinkStream();
        else if (getIntent().getStringExtra(HLS_STREAM_LINK) != null)
            url = getIntent().getStringExtra(HLS_STREAM_LINK);

        // Drops a single trailing slash, so ".../index.m3u8/" becomes ".../index.m3u8".
        if (url.endsWith("/"))
            url = url.substring(0, url.length() - 1);

        Log.d(TAG, "url_is: " + url);

        if (url.startsWith("file://")) {
            Log.d(TAG, "url_is_Downloaded: " + " " + "Downloaded Item " + url);
            contentIsDownloaded = true;
        }


        // Copies the Play subtitles before the placeholder is inserted at index 0 further down.
        if (play != null && play.getSubtitles() != null) {
            for (Subtitle subtitle : play.getSubtitles()) {
                subtitleList.add(subtitle);
            }
        }

        // Kept in a field so later subtitle and quality changes adjust the same selector that the
        // player uses. Playback starts with "Fa" as the preferred audio language.
        trackSelector = new DefaultTrackSelector(this);
        trackSelector.setParameters(
                trackSelector.buildUponParameters()
                        .setPreferredAudioLanguage("Fa"));

        Log.d("MOX", "initExoPlayer: " + trackSelector.getCurrentMappedTrackInfo());

        totalDelayTimeCreditEpisode = RemoteConfig.getSettings().getTotalDelayTimeCreditEpisode();

        DefaultLoadControl loadControl;

        // Buffer sizes come from remote settings. If reading them or building the control throws,
        // the catch builds a control with fixed values instead.
        try {

            Log.i("load_control","enable");

            RemoteSettings remoteSettings = RemoteConfig.getSettings();

            loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                            remoteSettings.getPlayerMinBufferMs(),
                            remoteSettings.getPlayerMaxBufferMs(),
                            remoteSettings.getPlayerBufferPlaybackMs(),
                            remoteSettings.getPlayerBufferPlaybackAfterRebufferMs()
                    )
                    .build();

        }catch (Exception exception){

            Log.i("load_control","Exception");

            // In order: 50000 ms minimum buffer, 50000 ms maximum buffer, 2500 ms buffered before
            // playback starts, and 5000 ms before it resumes after a rebuffer.
            loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                            50000,
                            50000,
                            2500,
                            5000
                    )
                    .build();

            exception.printStackTrace();
        }

        // Used only for streamed content. Downloaded files use the builder's default media source
        // factory.
        PlayerDataSourceFactory dataSourceFactory = new PlayerDataSourceFactory(0);

        if (contentIsDownloaded) {
            this.simpleExoPlayer = new ExoPlayer.Builder(this)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .build();

        } else {

            // If building with the custom data-source factory throws, the player is built again
            // without it, so playback can still start.
            try {
                this.simpleExoPlayer = new ExoPlayer.Builder(this)
                        .setTrackSelector(trackSelector)
                        .setLoadControl(loadControl)
                        .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
                this.simpleExoPlayer = new ExoPlayer.Builder(this)
                        .setTrackSelector(trackSelector)
                        .setLoadControl(loadControl)
                        .build();

            }

        }

        // Schedules a message at the end-credit position of window 0, delivered on the main
        // looper. setDeleteAfterDelivery(false) keeps it, so it fires again when playback crosses
        // that point after a seek back or a replay.
        if (endCreditStartTime != null){
                simpleExoPlayer.createMessage(new PlayerMessageTarget(this, 14))
                        .setPosition(0, endCreditStartTime)
                        .setPayload("Credit Start position")
                        .setDeleteAfterDelivery(false)
                        .setLooper(Looper.getMainLooper())
                        .send();
        }

        // Views outside the player's controller come from the activity layout. The controller
        // views further down are looked up inside playerView after setPlayer.
        playerView = findViewById(R.id.exoPlayerView);
        imageViewLogoPlayer = findViewById(R.id.imageViewLogoPlayer);
        playerQualityBar = findViewById(R.id.player_quality_bar);
        playerQualityBarNotCharged = findViewById(R.id.player_quality_bar_not_charged);
        playerQualityBarLocked = findViewById(R.id.player_quality_bar_locked);
        imageViewLockController = findViewById(R.id.imageViewLockController);
        constraintLayoutLockController = findViewById(R.id.constraintLayoutLockController);
        constraintLayoutRefreshPlayer = findViewById(R.id.constraintLayoutRefreshPlayer);
        imageViewCircleRefresh = findViewById(R.id.imageViewCircleRefresh);
        constraintLayoutSuggestion = findViewById(R.id.constraintLayoutSuggestion);
        txtRefreshPlayer = findViewById(R.id.txtRefreshPlayer);

        constraintLayoutCreditSuggestions = findViewById(R.id.constraintLayoutCreditSuggestions);
        constraintLayoutCloseCreditSuggestions = findViewById(R.id.constraintLayoutCloseCreditSuggestions);
        txtCreditShowSuggestions = findViewById(R.id.txtCreditShowSuggestions);
        imageCredit1 = findViewById(R.id.imageCredit1);
        imageCredit2 = findViewById(R.id.imageCredit2);
        imageCredit3 = findViewById(R.id.imageCredit3);
        imageCredit4 = findViewById(R.id.imageCredit4);


        constraintLayoutCreditEpisodeSuggestions = findViewById(R.id.constraintLayoutCreditEpisodeSuggestions);
        constraintLayoutCloseCreditEpisodeSuggestions = findViewById(R.id.constraintLayoutCloseCreditEpisodeSuggestions);
        imageCreditEpisode = findViewById(R.id.imageCreditEpisode);
        progressBarEpisodeCredit  = findViewById(R.id.progressBarEpisodeCredit);
        txtCreditShowEpisodeSuggestions = findViewById(R.id.txtCreditShowEpisodeSuggestions);

        constraintLayoutCreditEpisodeSuggestionsCompleted = findViewById(R.id.constraintLayoutCreditEpisodeSuggestionsCompleted);
        constraintLayoutCreditEpisodeSuggestionsCompletedInner = findViewById(R.id.constraintLayoutCreditEpisodeSuggestionsCompletedInner);
        constraintLayoutCloseCreditEpisodeSuggestionsCompleted = findViewById(R.id.constraintLayoutCloseCreditEpisodeSuggestionsCompleted);
        imageCreditEpisodeCompleted = findViewById(R.id.imageCreditEpisodeCompleted);
        progressBarEpisodeCreditCompleted  = findViewById(R.id.progressBarEpisodeCreditCompleted);
        txtCreditShowEpisodeSuggestionsCompleted = findViewById(R.id.txtCreditShowEpisodeSuggestionsCompleted);

        txtCreditShowEpisodeSuggestions.setText(RemoteConfig.getRemoteString(R.string.next_episode_play_credit_text));
        txtCreditShowEpisodeSuggestionsCompleted.setText(RemoteConfig.getRemoteString(R.string.next_episode_completed_play_text));

        txtRefreshPlayer.setText(RemoteConfig.getRemoteString(R.string.player_watch_again2));
        txtCreditShowSuggestions.setText(RemoteConfig.getRemoteString(R.string.see_another_one));


        constraintLayoutCreditSuggestions.setOnClickListener(new VideoExo2PlayerClickListener(this, 19));

        constraintLayoutCloseCreditSuggestions.setOnClickListener(new VideoExo2PlayerClickListener(this, 20));

        // Both next-episode surfaces, the credit card and the completed card's inner area, share
        // NextEpisodeClickListener3.
        constraintLayoutCreditEpisodeSuggestions.setOnClickListener(new NextEpisodeClickListener3(this));

        constraintLayoutCloseCreditEpisodeSuggestions.setOnClickListener(new VideoExo2PlayerClickListener(this, 11));

        constraintLayoutCloseCreditEpisodeSuggestionsCompleted.setOnClickListener(new VideoExo2PlayerClickListener(this, 12));

        constraintLayoutCreditEpisodeSuggestionsCompletedInner.setOnClickListener(new NextEpisodeClickListener3(this));

        // The controller views are looked up only after the player is attached.
        playerView.setControllerVisibilityListener(new ControlVisibilityListener(this));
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
        imageViewPlay = playerView.findViewById(R.id.exo_play);
        imageViewPause = playerView.findViewById(R.id.exo_pause);
        imageViewRefresh = playerView.findViewById(R.id.exo_refresh);
        imageViewMultiSubtitle = playerView.findViewById(R.id.imageViewMultiSubtitle);
        constraintLayoutController = playerView.findViewById(R.id.constraintLayoutController);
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
        imageViewUnlockController = playerView.findViewById(R.id.imageViewUnlockController);

        textViewTitle.setText(getIntent().getStringExtra("name"));
        txtQuality.setText(RemoteConfig.getRemoteString(R.string.auto_option));

        RemoteSettings remoteSettings = RemoteConfig.getSettings();

        // Remote quality mode. Any unknown value shows an error toast and falls back to "remove".
        // lockedPlayerQuality reads contentIsDownloaded, which has already been set above.
        if (remoteSettings.getQualityConfig().equals("enable")){

            showFreePlayer();

        }else if (remoteSettings.getQualityConfig().equals("remove")){

            simplePlayerQualityRemoved();

        }else if (remoteSettings.getQualityConfig().equals("locked")){

            lockedPlayerQuality();

        }else if (remoteSettings.getQualityConfig().equals("disable")){

            disablePlayerQuality();

        }else {
            showToast(R.string.jw_error_io_exception);
            simplePlayerQualityRemoved();
        }



        // Remote language mode, with the same fallback. "Locked" and "disable" only set flags,
        // which onIsPlayingChanged turns into icon alpha and the lock label.
        if (remoteSettings.getLanguageConfig().equals("enable")){

            showLanguageFreePlayer();

        }else if (remoteSettings.getLanguageConfig().equals("remove")){

            simplePlayerLanguageRemoved();

        }else if (remoteSettings.getLanguageConfig().equals("locked")){

            lockedPlayerLanguage();

        }else if (remoteSettings.getLanguageConfig().equals("disable")){

            disablePlayerLanguage();

        }else {
            showToast(R.string.jw_error_io_exception);
            simplePlayerLanguageRemoved();
        }


        // Episode, cast, subtitle, jump and resize modes fall back to removing the control
        // silently when the value is unknown, unlike quality and language, which also toast.
        if (remoteSettings.getEpisodesConfig().equals("enable")){

            showEpisodePlayer();

        }else if (remoteSettings.getEpisodesConfig().equals("remove")){

            removePlayerEpisode();

        }else if (remoteSettings.getEpisodesConfig().equals("disable")){

            disableEpisodePlayer();

        }else {
            removePlayerEpisode();
        }


        if (remoteSettings.getMiracastConfig().equals("enable")){

            showMiracastPlayer();

        }else if (remoteSettings.getMiracastConfig().equals("remove")){

            removePlayerMiracast();

        }else if (remoteSettings.getMiracastConfig().equals("disable")){

            disableMiracastPlayer();

        }else {
            removePlayerMiracast();
        }


        if (remoteSettings.getSubtitleConfig().equals("enable")){

            showSubtitleFree();

        }else if (remoteSettings.getSubtitleConfig().equals("remove")){

            removePlayerSubtitle();

        }else if (remoteSettings.getSubtitleConfig().equals("disable")){

            disableSubtitlePlayer();

        }else {
            removePlayerSubtitle();
        }



        if (remoteSettings.getJumpOption().equals("enable")){
            showJumpOption();
        }else if (remoteSettings.getJumpOption().equals("remove")){
            removeJumpOption();
        }else {
            removeJumpOption();
        }



        if (remoteSettings.getResizeOption().equals("enable")){
            showResizeOption();
        }else if (remoteSettings.getResizeOption().equals("remove")){
            removeResizeOption();
        }else {
            removeResizeOption();
        }


        // Inserts a placeholder row at index 0 whose language doubles as the "off" marker that
        // enableSubtitleInPlayer checks. Subtitle rows, configurations and saved positions are all
        // indexed with it included.
        if (subtitleList.size() > 0) {

            Subtitle subtitle = new Subtitle();
            subtitle.setLanguage("خاموش");
            subtitle.setLabel("خاموش");
            subtitle.setUrl("");
            subtitleList.add(0, subtitle);

            // The subtitle icon is dimmed when the remote mode disabled it, and fully opaque
            // otherwise.
            if (subtitleIsDisable) {
                imageViewMultiSubtitle.setAlpha(0.3f);
            } else {
                imageViewMultiSubtitle.setAlpha(1.0f);
            }


            // One SubRip configuration per entry, placeholder included, keeping the language from
            // each entry.
            for (int i = 0; i < subtitleList.size(); i++) {
                //add subtitle for video
                subtitleConfig = new MediaItem.SubtitleConfiguration
                        .Builder(Uri.parse(subtitleList.get(i).getUrl()))
                        .setUri(Uri.parse(subtitleList.get(i).getUrl()))
                        .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                        .setLanguage(subtitleList.get(i).getLanguage())
                        .build();

                subtitleConfigurationArrayList.add(subtitleConfig);
            }


            mediaItem = new MediaItem.Builder()
                    .setUri(url)
                    .setSubtitleConfigurations(subtitleConfigurationArrayList)
                    .build();

        } else if (subtitleList.size() == 0) {

            // Without subtitles the media item has only the URL, and the subtitle icon is dimmed.
            mediaItem = new MediaItem.Builder()
                    .setUri(url)
                    .build();

            imageViewMultiSubtitle.setAlpha(0.3f);
        }


        // The listener is added before prepare() so the first state, track and playing callbacks
        // reach this activity.
        simpleExoPlayer.addMediaItem(mediaItem);

        simpleExoPlayer.addListener(this);

        simpleExoPlayer.prepare();

        simpleExoPlayer.play();


        playerView.getSubtitleView().setVisibility(View.VISIBLE);


        // Captions use the app's regular font, loaded directly on API 26 and newer and through
        // ResourcesCompat on older versions. The style gives white text, a transparent background,
        // a tinted window and an outline edge.
        Typeface typeface;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = getResources().getFont(R.font.iran_sans_regular);
        } else {
            typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.iran_sans_regular);
        }
        CaptionStyleCompat captionStyleCompat = new CaptionStyleCompat(Color.WHITE, Color.parseColor("#00000000"), Color.parseColor("#80000000"), CaptionStyleCompat.EDGE_TYPE_OUTLINE, Color.parseColor("#00000000"), typeface);
        playerView.getSubtitleView().setStyle(captionStyleCompat);


        // Listens for system volume-change broadcasts so the on-screen volume controls can follow
        // the hardware keys. onDestroy unregisters it.
        volumeReceiver = new VolumeChangeReceiver4(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        this.registerReceiver(volumeReceiver, intentFilter);


        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The seek bar works in raw stream volume steps, from 0 to the stream maximum.
        seekBarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Zero volume shows the muted icon. Otherwise the unmuted icon is shown, with the
        // full-volume image at the maximum step and the normal image below it.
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
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        seekBarVolume.setOnSeekBarChangeListener(new VolumeSeekListener(this,0));

        // Next and previous episodes are looked up only for streamed items, since CONTENT_TYPE
        // "item" is set by start().
        if (CONTENT_TYPE.equals("item") && !contentIsDownloaded) {
            checkNextAndPreviousEpisodeExist();
        }

        isFirstInitPlayer = true;
    }

    private void tabDataHandler(boolean isChargeEnabled) {}


    /**
     * Shows one banner. An authorized user with a present, unexpired charge gets playerQualityBar;
     * everyone else gets the not-charged bar; downloaded content gets neither. Both bars are
     * styled regardless, and runnables with codes 0 and 1 are posted after the two remote delays,
     * which are given in seconds (5 becomes 5000 ms).
     */
    private void checkChargeAndDownloadStatus() {

            Charge charge = getPrefManager().getCharge();

            if (getPrefManager().isAuthorized()) {
                if (charge == null) {
                    if (!contentIsDownloaded)
                        playerQualityBarNotCharged.setVisibility(View.VISIBLE);
                } else if (charge.isExpired()) {
                    if (!contentIsDownloaded)
                        playerQualityBarNotCharged.setVisibility(View.VISIBLE);
                } else {
                    if (!contentIsDownloaded)
                        playerQualityBar.setVisibility(View.VISIBLE);
                }
            } else {

                if (!contentIsDownloaded)
                    playerQualityBarNotCharged.setVisibility(View.VISIBLE);
            }

            RemoteSettings settings = RemoteConfig.getSettings();

            int delayTimeQualityBar = settings.getPlayerQualityBarDelayTime() * 1000;
            handleCustomDesignPlayerQualityBar(settings);

            int delayTimeQualityBarNotCharged = settings.getPlayerQualityBarNotChargedDelayTime() * 1000;
            handleCustomDesignPlayerQualityBarNotCharged(settings);

            new Handler().postDelayed(new VideoExo2ActionRunnable(VideoExo2Activity.this, 0), delayTimeQualityBar);
            new Handler().postDelayed(new VideoExo2ActionRunnable(VideoExo2Activity.this, 1), delayTimeQualityBarNotCharged);

            // Tapping the charged banner hides it immediately instead of waiting for the delay.
            playerQualityBar.setOnClickListener(view -> hideQualityBarOnClick(view));

        }

    /**
     * Each attribute has its own try, so one bad remote value resets only that attribute to its
     * default. Opacity is a percentage: 80 gives 0.8, while 150 gives 1.5, which is out of range
     * and falls back to 1.0. An unparsable color gives white text or the stock background
     * drawable.
     */
    private void handleCustomDesignPlayerQualityBar(RemoteSettings settings) {

        try {
            float opacity = settings.getPlayerQualityBarOpacity() / 100.0f;
            if (opacity >= 0.0f && opacity <= 1.0f) {
                playerQualityBar.setAlpha(opacity);
            } else {
                playerQualityBar.setAlpha(1.0f);
            }
        } catch (Exception e) {
            playerQualityBar.setAlpha(1.0f);
            e.printStackTrace();
        }

        try {
            playerQualityBar.setTextSize(settings.getPlayerQualityBarTextSize());
        } catch (Exception e) {
            playerQualityBar.setTextSize(14.0f);
            e.printStackTrace();
        }

        try {
            playerQualityBar.setTextColor(Color.parseColor(settings.getPlayerQualityBarTextColor()));
        } catch (Exception e) {
            playerQualityBar.setTextColor(Color.parseColor("#FFFFFF"));
            e.printStackTrace();
        }

        try {
            Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.bg_quality_bar_player_remote);
            DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.parseColor(settings.getPlayerQualityBarBackgroundColor()));
            playerQualityBar.setBackgroundDrawable(drawable);
        } catch (Exception e) {
            playerQualityBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_quality_bar_player));
            e.printStackTrace();
        }
    }

    /**
     * Same styling rules as the charged banner, using the not-charged remote values.
     */
    private void handleCustomDesignPlayerQualityBarNotCharged(RemoteSettings settings) {

        try {
            float opacity = settings.getPlayerQualityBarNotChargedOpacity() / 100.0f;
            if (opacity >= 0.0f && opacity <= 1.0f) {
                playerQualityBarNotCharged.setAlpha(opacity);
            } else {
                playerQualityBarNotCharged.setAlpha(1.0f);
            }
        } catch (Exception e) {
            playerQualityBarNotCharged.setAlpha(1.0f);
            e.printStackTrace();
        }

        try {
            playerQualityBarNotCharged.setTextSize(settings.getPlayerQualityBarNotChargedTextSize());
        } catch (Exception e) {
            playerQualityBarNotCharged.setTextSize(14.0f);
            e.printStackTrace();
        }

        try {
            playerQualityBarNotCharged.setTextColor(Color.parseColor(settings.getPlayerQualityBarNotChargedTextColor()));
        } catch (Exception e) {
            playerQualityBarNotCharged.setTextColor(Color.parseColor("#FFFFFF"));
            e.printStackTrace();
        }

        try {
            Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.bg_quality_bar_player_remote);
            DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.parseColor(settings.getPlayerQualityBarNotChargedBackgroundColor()));
            playerQualityBarNotCharged.setBackgroundDrawable(drawable);
        } catch (Exception e) {
            playerQualityBarNotCharged.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_quality_bar_player));
            e.printStackTrace();
        }
    }


    /**
     * Audio playback loads the cover in the background, hides the quality label, the settings icon
     * and both banners, and disables full screen. Both paths then run
     * checkChargeAndDownloadStatus.
     */
    private void handleQualityBar() {


        if (isAudio()) {

            loadImageAudioCover(getCoverUrl());
            txtQuality.setVisibility(View.GONE);
            setting.setVisibility(View.GONE);
            playerQualityBar.setVisibility(View.GONE);
            playerQualityBarNotCharged.setVisibility(View.GONE);
            disableFullScreenOption();

            checkChargeAndDownloadStatus();

        }else {

            checkChargeAndDownloadStatus();
        }
    }

    private void hideQualityBarOnClick(View view) {
        playerQualityBar.setVisibility(View.GONE);
    }

    private void simplePlayerQualityRemoved(){
        setting.setVisibility(View.GONE);
        txtQuality.setVisibility(View.GONE);
    }

    private void simplePlayerLanguageRemoved(){
        imageViewLanguage.setVisibility(View.GONE);
    }

    private void showFreePlayer(){
        setting.setVisibility(View.VISIBLE);
        txtQuality.setVisibility(View.VISIBLE);
    }

    /**
     * Locked quality keeps the settings icon visible. Streams show the lock label instead of the
     * quality label, while downloaded content shows the normal quality label.
     */
    private void lockedPlayerQuality(){
        qualityIsLocked = true;

        if (!contentIsDownloaded){

            txtQuality.setVisibility(View.GONE);
            txtLockQuality.setVisibility(View.VISIBLE);
            setting.setVisibility(View.VISIBLE);

        }else {

            txtQuality.setVisibility(View.VISIBLE);
            txtLockQuality.setVisibility(View.GONE);
            setting.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only sets the flag; onIsPlayingChanged applies the visible state once playback starts.
     */
    private void lockedPlayerLanguage(){
        languageIsLocked = true;
    }

    /**
     * Disabled quality keeps the settings icon visible but dimmed and hides the quality label. The
     * flag lets the click handling respond with a message instead.
     */
    private void disablePlayerQuality(){
        qualityIsDisable = true;
        setting.setVisibility(View.VISIBLE);
        txtQuality.setVisibility(View.GONE);
        setting.setAlpha(0.3f);
    }

    private void disablePlayerLanguage() {
        languageIsDisable = true;
    }

    /**
     * Disables the full-screen icon and dims it to 0.3 alpha so it can no longer be tapped.
     */
    private void disableFullScreenOption(){
        imageViewFullScreen.setEnabled(false);
        imageViewFullScreen.setClickable(false);
        imageViewFullScreen.setAlpha(0.3f);
    }

    /**
     * Disabled controls in these helpers stay visible at 0.3 alpha, and the flag records the state
     * for the click handling.
     */
    private void disableMiracastPlayer(){
        miracastIsDisable = true;
        imageViewMiracast.setVisibility(View.VISIBLE);
        imageViewMiracast.setAlpha(0.3f);
    }

    private void disableEpisodePlayer(){
        episodeIsDisable = true;
        imageViewEpisode.setVisibility(View.VISIBLE);
        imageViewEpisode.setAlpha(0.3f);
    }


    private void showLanguageFreePlayer(){
    }

    /**
     * Removes the forward and rewind buttons from the layout.
     */
    private void removeJumpOption(){
        frwBtn.setVisibility(View.GONE);
        rewBtn.setVisibility(View.GONE);
    }

    private void removePlayerSubtitle() {
        imageViewMultiSubtitle.setVisibility(View.GONE);
    }

    private void removePlayerMiracast(){
        imageViewMiracast.setVisibility(View.GONE);
    }

    private void removePlayerEpisode(){
        imageViewEpisode.setVisibility(View.GONE);
    }

    private void showJumpOption(){
        frwBtn.setVisibility(View.VISIBLE);
        rewBtn.setVisibility(View.VISIBLE);
    }

    private void removeResizeOption(){
        imageViewFullScreen.setVisibility(View.GONE);
        imageViewFullScreenExit.setVisibility(View.GONE);
    }

    private void showResizeOption(){

    }

    private void showSubtitleFree() {
        imageViewMultiSubtitle.setVisibility(View.VISIBLE);
    }

    private void disableSubtitlePlayer(){
        subtitleIsDisable = true;
        imageViewMultiSubtitle.setVisibility(View.VISIBLE);
        imageViewMultiSubtitle.setAlpha(0.3f);
    }

    private void showEpisodePlayer(){
        imageViewEpisode.setVisibility(View.VISIBLE);
    }

    private void showMiracastPlayer(){
        imageViewMiracast.setVisibility(View.VISIBLE);
    }

    /**
     * These four toggles only switch between VISIBLE and INVISIBLE, so an icon that the layout
     * left GONE stays GONE.
     */
    private void hidePreviousEpisodeIcon() {
        if (imageViewPreviousEpisode.getVisibility() == View.VISIBLE)
            imageViewPreviousEpisode.setVisibility(View.INVISIBLE);
    }

    private void hideNextEpisodeIcon() {
        if (imageViewNextEpisode.getVisibility() == View.VISIBLE)
            imageViewNextEpisode.setVisibility(View.INVISIBLE);
    }

    private void showPreviousEpisodeIcon() {
        if (imageViewPreviousEpisode.getVisibility() == View.INVISIBLE)
            imageViewPreviousEpisode.setVisibility(View.VISIBLE);
    }

    private void showNextEpisodeIcon() {
        if (imageViewNextEpisode.getVisibility() == View.INVISIBLE)
            imageViewNextEpisode.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the current episode number in the current-season list. The next episode is the
     * following entry, or the first entry of the next season when the current one is last; the
     * previous episode is the preceding entry in the same season only. With season numbers [1, 2,
     * 3] and current 3, next is the next season's first entry and previous is 2. The loop does not
     * break, so a number listed twice uses its last match.
     */
    private void checkNextAndPreviousEpisodeExist() {

        currentNumber = currentContent.getNumber();

        // Without an episode number the icons are left exactly as the layout set them.
        if (currentNumber == null)
            return;

        if (currentContent.getNumberId() != null && currentContent.getNumberId().getCurrentSeason() != null) {
            for (int i = 0; i < currentContent.getNumberId().getCurrentSeason().size(); i++) {


                if (Objects.equals(currentNumber, currentContent.getNumberId().getCurrentSeason().get(i).getNumber())) {

                    int maxEpisodeIndex = i + 1;
                    if (maxEpisodeIndex < currentContent.getNumberId().getCurrentSeason().size()) {

                        idNextEpisode = currentContent.getNumberId().getCurrentSeason().get(maxEpisodeIndex).getId();
                        numberNextEpisode = currentContent.getNumberId().getCurrentSeason().get(maxEpisodeIndex).getNumber();

                    } else {
                        if (currentContent.getNumberId().getNextSeason() != null && !currentContent.getNumberId().getNextSeason().isEmpty()) {
                            idNextEpisode = currentContent.getNumberId().getNextSeason().get(0).getId();
                            numberNextEpisode = currentContent.getNumberId().getNextSeason().get(0).getNumber();
                        }
                    }

                    int maxEpisodeIndexPrevious = i - 1;
                    if (maxEpisodeIndexPrevious >= 0) {

                        idPreviousEpisode = currentContent.getNumberId().getCurrentSeason().get(maxEpisodeIndexPrevious).getId();
                        numberPreviousEpisode = currentContent.getNumberId().getCurrentSeason().get(maxEpisodeIndexPrevious).getNumber();

                    }
                }

            }
        }

        // The icons follow the lookup result. If no season lists were present, both ids stay null
        // and both icons are hidden.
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



    /**
     * The limit is rows times columns: 2 rows in landscape and 3 in portrait, so 4 columns in
     * landscape request 8 items. The id depends on the type: content, series and SHORTVIDEO use
     * their own id, a season uses its parent, and an item uses its grandparent. An item without a
     * parent is fetched first through ContentParentCallback with code 1.
     */
    private void loadSuggestedCreditDataAnimation(){

        int spanCount = getResources().getInteger(R.integer.column_count);
        int orientation = getResources().getConfiguration().orientation;

        int rowCount = 2;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            rowCount = 3;
        }
        int limit = rowCount * spanCount;

        String type = currentContent.getType();

        if ("content".equalsIgnoreCase(type) || "series".equalsIgnoreCase(type)) {

            checkIdForSuggestionCredit(getCurrentContentId(), type, limit);

        } else if ("SHORTVIDEO".equalsIgnoreCase(type)) {

            checkIdForSuggestionCredit(getCurrentContentId(), type, limit);

        } else if ("season".equalsIgnoreCase(type) && currentContent.getParent() != null) {

            checkIdForSuggestionCredit(currentContent.getParent().getId(), type, limit);

        } else if ("item".equalsIgnoreCase(type) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {

            checkIdForSuggestionCredit(currentContent.getParent().getParent().getId(), type, limit);

        } else if ("item".equalsIgnoreCase(type) && currentContent.getParent() == null) {
            Api.get().getContent(getCurrentContentId()).enqueue(new ContentParentCallback(this, type, limit, 1));
        }
    }

    /**
     * A null id does nothing. For an item with a grandparent, the parent content is fetched for
     * SeriesPartsCallback instead of asking the suggestion endpoint.
     */
    private void checkIdForSuggestionCredit(Integer id, String type, int limit) {

        if (id == null) {
            return;
        }

        if ("item".equalsIgnoreCase(type) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {
            Api.get().getContent(currentContent.getParent().getId()).enqueue(new SeriesPartsCallback(this, type));
        } else {
            Api.get().getSuggestions(id, limit).enqueue(new SuggestedMoviesCallback2(this, type));
        }
    }


    /**
     * Runs only when the remote ad option is on. It forwards whether the user is logged in with a
     * present, unexpired charge, and any exception is logged and ignored.
     */
    private void checkChargeStatusTabHandle() {

        try {

            if (RemoteConfig.getSettings().getAdOptionEnabled()){

                if (PrefManager.get().isAuthorized()){
                    Charge charge = PrefManager.get().getCharge();

                    if (charge == null) {
                        tabDataHandler(false);
                    }else if (charge.isExpired()) {
                        tabDataHandler(false);
                    }else {
                        tabDataHandler(true);
                    }

                }else {
                    tabDataHandler(false);
                }
            }

        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Reuses the episode already fetched for the credit card and switches to it directly.
     * Otherwise it fetches the episode with EpisodeCallback code 0.
     */
    private void getNextEpisodeContent() {

        if (idNextEpisode == null) {
            return;
        }

        int spanCount = getResources().getInteger(R.integer.column_count);
        int orientation = getResources().getConfiguration().orientation;
        String type = currentContent.getType();

        if (contentNextEpisodeCredit == null){
            Api.get().getContent(idNextEpisode).enqueue(new EpisodeCallback(this,0));
        }else {
            contentNextEpisode = contentNextEpisodeCredit;
            loadContentNextEpisode(contentNextEpisodeCredit);
        }

    }

    /**
     * With cached content, the stored cover URL is shown straight away; otherwise the episode is
     * fetched with code 1.
     */
    private void getNextEpisodeContentForCredit() {

        if (idNextEpisode == null) {
            return;
        }

        int spanCount = getResources().getInteger(R.integer.column_count);
        int orientation = getResources().getConfiguration().orientation;
        String type = currentContent.getType();

        if (contentNextEpisodeCredit == null){
            Api.get().getContent(idNextEpisode).enqueue(new EpisodeCallback(this,1));
        }else {
            loadContentHandlerNextEpisodeForCredit(coverUrlNextEpisodeForCredit);
        }

    }

    /**
     * Same as the credit variant but for the completed card, fetching with code 2.
     */
    private void getNextEpisodeContentForCreditCompleted() {

        if (idNextEpisode == null) {
            return;
        }

        int spanCount = getResources().getInteger(R.integer.column_count);
        int orientation = getResources().getConfiguration().orientation;
        String type = currentContent.getType();

        if (contentNextEpisodeCredit == null){
            Api.get().getContent(idNextEpisode).enqueue(new EpisodeCallback(this,2));
        }else {
            loadContentHandlerNextEpisodeForCreditCompleted(coverUrlNextEpisodeForCredit);
        }

    }

    /**
     * The previous episode is never cached, so it is always fetched, with code 3.
     */
    private void getPreviousEpisodeContent() {

        if (idPreviousEpisode == null) {
            return;
        }

        int spanCount = getResources().getInteger(R.integer.column_count);
        int orientation = getResources().getConfiguration().orientation;
        String type = currentContent.getType();

        Api.get().getContent(idPreviousEpisode).enqueue(new EpisodeCallback(this,3));

    }

    /**
     * Playable types (content, video item, audio item) request play info and switch through
     * EpisodeSwitchCallback with code 0. A series passes this activity to
     * VideoExoAd2Activity.actionFinish and opens the series page. Any other type does nothing.
     */
    private void loadContentNextEpisode(Content content) {

        if (content.getType().equals("content")) {

            checkChargeStatusTabHandle();

            ContentUtils.getPlay(content, Api.get()).enqueue(new EpisodeSwitchCallback(this,content.getVideo(),0));

        } else if (content.getType().equals("item") && !ContentUtils.isAudio(content)) {

            checkChargeStatusTabHandle();

            ContentUtils.getPlay(content, Api.get()).enqueue(new EpisodeSwitchCallback(this,content.getVideo(),0));

        } else if (content.getType().equals("item") && ContentUtils.isAudio(content)) {

            checkChargeStatusTabHandle();

            ContentUtils.getPlay(content, Api.get()).enqueue(new EpisodeSwitchCallback(this,content.getVideo(),0));

        }  else if (content.getType().equals("series")) {

            VideoExoAd2Activity.actionFinish(this);
            ContentViewActivity.actionShow(this,content);
        }
    }

    /**
     * The type checks read the argument, but the play request is built from the
     * contentPreviousEpisode field, so that field must be set before this is called. Code 1 tells
     * EpisodeSwitchCallback that the switch goes backwards.
     */
    private void loadContentPreviousEpisode(Content content) {

        if (content.getType().equals("content")) {

            checkChargeStatusTabHandle();

            ApiService service = Api.get();
            ContentUtils.getPlay(contentPreviousEpisode, service).enqueue(new EpisodeSwitchCallback(this,contentPreviousEpisode.getVideo(),1));

        } else if (content.getType().equals("item") && !ContentUtils.isAudio(content)) {

            checkChargeStatusTabHandle();

            ApiService service = Api.get();
            ContentUtils.getPlay(contentPreviousEpisode, service).enqueue(new EpisodeSwitchCallback(this,contentPreviousEpisode.getVideo(),1));

        } else if (content.getType().equals("item") && ContentUtils.isAudio(content)) {

            checkChargeStatusTabHandle();

            ApiService service = Api.get();
            ContentUtils.getPlay(contentPreviousEpisode, service).enqueue(new EpisodeSwitchCallback(this,contentPreviousEpisode.getVideo(),1));

        }  else if (content.getType().equals("series")) {

            VideoExoAd2Activity.actionFinish(this);
            ContentViewActivity.actionShow(this,content);
        }
    }


    /**
     * Glide loads are skipped once the activity is finishing. The replay control, card and
     * countdown are shown either way.
     */
    private void loadContentHandlerNextEpisodeForCredit(String coverUrl) {

        if (!isFinishing()){
            Glide.with(this)
                    .load(coverUrl)
                    .placeholder(R.drawable.loading)
                    .into(imageCreditEpisode);
            Glide.with(this)
                    .load(coverUrl)
                    .placeholder(R.drawable.loading)
                    .into(imageCreditEpisodeCompleted);
        }

        showRefreshPlayer();
        showCreditEpisodeSuggestion();
        startProgressBarCreditNextEpisode();
    }

    /**
     * Loads only the completed card's image, then shows the replay control and the completed card
     * through showAutoPlayNextEpisodeCredit.
     */
    private void loadContentHandlerNextEpisodeForCreditCompleted(String coverUrl) {

        if (!isFinishing()){
            Glide.with(this)
                    .load(coverUrl)
                    .placeholder(R.drawable.loading)
                    .into(imageCreditEpisodeCompleted);
        }

        showRefreshPlayer();
        showAutoPlayNextEpisodeCredit();
    }

    /**
     * Cached next-episode content shows the completed card and starts its countdown at once.
     * Otherwise the episode is fetched first.
     */
    private void showAutoPlayNextEpisodeCredit(){
        if (contentNextEpisodeCredit != null) {
            showCreditEpisodeSuggestionsCompleted();
            startProgressBarCreditNextEpisodeCompleted();
        }else {
            getNextEpisodeContentForCreditCompleted();
        }
    }

    /**
     * Replaces the inline credit strip with a dialog. The dialog is shown only when no other
     * dialog holds the guard, and dismiss listener code 7 handles closing. With an empty credit
     * list the recycler is hidden and the method returns before an adapter or title is set.
     */
    private void showDialogCreditSuggestions() {

        hideCreditSuggestionAnimation();

        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlaySuggestionCredit);
        dialog.setContentView(R.layout.dialog_suggestion_credit);
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()){
                dialog.show();
            }
            isShowingTrackSelectionDialog=true;
        }

        dialog.setOnDismissListener(new ResumePlaybackExo2OnDismissListener(this,7));
        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(8);

        TextView txtTitleDialog = dialog.findViewById(R.id.suggested_movies_text_player);
        ImageView imageViewClose = dialog.findViewById(R.id.imageViewCloseDialog);
        RecyclerView recyclerView = dialog.findViewById(R.id.suggested_movies_player);

        imageViewClose.setOnClickListener(new VideoExo2PlayerClickListener(this, 28));

        if (itemsSuggestionsCredit.isEmpty()){
            recyclerView.setVisibility(View.GONE);
            return;
        }

        int orientation = getResources().getConfiguration().orientation;

        movieAdapterSuggestionCredit = new MovieAdapterCreditSuggestion(getThis(), progressView, orientation, getCurrentContentId(), Report.getTitle(currentContent));

        txtTitleDialog.setText(RemoteConfig.getRemoteString(R.string.suggested_movies_text));

        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), RecyclerView.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        recyclerView.setAdapter(movieAdapterSuggestionCredit);
        recyclerView.scheduleLayoutAnimation();

        movieAdapterSuggestionCredit.addAll(itemsSuggestionsCredit);
    }

    /**
     * Finishes whichever activity is passed in, not necessarily this one.
     */
    public static void actionFinish(Activity activity)
    {
        activity.finish();
    }

    private void checkIdForSuggestionCreditWithoutParent(Integer id, String type, int limit) {

        if (id == null) {
            return;
        }

        Api.get().getContent(id).enqueue(new SuggestedSeriesCallback3(this, type));
    }

    /**
     * An item with a grandparent always requests suggestions for SuggestedSeriesListCallback. For
     * other types, suggestions already fetched for the credit strip are drawn at once and the
     * network is asked only when that buffer is empty.
     */
    private void checkIdForSuggestion(Integer id, String type, int limit) {

        if (id == null) {
            return;
        }

        if ("item".equalsIgnoreCase(type) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {
            Api.get().getSuggestions(id, limit).enqueue(new SuggestedSeriesListCallback(this, type));
        } else {

            if (itemsSuggestionsCredit.size() > 0){
                loadRecycleData(findViewById(R.id.suggested_movies_layout_player), itemsSuggestionsCredit, RemoteConfig.getRemoteString(R.string.suggested_movies_text), type);
            }else {

                Api.get().getSuggestions(id, limit).enqueue(new SuggestedMoviesCallback(this, type));
            }

        }
    }

    private void checkIdForSuggestionWithoutParent(Integer id, String type, int limit) {

        if (id == null) {
            return;
        }

        Api.get().getContent(id).enqueue(new SuggestedSeriesPartsCallback(this, type));

    }

    /**
     * Creates a new HTTP data source on every call and adds an AppDeviceId request header only
     * when a device id is stored.
     */
    static DataSource createDataSource2() {
        HttpDataSource dataSource = new DefaultHttpDataSource.Factory().createDataSource();
        if (PrefManager.get().getDeviceId() != null)
            dataSource.setRequestProperty("AppDeviceId", PrefManager.get().getDeviceId());
        return dataSource;
    }

    // Runs when playback reaches the start of the end credits.
    private void onCreditStartMessage(int messageType, Object payload) throws ExoPlaybackException {
        showCreditSuggestions();
    }

    /**
     * Hide and show act on the card and its close button together. Hide runs when either is
     * visible and show when either is GONE, so an INVISIBLE pair is left as it is by show.
     */
    private void hideCreditEpisodeSuggestion(){

        if (constraintLayoutCreditEpisodeSuggestions.getVisibility() == View.VISIBLE || constraintLayoutCloseCreditEpisodeSuggestions.getVisibility() == View.VISIBLE) {
            constraintLayoutCreditEpisodeSuggestions.setVisibility(View.GONE);
            constraintLayoutCloseCreditEpisodeSuggestions.setVisibility(View.GONE);
        }

    }

    private void showCreditEpisodeSuggestion(){

        if (constraintLayoutCreditEpisodeSuggestions.getVisibility() == View.GONE || constraintLayoutCloseCreditEpisodeSuggestions.getVisibility() == View.GONE) {
            constraintLayoutCreditEpisodeSuggestions.setVisibility(View.VISIBLE);
            constraintLayoutCloseCreditEpisodeSuggestions.setVisibility(View.VISIBLE);
        }

    }

    private void hideCreditSuggestionAnimation() {

        if (constraintLayoutCreditSuggestions.getVisibility() == View.VISIBLE || constraintLayoutCloseCreditSuggestions.getVisibility() == View.VISIBLE) {
            constraintLayoutCreditSuggestions.setVisibility(View.GONE);
            constraintLayoutCloseCreditSuggestions.setVisibility(View.GONE);
        }
    }

    private void showCreditSuggestionAnimation() {

        if (constraintLayoutCreditSuggestions.getVisibility() == View.GONE || constraintLayoutCloseCreditSuggestions.getVisibility() == View.GONE) {
            constraintLayoutCreditSuggestions.setVisibility(View.VISIBLE);
            constraintLayoutCloseCreditSuggestions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For a total of 10 s, the bar gets max 10000 / 100 = 100, its progress starts at 10000 / 1000
     * = 10, and the timer gets 10000 ms with 100 ms steps. Any earlier timer is cancelled first so
     * that two countdowns never drive the same bar.
     */
    private void startProgressBarCreditNextEpisode() {

        if (countDownTimerProgressCreditEpisode != null) {
            countDownTimerProgressCreditEpisode.cancel();
        }
        progressBarEpisodeCredit.setMax((totalDelayTimeCreditEpisode * 1000) / 100);
        progressBarEpisodeCredit.setProgress((totalDelayTimeCreditEpisode * 1000) / 1000);

        startCountDownTimer(((totalDelayTimeCreditEpisode * 1000) / 100), 100);
    }

    /**
     * Same math for the completed card's bar. The new timer is created with mode 1 instead of 0.
     */
    private void startProgressBarCreditNextEpisodeCompleted() {

        if (countDownTimerProgressCreditEpisodeCompleted != null) {
            countDownTimerProgressCreditEpisodeCompleted.cancel();
        }
        progressBarEpisodeCreditCompleted.setMax((totalDelayTimeCreditEpisode * 1000) / 100);
        progressBarEpisodeCreditCompleted.setProgress((totalDelayTimeCreditEpisode * 1000) / 1000);

        startCountDownTimerCompleted(((totalDelayTimeCreditEpisode * 1000) / 100), 100);
    }


    /**
     * Cancels the countdown if one exists and hides the card. Calling it when no timer was ever
     * started only hides the card.
     */
    private void stopProgressBarCreditNextEpisode() {

        if (countDownTimerProgressCreditEpisode != null) {
            countDownTimerProgressCreditEpisode.cancel();
        }

        hideCreditEpisodeSuggestion();
    }

    private void stopProgressBarCreditNextEpisodeCompleted() {

        if (countDownTimerProgressCreditEpisodeCompleted != null) {
            countDownTimerProgressCreditEpisodeCompleted.cancel();
        }

        hideCreditEpisodeSuggestionsCompleted();
    }

    /**
     * The timer receives the total length in milliseconds, the tick interval and the bar step. The
     * final argument, 0 here and 1 in the completed variant, tells it which card it drives.
     */
    private void startCountDownTimer(int milliSeconds, int timeInterval) {
        countDownTimerProgressCreditEpisode = new NextEpisodeCountdownTimer(this, totalDelayTimeCreditEpisode * 1000, timeInterval, milliSeconds, timeInterval, 0);
        countDownTimerProgressCreditEpisode.start();
    }

    private void startCountDownTimerCompleted(int milliSeconds, int timeInterval) {
        countDownTimerProgressCreditEpisodeCompleted = new NextEpisodeCountdownTimer(this, totalDelayTimeCreditEpisode * 1000, timeInterval, milliSeconds, timeInterval, 1);
        countDownTimerProgressCreditEpisodeCompleted.start();
    }

    private void startCountDownTimerShowLockController(int timeInterval) {
        countDownTimerShowLockController = new LockCountdownTimer(this, timeInterval, 0);
        countDownTimerShowLockController.start();
    }

    /**
     * Shows the lock icon and restarts a 1000 ms timer, so repeated taps extend the visible period
     * instead of stacking timers.
     */
    private void startCountDownShowLockController() {
        imageViewLockController.setVisibility(View.VISIBLE);

        if (countDownTimerShowLockController != null) {
            countDownTimerShowLockController.cancel();
        }

        startCountDownTimerShowLockController(1000);
    }


    private void showSuggestionListCompleted() {
        if (constraintLayoutSuggestion.getVisibility() == View.GONE)
            constraintLayoutSuggestion.setVisibility(View.VISIBLE);
    }

    private void hideSuggestionListCompleted() {
        if (constraintLayoutSuggestion.getVisibility() == View.VISIBLE)
            constraintLayoutSuggestion.setVisibility(View.GONE);
    }

    /**
     * Uses the same limit math as the credit suggestions but handles items only. An item with a
     * grandparent queries by its own id, and an item without a parent is fetched first through
     * ContentParentCallback with code 0.
     */
    private void showSuggestionListEpisodeCompleted() {

        int spanCount = getResources().getInteger(R.integer.column_count);
        int orientation = getResources().getConfiguration().orientation;

        int rowCount = 2;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            rowCount = 3;
        }
        int limit = rowCount * spanCount;

        String type = currentContent.getType();

        if ("item".equalsIgnoreCase(type) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {

            checkIdForSuggestion(getCurrentContentId(), type, limit);

        } else if ("item".equalsIgnoreCase(type) && currentContent.getParent() == null) {
            Api.get().getContent(getCurrentContentId()).enqueue(new ContentParentCallback(this, type, limit, 0));
        }
    }

    /**
     * All the error dialogs share one pattern: not focusable, shown only when the guard is free
     * and the activity is not finishing, and given a dismiss-listener code and a retry-button
     * code. This one uses dismiss code 0 and retry code 13.
     */
    private void showHttpDataSourceExceptionPlayerDialog() {

        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_http_data_source_exception);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }

        dialog.setOnDismissListener(new ResumePlaybackExo2OnDismissListener(this,0));
        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(8);


        TextView txtTitleDialog = dialog.findViewById(R.id.txtErrorPlayer);

        txtTitleDialog.setText(RemoteConfig.getRemoteString(R.string.jw_error_http_data_source_exception));

        Button btnTry = dialog.findViewById(R.id.btnTrayAgainErrorPlayer);

        btnTry.setOnClickListener(new VideoExo2PlayerClickListener(this, 13));

    }

    /**
     * Shown for HTTP errors that carry an invalid response code; dismiss code 1, retry code 15.
     */
    private void showDialogInvalidResponseCodeExceptionPlayer() {

        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_response_code_exception);
        dialog.setCancelable(true);

        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }

        dialog.setOnDismissListener(new ResumePlaybackExo2OnDismissListener(this,1));

        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(8);


        TextView txtTitleDialog = dialog.findViewById(R.id.txtErrorPlayer);
        txtTitleDialog.setText(RemoteConfig.getRemoteString(R.string.jw_error_invalid_response_code_exception));

        Button btnTry = dialog.findViewById(R.id.btnTrayAgainErrorPlayer);

        btnTry.setOnClickListener(new VideoExo2PlayerClickListener(this, 15));
    }

    /**
     * The first unrecognized error per activity is reported to AppMetrica with its error code name
     * and content id. The dialog is built on every call, with dismiss code 2 and retry code 16.
     */
    private void showDialogUnrecognizedException(PlaybackException e) {

        if (!hasLoggedErrorUnrecognized) {
            try {
                EventUnrecognizedException unrecognizedException =
                        new EventUnrecognizedException("exception_player", e.getErrorCodeName(), getCurrentContentId());
                AppMetrica.reportEvent("Unrecognized Exception Player", new Gson().toJson(unrecognizedException));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            hasLoggedErrorUnrecognized = true;
        }

        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_unrecognized_exception);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }

        dialog.setOnDismissListener(new ResumePlaybackExo2OnDismissListener(this,2));

        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(8);

        TextView txtTitleDialog = dialog.findViewById(R.id.txtErrorPlayer);
        Button btnTry = dialog.findViewById(R.id.btnTrayAgainErrorPlayer);

        txtTitleDialog.setText(RemoteConfig.getRemoteString(R.string.jw_error_unrecognized_input_format_exception));
        btnTry.setOnClickListener(new VideoExo2PlayerClickListener(this, 16));


    }

    /**
     * Tracking data must be sent before the player is released, because the percent calculation
     * reads the player's duration and releasePlayer runs at the end of sendEventPlayerDestroyed.
     * The receiver is unregistered last, just before super.
     */
    @Override
    public void onDestroy() {

        sendLastStreamEventUser();
        sendEventPlayerDestroyed();

        cancelToastMessage();
        cancelDialog();

        stopProgressBarCreditNextEpisode();
        stopProgressBarCreditNextEpisodeCompleted();
        unregisterReceiver(volumeReceiver);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(PARAM_DATA, trackingData);
    }

    /**
     * A position of -1 means the current playback second. When the last event is a play, it is
     * closed at this position and its positive span is added to the total duration: play at 30
     * then pause at 75 sets the play's offset to 75 and adds 45. Events after a pause add no
     * duration. The new event stores the offset argument, which is the seek target for seeks and
     * null otherwise.
     */
    private synchronized void addEvent(String eventName, long position, Integer offset) {
        if (position == -1) {
            position = simpleExoPlayer.getCurrentPosition() / 1000;
        }
        if (!trackingData.getEvents().isEmpty()) {
            MediaEvent lastEvent = trackingData.getEvents().get(trackingData.getEvents().size() - 1);
            if (EVENT_PLAY.equals(lastEvent.getEvent())) {
                lastEvent.setOffset((int) position);
                int duration = lastEvent.getOffset() - lastEvent.getPosition();
                if (duration > 0) {
                    trackingData.setDuration(trackingData.getDuration() + duration);
                    durationLogAppMetrica = (trackingData.getDuration() + duration);
                }
            }
        }

        MediaEvent event = new MediaEvent();
        event.setEvent(eventName);
        event.setPosition((int) position);
        event.setOffset(offset);

        trackingData.getEvents().add(event);
    }

    /**
     * Pausing before super.onPause triggers onIsPlayingChanged(false), which records a pause
     * event. An exception thrown by super is logged instead of crashing.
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
     * Safe to call twice because of the null check. It also clears trackSelector, so later quality
     * queries return "Unknown" and quality changes return early.
     */
    public void releasePlayer() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
            trackSelector = null;
        }
    }

    /**
     * Only STATE_ENDED is handled. It records completion, shows the replay control, clears credit
     * overlays and the countdown, and darkens the controller. Auto replay then sends the
     * completion report and restarts from zero; otherwise the suggestions or the next-episode card
     * are loaded.
     */
    @Override
    public void onPlaybackStateChanged(int i) {
        if (i == Player.STATE_ENDED) {

            addEvent(EVENT_COMPLETE, -1, null);

            showRefreshPlayer();
            hideCreditSuggestionAnimation();
            stopProgressBarCreditNextEpisode();
            constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_end));

            if (playFromFirstAuto) {
                try {
                    sendEventPlayerCompleted();

                    refreshVideoAndSeekToFirst();

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {

                try {
                    loadSuggestionsDataContentCompleted();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Each transition logs a play or pause event. On play, the language icon and lock label are
     * updated and the one-time resume seek is applied.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {

            addEvent(EVENT_PLAY, -1, null);

            // A single audio track always dims the language icon and hides the lock label when
            // language is locked or disabled. With several tracks, locked shows the label at full
            // alpha, disabled dims the icon, and the free mode shows it at full alpha.
            if (languageList.size() == 1){

                imageViewLanguage.setAlpha(0.3f);

                if (languageIsLocked){

                    txtLockLanguage.setVisibility(View.GONE);

                }else if (languageIsDisable){

                    txtLockLanguage.setVisibility(View.GONE);

                }else {
                    imageViewLanguage.setAlpha(0.3f);
                }



            } else {

                if (languageIsLocked){

                    imageViewLanguage.setAlpha(1.0f);
                    txtLockLanguage.setVisibility(View.VISIBLE);

                }else if (languageIsDisable){

                    imageViewLanguage.setAlpha(0.3f);
                    txtLockLanguage.setVisibility(View.GONE);

                }else {

                    imageViewLanguage.setAlpha(1.0f);
                }
            }

            // The extra and lastPosition are both cleared, so later play transitions do not seek
            // back again. The stored seconds are converted to milliseconds, so 90 becomes 90000.
            if (lastPosition > 0) {
                getIntent().putExtra(POSITION, 0);

                simpleExoPlayer.seekTo(lastPosition * 1000);

                lastPosition = 0;
            }
        } else {

            addEvent(EVENT_PAUSE, -1, null);
        }
    }

    /**
     * Every error is first logged as an event. HTTP data-source errors without a response code
     * open the connection dialog, errors with an invalid response code open the response-code
     * dialog, and any other cause opens the unrecognized-error dialog.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        @Nullable Throwable cause = error.getCause();
        addEvent(EVENT_ERROR, -1, null);
        Log.e("EXO-LOG", "onPlayerError");
        if (cause instanceof HttpDataSource.HttpDataSourceException) {

            Log.e("EXO-LOG", "HttpDataSourceException");

            try {
                if (!(cause instanceof HttpDataSource.InvalidResponseCodeException))
                    showHttpDataSourceExceptionPlayerDialog();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // An HTTP error occurred.
            HttpDataSource.HttpDataSourceException httpError = (HttpDataSource.HttpDataSourceException) cause;
            // This is the DataSpec that encountered the error, and the dataSpec.uri is the failing URI.
            DataSpec dataSpec = httpError.dataSpec;
            if (httpError instanceof HttpDataSource.InvalidResponseCodeException) {

                try {
                    showDialogInvalidResponseCodeExceptionPlayer();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                Log.e("EXO-LOG", "InvalidResponseCodeException");
            } else {
                Log.e("EXO-LOG", "else :" + httpError.getCause());
            }
        } else {
            showDialogUnrecognizedException(error);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    /**
     * Switches to fixed landscape whenever a configuration change is delivered, replacing the
     * sensor landscape set in onCreate.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Only records the pending row and logs the click. The player's audio preference is not
     * changed here.
     */
    @Override
    public void onLanguageClicked(String language, int languagePosition) {

        languageSelected = language;
        languagePositionSelected = languagePosition;

        sendLanguageItemClickEvent(language);

    }

    /**
     * Stores the pending subtitle row, URL and language without touching the track selector, then
     * logs the click.
     */
    @Override
    public void onSubtitleClicked(String url, String language, int subtitlePosition) {

        subtitlePositionSelected = subtitlePosition;
        subtitleUrlSelected = url;
        subtitleLanguageSelected = language;

        sendSubtitleItemClickEvent(language);
    }

    /**
     * Any row in the quality dialog closes the most recent dialog and shows the locked-quality
     * message, whichever quality was chosen.
     */
    @Override
    public void onQualityClicked(String quality) {
        dialog.dismiss();
        showToastExoPlayer(R.string.player_quality_bar_title_locked);
    }

    /**
     * The adapter starts with row_index_audio_language highlighted. The confirm button has its own
     * listener, the close icon uses code 26, and dismissing the dialog runs listener code 6.
     */
    private void showLanguageDialog(List<Language> languages) {
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_language);
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExo2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }

        dialog.setOnDismissListener(new ResumePlaybackExo2OnDismissListener(this,6));
        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(8);

        RecyclerView recyclerViewLanguage = dialog.findViewById(R.id.recyclerViewLanguage);
        Button btnConfirmLanguage = dialog.findViewById(R.id.btnLanguageConfirm);
        btnConfirmLanguage.setOnClickListener(new AudioLanguageExo2ClickListener(this));

        ImageView imageViewCloseDialog = dialog.findViewById(R.id.imageViewCloseDialog);
        imageViewCloseDialog.setOnClickListener(new VideoExo2PlayerClickListener(this, 26));

        languageAdapter = new LanguageAdapter(getApplicationContext(), languages, new VideoExo2SelectionForwarder(this), row_index_audio_language);
        recyclerViewLanguage.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerViewLanguage.setAdapter(languageAdapter);
        languageAdapter.notifyDataSetChanged();
    }

    /**
     * Lists subtitleList with the "off" placeholder as row 0, highlighting row_index_subtitle. The
     * close icon uses code 22 and dismissing runs listener code 3.
     */
    private void showSubtitleLanguageDialog() {
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_subtitle);
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExo2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }

        dialog.setOnDismissListener(new ResumePlaybackExo2OnDismissListener(this,3));

        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(8);

        RecyclerView recyclerViewSubtitle = dialog.findViewById(R.id.recyclerViewSubtitle);
        Button btnConfirmSubtitle = dialog.findViewById(R.id.btnSubtitleConfirm);
        btnConfirmSubtitle.setOnClickListener(new SubtitleSelectClickListener(this));

        ImageView imageViewCloseDialog = dialog.findViewById(R.id.imageViewCloseDialog);
        imageViewCloseDialog.setOnClickListener(new VideoExo2PlayerClickListener(this, 22));

        subtitleAdapter = new SubtitleAdapter(getApplicationContext(), subtitleList, new VideoExo2SelectionForwarder(this), row_index_subtitle);
        recyclerViewSubtitle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerViewSubtitle.setAdapter(subtitleAdapter);
        subtitleAdapter.notifyDataSetChanged();
    }

    /**
     * Displays the qualities only; a tap ends in onQualityClicked. The close icon uses code 23 and
     * dismissing runs listener code 4.
     */
    private void showDisabledQualityDialog(List<Quality> qualities) {
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_quality);
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExo2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }

        dialog.setOnDismissListener(new ResumePlaybackExo2OnDismissListener(this,4));

        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(8);

        RecyclerView recyclerViewQuality = dialog.findViewById(R.id.recyclerViewQuality);
        ImageView imageViewCloseDialog = dialog.findViewById(R.id.imageViewCloseDialog);

        imageViewCloseDialog.setOnClickListener(new VideoExo2PlayerClickListener(this, 23));

        qualityAdapter = new QualityAdapter(getApplicationContext(), qualities, new VideoExo2SelectionForwarder(this));
        recyclerViewQuality.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerViewQuality.setAdapter(qualityAdapter);
        qualityAdapter.notifyDataSetChanged();
    }

    /**
     * Dismisses only the dialog most recently assigned to the shared field.
     */
    private void cancelDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    private void cancelToastMessage(){
        try {
            if (toast != null)
                toast.cancel();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showLockedQualityMessage() {
        showToastExoPlayer(R.string.player_quality_is_locked);
    }

    /**
     * The message helpers choose an audio or video wording from isAudio() where both exist and
     * resolve every string through RemoteConfig.
     */
    private void showMessageLanguageIsLocked() {

        if (isAudio()) {
            showToastExoPlayer(R.string.player_language_is_locked_audio);
        } else {
            showToastExoPlayer(R.string.player_language_is_locked_video);
        }
    }

    private void showMessageLanguageIsDisabled() {
        showToastExoPlayer(R.string.player_language_is_disabled);
    }

    private void showMessageLanguageIsLockedNotLoggedIn() {

        if (isAudio()) {
            showToastExoPlayer(R.string.player_language_is_locked_not_loggedin_audio);
        } else {
            showToastExoPlayer(R.string.player_language_is_locked_not_loggedin_video);
        }
    }

    private void showMessagePlayNextEpisodeDisabled() {

        if (isAudio()) {
            showToastExoPlayer(R.string.player_auto_play_next_episode_is_disabled_audio);
        } else {
            showToastExoPlayer(R.string.player_auto_play_next_episode_is_disabled_video);
        }
    }


    private void showMessageSubtitleNotExist() {

        if (isAudio()) {
            showToastExoPlayer(R.string.player_subtitle_not_exist_audio);
        } else {
            showToastExoPlayer(R.string.player_subtitle_not_exist_video);
        }

    }

    private void showMessageLanguageNotExist() {

        if (isAudio()) {
            showToastExoPlayer(R.string.player_language_not_exist_audio);
        } else {
            showToastExoPlayer(R.string.player_language_not_exist_video);
        }

    }

    /**
     * These two pass text already resolved through RemoteConfig, so they use the String overload.
     */
    private void showDownloadedItemMessage() {
        showToastExoPlayer(RemoteConfig.getRemoteString(R.string.player_quality_downloaded_content));
    }

    private void showDownloadedItemOnlineStreamMessage() {
        showToastExoPlayer(RemoteConfig.getRemoteString(R.string.player_quality_downloaded_content_online_stream));
    }


    private void showLockedQualityNotLoggedinMessage() {
        showToastExoPlayer(R.string.player_quality_is_locked_not_loggedin);
    }


    private void showDisabledQualityMessage() {
        showToastExoPlayer(R.string.player_quality_is_disabled);
    }

    private void showMiracastDisabledMessage() {
        showToastExoPlayer(R.string.player_miracast_is_disabled);
    }

    private void showSubtitleDisableMessage() {
        showToastExoPlayer(R.string.player_subtitle_is_disabled);
    }

    private void showPlayBackSpeedIsDisableMessage() {
        showToastExoPlayer(R.string.player_playback_speed_is_disabled);
    }

    private void showEpisodeDisabledMessage() {
        showToastExoPlayer(R.string.player_episode_is_disabled);
    }

    private void showMessageReplayAutoDisabled() {
        showToastExoPlayer(R.string.player_replay_auto_is_disabled);
    }

    private void showToastExoPlayer(String text) {
        showToastExoPlayerBase(text);
    }

    private void showToastExoPlayer(int stringId) {
        String text = RemoteConfig.getRemoteString(stringId);
        showToastExoPlayerBase(text);
    }

    /**
     * Cancels the previous toast first so messages replace each other instead of queueing. The
     * toast uses the player's custom layout, spans the full width and sits 100 px from the top.
     */
    private void showToastExoPlayerBase(String text) {

        cancelToastMessage();

        toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 100);
        View view = getLayoutInflater().inflate(R.layout.toast_layout_player, null, false);
        toast.setView(view);
        TextView message = view.findViewById(R.id.message);
        message.setText(text);
        view.setSystemUiVisibility(4871);

        toast.show();
    }

    /**
     * Requires subtitlePositionSelected to be a valid index into subtitleList. The placeholder row
     * clears subtitleStatus and hides the label; any other row shows the subtitle view and the
     * row's short label. A failure while setting the label text is only logged.
     */
    private void enableSubtitleInPlayer() {

        if (subtitleList.get(subtitlePositionSelected).getLanguage().equals("خاموش")) {
            subtitleStatus = false;
            txtSubtitleLanguageSelected.setVisibility(View.GONE);
        }else {
            txtSubtitleLanguageSelected.setVisibility(View.VISIBLE);
            playerView.getSubtitleView().setVisibility(View.VISIBLE);
            subtitleStatus = true;

            try {
                txtSubtitleLanguageSelected.setText(subtitleList.get(subtitlePositionSelected).getShort_label());
            }catch (Exception exception){
                exception.printStackTrace();
            }

        }
    }

    /**
     * Stores the row and language, then asks the player to prefer that audio language while
     * keeping its other track-selection parameters.
     */
    private void changeLanguageParametersInPlayer(String languageSelected, int row_index_audio_language) {

        this.row_index_audio_language = row_index_audio_language;
        this.languageSelected = languageSelected;

        simpleExoPlayer.setTrackSelectionParameters(
                simpleExoPlayer.getTrackSelectionParameters()
                        .buildUpon()
                        .setPreferredAudioLanguage(this.languageSelected)
                        .build());
    }

    /**
     * Builds on the selector's current parameters and turns the text track type on or off. A
     * preferred text language is set only when subtitles are enabled and a language is given. The
     * call (null, null, 0, true) disables text and selects the placeholder row, which hides the
     * label.
     */
    private void changeSubtitleParametersInPlayer(String subtitleUrlSelected, String subtitleLanguageSelected, int row_index_subtitle,boolean subtitleDisabled) {

        this.row_index_subtitle = row_index_subtitle;
        this.subtitleUrlSelected = subtitleUrlSelected;
        this.subtitleLanguageSelected = subtitleLanguageSelected;
        this.subtitlePositionSelected = row_index_subtitle;

        DefaultTrackSelector.Parameters.Builder trackParamsBuilder = trackSelector.buildUponParameters()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, subtitleDisabled);

        if (!subtitleDisabled && subtitleLanguageSelected != null){
            trackParamsBuilder.setPreferredTextLanguage(subtitleLanguageSelected);
        }
        DefaultTrackSelector.Parameters trackSelectionParameters = trackParamsBuilder.build();
        trackSelector.setParameters(trackSelectionParameters);

        enableSubtitleInPlayer();
    }

        /**
         * Returns early for a null label, a released selector, or before any tracks are mapped.
         * The auto label clears the overrides. Otherwise "720p" becomes 720, the first video track
         * with that height gets a single-track override with size constraints cleared, and no
         * match falls back to auto. A label that is not numeric is logged and changes nothing.
         */
        private void changeQualityParametersInPlayer(String qualitySize) {
        if (qualitySize == null) return;

        DefaultTrackSelector trackSelector = this.trackSelector;
        if (trackSelector == null) return;

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) return;

        if (qualitySize.equals(RemoteConfig.getRemoteString(R.string.auto_quality_player))) {
            selectAutoOption(mappedTrackInfo);
            return;
        }

        try {
            int targetHeight = Integer.parseInt(qualitySize.replace("p", ""));

            int targetRendererIndex = C.INDEX_UNSET;
            TrackGroupArray targetTrackGroups = null;
            int targetGroupIndex = C.INDEX_UNSET;
            int targetTrackIndex = C.INDEX_UNSET;
            boolean isFound = false;

            // The search goes renderer by renderer, then group by group, then track by track, and
            // stops at the first format whose height matches.
            outerLoop:
            for (int r = 0; r < mappedTrackInfo.getRendererCount(); r++) {
                if (mappedTrackInfo.getRendererType(r) == C.TRACK_TYPE_VIDEO) {
                    TrackGroupArray groups = mappedTrackInfo.getTrackGroups(r);
                    for (int g = 0; g < groups.length; g++) {
                        TrackGroup group = groups.get(g);
                        for (int t = 0; t < group.length; t++) {
                            if (group.getFormat(t).height == targetHeight) {
                                targetRendererIndex = r;
                                targetTrackGroups = groups;
                                targetGroupIndex = g;
                                targetTrackIndex = t;
                                isFound = true;
                                break outerLoop; // خروج از هر دو حلقه
                            }
                        }
                    }
                }
            }

            if (isFound && targetRendererIndex != C.INDEX_UNSET) {
                DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(targetGroupIndex, targetTrackIndex);
                DefaultTrackSelector.Parameters params = trackSelector.getParameters().buildUpon()
                        .setSelectionOverride(targetRendererIndex, targetTrackGroups, override)
                        .clearVideoSizeConstraints()
                        .build();

                trackSelector.setParameters(params);
            } else {
                selectAutoOption(mappedTrackInfo);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears the overrides on every video renderer and removes size constraints, leaving the
     * adaptive choice to the selector.
     */
    private void selectAutoOption(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {

        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();

        DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                builder.clearSelectionOverrides(i); // Allow auto selection for video tracks
            }
        }
        builder.clearVideoSizeConstraints();
        trackSelector.setParameters(builder.build());
    }

    /**
     * Examines only the first video renderer. No override gives the auto label, an override on a
     * track with a known height gives a label such as "720p", and every other case, including a
     * missing selector or mapping, gives "Unknown".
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
            if (mappedTrackInfo.getRendererType(rendererIndex) != C.TRACK_TYPE_VIDEO) {
                continue;
            }

            TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex);

            if (!parameters.hasSelectionOverride(rendererIndex, trackGroupArray)) {
                return RemoteConfig.getRemoteString(R.string.auto_option);
            }

            DefaultTrackSelector.SelectionOverride selectionOverride = parameters.getSelectionOverride(rendererIndex, trackGroupArray);
            if (selectionOverride != null && selectionOverride.length > 0) {

                TrackGroup selectedGroup = trackGroupArray.get(selectionOverride.groupIndex);
                int selectedTrackIndex = selectionOverride.tracks[0];

                Format selectedTrack = selectedGroup.getFormat(selectedTrackIndex);

                if (selectedTrack.height != -1) {
                    return selectedTrack.height + "p";
                }
            }
            break;
        }
        return "Unknown";
    }

    /**
     * Speeds outside 0.5, 1, 1.5 and 2 leave speed_selected at its old index. The speed applies at
     * once, the auto flags are stored and logged, and the shared dialog field, which must be
     * non-null here, is dismissed.
     */
    private void changePlayerSettings(float speed, boolean playFromFirstAuto, boolean playNextAuto) {

        if (speed == 0.5f) {
            speed_selected = 0;
        } else if (speed == 1f) {
            speed_selected = 1;
        } else if (speed == 1.5f) {
            speed_selected = 2;
        } else if (speed == 2.0f) {
            speed_selected = 3;
        }

        PlaybackParameters playbackParameters = new PlaybackParameters(speed);
        simpleExoPlayer.setPlaybackParameters(playbackParameters);

        this.playFromFirstAuto = playFromFirstAuto;
        this.playNextAuto = playNextAuto;

        sendConfirmSettingsPlayerEvent(speed, playFromFirstAuto);
        dialog.dismiss();
    }

    /**
     * Builds the settings dialog from three remote modes: auto replay, auto next episode and
     * playback speed. "Disable" keeps a control visible in grey and sets its flag, while "remove"
     * and unknown values hide it. The switches start from the current flags, and the confirm
     * button's listener receives both switches.
     */
    private void showDialogSettingsPlayer() {

        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlaySetting);
        dialog.setContentView(R.layout.dialog_setting_player);
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }

        dialog.setOnDismissListener(new ResumePlaybackExo2OnDismissListener(this,5));

        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(8);

        Button btnConfirmSettingPlayer = dialog.findViewById(R.id.btnConfirmSettingPlayer);

        TextView txtTitleSpeedPlayback = dialog.findViewById(R.id.txtTitleSpeedPlayBack);
        txtTitleSpeedPlayback.setText(RemoteConfig.getRemoteString(R.string.playback_speed_title));

        LinearLayout linearLayoutSpeedType = dialog.findViewById(R.id.linearLayoutSpeedItems);

        TextView txt05Speed = dialog.findViewById(R.id.txt05Speed);
        TextView txtNormalSpeed = dialog.findViewById(R.id.txtNormalSpeed);
        TextView txt15xSpeed = dialog.findViewById(R.id.txt15xSpeed);
        TextView txt2xSpeed = dialog.findViewById(R.id.txt2xSpeed);

        ImageView imageViewCloseDialog = dialog.findViewById(R.id.imageViewCloseDialog);

        LinearLayout linearLayoutPlanSetting = dialog.findViewById(R.id.linearLayoutPlanSetting);

        View viewSeprator = dialog.findViewById(R.id.view);

        Switch rePlayAutoSwitch = dialog.findViewById(R.id.swRePlayAuto);
        rePlayAutoSwitch.setText(RemoteConfig.getRemoteString(R.string.auto_replay));

        Switch playNextAutoSwitch = dialog.findViewById(R.id.swPlayNextAuto);
        playNextAutoSwitch.setText(RemoteConfig.getRemoteString(R.string.auto_play_next_episode));

        RemoteSettings remoteSettings = RemoteConfig.getSettings();

        if (remoteSettings.getAutoReplayConfig().equals("enable")){

            rePlayAutoIsDisable = false;

        }else if (remoteSettings.getAutoReplayConfig().equals("remove")){

            rePlayAutoSwitch.setVisibility(View.GONE);

        }else if (remoteSettings.getAutoReplayConfig().equals("disable")){

            rePlayAutoSwitch.setFocusable(false);
            rePlayAutoSwitch.setTextColor(getResources().getColor(R.color.gray_disable_player));
            rePlayAutoIsDisable = true;

        }else {

            rePlayAutoSwitch.setVisibility(View.GONE);
        }


        if (remoteSettings.getAutoPlayNextEpisode().equals("enable")){

            autoPlayNextEpisodeIsDisable = false;

        }else if (remoteSettings.getAutoPlayNextEpisode().equals("remove")){

            playNextAutoSwitch.setVisibility(View.GONE);

        }else if (remoteSettings.getAutoPlayNextEpisode().equals("disable")){

            playNextAutoSwitch.setFocusable(false);
            playNextAutoSwitch.setTextColor(getResources().getColor(R.color.gray_disable_player));
            autoPlayNextEpisodeIsDisable = true;

        }else {

            playNextAutoSwitch.setVisibility(View.GONE);
        }

        // For speed, "remove" and unknown values hide the title, the speed row and the separator,
        // while "disable" greys all of them and sets playBackSpeedIsDisable.
        if (!remoteSettings.getPlaybackSpeedConfig().equals("enable")){

            if (remoteSettings.getPlaybackSpeedConfig().equals("remove")){

                linearLayoutSpeedType.setVisibility(View.GONE);
                txtTitleSpeedPlayback.setVisibility(View.GONE);
                viewSeprator.setVisibility(View.GONE);

            }else if (remoteSettings.getPlaybackSpeedConfig().equals("disable")){

                txtTitleSpeedPlayback.setTextColor(getResources().getColor(R.color.gray_disable_player));
                txt05Speed.setTextColor(getResources().getColor(R.color.gray_disable_player));
                txtNormalSpeed.setTextColor(getResources().getColor(R.color.gray_disable_player));
                txt15xSpeed.setTextColor(getResources().getColor(R.color.gray_disable_player));
                txt2xSpeed.setTextColor(getResources().getColor(R.color.gray_disable_player));

                playBackSpeedIsDisable = true;

            }else {

                linearLayoutSpeedType.setVisibility(View.GONE);
                txtTitleSpeedPlayback.setVisibility(View.GONE);
                viewSeprator.setVisibility(View.GONE);
            }
        }



        // When both switches are gone, the whole switch section and the separator are hidden as
        // well.
        if (playNextAutoSwitch.getVisibility() == View.GONE && rePlayAutoSwitch.getVisibility() == View.GONE){

            linearLayoutPlanSetting.setVisibility(View.GONE);
            viewSeprator.setVisibility(View.GONE);

        }

        imageViewCloseDialog.setOnClickListener(new VideoExo2PlayerClickListener(this, 25));

        // Highlights the entry for speed_selected. At 1x the normal entry stays unhighlighted when
        // speed control is disabled.
        switch (speed_selected) {
            case 0:
                txt05Speed.setBackgroundResource(R.drawable.shape_speed_selected);
                txtNormalSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
                txt15xSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
                txt2xSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
                break;
            case 1:

                if (playBackSpeedIsDisable){
                    txtNormalSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
                }else {
                    txtNormalSpeed.setBackgroundResource(R.drawable.shape_speed_selected);
                }

                txt05Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
                txt15xSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
                txt2xSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
                break;
            case 2:
                txt05Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
                txtNormalSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
                txt15xSpeed.setBackgroundResource(R.drawable.shape_speed_selected);
                txt2xSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
                break;
            case 3:
                txt05Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
                txtNormalSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
                txt15xSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
                txt2xSpeed.setBackgroundResource(R.drawable.shape_speed_selected);
                break;

        }

        txt05Speed.setOnClickListener(new Exo2Speed05ClickListener(this,txt05Speed,txtNormalSpeed,txt15xSpeed,txt2xSpeed));

        txtNormalSpeed.setOnClickListener(new Exo2Speed10ClickListener(this,txt05Speed,txtNormalSpeed,txt15xSpeed,txt2xSpeed));

        txt15xSpeed.setOnClickListener(new VideoExo2Speed15Listener(this,txt05Speed,txtNormalSpeed,txt15xSpeed,txt2xSpeed));

        txt2xSpeed.setOnClickListener(new VideoExo2Speed20Listener(this,txt05Speed,txtNormalSpeed,txt15xSpeed,txt2xSpeed));

        if (playFromFirstAuto) {
            rePlayAutoSwitch.setChecked(true);
        } else {
            rePlayAutoSwitch.setChecked(false);
        }

        rePlayAutoSwitch.setOnClickListener(new DialogCloseListener(this,rePlayAutoSwitch,0));

        if (playNextAuto) {
            playNextAutoSwitch.setChecked(true);
        } else {
            playNextAutoSwitch.setChecked(false);
        }

        playNextAutoSwitch.setOnClickListener(new DialogCloseListener(this,playNextAutoSwitch,1));

        btnConfirmSettingPlayer.setOnClickListener(new VideoClickListener(this,rePlayAutoSwitch,playNextAutoSwitch,0));

    }

    /**
     * Seeks to the start, prepares and plays again. Any exception is logged.
     */
    private void refreshVideoAndSeekToFirst() {
        try {
            simpleExoPlayer.seekTo(0);
            simpleExoPlayer.prepare();
            simpleExoPlayer.play();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Jumps 10000 ms forward from the current position.
     */
    private void doForwardPlayer() {
        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() + 10000);
    }

    /**
     * Clamps at the start, so a rewind from 4000 ms seeks to 0 instead of -6000.
     */
    private void doRewindPlayer() {
        if (simpleExoPlayer.getCurrentPosition() - 10000 < 0) {
            simpleExoPlayer.seekTo(0);
            return;
        }
        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() - 10000);
    }

    /**
     * Runs for every discontinuity, whatever the reason. It logs a seek from the old second to the
     * new one (125400 ms becomes 125) and tears down all end-of-playback and credit UI and
     * countdowns, so overlays never stay up after playback moves.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);

        addEvent(EVENT_SEEK, (int) (oldPosition.positionMs / 1000), (int) (newPosition.positionMs / 1000));
        hideRefreshPlayer();
        hideSuggestionListCompleted();
        hideCreditSuggestionAnimation();
        hideCreditEpisodeSuggestion();

        stopProgressBarCreditNextEpisode();
        hideCreditEpisodeSuggestionsCompleted();
        stopProgressBarCreditNextEpisodeCompleted();

        findViewById(R.id.suggested_movies_layout_player).setVisibility(View.GONE);

        constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    /**
     * Rebuilds both lists from scratch: the auto entry, then one "<height>p" per video format,
     * then one Language per audio format, including duplicates and unsupported tracks. Saved
     * preferences are applied only on the first call after initExoPlayer. The quality label
     * changes only when a known label differs from the last one shown.
     */
    @Override
    public void onTracksChanged(Tracks tracksInfo) {

        languageList.clear();
        qualityList.clear();

        qualityList.add(0, new Quality(RemoteConfig.getRemoteString(R.string.auto)));

        for (Tracks.Group trackGroupInfo : tracksInfo.getGroups()) {
            @C.TrackType int trackType = trackGroupInfo.getType();
            boolean trackInGroupIsSelected = trackGroupInfo.isSelected();
            boolean trackInGroupIsSupported = trackGroupInfo.isSupported();
            TrackGroup trackGroup = trackGroupInfo.getMediaTrackGroup();
            for (int i = 0; i < trackGroup.length; i++) {

                if (trackType == C.TRACK_TYPE_VIDEO) {
                    qualityList.add(new Quality(trackGroup.getFormat(i).height + "p"));
                    boolean trackIsSelected = trackGroupInfo.isTrackSelected(i);
                    boolean trackIsSupported = trackGroupInfo.isTrackSelected(i);
                }

                if (trackType == C.TRACK_TYPE_AUDIO) {
                    Language language = new Language(trackGroup.getFormat(i).language, trackGroup.getFormat(i).id);
                    languageList.add(language);
                }

                boolean trackIsSupported = trackGroupInfo.isTrackSupported(i);
                boolean trackIsSelected = trackGroupInfo.isTrackSelected(i);
                Format trackFormat = trackGroup.getFormat(i);
            }
        }

        if (isFirstInitPlayer){

            applyLanguageSettingBasedOnAppSetting();
            applyQualitySettingBasedOnAppSetting();

            isFirstInitPlayer = false;
        }

        String currentQuality = getCurrentSelectedQuality();
        if (!currentQuality.equals("Unknown") && !currentQuality.equals(videoSizeSelected) ){
            videoSizeSelected = currentQuality;
            txtQuality.setText(videoSizeSelected);
        }
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
    }

    /**
     * Runs only when the remote flag is on. Failures are logged and never block onDestroy.
     */
    private void sendLastStreamEventUser(){
        try {
            if (RemoteConfig.getSettings().getActivityLastStreamEnabled()){
                MyApp.get().sendLastStream();
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Sends a report only when events exist. Percent is ceil(watched seconds × 100000 / duration
     * ms), so 300 s watched of a 600000 ms video gives 50. AppMetrica gets a content or
     * video-series event depending on CONTENT_TYPE. The runnable with code 4 is posted after 1000
     * ms even when no events exist.
     */
    private void sendEventPlayerCompleted() {
        if (!trackingData.getEvents().isEmpty()) {

            String type = contentIsDownloaded ? "download_stream" : "stream";

            boolean needParental = PrefManager.get().getAgeLimit() != 0 || PrefManager.get().getTimeLimit() != 0;
            EventLog data = new EventLog(type, getIntent().getIntExtra(ID, 0), needParental);
            trackingData.setFree(getIntent().getBooleanExtra(FREE, false));
            data.setData(trackingData);

            trackingData.setPercent((int) Math.ceil((trackingData.getDuration() * 100000d) / simpleExoPlayer.getDuration()));
            try {
                MyApp.get().send(data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            hideRefreshPlayer();
            hideSuggestionListCompleted();
            findViewById(R.id.suggested_movies_layout_player).setVisibility(View.GONE);

            constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));

            if (CONTENT_TYPE.equals("content")){
                StreamAppMetricaAnimation streamAppMetricaAnimation = new StreamAppMetricaAnimation(nameLogAppMetrica);
                AppMetrica.reportEvent("Content Stream",new Gson().toJson(streamAppMetricaAnimation));
            }

            if (CONTENT_TYPE.equals("item") && !isAudioContent){
                StreamAppMetricaSeries streamAppMetricaSeries = new StreamAppMetricaSeries(coverLogAppMetrica + " - " + nameLogAppMetrica + " - " + episodeLogAppMetrica);
                AppMetrica.reportEvent("Content Stream",new Gson().toJson(streamAppMetricaSeries));
            }


        }

        new Handler().postDelayed(new VideoSetupRunnable(this, 4), 1000);
    }

    /**
     * Same report as the completed variant. releasePlayer runs last, after the percent calculation
     * has read the player's duration.
     */
    private void sendEventPlayerDestroyed() {
        if (!trackingData.getEvents().isEmpty()) {
            String type = contentIsDownloaded ? "download_stream" : "stream";

            boolean needParental = PrefManager.get().getAgeLimit() != 0 || PrefManager.get().getTimeLimit() != 0;
            EventLog data = new EventLog(type, getIntent().getIntExtra(ID, 0), needParental);
            trackingData.setFree(getIntent().getBooleanExtra(FREE, false));
            data.setData(trackingData);

            trackingData.setPercent((int) Math.ceil((trackingData.getDuration() * 100000d) / simpleExoPlayer.getDuration()));


            try {
                MyApp.get().send(data);
            } catch (Exception e) {
                e.printStackTrace();
            }

            hideRefreshPlayer();
            hideSuggestionListCompleted();
            findViewById(R.id.suggested_movies_layout_player).setVisibility(View.GONE);

            constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));

            if (CONTENT_TYPE.equals("content")){
                StreamAppMetricaAnimation streamAppMetricaAnimation = new StreamAppMetricaAnimation(nameLogAppMetrica);
                AppMetrica.reportEvent("Content Stream",new Gson().toJson(streamAppMetricaAnimation));
            }

            if (CONTENT_TYPE.equals("item") && !isAudioContent){
                StreamAppMetricaSeries streamAppMetricaSeries = new StreamAppMetricaSeries(coverLogAppMetrica + " - " + nameLogAppMetrica + " - " + episodeLogAppMetrica);
                AppMetrica.reportEvent("Content Stream",new Gson().toJson(streamAppMetricaSeries));
            }

        }

        releasePlayer();
    }

    /**
     * Loads the audio cover on a new background thread through runnable code 0.
     */
    private void loadImageAudioCover(String url) {
        new Thread(new ActivityActionRunnable(this, url, 0)).start();
    }

    /**
     * Returns -1 when there is no current content or it has no id.
     */
    private Integer getCurrentContentId() {
        Integer id = -1;
        if (currentContent != null) {
            if (currentContent.getId() != null)
                return currentContent.getId();
        }
        return id;
    }

    private void hideQualityBarNotCharged() {
        try {
            playerQualityBarNotCharged.setVisibility(View.GONE);
        }catch (Exception e){
            Log.e(TAG, "", e);
        }
    }

    private void hideQualityBar() {
        try {
            playerQualityBar.setVisibility(View.GONE);
        }catch (Exception e){
            Log.e(TAG, "", e);
        }
    }


    /**
     * Each analytics helper builds an EventLog, reports it to AppMetrica as Gson JSON and sends it
     * through MyApp. Any failure is only printed, so a logging problem cannot interrupt the
     * player.
     */
    private void sendSpeedSelectedSettingsPlayerEvent(float speed) {
        try {
            EventLog data = new EventLog("player_speed_selected", String.valueOf(speed));
            AppMetrica.reportEvent("Player Speed Selected", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendConfirmSettingsPlayerEvent(float speed, boolean playFromFirstAuto) {
        try {
            EventLog data = new EventLog("player_setting_confirm_click", new SettingPlayerData(playFromFirstAuto, String.valueOf(speed)));
            AppMetrica.reportEvent("Player Setting Confirm Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendLanguageIconClickEvent(String language) {
        try {
            EventLog data = new EventLog("player_language_click",language);
            AppMetrica.reportEvent("Player Language Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendQualitySettingIconClickEvent(String quality) {
        try {
            EventLog data = new EventLog("player_quality_click",quality);
            AppMetrica.reportEvent("Player Quality Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSubtitleIconClickEvent(String language) {
        try {
            EventLog data = new EventLog("player_subtitle_click",language);
            AppMetrica.reportEvent("Player Subtitle Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSubtitleItemClickEvent(String language) {
        try {
            EventLog data = new EventLog("player_subtitle_item_click",language);
            AppMetrica.reportEvent("Player Subtitle Item Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendConfirmSubtitleItemClickEvent(String language) {
        try {
            EventLog data = new EventLog("player_subtitle_confirm",language);
            AppMetrica.reportEvent("Player Subtitle Confirm", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSettingsPlayerIconClickEvent() {
        try {
            EventLog data = new EventLog("player_setting_click");
            AppMetrica.reportEvent("Player Setting Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The event name and payload are the same for both values; only the stringified flag differs.
     */
    private void sendReplayAutoSettingsPlayerEvent(boolean replayAuto) {

        if (replayAuto) {

            try {
                EventLog data = new EventLog("player_replay_auto_click", String.valueOf(replayAuto));
                AppMetrica.reportEvent("Player Replay Auto Click", new Gson().toJson(data));
                MyApp.get().send(data);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }else {

            try {
                EventLog data = new EventLog("player_replay_auto_click", String.valueOf(replayAuto));
                AppMetrica.reportEvent("Player Replay Auto Click", new Gson().toJson(data));
                MyApp.get().send(data);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    private void sendLanguageItemClickEvent(String language) {
        try {
            EventLog data = new EventLog("player_language_item_click",language);
            AppMetrica.reportEvent("Player Language Item Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendConfirmLanguageClickEvent(String language) {
        try {
            EventLog data = new EventLog("player_language_confirm",language);
            AppMetrica.reportEvent("Player Language Confirm", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendFullScreenEvent() {
        try {
            EventLog data = new EventLog("player_enter_full_screen_click");
            AppMetrica.reportEvent("Player Enter Full Screen Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendFullScreenExitEvent() {
        try {
            EventLog data = new EventLog("player_exit_full_screen_click");
            AppMetrica.reportEvent("Player Exit Full Screen Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendLockControllerEvent() {
        try {
            EventLog data = new EventLog("player_lock_click");
            AppMetrica.reportEvent("Player Lock Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendUnLockControllerEvent() {
        try {
            EventLog data = new EventLog("player_unlock_click");
            AppMetrica.reportEvent("Player Unlock Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendVolumeOffEvent() {
        try {
            EventLog data = new EventLog("player_mute_click");
            AppMetrica.reportEvent("Player Mute Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendVolumeOnEvent() {
        try {
            EventLog data = new EventLog("player_unmute_click");
            AppMetrica.reportEvent("Player Unmute Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendCloseSubtitleDialogEvent() {
        try {
            EventLog data = new EventLog("player_subtitle_close");
            AppMetrica.reportEvent("Player Subtitle Close", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendCloseLanguageDialogEvent() {
        try {
            EventLog data = new EventLog("player_language_close");
            AppMetrica.reportEvent("Player Language Close", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendCloseSettingsPlayerEvent() {
        try {
            EventLog data = new EventLog("player_setting_close_click");
            AppMetrica.reportEvent("Player Setting Close Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendBackIconClickEvent() {
        try {
            EventLog data = new EventLog("player_back_click");
            AppMetrica.reportEvent("Player Back Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendTitleClickEvent() {
        try {
            EventLog data = new EventLog("player_title_click");
            AppMetrica.reportEvent("Player Title Click", new Gson().toJson(data));
            MyApp.get().send(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts seconds to zero-padded hh:mm:ss, so 3725 gives "01:02:05". Hours are not wrapped,
     * so 360000 gives "100:00:00".
     */
    public static String convertToTimeString(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;

        return String.format("%02d", hours) + ":" +
                String.format("%02d", minutes) + ":" +
                String.format("%02d", remainingSeconds);
    }

    /**
     * Handles the end-credit position. CONTENT_TYPE "content" or "series" shows the replay control
     * and the credit suggestions; otherwise a SHORTVIDEO does the same, and an item with a known
     * next episode shows the next-episode credit card. Every branch is skipped while auto replay
     * is on.
     */
    private void showCreditSuggestions() {

        if (!"content".equalsIgnoreCase(CONTENT_TYPE) && !"series".equalsIgnoreCase(CONTENT_TYPE)) {

            if ("SHORTVIDEO".equalsIgnoreCase(currentContent.getType())) {

                if (!playFromFirstAuto) {
                    showRefreshPlayer();
                    loadSuggestedCreditDataAnimation();
                }

            } else if ("season".equalsIgnoreCase(CONTENT_TYPE) && currentContent.getParent() != null) {

                // seasons show no credit suggestions

            } else if ("item".equalsIgnoreCase(CONTENT_TYPE) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {

                if (!playFromFirstAuto) {
                    if (idNextEpisode != null) {
                        getNextEpisodeContentForCredit();
                    }
                }

            } else if ("item".equalsIgnoreCase(CONTENT_TYPE) && currentContent.getParent() == null) {

                if (!playFromFirstAuto) {
                    if (idNextEpisode != null) {
                        getNextEpisodeContentForCredit();
                    }
                }
            }

        } else {

            if (!playFromFirstAuto) {
                showRefreshPlayer();
                loadSuggestedCreditDataAnimation();
            }

        }
    }

    /**
     * Called at the end of playback when auto replay is off. Content, series, season and
     * SHORTVIDEO ask for suggestions. An item with an episode number shows the next-episode
     * completed card, and an item without one asks for suggestions. Exceptions are logged.
     */
    private void loadSuggestionsDataContentCompleted() {

        try {
            int spanCount = getResources().getInteger(R.integer.column_count);
            int orientation = getResources().getConfiguration().orientation;

            int rowCount = 2;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                rowCount = 3;
            }

            int limit = rowCount * spanCount;

            String type = currentContent.getType();

            if ("content".equalsIgnoreCase(type) || "series".equalsIgnoreCase(type)) {
                checkIdForSuggestion(getCurrentContentId(), type, limit);

            } else if ("season".equalsIgnoreCase(type) && currentContent.getParent() != null) {
                checkIdForSuggestion(currentContent.getParent().getId(), type, limit);

            } else if ("SHORTVIDEO".equalsIgnoreCase(type)) {
                checkIdForSuggestion(getCurrentContentId(), type, limit);

            } else if ("item".equalsIgnoreCase(type) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {

                if (currentNumber != null) {
                    showAutoPlayNextEpisodeCredit();
                } else {
                    checkIdForSuggestion(getCurrentContentId(), type, limit);
                }

            } else if ("item".equalsIgnoreCase(type) && currentContent.getParent() == null) {

                if (currentNumber != null) {
                    showAutoPlayNextEpisodeCredit();
                } else {
                    checkIdForSuggestion(getCurrentContentId(), type, limit);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Clears the list and shows the suggestion area; null or empty input hides the container
     * instead. At most the first four items are considered, and null ids and the current content's
     * id are dropped, so [current, a, b, c, d] yields a, b and c.
     */
    private void loadRecycleData(View containerView, List<Content> items, String title, String contentType) {

        itemsSuggestion.clear();
        showSuggestionListCompleted();

        if (items != null && !items.isEmpty()) {

            containerView.setVisibility(View.VISIBLE);

            ((TextView) containerView.findViewById(R.id.suggested_movies_text_player)).setText(title);
            int orientation = getResources().getConfiguration().orientation;
            movieAdapterSuggestion = new MovieAdapterSuggestion(getThis(), progressView, orientation, getCurrentContentId(), Report.getTitle(currentContent));

            // Only the in-player suggestion layout tells the adapter which parent id the list
            // belongs to.
            if (containerView.getId() == R.id.suggested_movies_layout_player) {
                movieAdapterSuggestion.setParentForSuggestion(getCurrentContentId());
            }

            RecyclerView recyclerView = containerView.findViewById(R.id.suggested_movies_player);
            recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), RecyclerView.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(false);
            ViewCompat.setNestedScrollingEnabled(recyclerView, false);

            recyclerView.setAdapter(movieAdapterSuggestion);
            recyclerView.scheduleLayoutAnimation();

            if ("item".equalsIgnoreCase(contentType) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {

                if (items.size() >= 4) {

                    for (int i = 0; i < 4; i++) {
                        if (items.get(i).getId() != null && !(items.get(i).getId().equals(getCurrentContentId()))) {
                            itemsSuggestion.add(items.get(i));
                        }
                    }

                } else if (items.size() == 0) {
                    Log.i("result_size_zero1", "0");
                } else {
                    for (Content value : items) {
                        if (value.getId() != null && !(value.getId().equals(getCurrentContentId()))) {
                            itemsSuggestion.add(value);
                        }
                    }
                }

            } else {

                if (currentContentParentId != null) {

                    if (items.size() >= 4) {

                        for (int i = 0; i < 4; i++) {
                            if (items.get(i).getId() != null && !(items.get(i).getId().equals(getCurrentContentId()))) {
                                itemsSuggestion.add(items.get(i));
                            }
                        }

                    } else if (items.size() == 0) {
                        Log.i("result_size_zero2", "0");
                    } else {
                        for (Content value : items) {
                            if (value.getId() != null && !(value.getId().equals(getCurrentContentId()))) {
                                itemsSuggestion.add(value);
                            }
                        }
                    }

                } else {

                    if (items.size() >= 4) {

                        for (int i = 0; i < 4; i++) {
                            if (items.get(i).getId() != null && !(items.get(i).getId().equals(getCurrentContentId()))) {
                                itemsSuggestion.add(items.get(i));
                            }
                        }

                    } else if (items.size() != 0) {
                        for (Content value : items) {
                            if (value.getId() != null && !(value.getId().equals(getCurrentContentId()))) {
                                itemsSuggestion.add(value);
                            }
                        }
                    }
                }
            }

            movieAdapterSuggestion.addAll(itemsSuggestion);

        } else {
            containerView.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the credit strip first, then fills itemsSuggestionsCredit with the same rule as
     * loadRecycleData: at most the first four items, with null ids and the current id dropped.
     * Covers are loaded only when something remains.
     */
    private void loadRecycleCreditSuggestionsDialog(List<Content> items, String title, String contentType) {

        itemsSuggestionsCredit.clear();

        showCreditSuggestionAnimation();

        if ("item".equalsIgnoreCase(contentType) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {

            if (items.size() >= 4) {

                for (int i = 0; i < 4; i++) {
                    if (items.get(i).getId() != null && !(items.get(i).getId().equals(getCurrentContentId()))) {
                        itemsSuggestionsCredit.add(items.get(i));
                    }
                }

            } else if (items.size() == 0) {
                Log.i("result_size_zero1", "0");
            } else {
                for (Content value : items) {
                    if (value.getId() != null && !(value.getId().equals(getCurrentContentId()))) {
                        itemsSuggestionsCredit.add(value);
                    }
                }
            }

        } else {

            if (currentContentCreditParentId != null) {

                if (items.size() >= 4) {
                    for (int i = 0; i < 4; i++) {
                        if (items.get(i).getId() != null && !(items.get(i).getId().equals(getCurrentContentId()))) {
                            itemsSuggestionsCredit.add(items.get(i));
                        }
                    }

                } else if (items.size() == 0) {
                    Log.i("result_size_zero2", "0");
                } else {
                    for (Content value : items) {
                        if (value.getId() != null && !(value.getId().equals(getCurrentContentId()))) {
                            itemsSuggestionsCredit.add(value);
                        }
                    }
                }

            } else {

                if (items.size() >= 4) {

                    for (int i = 0; i < 4; i++) {
                        if (items.get(i).getId() != null && !(items.get(i).getId().equals(getCurrentContentId()))) {
                            itemsSuggestionsCredit.add(items.get(i));
                        }
                    }

                } else if (items.size() != 0) {
                    for (Content value : items) {
                        if (value.getId() != null && !(value.getId().equals(getCurrentContentId()))) {
                            itemsSuggestionsCredit.add(value);
                        }
                    }
                }
            }
        }

        if (itemsSuggestionsCredit.size() > 0) {

            // Covers load into four fixed slots by index; a slot without an item is cleared. Any
            // failure is caught.
            try {
                if (!isFinishing()) {
                    ImageView[] imageCredits = {imageCredit1, imageCredit2, imageCredit3, imageCredit4};
                    for (int i = 0; i < imageCredits.length; i++) {
                        if (i < itemsSuggestionsCredit.size()) {
                            Glide.with(this)
                                    .load(itemsSuggestionsCredit.get(i).getCoverUrl())
                                    .placeholder(R.drawable.loading)
                                    .into(imageCredits[i]);
                        } else {
                            Glide.with(this).clear(imageCredits[i]);
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }

    }

    /**
     * Each show and hide helper changes visibility only from the opposite state, so calling it
     * twice has no further effect.
     */
    private void showRefreshPlayer() {
        if (constraintLayoutRefreshPlayer.getVisibility() == View.GONE)
            constraintLayoutRefreshPlayer.setVisibility(View.VISIBLE);
    }

    private void hideRefreshPlayer() {
        if (constraintLayoutRefreshPlayer.getVisibility() == View.VISIBLE)
            constraintLayoutRefreshPlayer.setVisibility(View.GONE);
    }

    private void hideCreditEpisodeSuggestionsCompleted() {
        if (constraintLayoutCreditEpisodeSuggestionsCompleted.getVisibility() == View.VISIBLE) {
            constraintLayoutCreditEpisodeSuggestionsCompleted.setVisibility(View.GONE);
        }
    }

    private void showCreditEpisodeSuggestionsCompleted() {
        if (constraintLayoutCreditEpisodeSuggestionsCompleted.getVisibility() == View.GONE) {
            constraintLayoutCreditEpisodeSuggestionsCompleted.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clickable, enabled and alpha change together, so a disabled icon both looks dimmed and
     * ignores taps.
     */
    private void disablePreviousEpisodeIcon() {
        imageViewPreviousEpisode.setClickable(false);
        imageViewPreviousEpisode.setEnabled(false);
        imageViewPreviousEpisode.setAlpha(0.3f);
    }

    private void disableNextEpisodeIcon() {
        imageViewNextEpisode.setClickable(false);
        imageViewNextEpisode.setEnabled(false);
        imageViewNextEpisode.setAlpha(0.3f);
    }

    private void enableNextEpisodeIcon() {
        imageViewNextEpisode.setClickable(true);
        imageViewNextEpisode.setEnabled(true);
        imageViewNextEpisode.setAlpha(1.0f);
    }

    private void enablePreviousEpisodeIcon() {
        imageViewPreviousEpisode.setClickable(true);
        imageViewPreviousEpisode.setEnabled(true);
        imageViewPreviousEpisode.setAlpha(1.0f);
    }

    /**
     * Both starters do nothing when the neighbour id is null.
     */
    private void startPlayPreviousEpisode() {

        if (idPreviousEpisode != null) {
            getPreviousEpisodeContent();
        }

    }

    private void startPlayNextEpisode() {

        if (idNextEpisode != null) {
            getNextEpisodeContent();
        }

    }

    /**
     * Reapplies the immersive UI flags to the player view on every resume. Any dialog left from
     * before the pause gets the same flags and is then dismissed, so dialogs do not survive a
     * pause and resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        playerView.setSystemUiVisibility(4871);
        try {
            if (dialog != null) {
                dialog.getWindow().getDecorView().setSystemUiVisibility(4871);
                dialog.getWindow().clearFlags(8);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    // Bridges used by the player's listener, callback and timer classes.

    public static void accessCheckIdForSuggestionCreditWithoutParent(VideoExo2Activity activity, Integer id, String type, int limit) {
        activity.checkIdForSuggestionCreditWithoutParent(id, type, limit);
    }

    public static void accessShowMessageLanguageIsLocked(VideoExo2Activity activity) {
        activity.showMessageLanguageIsLocked();
    }

    public static void accessCheckIdForSuggestionWithoutParent(VideoExo2Activity activity, Integer id, String type, int limit) {
        activity.checkIdForSuggestionWithoutParent(id, type, limit);
    }

    public static void accessShowMessageLanguageIsLockedNotLoggedIn(VideoExo2Activity activity) {
        activity.showMessageLanguageIsLockedNotLoggedIn();
    }

    public static void accessDisableNextEpisodeIcon(VideoExo2Activity activity) {
        activity.disableNextEpisodeIcon();
    }

    public static void accessShowMessageLanguageNotExist(VideoExo2Activity activity) {
        activity.showMessageLanguageNotExist();
    }

    public static void accessDisablePreviousEpisodeIcon(VideoExo2Activity activity) {
        activity.disablePreviousEpisodeIcon();
    }

    public static void accessShowMessagePlayNextEpisodeDisabled(VideoExo2Activity activity) {
        activity.showMessagePlayNextEpisodeDisabled();
    }

    public static void accessDoForwardPlayer(VideoExo2Activity activity) {
        activity.doForwardPlayer();
    }

    public static void accessShowMessageReplayAutoDisabled(VideoExo2Activity activity) {
        activity.showMessageReplayAutoDisabled();
    }

    public static void accessDoRewindPlayer(VideoExo2Activity activity) {
        activity.doRewindPlayer();
    }

    public static void accessShowMessageSubtitleNotExist(VideoExo2Activity activity) {
        activity.showMessageSubtitleNotExist();
    }

    public static void accessEnableNextEpisodeIcon(VideoExo2Activity activity) {
        activity.enableNextEpisodeIcon();
    }

    public static void accessShowMiracastDisabledMessage(VideoExo2Activity activity) {
        activity.showMiracastDisabledMessage();
    }

    public static void accessEnablePreviousEpisodeIcon(VideoExo2Activity activity) {
        activity.enablePreviousEpisodeIcon();
    }

    public static void accessShowPlayBackSpeedIsDisableMessage(VideoExo2Activity activity) {
        activity.showPlayBackSpeedIsDisableMessage();
    }

    public static void accessEnableSubtitleInPlayer(VideoExo2Activity activity) {
        activity.enableSubtitleInPlayer();
    }

    public static void accessShowSubtitleDisableMessage(VideoExo2Activity activity) {
        activity.showSubtitleDisableMessage();
    }

    public static Integer accessGetCurrentContentId(VideoExo2Activity activity) {
        return activity.getCurrentContentId();
    }

    public static void accessShowSubtitleLanguageDialog(VideoExo2Activity activity) {
        activity.showSubtitleLanguageDialog();
    }

    public static void accessHideCreditEpisodeSuggestion(VideoExo2Activity activity) {
        activity.hideCreditEpisodeSuggestion();
    }

    public static void accessShowSuggestionListEpisodeCompleted(VideoExo2Activity activity) {
        activity.showSuggestionListEpisodeCompleted();
    }

    public static void accessHideCreditEpisodeSuggestionsCompleted(VideoExo2Activity activity) {
        activity.hideCreditEpisodeSuggestionsCompleted();
    }

    public static void accessStartCountDownShowLockController(VideoExo2Activity activity) {
        activity.startCountDownShowLockController();
    }

    public static void accessHideCreditSuggestionAnimation(VideoExo2Activity activity) {
        activity.hideCreditSuggestionAnimation();
    }

    public static void accessStartPlayNextEpisode(VideoExo2Activity activity) {
        activity.startPlayNextEpisode();
    }

    public static void accessHideRefreshPlayer(VideoExo2Activity activity) {
        activity.hideRefreshPlayer();
    }

    public static void accessStartPlayPreviousEpisode(VideoExo2Activity activity) {
        activity.startPlayPreviousEpisode();
    }

    public static void accessHideSuggestionListCompleted(VideoExo2Activity activity) {
        activity.hideSuggestionListCompleted();
    }

    public static void accessStopProgressBarCreditNextEpisode(VideoExo2Activity activity) {
        activity.stopProgressBarCreditNextEpisode();
    }

    public static void accessLoadContentHandlerNextEpisodeForCredit(VideoExo2Activity activity, String coverUrl) {
        activity.loadContentHandlerNextEpisodeForCredit(coverUrl);
    }

    public static void accessStopProgressBarCreditNextEpisodeCompleted(VideoExo2Activity activity) {
        activity.stopProgressBarCreditNextEpisodeCompleted();
    }

    public static void accessLoadContentHandlerNextEpisodeForCreditCompleted(VideoExo2Activity activity, String coverUrl) {
        activity.loadContentHandlerNextEpisodeForCreditCompleted(coverUrl);
    }

    /**
     * Static, so the ad data set through setAdDataEpisode is shared by every instance until
     * replaced.
     */
    public static AdData getAdDataEpisode() {
        return adDataEpisode;
    }

    public static void accessLoadContentNextEpisode(VideoExo2Activity activity, Content content) {
        activity.loadContentNextEpisode(content);
    }

    /**
     * Returns the content from the latest start() call, whichever instance is asking.
     */
    public static Content getCurrentContent() {
        return currentContent;
    }

    public static void accessLoadContentPreviousEpisode(VideoExo2Activity activity, Content content) {
        activity.loadContentPreviousEpisode(content);
    }

    public static boolean isDisplayLogo() {
        return displayLogo;
    }

    /**
     * Takes a raw List, so the caller must pass Content items; anything else fails when an item is
     * read as Content.
     */
    public static void accessLoadRecycleCreditSuggestionsDialog(VideoExo2Activity activity, List list, String title, String contentType) {
        activity.loadRecycleCreditSuggestionsDialog(list, title, contentType);
    }

    public static void setAdDataEpisode(AdData adData) {
        adDataEpisode = adData;
    }

    public static void accessLoadRecycleData(VideoExo2Activity activity, View containerView, List list, String title, String contentType) {
        activity.loadRecycleData(containerView, list, title, contentType);
    }

    public static void accessRefreshVideoAndSeekToFirst(VideoExo2Activity activity) {
        activity.refreshVideoAndSeekToFirst();
    }

    public static void accessSendBackIconClickEvent(VideoExo2Activity activity) {
        activity.sendBackIconClickEvent();
    }

    public static void accessSendCloseLanguageDialogEvent(VideoExo2Activity activity) {
        activity.sendCloseLanguageDialogEvent();
    }

    public static void accessSendCloseSettingsPlayerEvent(VideoExo2Activity activity) {
        activity.sendCloseSettingsPlayerEvent();
    }

    public static void accessSendCloseSubtitleDialogEvent(VideoExo2Activity activity) {
        activity.sendCloseSubtitleDialogEvent();
    }

    public static void accessSendConfirmLanguageClickEvent(VideoExo2Activity activity, String language) {
        activity.sendConfirmLanguageClickEvent(language);
    }

    public static void accessSendConfirmSubtitleItemClickEvent(VideoExo2Activity activity, String language) {
        activity.sendConfirmSubtitleItemClickEvent(language);
    }

    public static void accessSendEventPlayerCompleted(VideoExo2Activity activity) {
        activity.sendEventPlayerCompleted();
    }

    public static void accessSendFullScreenEvent(VideoExo2Activity activity) {
        activity.sendFullScreenEvent();
    }

    public static void accessSendFullScreenExitEvent(VideoExo2Activity activity) {
        activity.sendFullScreenExitEvent();
    }

    public static void accessHideQualityBarOnClick(VideoExo2Activity activity, View view) {
        activity.hideQualityBarOnClick(view);
    }

    public static void accessSendLanguageIconClickEvent(VideoExo2Activity activity, String language) {
        activity.sendLanguageIconClickEvent(language);
    }

    public static void accessHideQualityBar(VideoExo2Activity activity) {
        activity.hideQualityBar();
    }

    public static void accessSendLockControllerEvent(VideoExo2Activity activity) {
        activity.sendLockControllerEvent();
    }

    public static void accessHideQualityBarNotCharged(VideoExo2Activity activity) {
        activity.hideQualityBarNotCharged();
    }

    public static void accessSendQualitySettingIconClickEvent(VideoExo2Activity activity, String quality) {
        activity.sendQualitySettingIconClickEvent(quality);
    }

    /**
     * Public entry point for the HTTP data source that carries the device-id header.
     */
    public static DataSource createDataSource() {
        return createDataSource2();
    }

    public static void accessSendReplayAutoSettingsPlayerEvent(VideoExo2Activity activity, boolean replayAuto) {
        activity.sendReplayAutoSettingsPlayerEvent(replayAuto);
    }

    public static void accessOnCreditStartMessage(VideoExo2Activity activity, int messageType, Object payload) throws ExoPlaybackException {
        activity.onCreditStartMessage(messageType, payload);
    }

    public static void accessSendSettingsPlayerIconClickEvent(VideoExo2Activity activity) {
        activity.sendSettingsPlayerIconClickEvent();
    }

    /**
     * Reads the value last stored through setAudioCount; it is 0 until then.
     */
    public static int getAudioCount(VideoExo2Activity activity) {
        return activity.audioCount;
    }

    public static void accessSendSpeedSelectedSettingsPlayerEvent(VideoExo2Activity activity, float speed) {
        activity.sendSpeedSelectedSettingsPlayerEvent(speed);
    }

    /**
     * Returns the most recently built dialog, which may never have been shown, or null before any
     * dialog exists.
     */
    public static Dialog getDialog(VideoExo2Activity activity) {
        return activity.dialog;
    }

    public static void accessSendSubtitleIconClickEvent(VideoExo2Activity activity, String language) {
        activity.sendSubtitleIconClickEvent(language);
    }

    /**
     * Outside code reads this guard and resets it through setShowingTrackSelectionDialog,
     * typically when a dialog closes.
     */
    public static boolean isShowingTrackSelectionDialog(VideoExo2Activity activity) {
        return activity.isShowingTrackSelectionDialog;
    }

    public static void accessSendTitleClickEvent(VideoExo2Activity activity) {
        activity.sendTitleClickEvent();
    }

    public static int getLanguagePositionSelected(VideoExo2Activity activity) {
        return activity.languagePositionSelected;
    }

    public static void accessSendUnLockControllerEvent(VideoExo2Activity activity) {
        activity.sendUnLockControllerEvent();
    }

    public static String getLanguageSelected(VideoExo2Activity activity) {
        return activity.languageSelected;
    }

    public static void accessSendVolumeOffEvent(VideoExo2Activity activity) {
        activity.sendVolumeOffEvent();
    }

    public static String getSubtitleLanguageSelected(VideoExo2Activity activity) {
        return activity.subtitleLanguageSelected;
    }

    public static void accessSendVolumeOnEvent(VideoExo2Activity activity) {
        activity.sendVolumeOnEvent();
    }

    public static int getSubtitlePositionSelected(VideoExo2Activity activity) {
        return activity.subtitlePositionSelected;
    }

    public static void accessShowDialogCreditSuggestions(VideoExo2Activity activity) {
        activity.showDialogCreditSuggestions();
    }

    /**
     * Only outside code sets this field, through setTrackSelectionDialog.
     */
    public static TrackSelectionDialog getTrackSelectionDialog(VideoExo2Activity activity) {
        return activity.trackSelectionDialog;
    }

    public static void accessShowDialogSettingsPlayer(VideoExo2Activity activity) {
        activity.showDialogSettingsPlayer();
    }

    /**
     * Returns null after releasePlayer.
     */
    public static DefaultTrackSelector getTrackSelector(VideoExo2Activity activity) {
        return activity.trackSelector;
    }

    public static void accessShowDisabledQualityMessage(VideoExo2Activity activity) {
        activity.showDisabledQualityMessage();
    }

    /**
     * Hands out the live tracking object, so outside changes affect what onDestroy sends.
     */
    public static MediaTrackingData getTrackingData(VideoExo2Activity activity) {
        return activity.trackingData;
    }

    public static void accessShowDownloadedItemMessage(VideoExo2Activity activity) {
        activity.showDownloadedItemMessage();
    }

    public static void setAudioCount(VideoExo2Activity activity, int audioCount) {
        activity.audioCount = audioCount;
    }

    public static void accessShowDownloadedItemOnlineStreamMessage(VideoExo2Activity activity) {
        activity.showDownloadedItemOnlineStreamMessage();
    }

    public static void setShowingTrackSelectionDialog(VideoExo2Activity activity, boolean isShowingTrackSelectionDialog) {
        activity.isShowingTrackSelectionDialog = isShowingTrackSelectionDialog;
    }

    public static void accessShowEpisodeDisabledMessage(VideoExo2Activity activity) {
        activity.showEpisodeDisabledMessage();
    }

    /**
     * Index 1 is the first real subtitle, because index 0 is the "off" placeholder.
     */
    public static void selectFirstSubtitlePosition(VideoExo2Activity activity) {
        activity.subtitlePositionSelected = 1;
    }

    public static void accessShowLanguageDialog(VideoExo2Activity activity, List list) {
        activity.showLanguageDialog(list);
    }

    /**
     * Only sets the flag; it changes neither the track selector nor the label.
     */
    public static void enableSubtitleStatus(VideoExo2Activity activity) {
        activity.subtitleStatus = true;
    }

    public static void accessShowLockedQualityMessage(VideoExo2Activity activity) {
        activity.showLockedQualityMessage();
    }

    public static void setTrackSelectionDialog(VideoExo2Activity activity, TrackSelectionDialog trackSelectionDialog) {
        activity.trackSelectionDialog = trackSelectionDialog;
    }

    public static void accessShowLockedQualityNotLoggedinMessage(VideoExo2Activity activity) {
        activity.showLockedQualityNotLoggedinMessage();
    }

    /**
     * Runs changePlayerSettings, which also dismisses the current dialog.
     */
    public static void accessChangePlayerSettings(VideoExo2Activity activity, float speed, boolean playFromFirstAuto, boolean playNextAuto) {
        activity.changePlayerSettings(speed, playFromFirstAuto, playNextAuto);
    }

    public static void accessShowMessageLanguageIsDisabled(VideoExo2Activity activity) {
        activity.showMessageLanguageIsDisabled();
    }

    // Bridges under the names that the listener, callback and timer classes call.

    public static int getContentId(VideoExo2Activity activity) {
        // Returns the video id read from the ID extra in onCreate, or 0 when the extra was absent.
        return activity.contentId;
    }
}
