/*
 * Plays a stream or a downloaded file in a landscape ExoPlayer screen, builds the player's custom
 * controls from remote settings, and records watch events for analytics. Callers launch it through
 * start(), which fills static fields and the intent extras that onCreate and initExoPlayer then
 * read. initExoPlayer must run before any control or track method, because it creates the player,
 * the track selector and every view reference. Player callbacks rebuild the quality and language
 * lists, apply saved preferences on the first track change, and append play, pause, seek, error
 * and complete events to trackingData. The dialogs built here share one dialog field and the
 * isShowingTrackSelectionDialog flag, and the static accessors at the end give the package's
 * listener, callback and timer classes access to the private state.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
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

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The activity is its own player listener and also the selection callback for the language,
 * subtitle and quality adapters, so one instance holds all the state those callbacks change.
 */
@Keep
public class VideoExoActivity extends BaseActivity implements Player.Listener, OnLanguageSelected, OnSubtitleSelected, OnQualitySelected {

    /**
     * Intent key for a plain HLS URL; initExoPlayer reads it only when the intent carries no PLAY
     * extra.
     */
    public static final String HLS_STREAM_LINK = "hls_stream_link";
    private static final String TAG = VideoExoActivity.class.getSimpleName();
    /**
     * These static fields are set by start() before the activity exists. Every later instance sees
     * the values from the most recent start() call until another call overwrites them.
     */
    private static boolean displayLogo;
    private static Content currentContent;
    private static final String ID = "id";
    private static final String COVER_URL = "cover_url";
    private static final String FREE = "free";
    private static final String PARAM_DATA = "data";
    private static final String PLAY = "play";
    private static final String EVENT_PLAY = "play";
    private static final String EVENT_SEEK = "seek";
    private static final String EVENT_PAUSE = "pause";
    private static final String EVENT_ERROR = "error";
    private static final String EVENT_COMPLETE = "complete";
    private static final String POSITION = "position";
    private static final int THRESHOLD = 20;
    /**
     * Holds "content" or "item" as set in start() and chooses which AppMetrica stream report is
     * sent. When a content's type is neither, it keeps whatever the previous start() call left.
     */
    private static String CONTENT_TYPE = "";
    private static String coverLogAppMetrica = "cover";
    private static String episodeLogAppMetrica = "episode";
    private static String nameLogAppMetrica = "Name";
    private static int idLogAppMetrica;
    private static int durationLogAppMetrica;
    /**
     * True for audio items. The stream report for series skips audio items, so only video items
     * produce the cover, name and episode string.
     */
    private static boolean isAudioContent;
    ConstraintLayout constraintLayoutBottomController, constraintLayoutController, constraintLayoutLockController, constraintLayoutRefreshPlayer;
    ImageView frwBtn, rewBtn, imageViewLogoPlayer, imageViewLanguage, imageViewBack, imageViewPlay, imageViewLockController, imageViewPause, imageViewRefresh, imageViewRefreshPlayer, imageViewMultiSubtitle, imageViewSettingsPlayer,
            imageViewUnlockController, imageViewFullScreen, imageViewVolumeOnPlayer, imageViewVolumeOffPlayer, imageViewEpisode, imageViewNextEpisode, imageViewPreviousEpisode, imageViewFullScreenExit, imageViewMiracast,
            imageViewCircleRefresh;
    ImageView speedBtn, setting;
    TextView textViewTitle, txtQuality, txtRefreshPlayer, txtLockQuality, txtLockLanguage, speedTxt, txtSubtitleLanguageSelected;
    PlayerView playerView;
    /**
     * Rows highlighted when the language and subtitle dialogs open; they change only when a choice
     * is actually applied to the player.
     */
    int row_index_audio_language = 0;
    int row_index_subtitle = 0;
    /**
     * Auto replay switch state from the settings dialog. When true, reaching STATE_ENDED sends the
     * completion event and restarts playback from 0.
     */
    boolean playFromFirstAuto = false;
    boolean playNextAuto = false;
    float speedPlayer = 1;//this will play at normal speed
    /**
     * Index of the highlighted speed in the settings dialog: 0 is 0.5x, 1 is 1x, 2 is 1.5x and 3
     * is 2x; changePlayerSettings keeps it in step with the applied speed.
     */
    int speed_selected = 1;
    /**
     * These flags are set while initExoPlayer applies remote settings and while the settings
     * dialog is built. They decide alpha values and which message the click listeners show.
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
    /**
     * to keep status of streamItem
     */
    private MediaTrackingData trackingData = new MediaTrackingData();
    float currentVolumeBeforeMute = 0;
    ExoPlayer simpleExoPlayer;
    /**
     * The quality and language lists are cleared and rebuilt on every onTracksChanged. The
     * subtitle list is filled once from the PLAY extra, with a placeholder "off" entry at index 0.
     */
    List<Language> languageList = new ArrayList<>();
    List<Subtitle> subtitleList = new ArrayList<>();
    List<Quality> qualityList = new ArrayList<>();
    private Dialog dialog;
    private TrackSelectionDialog trackSelectionDialog;
    private boolean isShowingTrackSelectionDialog;
    MediaItem.SubtitleConfiguration subtitleConfig;
    /**
     * Built in parallel with subtitleList, so index i here matches index i there, including the
     * placeholder.
     */
    List<MediaItem.SubtitleConfiguration> subtitleConfigurationArrayList = new ArrayList<>();
    LanguageAdapter languageAdapter;
    SubtitleAdapter subtitleAdapter;
    QualityAdapter qualityAdapter;
    /**
     * Content id from the ID extra, 0 when absent. The audio count request uses it.
     */
    private int contentId;
    /**
     * Resume point in seconds from the POSITION extra. onIsPlayingChanged consumes it once and
     * then sets it to 0.
     */
    private int lastPosition;
    /**
     * Written by the audio count callback through setAudioCount and read back through
     * getAudioCount.
     */
    private int audioCount;
    /**
     * Language and subtitle choices made by tapping a dialog row are held here until a confirm
     * listener reads them through the accessors.
     */
    private String languageSelected = "";
    private int languagePositionSelected = 0;
    private String subtitleLanguageSelected = "";
    private String subtitleUrlSelected = "";
    private int subtitlePositionSelected = 0;
    /**
     * True while a real subtitle (not the placeholder) is selected and its label is shown.
     */
    private boolean subtitleStatus = false;
    /**
     * Last quality label written to txtQuality, so onTracksChanged rewrites the text only when the
     * label changes.
     */
    private String videoSizeSelected = "";
    CountDownTimer countDownTimerShowLockController;
    private DefaultTrackSelector trackSelector;
    BroadcastReceiver volumeReceiver;
    SeekBar seekBarVolume;
    AudioManager audioManager;
    /**
     * Limits the AppMetrica report for unrecognized playback errors to one per activity instance,
     * while the error dialog is still shown on every such error.
     */
    private boolean hasLoggedErrorUnrecognized = false;
    Toast toast;
    private MyTextView playerQualityBar, playerQualityBarNotCharged, playerQualityBarLocked;
    Bitmap bitmapAudioCover;
    private MediaItem mediaItem = null;
    /**
     * Set at the end of initExoPlayer and cleared by the first onTracksChanged, so saved language
     * and quality preferences are applied once per initialization rather than on every track
     * change.
     */
    private boolean isFirstInitPlayer = false;

    /**
     * The cover URL extra is put only by start() for audio videos, so a null here is what
     * isAudio() treats as video.
     */
    private String getCoverUrl() {
        return getIntent().getStringExtra(COVER_URL);
    }

    /**
     * Only the dialog most recently assigned to the shared field is dismissed; earlier dialogs are
     * no longer referenced.
     */
    private void cancelDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The analytics events are sent before the player is released: sendEventPlayerDestroyed
        // reads the player's duration to compute the watched percent and calls releasePlayer
        // itself at its end.
        sendLastStreamEventUser();
        sendEventPlayerDestroyed();
        cancelToastMessage();
        cancelDialog();
        // Pairs with the registerReceiver call in initExoPlayer.
        unregisterReceiver(volumeReceiver);
        super.onDestroy();
    }

    /**
     * Fills the static analytics fields from the content, then builds the launch intent from the
     * video, falling back to the content's HLS link. Each type branch is wrapped in try so a
     * missing parent or cover leaves the assignments made before the failure in place and the rest
     * at their previous values.
     */
    public static void start(BaseActivity activity, Content content, Video video, Play play, int lastPosition) {
        displayLogo = content.getDisplayLogo();
        currentContent = content;
        // For plain content only the id and title are recorded; the episode and cover fields keep
        // their earlier values.
        if (content.getType().equals("content")) {
            try {
                CONTENT_TYPE = "content";
                idLogAppMetrica = content.getId();
                nameLogAppMetrica = content.getTitle();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // For a video item the episode field takes the parent's title and the cover field takes
        // the cover's title.
        if (content.getType().equals("item") && !ContentUtils.isAudio(content)) {
            try {
                CONTENT_TYPE = "item";
                isAudioContent = false;
                idLogAppMetrica = content.getId();
                nameLogAppMetrica = content.getTitle();
                episodeLogAppMetrica = content.getParent().getTitle();
                coverLogAppMetrica = content.getCover().getTitle();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        // For an audio item the name comes from the parent and the episode from the item itself;
        // the cover field is not updated.
        if (content.getType().equals("item") && ContentUtils.isAudio(content)) {
            try {
                CONTENT_TYPE = "item";
                isAudioContent = true;
                idLogAppMetrica = content.getId();
                nameLogAppMetrica = content.getParent().getTitle();
                episodeLogAppMetrica = content.getTitle();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (video == null) {
            video = content.getVideo();
        }
        // With no video the screen opens only if the content has an HLS link, always marked free
        // and without a PLAY extra. With neither, nothing is launched and no play report is sent.
        if (video == null) {
            String hlsUrl = content.getHlsLink();
            if (hlsUrl != null) {
                Intent intent = new Intent(activity, VideoExoActivity.class);
                intent.putExtra(HLS_STREAM_LINK, content.getHlsLink());
                intent.putExtra("name", content.getTitle());
                intent.putExtra(POSITION, lastPosition);
                intent.putExtra(FREE, true);
                activity.startActivity(intent);
            }
        } else {
            // The video path passes the serialized Play, and adds COVER_URL only for audio videos;
            // that extra is what isAudio() later tests. Report.play runs only on this path.
            Intent intent = new Intent(activity, VideoExoActivity.class);
            intent.putExtra(PLAY, play);
            intent.putExtra("name", content.getTitle());
            intent.putExtra(ID, video.getId());
            intent.putExtra(POSITION, lastPosition);
            intent.putExtra(FREE, video.isFree());
            if (video.getAudio()) {
                intent.putExtra(COVER_URL, content.getCoverUrl());
            }
            activity.startActivity(intent);
            Report.play(content);
        }
    }

    /**
     * Creates the track selector and player, builds the media item from the intent, binds every
     * control view, applies each remote setting to its control, starts playback and wires the
     * system volume to the on-screen seek bar. The order matters: contentIsDownloaded and
     * subtitleIsDisable are set here before the code that reads them.
     */
    private void initExoPlayer() {
        // With no PLAY extra, the URL is the HLS link, or the empty string when there is none.
        String url = ((Play) getIntent().getSerializableExtra(PLAY)) != null ? ((Play) getIntent().getSerializableExtra(PLAY)).getLinkStream() : Objects.toString(getIntent().getStringExtra(HLS_STREAM_LINK), "");
        // Drops one trailing slash, so "a/b/" becomes "a/b"; a second slash would remain.
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        Log.d(TAG, "url_is: " + url);
        // This check must run before the remote quality setting below, because lockedPlayerQuality
        // decides which label to show from contentIsDownloaded.
        if (url.startsWith("file://")) {
            Log.d(TAG, "url_is_Downloaded: " + " Downloaded Item " + url);
            contentIsDownloaded = true;
        }
        // Subtitles from the PLAY extra are appended in their given order; they shift to index 1
        // onward once the placeholder is inserted at index 0.
        if (((Play) getIntent().getSerializableExtra(PLAY)) != null) {
            if (((Play) getIntent().getSerializableExtra(PLAY)).getSubtitles() != null) {
                for (Subtitle subtitle : ((Play) getIntent().getSerializableExtra(PLAY)).getSubtitles()) {
                    subtitleList.add(subtitle);
                }
            }
        }

        // The selector starts with "Fa" as the preferred audio language; applyLanguageSetting can
        // later replace it through the player's track selection parameters.
        trackSelector = new DefaultTrackSelector(this);
        DefaultTrackSelector.Parameters.Builder builder =
                trackSelector
                        .buildUponParameters()
                        .setPreferredAudioLanguage("Fa");
        trackSelector.setParameters(builder);

        // The player is built with this selector, so the setParameters calls in the quality and
        // subtitle methods act on the running player.
        simpleExoPlayer = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        playerView = findViewById(R.id.exoPlayerView);
        imageViewLogoPlayer = findViewById(R.id.imageViewLogoPlayer);
        playerQualityBar = findViewById(R.id.player_quality_bar);
        playerQualityBarNotCharged = findViewById(R.id.player_quality_bar_not_charged);
        playerQualityBarLocked = findViewById(R.id.player_quality_bar_locked);
        imageViewLockController = findViewById(R.id.imageViewLockController);
        constraintLayoutLockController = findViewById(R.id.constraintLayoutLockController);

        playerView.setControllerVisibilityListener(new PlayerVisibilityListener3(this));

        // Control views live in the player's controller layout, so they are looked up through
        // playerView after the player is attached.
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
        constraintLayoutRefreshPlayer = playerView.findViewById(R.id.constraintLayoutRefreshPlayer);
        imageViewRefreshPlayer = playerView.findViewById(R.id.imageViewRefreshPlayer);
        imageViewCircleRefresh = playerView.findViewById(R.id.imageViewCircleRefresh);
        txtRefreshPlayer = playerView.findViewById(R.id.txtRefreshPlayer);
        txtRefreshPlayer.setText(RemoteConfig.getRemoteString(R.string.player_watch_again));
        imageViewUnlockController = playerView.findViewById(R.id.imageViewUnlockController);
        textViewTitle.setText(getIntent().getStringExtra("name"));
        txtQuality.setText(RemoteConfig.getRemoteString(R.string.auto_option));
        // Each remote option takes "enable", "remove", "locked" or "disable". An unknown quality
        // or language value shows an error toast and removes the control; unknown values for the
        // other options remove the control without a message.
        RemoteSettings settings = RemoteConfig.getSettings();
        if (settings.getQualityConfig().equals("enable")) {
            showFreePlayer();
        } else if (settings.getQualityConfig().equals("remove")) {
            simplePlayerQualityRemoved();
        } else if (settings.getQualityConfig().equals("locked")) {
            lockedPlayerQuality();
        } else if (settings.getQualityConfig().equals("disable")) {
            disablePlayerQuality();
        } else {
            showToast(R.string.jw_error_io_exception);
            simplePlayerQualityRemoved();
        }
        if (settings.getLanguageConfig().equals("enable")) {
            showLanguageFreePlayer();
        } else if (settings.getLanguageConfig().equals("remove")) {
            simplePlayerLanguageRemoved();
        } else if (settings.getLanguageConfig().equals("locked")) {
            lockedPlayerLanguage();
        } else if (settings.getLanguageConfig().equals("disable")) {
            disablePlayerLanguage();
        } else {
            showToast(R.string.jw_error_io_exception);
            simplePlayerLanguageRemoved();
        }
        if (settings.getEpisodesConfig().equals("enable")) {
            showEpisodePlayer();
        } else if (settings.getEpisodesConfig().equals("remove")) {
            removePlayerEpisode();
        } else if (settings.getEpisodesConfig().equals("disable")) {
            disableEpisodePlayer();
        } else {
            removePlayerEpisode();
        }
        if (settings.getMiracastConfig().equals("enable")) {
            showMiracastPlayer();
        } else if (settings.getMiracastConfig().equals("remove")) {
            removePlayerMiracast();
        } else if (settings.getMiracastConfig().equals("disable")) {
            disableMiracastPlayer();
        } else {
            removePlayerMiracast();
        }
        // The disable branch sets subtitleIsDisable, which the alpha choice in the subtitle block
        // below reads, so this setting must be applied first.
        if (settings.getSubtitleConfig().equals("enable")) {
            showSubtitleFree();
        } else if (settings.getSubtitleConfig().equals("remove")) {
            removePlayerSubtitle();
        } else if (settings.getSubtitleConfig().equals("disable")) {
            disableSubtitlePlayer();
        } else {
            removePlayerSubtitle();
        }
        if (settings.getJumpOption().equals("enable")) {
            showJumpOption();
        } else if (settings.getJumpOption().equals("remove")) {
            removeJumpOption();
        } else {
            removeJumpOption();
        }
        // The enable branch runs showResizeOption, which does nothing, so both full screen icons
        // keep their layout visibility.
        if (settings.getResizeOption().equals("enable")) {
            showResizeOption();
        } else if (settings.getResizeOption().equals("remove")) {
            removeResizeOption();
        } else {
            removeResizeOption();
        }
        // A non-empty list gets a placeholder entry with an empty URL at index 0. Its label is the
        // value enableSubtitleInPlayer compares against to hide the subtitle label.
        if (subtitleList.size() > 0) {
            Subtitle subtitle = new Subtitle();
            subtitle.setLanguage("خاموش");
            subtitle.setLabel("خاموش");
            subtitle.setUrl("");
            subtitleList.add(0, subtitle);
            if (subtitleIsDisable) {
                imageViewMultiSubtitle.setAlpha(0.3f);
            } else {
                imageViewMultiSubtitle.setAlpha(1f);
            }
            // One SubRip configuration is built per entry, placeholder included, each tagged with
            // its entry's language; the text track actually shown is later chosen by preferred
            // language.
            for (int i = 0; i < subtitleList.size(); i++) {
                subtitleConfig = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleList.get(i).getUrl()))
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
            mediaItem = new MediaItem.Builder().setUri(url).build();
            imageViewMultiSubtitle.setAlpha(0.3f);
        }
        // The listener is added before prepare so that the first state, tracks and isPlaying
        // callbacks reach this activity.
        simpleExoPlayer.addMediaItem(mediaItem);
        simpleExoPlayer.addListener(this);
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();
        playerView.getSubtitleView().setVisibility(View.VISIBLE);

        // Loads the same font through the framework on API 26+ and through ResourcesCompat below
        // that.
        Typeface typeface = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? getResources().getFont(R.font.iran_sans_regular)
                : ResourcesCompat.getFont(getApplicationContext(),
                R.font.iran_sans_regular);

        CaptionStyleCompat captionStyle = new CaptionStyleCompat(
                Color.WHITE, // foreground color (text)
                Color.parseColor("#00000000"), // background color (no background)
                Color.parseColor("#80000000"), // window color (semi-transparent black)
                CaptionStyleCompat.EDGE_TYPE_OUTLINE, // edge type (outline)
                Color.parseColor("#00000000"), // edge color (transparent)
                typeface
        );
        playerView.getSubtitleView().setStyle(captionStyle);

        // The receiver is registered for the system volume change broadcast and unregistered in
        // onDestroy.
        volumeReceiver = new VolumeChangeReceiver2(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The seek bar uses the music stream's own step range, so with a maximum of 15 the bar
        // runs from 0 to 15 and its progress equals the current step.
        seekBarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Volume 0 shows the muted icon; any other volume shows the unmuted icon, in its full
        // volume form when the stream is at its maximum.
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
        seekBarVolume.setOnSeekBarChangeListener(new VolumeSeekListener(this, 1));
        isFirstInitPlayer = true;
    }

    /**
     * Audio is identified only by the presence of the cover URL extra.
     */
    private boolean isAudio() {
        return getCoverUrl() != null;
    }

    /**
     * Posted by checkChargeAndDownloadStatus after the remote delay; a failure is logged and the
     * bar is left as it was.
     */
    private void hidePlayerQualityBarAfterDelay() {
        try {
            playerQualityBar.setVisibility(View.GONE);
        } catch (Exception exception) {
            Log.e(TAG, "", exception);
        }
    }

    private void hidePlayerQualityBarNotChargedAfterDelay() {
        try {
            playerQualityBarNotCharged.setVisibility(View.GONE);
        } catch (Exception exception) {
            Log.e(TAG, "", exception);
        }
    }

    /**
     * A tap on the bar hides it at once, before its delayed hide runs.
     */
    private void hidePlayerQualityBarOnClick(View v) {
        playerQualityBar.setVisibility(View.GONE);
    }

    /**
     * The cover is loaded on a new background thread through ActivityActionRunnable.
     */
    private void loadImageAudioCover(String coverUrl) {
        new Thread(new ActivityActionRunnable(this, coverUrl, 1)).start();
    }

    /**
     * Two overloads: one takes text already resolved, the other a resource id that RemoteConfig
     * resolves first.
     */
    private void showToastExoPlayer(String remoteString) {
        showToastExoPlayerBase(remoteString);
    }

    private void showToastExoPlayer(int rawStringRes) {
        showToastExoPlayerBase(RemoteConfig.getRemoteString(rawStringRes));
    }

    /**
     * cancel previews toast and show new toast
     */
    private void showToastExoPlayerBase(String appTitle) {
        // Cancels the previous toast first, so a new message replaces the old one instead of
        // queueing behind it.
        cancelToastMessage();
        toast = Toast.makeText(this, appTitle, Toast.LENGTH_LONG);
        // Pins the toast to the top at full width, 100 pixels below the top edge.
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 100);
        View rootView = getLayoutInflater().inflate(R.layout.toast_layout_player, null, false);
        toast.setView(rootView);
        TextView messageTextView = rootView.findViewById(R.id.message);
        messageTextView.setText(appTitle);
        // The same system UI visibility flags used on playerView and the dialogs are applied to
        // the toast view.
        rootView.setSystemUiVisibility(4871);
        toast.show();
    }

    /**
     * Each helper from here on shows one remote-config message through showToastExoPlayer; the
     * static accessors at the end of the class are the callers.
     */
    private void showDisabledQualityMessage() {
        showToastExoPlayer(R.string.player_quality_is_disabled);
    }

    /**
     * These two resolve the string themselves and use the String overload.
     */
    private void showDownloadedItemMessage() {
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

    private void showLockedQualityNotLoggedinMessage() {
        showToastExoPlayer(R.string.player_quality_is_locked_not_loggedin);
    }

    private void showMessageLanguageIsDisabled() {
        showToastExoPlayer(R.string.player_language_is_disabled);
    }

    /**
     * Audio and video get separate wordings, chosen by isAudio().
     */
    private void showMessageLanguageIsLocked() {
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

    private void showPlayBackSpeedIsDisableMessage() {
        showToastExoPlayer(R.string.player_playback_speed_is_disabled);
    }

    private void showSubtitleDisableMessage() {
        showToastExoPlayer(R.string.player_subtitle_is_disabled);
    }

    /**
     * checked if have auto quality show default title
     * checked if have other quality show height
     */
    private String getCurrentSelectedQuality() {
        // "Unknown" is returned before tracks are mapped or after the player is released;
        // onTracksChanged then leaves the label unchanged.
        if (trackSelector == null) return "Unknown";
        DefaultTrackSelector.Parameters defaultParams = trackSelector.getParameters();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) return "Unknown";
        // Only the first video renderer decides the result, because every path inside the loop
        // returns once one is found.
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            if (mappedTrackInfo.getRendererType(rendererIndex) != C.TRACK_TYPE_VIDEO) continue;
            DefaultTrackSelector.SelectionOverride override = defaultParams.getSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex));
            // No override means adaptive selection, reported as the auto label.
            if (!defaultParams.hasSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex))) {
                return RemoteConfig.getRemoteString(R.string.auto_option);
            }
            if (override != null && override.length > 0) {
                // The override's first track gives the label, so a track of height 720 yields
                // "720p"; a track with no height yields "Unknown".
                Format format = mappedTrackInfo.getTrackGroups(rendererIndex).get(override.groupIndex).getFormat(override.tracks[0]);
                if (format.height != Format.NO_VALUE) {
                    return format.height + "p";
                }
            }
            return "Unknown";
        }
        return "Unknown";
    }

    /**
     * The control toggles below follow one scheme: "remove" sets the view GONE, while "disable"
     * keeps it visible at 0.3 alpha and sets a flag that the click listeners check.
     */
    private void removePlayerEpisode() {
        imageViewEpisode.setVisibility(View.GONE);
    }

    private void disableSubtitlePlayer() {
        subtitleIsDisable = true;
        imageViewMultiSubtitle.setVisibility(View.VISIBLE);
        imageViewMultiSubtitle.setAlpha(0.3f);
    }

    private void removePlayerSubtitle() {
        imageViewMultiSubtitle.setVisibility(View.GONE);
    }

    /**
     * Language lock and disable only set flags; onIsPlayingChanged applies the matching alpha and
     * lock label once playback starts.
     */
    private void disablePlayerLanguage() {
        languageIsDisable = true;
    }

    private void simplePlayerLanguageRemoved() {
        imageViewLanguage.setVisibility(View.GONE);
    }

    private void removePlayerMiracast() {
        imageViewMiracast.setVisibility(View.GONE);
    }

    private void disablePlayerQuality() {
        qualityIsDisable = true;
        setting.setVisibility(View.VISIBLE);
        txtQuality.setVisibility(View.GONE);
        setting.setAlpha(0.3f);
    }

    private void simplePlayerQualityRemoved() {
        setting.setVisibility(View.GONE);
        txtQuality.setVisibility(View.GONE);
    }

    private void showEpisodePlayer() {
        imageViewEpisode.setVisibility(View.VISIBLE);
    }

    private void disableEpisodePlayer() {
        episodeIsDisable = true;
        imageViewEpisode.setVisibility(View.VISIBLE);
        imageViewEpisode.setAlpha(0.3f);
    }

    private void showMiracastPlayer() {
        imageViewMiracast.setVisibility(View.VISIBLE);
    }

    private void disableMiracastPlayer() {
        miracastIsDisable = true;
        imageViewMiracast.setVisibility(View.VISIBLE);
        imageViewMiracast.setAlpha(0.3f);
    }

    private void lockedPlayerLanguage() {
        languageIsLocked = true;
    }

    /**
     * A downloaded item shows its quality label without a lock label; a streamed item shows the
     * lock label instead of the quality text.
     */
    private void lockedPlayerQuality() {
        qualityIsLocked = true;
        if (contentIsDownloaded) {
            txtQuality.setVisibility(View.VISIBLE);
            txtLockQuality.setVisibility(View.GONE);
            setting.setVisibility(View.VISIBLE);
        } else {
            txtQuality.setVisibility(View.GONE);
            txtLockQuality.setVisibility(View.VISIBLE);
            setting.setVisibility(View.VISIBLE);
        }
    }

    private void removeJumpOption() {
        frwBtn.setVisibility(View.GONE);
        rewBtn.setVisibility(View.GONE);
    }

    private void showJumpOption() {
        frwBtn.setVisibility(View.VISIBLE);
        rewBtn.setVisibility(View.VISIBLE);
    }

    private void removeResizeOption() {
        imageViewFullScreen.setVisibility(View.GONE);
        imageViewFullScreenExit.setVisibility(View.GONE);
    }

    /**
     * The enable cases for resize and language leave the layout's own visibility unchanged.
     */
    private void showResizeOption() {
    }

    /**
     * Used for audio, where the full screen icon stays visible but dimmed and does not respond to
     * clicks.
     */
    private void disableFullScreenOption() {
        imageViewFullScreen.setEnabled(false);
        imageViewFullScreen.setClickable(false);
        imageViewFullScreen.setAlpha(0.3f);
    }

    private void showFreePlayer() {
        setting.setVisibility(View.VISIBLE);
        txtQuality.setVisibility(View.VISIBLE);
    }

    private void showLanguageFreePlayer() {

    }

    private void showSubtitleFree() {
        imageViewMultiSubtitle.setVisibility(View.VISIBLE);
    }

    private void cancelToastMessage() {
        try {
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Clears the track selector together with the player, which the null checks in the quality
     * methods rely on; a second call does nothing.
     */
    public void releasePlayer() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
            trackSelector = null;
        }
    }

    @Override
    public void onPause() {
        // Pausing makes the player report isPlaying false, so onIsPlayingChanged records a pause
        // event.
        simpleExoPlayer.pause();
        try {
            super.onPause();
        } catch (Exception e) {
            Log.e("onPause", e.getMessage(), e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the system UI flags on return and dismisses any dialog left open, so the
        // player comes back without an old dialog over it.
        playerView.setSystemUiVisibility(4871);
        try {
            if (dialog != null) {
                dialog.getWindow().getDecorView().setSystemUiVisibility(4871);
                dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE);
                dialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Every configuration change forces landscape again.
        setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
        super.onConfigurationChanged(newConfig);
    }

    private void startCountDownTimerShowLockController(int milliSeconds) {
        // The timer gets the given duration; startCountDownShowLockController passes 1000 ms.
        countDownTimerShowLockController = new LockCountdownTimer(this, milliSeconds, 1);
        countDownTimerShowLockController.start();
    }

    /**
     * Shows the lock icon and cancels any running timer before starting a new one, so only one
     * timer runs at a time.
     */
    private void startCountDownShowLockController() {
        imageViewLockController.setVisibility(View.VISIBLE);
        if (countDownTimerShowLockController != null) {
            countDownTimerShowLockController.cancel();
        }
        startCountDownTimerShowLockController(1000);
    }

    /**
     * Each click event below is built as an EventLog, reported to AppMetrica as JSON under a
     * readable name and sent through MyApp. Exceptions are printed so an analytics failure never
     * reaches the click handler.
     */
    private void sendBackIconClickEvent() {
        try {
            EventLog eventLog = new EventLog("player_back_click");
            AppMetrica.reportEvent("Player Back Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendTitleClickEvent() {
        try {
            EventLog eventLog = new EventLog("player_title_click");
            AppMetrica.reportEvent("Player Title Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendLockControllerEvent() {
        try {
            EventLog eventLog = new EventLog("player_lock_click");
            AppMetrica.reportEvent("Player Lock Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendUnLockControllerEvent() {
        try {
            EventLog eventLog = new EventLog("player_unlock_click");
            AppMetrica.reportEvent("Player Unlock Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendFullScreenEvent() {
        try {
            EventLog eventLog = new EventLog("player_enter_full_screen_click");
            AppMetrica.reportEvent("Player Enter Full Screen Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendFullScreenExitEvent() {
        try {
            EventLog eventLog = new EventLog("player_exit_full_screen_click");
            AppMetrica.reportEvent("Player Exit Full Screen Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value variants attach the chosen item or state to the event, for example a language
     * code.
     */
    private void sendLanguageIconClickEvent(String value) {
        try {
            EventLog eventLog = new EventLog("player_language_click", value);
            AppMetrica.reportEvent("Player Language Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSubtitleIconClickEvent(String value) {
        try {
            EventLog eventLog = new EventLog("player_subtitle_click", value);
            AppMetrica.reportEvent("Player Subtitle Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSettingsPlayerIconClickEvent() {
        try {
            EventLog eventLog = new EventLog("player_setting_click");
            AppMetrica.reportEvent("Player Setting Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendVolumeOnEvent() {
        try {
            EventLog eventLog = new EventLog("player_unmute_click");
            AppMetrica.reportEvent("Player Unmute Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void sendVolumeOffEvent() {
        try {
            EventLog eventLog = new EventLog("player_mute_click");
            AppMetrica.reportEvent("Player Mute Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendLanguageItemClickEvent(String value) {
        try {
            EventLog eventLog = new EventLog("player_language_item_click", value);
            AppMetrica.reportEvent("Player Language Item Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendSubtitleItemClickEvent(String value) {
        try {
            EventLog eventLog = new EventLog("player_subtitle_item_click", value);
            AppMetrica.reportEvent("Player Subtitle Item Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendConfirmLanguageClickEvent(String value) {
        try {
            EventLog eventLog = new EventLog("player_language_confirm", value);
            AppMetrica.reportEvent("Player Language Confirm", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendConfirmSubtitleItemClickEvent(String value) {
        try {
            EventLog eventLog = new EventLog("player_subtitle_confirm", value);
            AppMetrica.reportEvent("Player Subtitle Confirm", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendCloseLanguageDialogEvent() {
        try {
            EventLog eventLog = new EventLog("player_language_close");
            AppMetrica.reportEvent("Player Language Close", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendCloseSubtitleDialogEvent() {
        try {
            EventLog eventLog = new EventLog("player_subtitle_close");
            AppMetrica.reportEvent("Player Subtitle Close", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendQualitySettingIconClickEvent(String value) {
        try {
            EventLog eventLog = new EventLog("player_quality_click", value);
            AppMetrica.reportEvent("Player Quality Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The confirmation carries the auto replay flag and the speed as text, so 1.5f is sent as
     * "1.5".
     */
    private void sendConfirmSettingsPlayerEvent(float speed, boolean playFromFirstAuto) {
        try {
            EventLog eventLog = new EventLog("player_setting_confirm_click", new SettingPlayerData(playFromFirstAuto, String.valueOf(speed)));
            AppMetrica.reportEvent("Player Setting Confirm Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches send the same event and differ only in the "true" or "false" value.
     */
    private void sendReplayAutoSettingsPlayerEvent(boolean status) {
        if (status) {
            try {
                EventLog eventLog = new EventLog("player_replay_auto_click", String.valueOf(status));
                AppMetrica.reportEvent("Player Replay Auto Click", new Gson().toJson(eventLog));
                MyApp.get().send(eventLog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                EventLog eventLog = new EventLog("player_replay_auto_click", String.valueOf(status));
                AppMetrica.reportEvent("Player Replay Auto Click", new Gson().toJson(eventLog));
                MyApp.get().send(eventLog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sendSpeedSelectedSettingsPlayerEvent(float speed) {
        try {
            String value = String.valueOf(speed);
            EventLog eventLog = new EventLog("player_speed_selected", value);
            AppMetrica.reportEvent("Player Speed Selected", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendCloseSettingsPlayerEvent() {
        try {
            EventLog eventLog = new EventLog("player_setting_close_click");
            AppMetrica.reportEvent("Player Setting Close Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports the error code name with the current content id to AppMetrica at most once per
     * instance, then builds the unrecognized error dialog every time.
     */
    private void showDialogUnrecognizedException(PlaybackException e) {
        if (!hasLoggedErrorUnrecognized) {
            try {
                EventUnrecognizedException eventUnrecognizedException = new EventUnrecognizedException("exception_player", e.getErrorCodeName(), getCurrentContentId());
                AppMetrica.reportEvent("Unrecognized Exception Player", new Gson().toJson(eventUnrecognizedException));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            hasLoggedErrorUnrecognized = true;
        }

        // Every player dialog follows the same order: it is created non-focusable, shown only when
        // no other player dialog is flagged as showing and the activity is not finishing, given
        // the system UI flags, and only then made focusable.
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_unrecognized_exception);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) dialog.show();
            isShowingTrackSelectionDialog = true;
        }
        // Each dialog passes its own numeric code to PlayerDismissListener.
        dialog.setOnDismissListener(new PlayerDismissListener(this, 2));
        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE);
        Button trayAgainButton = dialog.findViewById(R.id.btnTrayAgainErrorPlayer);
        TextView txtErrorPlayer = dialog.findViewById(R.id.txtErrorPlayer);
        txtErrorPlayer.setText(RemoteConfig.getRemoteString(R.string.jw_error_unrecognized_input_format_exception));
        // The retry button only dismisses; anything that follows the retry is left to the dismiss
        // listener.
        trayAgainButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Used for HTTP errors that carry an invalid response code.
     */
    private void showDialogInvalidResponseCodeExceptionPlayer() {
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_response_code_exception);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) dialog.show();
            isShowingTrackSelectionDialog = true;
        }
        dialog.setOnDismissListener(new PlayerDismissListener(this, 1));
        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE);
        Button trayAgainButton = dialog.findViewById(R.id.btnTrayAgainErrorPlayer);
        TextView txtErrorPlayer = dialog.findViewById(R.id.txtErrorPlayer);
        txtErrorPlayer.setText(RemoteConfig.getRemoteString(R.string.jw_error_invalid_response_code_exception));
        trayAgainButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Used for the other HTTP data source errors.
     */
    private void showHttpDataSourceExceptionPlayerDialog() {
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_http_data_source_exception);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) dialog.show();
            isShowingTrackSelectionDialog = true;
        }
        dialog.setOnDismissListener(new PlayerDismissListener(this, 0));
        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE);
        Button trayAgainButton = dialog.findViewById(R.id.btnTrayAgainErrorPlayer);
        TextView txtErrorPlayer = dialog.findViewById(R.id.txtErrorPlayer);
        txtErrorPlayer.setText(RemoteConfig.getRemoteString(R.string.jw_error_http_data_source_exception));
        trayAgainButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * The adapter receives subtitleList, placeholder included, with row_index_subtitle as the
     * highlighted row. Row taps arrive in onSubtitleClicked through SelectionListener, and the
     * confirm button is handled by VideoExoSubtitleSelectListener.
     */
    private void showSubtitleLanguageDialog() {
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_subtitle);
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) dialog.show();
            isShowingTrackSelectionDialog = true;
        }
        dialog.setOnDismissListener(new PlayerDismissListener(this, 3));
        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE);
        Button btnAddTickets = dialog.findViewById(R.id.btnSubtitleConfirm);
        RecyclerView recyclerViewSubtitle = dialog.findViewById(R.id.recyclerViewSubtitle);
        ImageView imageViewCloseDialogPlan = dialog.findViewById(R.id.imageViewCloseDialog);
        imageViewCloseDialogPlan.setOnClickListener(v -> {
            sendCloseSubtitleDialogEvent();
            dialog.dismiss();
        });
        btnAddTickets.setOnClickListener(new VideoExoSubtitleSelectListener(this));
        subtitleAdapter = new SubtitleAdapter(getApplicationContext(), subtitleList, new SelectionListener(this), row_index_subtitle);
        recyclerViewSubtitle.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerViewSubtitle.setAdapter(subtitleAdapter);
        subtitleAdapter.notifyDataSetChanged();
    }

    /**
     * Row taps arrive in onLanguageClicked and only store the choice; the confirm button is
     * handled by AudioLanguageClickListener2.
     */
    private void showLanguageDialog(List<Language> languageList) {
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_language);
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) dialog.show();
            isShowingTrackSelectionDialog = true;
        }
        dialog.setOnDismissListener(new PlayerDismissListener(this, 6));
        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE);
        Button btnAddTickets = dialog.findViewById(R.id.btnLanguageConfirm);
        RecyclerView recyclerViewLanguage = dialog.findViewById(R.id.recyclerViewLanguage);
        ImageView imageViewCloseDialogPlan = dialog.findViewById(R.id.imageViewCloseDialog);
        imageViewCloseDialogPlan.setOnClickListener(v -> {
            sendCloseLanguageDialogEvent();
            dialog.dismiss();
        });
        btnAddTickets.setOnClickListener(new AudioLanguageClickListener2(this));
        languageAdapter = new LanguageAdapter(getApplicationContext(), languageList, new SelectionListener(this), row_index_audio_language);
        recyclerViewLanguage.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerViewLanguage.setAdapter(languageAdapter);
        languageAdapter.notifyDataSetChanged();
    }

    /**
     * Any row tap goes to onQualityClicked, which dismisses the dialog and shows the locked
     * message without changing the track.
     */
    private void showDisabledQualityDialog(List<Quality> qualityList) {
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_quality);
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) dialog.show();
            isShowingTrackSelectionDialog = true;
        }
        dialog.setOnDismissListener(new PlayerDismissListener(this, 4));
        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE);
        RecyclerView recyclerViewQuality = dialog.findViewById(R.id.recyclerViewQuality);
        ImageView imageViewCloseDialogPlan = dialog.findViewById(R.id.imageViewCloseDialog);
        imageViewCloseDialogPlan.setOnClickListener(v -> dialog.dismiss());
        qualityAdapter = new QualityAdapter(getApplicationContext(), qualityList, new SelectionListener(this));
        recyclerViewQuality.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerViewQuality.setAdapter(qualityAdapter);
        qualityAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the speed and auto play dialog from the remote settings and the current state; the
     * confirm button passes the final values to changePlayerSettings through VideoClickListener.
     */
    private void showDialogSettingsPlayer() {
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlaySetting);
        dialog.setContentView(R.layout.dialog_setting_player);
        dialog.getWindow().setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) dialog.show();
            isShowingTrackSelectionDialog = true;
        }
        dialog.setOnDismissListener(new PlayerDismissListener(this, 5));
        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(FLAG_NOT_FOCUSABLE);
        Button btnConfirmSettingPlayer = dialog.findViewById(R.id.btnConfirmSettingPlayer);
        TextView txtTitleSpeedPlayBack = dialog.findViewById(R.id.txtTitleSpeedPlayBack);
        txtTitleSpeedPlayBack.setText(RemoteConfig.getRemoteString(R.string.playback_speed_title));
        LinearLayout linearLayoutSpeedItems = dialog.findViewById(R.id.linearLayoutSpeedItems);
        TextView txt05Speed = dialog.findViewById(R.id.txt05Speed);
        TextView txtNormalSpeed = dialog.findViewById(R.id.txtNormalSpeed);
        TextView txt15xSpeed = dialog.findViewById(R.id.txt15xSpeed);
        TextView txt2xSpeed = dialog.findViewById(R.id.txt2xSpeed);
        ImageView imageViewCloseDialog = dialog.findViewById(R.id.imageViewCloseDialog);
        LinearLayout linearLayoutPlanSetting = dialog.findViewById(R.id.linearLayoutPlanSetting);
        View viewPlanSetting = dialog.findViewById(R.id.view);
        Switch swRePlayAuto = dialog.findViewById(R.id.swRePlayAuto);
        swRePlayAuto.setText(RemoteConfig.getRemoteString(R.string.auto_replay));
        Switch swPlayNextAuto = dialog.findViewById(R.id.swPlayNextAuto);
        swPlayNextAuto.setText(RemoteConfig.getRemoteString(R.string.auto_play_next_episode));

        RemoteSettings settings = RemoteConfig.getSettings();
        // "enable" clears the disable flag and "disable" greys the switch and sets it, while
        // "remove" and unknown values hide the switch.
        if (settings.getAutoReplayConfig().equals("enable")) {
            rePlayAutoIsDisable = false;
        } else if (settings.getAutoReplayConfig().equals("remove")) {
            swRePlayAuto.setVisibility(View.GONE);
        } else if (settings.getAutoReplayConfig().equals("disable")) {
            swRePlayAuto.setFocusable(false);
            swRePlayAuto.setTextColor(getResources().getColor(R.color.gray_disable_player));
            rePlayAutoIsDisable = true;
        } else {
            swRePlayAuto.setVisibility(View.GONE);
        }
        if (settings.getAutoPlayNextEpisode().equals("enable")) {
            autoPlayNextEpisodeIsDisable = false;
        } else if (settings.getAutoPlayNextEpisode().equals("remove")) {
            swPlayNextAuto.setVisibility(View.GONE);
        } else if (settings.getAutoPlayNextEpisode().equals("disable")) {
            swPlayNextAuto.setFocusable(false);
            swPlayNextAuto.setTextColor(getResources().getColor(R.color.gray_disable_player));
            autoPlayNextEpisodeIsDisable = true;
        } else {
            swPlayNextAuto.setVisibility(View.GONE);
        }
        // "enable" keeps the speed row as laid out; "remove" and unknown values hide the row, its
        // title and the divider; "disable" greys the title and all four choices and sets the flag.
        if (settings.getPlaybackSpeedConfig().equals("enable")) {

        } else if (settings.getPlaybackSpeedConfig().equals("remove")) {
            linearLayoutSpeedItems.setVisibility(View.GONE);
            txtTitleSpeedPlayBack.setVisibility(View.GONE);
            viewPlanSetting.setVisibility(View.GONE);
        } else if (settings.getPlaybackSpeedConfig().equals("disable")) {
            txtTitleSpeedPlayBack.setTextColor(getResources().getColor(R.color.gray_disable_player));
            txt05Speed.setTextColor(getResources().getColor(R.color.gray_disable_player));
            txtNormalSpeed.setTextColor(getResources().getColor(R.color.gray_disable_player));
            txt15xSpeed.setTextColor(getResources().getColor(R.color.gray_disable_player));
            txt2xSpeed.setTextColor(getResources().getColor(R.color.gray_disable_player));
            playBackSpeedIsDisable = true;
        } else {
            linearLayoutSpeedItems.setVisibility(View.GONE);
            txtTitleSpeedPlayBack.setVisibility(View.GONE);
            viewPlanSetting.setVisibility(View.GONE);
        }
        // When both switches are hidden, their section and the divider go as well.
        if (swPlayNextAuto.getVisibility() == View.GONE && swRePlayAuto.getVisibility() == View.GONE) {
            linearLayoutPlanSetting.setVisibility(View.GONE);
            viewPlanSetting.setVisibility(View.GONE);
        }
        imageViewCloseDialog.setOnClickListener(v -> {
            sendCloseSettingsPlayerEvent();
            dialog.dismiss();
        });

        // Highlights the chip for speed_selected. At index 1 with speed disabled, the normal chip
        // is left unselected too, so no chip appears chosen.
        if (speed_selected == 0) {
            txt05Speed.setBackgroundResource(R.drawable.shape_speed_selected);
            txtNormalSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txt15xSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txt2xSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
        } else if (speed_selected == 1) {
            if (playBackSpeedIsDisable) {
                txtNormalSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
            } else {
                txtNormalSpeed.setBackgroundResource(R.drawable.shape_speed_selected);
            }
            txt05Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txt15xSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txt2xSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
        } else if (speed_selected == 2) {
            txt05Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txtNormalSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txt15xSpeed.setBackgroundResource(R.drawable.shape_speed_selected);
            txt2xSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
        } else if (speed_selected == 3) {
            txt05Speed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txtNormalSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txt15xSpeed.setBackgroundResource(R.drawable.shape_speed_unselected);
            txt2xSpeed.setBackgroundResource(R.drawable.shape_speed_selected);
        }
        txt05Speed.setOnClickListener(new VideoExoSpeed05Listener(this, txt05Speed, txtNormalSpeed, txt15xSpeed, txt2xSpeed));
        txtNormalSpeed.setOnClickListener(new SpeedSelectorClickListener(this, txt05Speed, txtNormalSpeed, txt15xSpeed, txt2xSpeed));
        txt15xSpeed.setOnClickListener(new SpeedOnePointFiveClickListener(this, txt05Speed, txtNormalSpeed, txt15xSpeed, txt2xSpeed));
        txt2xSpeed.setOnClickListener(new SpeedTwoClickListener(this, txt05Speed, txtNormalSpeed, txt15xSpeed, txt2xSpeed));
        // The switches open showing the current values; their own click listeners use codes 0 and
        // 1.
        if (playFromFirstAuto) {
            swRePlayAuto.setChecked(true);
        } else {
            swRePlayAuto.setChecked(false);
        }
        swRePlayAuto.setOnClickListener(new PlaybackSwitchClickListener(this, swRePlayAuto, 0));
        if (playNextAuto) {
            swPlayNextAuto.setChecked(true);
        } else {
            swPlayNextAuto.setChecked(false);
        }
        swPlayNextAuto.setOnClickListener(new PlaybackSwitchClickListener(this, swPlayNextAuto, 1));
        btnConfirmSettingPlayer.setOnClickListener(new VideoClickListener(this, swRePlayAuto, swPlayNextAuto, 1));
    }

    /**
     * Applies the speed and auto play options chosen in the settings dialog
     */
    private void changePlayerSettings(float speed, boolean playFromFirstAuto, boolean playNextAuto) {
        // Only the four dialog speeds map to an index; any other value still sets the playback
        // speed but leaves the highlight where it was.
        if (speed == 0.5f) {
            speed_selected = 0;
        } else if (speed == 1f) {
            speed_selected = 1;
        } else if (speed == 1.5f) {
            speed_selected = 2;
        } else if (speed == 2f) {
            speed_selected = 3;
        }
        // PlaybackParameters with only a speed leaves the pitch at its default.
        PlaybackParameters playbackParameters = new PlaybackParameters(speed);
        simpleExoPlayer.setPlaybackParameters(playbackParameters);
        this.playFromFirstAuto = playFromFirstAuto;
        this.playNextAuto = playNextAuto;
        sendConfirmSettingsPlayerEvent(speed, playFromFirstAuto);
        // Dismisses the shared dialog field, which at this point holds the settings dialog.
        dialog.dismiss();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // On end, a complete event is recorded and the replay overlay is shown with the end
        // background on the controller.
        if (state == Player.STATE_ENDED) {
            addEvent(EVENT_COMPLETE, -1, null);
            constraintLayoutRefreshPlayer.setVisibility(View.VISIBLE);
            constraintLayoutRefreshPlayer.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));
            constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_end));
            // With auto replay on, the completion stream event is sent before restarting, so each
            // pass through the content is reported separately.
            if (playFromFirstAuto) {
                try {
                    sendEventPlayerCompleted();
                    refreshVideoAndSeekToFirst();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        // Buffering, including the buffering that follows a restart, hides the overlay and
        // restores the default backgrounds.
        if (state == Player.STATE_BUFFERING) {
            constraintLayoutRefreshPlayer.setVisibility(View.GONE);
            constraintLayoutRefreshPlayer.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));
            constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));
        }
    }


    private void sendLastStreamEventUser() {
        try {
            // The last stream is sent only when the remote flag enables it.
            if (RemoteConfig.getSettings().getActivityLastStreamEnabled()) {
                MyApp.get().sendLastStream();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void sendEventPlayerDestroyed() {
        // Nothing is sent when no event was recorded, but the player is still released at the end.
        // The event is "download_stream" for file URLs and "stream" otherwise, and is marked
        // limited when either the age or the time limit is nonzero.
        if (!(trackingData.getEvents().isEmpty())) {
            String eventName;
            eventName = contentIsDownloaded ? "download_stream" : "stream";
            boolean limited = PrefManager.get().getAgeLimit() != 0 || PrefManager.get().getTimeLimit() != 0;
            EventLog eventLog = new EventLog(eventName, getIntent().getIntExtra(ID, 0), limited);
            trackingData.setFree(getIntent().getBooleanExtra(FREE, false));
            eventLog.setData(trackingData);
            // Watched seconds times 100000 over the duration in milliseconds gives a percent,
            // rounded up: 60 s watched of 120000 ms is 60 * 100000 / 120000 = 50.
            trackingData.setPercent((int) Math.ceil(trackingData.getDuration() * 100000.0 / simpleExoPlayer.getDuration()));
            try {
                MyApp.get().send(eventLog);
            } catch (Exception e) {
                e.printStackTrace();
            }
            constraintLayoutRefreshPlayer.setVisibility(View.GONE);
            constraintLayoutRefreshPlayer.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));
            constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));
            // AppMetrica gets the title alone for content, or "cover - name - episode" for video
            // items; audio items get no AppMetrica stream report here.
            if (CONTENT_TYPE.equals("content")) {
                StreamAppMetricaAnimation streamAppMetricaAnimation = new StreamAppMetricaAnimation(nameLogAppMetrica);
                AppMetrica.reportEvent("Content Stream", new Gson().toJson(streamAppMetricaAnimation));
            }
            if (CONTENT_TYPE.equals("item") && !isAudioContent) {
                StreamAppMetricaSeries streamAppMetricaSeries = new StreamAppMetricaSeries(coverLogAppMetrica + " - " + nameLogAppMetrica + " - " + episodeLogAppMetrica);
                AppMetrica.reportEvent("Content Stream", new Gson().toJson(streamAppMetricaSeries));
            }
        }
        releasePlayer();
    }

    private void getAudioCountContent(int contentId) {
        // The count includes the placeholder entry, so with two real subtitles and a threshold of
        // 3, the list size of 3 triggers the request.
        if (subtitleList.size() >= RemoteConfig.getSettings().getSubtitleAutoEnableSubtitleLanguageCount()) {
            Api.get().getAudioCount(contentId).enqueue(new AudioCountCallback4(this));
        }
    }

    /**
     * Restarts the current video from the beginning
     */
    private void refreshVideoAndSeekToFirst() {
        try {
            // Seeks to 0 before prepare so playback restarts from the beginning once the player is
            // prepared again.
            simpleExoPlayer.seekTo(0);
            simpleExoPlayer.prepare();
            simpleExoPlayer.play();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void doForwardPlayer() {
        // Adds 10000 ms to the current position.
        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() + 10000);
    }

    private void doRewindPlayer() {
        // Rewind is clamped at 0: from 4000 ms it seeks to 0, from 25000 ms to 15000 ms.
        if (simpleExoPlayer.getCurrentPosition() - 10000 < 0) {
            simpleExoPlayer.seekTo(0);
        } else {
            simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() - 10000);
        }
    }

    /**
     * Sends the same stream event and AppMetrica report as sendEventPlayerDestroyed but keeps the
     * player, then posts VideoSetupRunnable with code 5 after 1000 ms.
     */
    private void sendEventPlayerCompleted() {
        if (!(trackingData.getEvents().isEmpty())) {
            String eventName;
            eventName = contentIsDownloaded ? "download_stream" : "stream";
            boolean limited = PrefManager.get().getAgeLimit() != 0 || PrefManager.get().getTimeLimit() != 0;
            EventLog eventLog = new EventLog(eventName, getIntent().getIntExtra(ID, 0), limited);
            trackingData.setFree(getIntent().getBooleanExtra(FREE, false));
            eventLog.setData(trackingData);
            trackingData.setPercent((int) Math.ceil(trackingData.getDuration() * 100000.0 / simpleExoPlayer.getDuration()));
            try {
                MyApp.get().send(eventLog);
            } catch (Exception e) {
                e.printStackTrace();
            }
            constraintLayoutRefreshPlayer.setVisibility(View.GONE);
            constraintLayoutRefreshPlayer.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));
            constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_default));
            if (CONTENT_TYPE.equals("content")) {
                StreamAppMetricaAnimation streamAppMetricaAnimation = new StreamAppMetricaAnimation(nameLogAppMetrica);
                AppMetrica.reportEvent("Content Stream", new Gson().toJson(streamAppMetricaAnimation));
            }
            if (CONTENT_TYPE.equals("item") && !isAudioContent) {
                StreamAppMetricaSeries streamAppMetricaSeries = new StreamAppMetricaSeries(coverLogAppMetrica + " - " + nameLogAppMetrica + " - " + episodeLogAppMetrica);
                AppMetrica.reportEvent("Content Stream", new Gson().toJson(streamAppMetricaSeries));
            }
        }
        new Handler().postDelayed(new VideoSetupRunnable(this, 5), 1000);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate restores this before initExoPlayer, so recorded events and watched time survive
        // recreation of the activity.
        outState.putSerializable(PARAM_DATA, trackingData);
    }

    private Integer getCurrentContentId() {
        // -1 stands for no current content or a content without an id.
        return currentContent != null && currentContent.getId() != null ? currentContent.getId() : -1;
    }

    private void applyQualitySettingBasedOnAppSetting() {
        // The saved quality is applied only in premium mode and only when the list holds more than
        // the auto entry.
        if (UiUtils.isPremiumMode()) {
            if (qualityList.size() > 1) {
                applyQualitySetting(qualityList);
            }
        }
    }

    /**
     * Quality selection applied
     */
    private void applyQualitySetting(List<Quality> qualityListPlayer) {
        if (qualityListPlayer == null || qualityListPlayer.isEmpty()) return;
        // An auto preference passes the list's first entry and a highest preference passes index
        // 1, the first track listed after the auto entry. Any other value must equal a listed
        // label, such as "720p", or nothing changes.
        String quality = PrefManager.get().getQualityConfiguration();
        if (quality != null) {
            if (quality.equals(RemoteConfig.getRemoteString(R.string.auto_quality_player))) {
                changeQualityParametersInPlayer(qualityListPlayer.get(0).getHeight());
            } else if (quality.equals(RemoteConfig.getRemoteString(R.string.highest_quality))) {
                changeQualityParametersInPlayer(qualityListPlayer.get(1).getHeight());
            } else {
                int qualityPosition = -1;
                for (int i = 0; i < qualityListPlayer.size(); i++) {
                    if (Objects.equals(qualityListPlayer.get(i).getHeight(), quality)) {
                        qualityPosition = i;
                        break;
                    }
                }
                if (qualityPosition != -1) {
                    changeQualityParametersInPlayer(qualityListPlayer.get(qualityPosition).getHeight());
                }
            }
        }
    }

    private void applyLanguageSettingBasedOnAppSetting() {
        // Applied only in premium mode and only when there is more than one audio language to
        // choose from.
        if (UiUtils.isPremiumMode() && languageList.size() > 1) {
            applyLanguageSetting(languageList);
        }
    }

    private void applyLanguageSetting(List<Language> languageListPlayer) {
        if (languageListPlayer == null || languageListPlayer.isEmpty()) return;
        // The Persian preference picks the first track whose language is "fa", ignoring case; the
        // original preference picks the first track that is not "fa". Any other preference, or no
        // match, leaves the selection as it is.
        String language = PrefManager.get().getLanguageConfiguration();
        int languagePosition = -1;
        if (Objects.equals(language, RemoteConfig.getRemoteString(R.string.language_fa_text))) {
            for (int i = 0; i < languageListPlayer.size(); i++) {
                if ("fa".equalsIgnoreCase(languageListPlayer.get(i).getLanguage())) {
                    languagePosition = i;
                    break;
                }
            }
        } else if (Objects.equals(language, RemoteConfig.getRemoteString(R.string.language_original_text))) {
            for (int i = 0; i < languageListPlayer.size(); i++) {
                if (!"fa".equalsIgnoreCase(languageListPlayer.get(i).getLanguage())) {
                    languagePosition = i;
                    break;
                }
            }
        }
        if (languagePosition != -1) {
            changeLanguageParametersInPlayer(languageListPlayer.get(languagePosition).getLanguage(), languagePosition);
        }
    }

    private void applySubtitleSettingBasedOnAppSetting() {
        // Premium mode applies the saved subtitle preference; otherwise the audio count request
        // decides.
        if (UiUtils.isPremiumMode()) {
            if (!subtitleList.isEmpty()) {
                applySubtitleSetting(subtitleList);
            }
        } else {
            getAudioCountContent(contentId);
        }
    }

    private void applySubtitleSetting(List<Subtitle> subtitleListPlayer) {
        if (subtitleListPlayer == null || subtitleListPlayer.isEmpty()) return;
        String subtitle = PrefManager.get().getSubtitleConfiguration();
        // Index 1 is the first real subtitle after the placeholder, available only when the list
        // has more than one entry.
        int subtitlePositionPlayer = -1, subtitlePositionPlayerDisable = 0;
        if (subtitleListPlayer.size() > 1) {
            subtitlePositionPlayer = 1;
        }
        // The smart preference hands the choice to the audio count request.
        if (Objects.equals(subtitle, RemoteConfig.getRemoteString(R.string.smart_subtitle_text))) {
            getAudioCountContent(contentId);
        } else if (Objects.equals(subtitle, RemoteConfig.getRemoteString(R.string.subtitle_enable_text))) {
            if (subtitlePositionPlayer != -1) {
                changeSubtitleParametersInPlayer(subtitleListPlayer.get(subtitlePositionPlayer).getUrl(), subtitleListPlayer.get(subtitlePositionPlayer).getLanguage(), subtitlePositionPlayer, false);
                return;
            }
        } else if (Objects.equals(subtitle, RemoteConfig.getRemoteString(R.string.subtitle_disable_text))) {
            // The disable preference selects the placeholder at index 0 and turns all text tracks
            // off.
            changeSubtitleParametersInPlayer(null, null, subtitlePositionPlayerDisable, true);
        }
    }

    /**
     * changeLanguageParametersInPlayer to lang selected
     */
    private void changeLanguageParametersInPlayer(String languageSelected, int row_index_audio_language_selected) {
        row_index_audio_language = row_index_audio_language_selected;
        this.languageSelected = languageSelected;
        // The choice is applied through the player's track selection parameters, for example with
        // "en" as the preferred audio language.
        simpleExoPlayer.setTrackSelectionParameters(simpleExoPlayer.getTrackSelectionParameters()
                .buildUpon()
                .setPreferredAudioLanguage(this.languageSelected)
                .build());
    }

    /**
     * Selects the video track whose height matches the given quality label (e.g. "720p"),
     * falling back to automatic selection when no track matches
     */
    private void changeQualityParametersInPlayer(String quality) {
        if (quality == null || trackSelector == null) return;
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) return;
        if (quality.equals(RemoteConfig.getRemoteString(R.string.auto_quality_player))) {
            selectAutoOption(mappedTrackInfo);
            return;
        }
        try {
            // Strips "p" and parses, so "720p" becomes 720; text that is not a number ends in the
            // NumberFormatException catch with no change.
            int height = Integer.parseInt(quality.replace("p", ""));
            TrackGroupArray selectedTrackGroups = null;
            boolean found = false;
            int selectedRendererIndex = -1;
            int selectedGroupIndex = -1;
            int selectedTrackIndex = -1;
            // The first track of that exact height in any video renderer wins; the found flag
            // stops the outer loops once it is set.
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount() && !found; rendererIndex++) {
                if (mappedTrackInfo.getRendererType(rendererIndex) != C.TRACK_TYPE_VIDEO) continue;
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                for (int groupIndex = 0; groupIndex < trackGroups.length && !found; groupIndex++) {
                    TrackGroup group = trackGroups.get(groupIndex);
                    for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                        if (group.getFormat(trackIndex).height == height) {
                            selectedRendererIndex = rendererIndex;
                            selectedTrackGroups = trackGroups;
                            selectedGroupIndex = groupIndex;
                            selectedTrackIndex = trackIndex;
                            found = true;
                            break;
                        }
                    }
                }
            }
            if (found && selectedRendererIndex != -1 && selectedTrackGroups != null) {
                // The override pins that single track, and clearing the size constraints keeps
                // them from filtering it out.
                DefaultTrackSelector.SelectionOverride override = new DefaultTrackSelector.SelectionOverride(selectedGroupIndex, selectedTrackIndex);
                DefaultTrackSelector.Parameters parameters = trackSelector.getParameters()
                        .buildUpon()
                        .setSelectionOverride(selectedRendererIndex, selectedTrackGroups, override)
                        .clearVideoSizeConstraints()
                        .build();
                trackSelector.setParameters(parameters);
                return;
            }
            // No track of that height exists, so selection falls back to adaptive.
            selectAutoOption(mappedTrackInfo);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void selectAutoOption(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        // Clears overrides on every video renderer and all video size constraints, which returns
        // the player to adaptive selection.
        DefaultTrackSelector.Parameters.Builder builder = trackSelector.getParameters().buildUpon();
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            if (mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_VIDEO) {
                builder.clearSelectionOverrides(rendererIndex);
            }
        }
        builder.clearVideoSizeConstraints();
        trackSelector.setParameters(builder.build());
    }

    /**
     * Records a playback event; positions are in seconds
     */
    private synchronized void addEvent(String type, long time, Integer offset) {
        // -1 means the current position, converted from milliseconds to whole seconds.
        if (time == -1) time = simpleExoPlayer.getCurrentPosition() / 1000;

        // An open play segment is closed first: with play at 30 s and pause at 75 s, the play
        // event gets offset 75 and 45 s is added to the watched duration; a zero or negative span
        // adds nothing.
        if (!trackingData.getEvents().isEmpty()) {
            MediaEvent old = trackingData.getEvents().get(trackingData.getEvents().size() - 1);
            if (EVENT_PLAY.equals(old.getEvent())) {
                old.setOffset((int) time);
                int duration = old.getOffset() - old.getPosition();
                if (duration > 0) {
                    trackingData.setDuration(trackingData.getDuration() + duration);
                    durationLogAppMetrica = trackingData.getDuration() + duration;
                }
            }
        }
        // The new event stores the position and the offset, which is the seek target or null.
        MediaEvent mediaEvent = new MediaEvent();
        mediaEvent.setEvent(type);
        mediaEvent.setPosition((int) time);
        mediaEvent.setOffset(offset);
        trackingData.getEvents().add(mediaEvent);
    }

    private void changeSubtitleParametersInPlayer(String subtitleUrlSelectedPlayer, String subtitleLanguageSelectedPlayer, int row_index_subtitle_selected, boolean boolDisableSubtitle) {

        // The dialog row index and the selected position are both set to the given row.
        row_index_subtitle = row_index_subtitle_selected;
        subtitleUrlSelected = subtitleUrlSelectedPlayer;
        subtitleLanguageSelected = subtitleLanguageSelectedPlayer;
        subtitlePositionSelected = row_index_subtitle_selected;

        DefaultTrackSelector.Parameters.Builder trackParametersBuilder = trackSelector.buildUponParameters();
        // Passing true disables every text track; passing false enables them again.
        trackParametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, boolDisableSubtitle);

        // The preferred text language is set only when subtitles stay on and a language is given.
        if (!boolDisableSubtitle && subtitleLanguageSelectedPlayer != null) {
            trackParametersBuilder.setPreferredTextLanguage(subtitleLanguageSelectedPlayer);
        }

        trackSelector.setParameters(trackParametersBuilder);

        enableSubtitleInPlayer();
    }

    private void enableSubtitleInPlayer() {
        // subtitlePositionSelected must index into subtitleList. Selecting the placeholder hides
        // the label and clears subtitleStatus.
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

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Each start of playback records a play event, and each stop records a pause event, which
        // also closes the play segment in addEvent.
        if (isPlaying) {
            addEvent(EVENT_PLAY, -1, null);
            // if stream is resumed and position is greater than 0, seek to it once
            if (lastPosition > 0) {
                getIntent().putExtra(POSITION, 0); // clear data to prevent enter block on repeat stream
                simpleExoPlayer.seekTo(lastPosition * 1000) ; // jump to last position
                lastPosition = 0;
            }
            // With a single language the icon is dimmed and the lock label stays hidden, whether
            // locked, disabled or neither.
            if (languageList.size() == 1) {
                imageViewLanguage.setAlpha(0.3f);
                if (languageIsLocked) {
                    txtLockLanguage.setVisibility(View.GONE);
                } else if (languageIsDisable) {
                    txtLockLanguage.setVisibility(View.GONE);
                } else {
                    imageViewLanguage.setAlpha(0.3f);
                }
            } else {
                // With several languages a lock shows full alpha plus the lock label, disable dims
                // the icon, and otherwise the icon is at full alpha.
                if (languageIsLocked) {
                    imageViewLanguage.setAlpha(1f);
                    txtLockLanguage.setVisibility(View.VISIBLE);
                } else if (languageIsDisable) {
                    imageViewLanguage.setAlpha(0.3f);
                    txtLockLanguage.setVisibility(View.GONE);
                } else {
                    imageViewLanguage.setAlpha(1f);
                }
            }
        } else {
            addEvent(EVENT_PAUSE, -1, null);
        }
    }

    @Override
    public void onTracksChanged(Tracks tracksInfo) {
        // Both lists are rebuilt from scratch, with the auto entry at index 0 of the quality list.
        languageList.clear();
        qualityList.clear();
        Quality auto = new Quality(RemoteConfig.getRemoteString(R.string.auto));
        qualityList.add(0, auto);
        for (Tracks.Group trackGroupInfo : tracksInfo.getGroups()) {
            int trackType = trackGroupInfo.getType();
            boolean trackInGroupIsSelected = trackGroupInfo.isSelected();
            boolean trackInGroupIsSupported = trackGroupInfo.isSupported();

            TrackGroup trackGroup = trackGroupInfo.getMediaTrackGroup();
            for (int k = 0; k < trackGroup.length; k++) {
                if (trackType == C.TRACK_TYPE_VIDEO) {
                    // Every video track in every group adds its height as a label, so a 1080 track
                    // adds "1080p"; the same height in two groups appears twice.
                    Quality quality = new Quality(String.valueOf(trackGroup.getFormat(k).height) + "p");
                    qualityList.add(quality);
                    trackGroupInfo.isTrackSelected(k);
                    boolean trackIsSelected = trackGroupInfo.isTrackSelected(k);
                }
                if (trackType == C.TRACK_TYPE_AUDIO) {
                    // Every audio track adds its language code and track id.
                    Language language = new Language(trackGroup.getFormat(k).language, trackGroup.getFormat(k).id);
                    languageList.add(language);
                }
                boolean trackIsSupported = trackGroupInfo.isTrackSupported(k);
                boolean trackIsSelected = trackGroupInfo.isTrackSelected(k);
                Format trackFormat = trackGroup.getFormat(k);
            }
        }
        // Saved preferences are applied only on the first track change after initExoPlayer.
        if (isFirstInitPlayer) {
            applyLanguageSettingBasedOnAppSetting();
            applyQualitySettingBasedOnAppSetting();
            isFirstInitPlayer = false;
        }

        // The label is updated only when it is known and differs from the last one shown.
        String quality = getCurrentSelectedQuality();
        if (!quality.equals("Unknown")) {
            if (!quality.equals(videoSizeSelected)) {
                txtQuality.setText(quality);
                videoSizeSelected = quality;
            }
        } else {
            return;
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        // The error event comes first, which also closes any open play segment.
        addEvent(EVENT_ERROR, -1, null);
        Log.e("EXO-LOG", "onPlayerError");
        Throwable cause = error.getCause();
        // HTTP errors without an invalid response code get the data source dialog. Errors that are
        // not HTTP errors get the unrecognized error dialog.
        if (cause instanceof HttpDataSource.HttpDataSourceException) {
            Log.e("EXO-LOG", "HttpDataSourceException");
            try {
                if (!(cause instanceof HttpDataSource.InvalidResponseCodeException))
                    showHttpDataSourceExceptionPlayerDialog();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            HttpDataSource.HttpDataSourceException httpError = (HttpDataSource.HttpDataSourceException) cause;
            DataSpec dataSpec = httpError.dataSpec;
            // InvalidResponseCodeException is a subtype of HttpDataSourceException; the block above
            // skips its dialog and leaves it to this branch.
            if (httpError instanceof HttpDataSource.InvalidResponseCodeException) {
                try {
                    showDialogInvalidResponseCodeExceptionPlayer();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                Log.e("EXO-LOG", "InvalidResponseCodeException");
            } else {
                // connection problems
                Log.e("EXO-LOG", "else :" + httpError.getCause());
            }
        } else {
            showDialogUnrecognizedException(error);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the recorded events before initExoPlayer, so the new player's callbacks keep
        // appending to them.
        if (savedInstanceState != null && savedInstanceState.containsKey(PARAM_DATA)) {
            trackingData = (MediaTrackingData) savedInstanceState.getSerializable(PARAM_DATA);
        }

        lastPosition = getIntent().getIntExtra(POSITION, 0);
        contentId = getIntent().getIntExtra(ID, 0);

        // Landscape, following the sensor between the two landscape sides.
        setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        setContentView(R.layout.activity_video_exo);
        // Must run before the subtitle settings, the quality bar and the click listeners, because
        // it assigns the player and every view they use.
        initExoPlayer();

        applySubtitleSettingBasedOnAppSetting();

        handleQualityBar();

        constraintLayoutBottomController.setOnClickListener(new BottomControllerClickListener(3));
        imageViewBack.setOnClickListener(new VideoExoListenerHolder(this, 18));
        textViewTitle.setOnClickListener(new VideoExoListenerHolder(this, 21));
        imageViewLockController.setOnClickListener(new VideoExoListenerHolder(this, 14));
        constraintLayoutLockController.setOnClickListener(new VideoExoListenerHolder(this, 23));
        frwBtn.setOnClickListener(new VideoExoListenerHolder(this, 24));
        rewBtn.setOnClickListener(new VideoExoListenerHolder(this, 25));
        imageViewPlay.setOnClickListener(new VideoExoListenerHolder(this, 15));
        imageViewRefreshPlayer.setOnClickListener(new RetryPlayerClickListener(this));
        imageViewPause.setOnClickListener(new VideoExoListenerHolder(this, 0));
        imageViewMultiSubtitle.setOnClickListener(new VideoExoListenerHolder(this, 1));
        imageViewFullScreenExit.setOnClickListener(new VideoExoListenerHolder(this, 2));

        imageViewFullScreen.setOnClickListener(new VideoExoListenerHolder(this, 3));
        setting.setOnClickListener(new VideoExoListenerHolder(this, 4));
        imageViewSettingsPlayer.setOnClickListener(new VideoExoListenerHolder(this, 16));
        imageViewUnlockController.setOnClickListener(new VideoExoListenerHolder(this, 5));
        imageViewLanguage.setOnClickListener(new VideoExoListenerHolder(this, 6));


        imageViewVolumeOnPlayer.setOnClickListener(new VideoExoListenerHolder(this, 7));

        imageViewVolumeOffPlayer.setOnClickListener(new VideoExoListenerHolder(this, 8));


        imageViewEpisode.setOnClickListener(new VideoExoListenerHolder(this, 9));

        imageViewMiracast.setOnClickListener(new VideoExoListenerHolder(this, 10));

    }

    /**
     * For audio it loads the cover, hides the quality controls and both bars, and dims full
     * screen. The charge check then runs for both audio and video and can make one bar visible
     * again.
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
        } else {
            checkChargeAndDownloadStatus();
        }
    }

    private void checkChargeAndDownloadStatus() {
        Charge charge = getPrefManager().getCharge();
        // An authorized user with an unexpired charge sees the quality bar; a missing or expired
        // charge, or no login, shows the not-charged bar. Downloaded content shows neither.
        if (getPrefManager().isAuthorized()) {
            if (charge == null) {
                if (!contentIsDownloaded) {
                    playerQualityBarNotCharged.setVisibility(View.VISIBLE);
                }
            } else if (charge.isExpired()) {
                if (!contentIsDownloaded) {
                    playerQualityBarNotCharged.setVisibility(View.VISIBLE);
                }
            } else {
                if (!contentIsDownloaded) {
                    playerQualityBar.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (!contentIsDownloaded) {
                playerQualityBarNotCharged.setVisibility(View.VISIBLE);
            }
        }
        RemoteSettings settings = RemoteConfig.getSettings();
        // Remote delays are in seconds, so 5 becomes 5000 ms.
        int delayTimePlayer = settings.getPlayerQualityBarDelayTime() * 1000;//convert seconds to millis
        handleCustomDesignPlayerQualityBar(settings);//change design player quality bar
        int delayTimeNotChargedPlayer = settings.getPlayerQualityBarNotChargedDelayTime() * 1000;//convert seconds to millis
        handleCustomDesignPlayerQualityBarNotCharged(settings);//change design player quality bar
        // Both delayed hides are posted whichever bar was shown.
        new Handler().postDelayed(this::hidePlayerQualityBarAfterDelay, delayTimePlayer);
        new Handler().postDelayed(this::hidePlayerQualityBarNotChargedAfterDelay, delayTimeNotChargedPlayer);
        playerQualityBar.setOnClickListener(this::hidePlayerQualityBarOnClick);
    }

    private void handleCustomDesignPlayerQualityBar(RemoteSettings settings) {
        try {
            // The opacity is a percent, so 80 becomes alpha 0.8. A value outside 0 to 100, such as
            // 150 giving 1.5, falls back to full opacity.
            float percent = settings.getPlayerQualityBarOpacity();
            float decimalValue2 = percent / 100.0f;
            if (decimalValue2 >= 0.00f && decimalValue2 <= 1.00f) {
                playerQualityBar.setAlpha(decimalValue2);
            } else {
                playerQualityBar.setAlpha(1f);
            }
        } catch (Exception e) {
            playerQualityBar.setAlpha(1f);
            e.printStackTrace();
        }
        try {
            float playerQualityBarTextSize = settings.getPlayerQualityBarTextSize();
            playerQualityBar.setTextSize(playerQualityBarTextSize);
        } catch (Exception e) {
            playerQualityBar.setTextSize(14);
            e.printStackTrace();
        }
        try {
            // A color string that Color.parseColor rejects throws, and the text falls back to
            // white.
            String playerQualityBarTextColor = settings.getPlayerQualityBarTextColor();
            playerQualityBar.setTextColor(Color.parseColor(playerQualityBarTextColor));
        } catch (Exception e) {
            playerQualityBar.setTextColor(Color.parseColor("#FFFFFF"));
            e.printStackTrace();
        }
        try {
            String backgroundColor = settings.getPlayerQualityBarBackgroundColor();
            // The remote background tints the bar's drawable; when parsing fails, the fixed
            // background is used instead.
            Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.bg_quality_bar_player_remote);
            DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.parseColor(backgroundColor));
            playerQualityBar.setBackgroundDrawable(drawable);
        } catch (Exception e) {
            playerQualityBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_quality_bar_player));
            e.printStackTrace();
        }
    }

    /**
     * Applies the not-charged bar's own remote opacity, text size, text color and background with
     * the same fallbacks.
     */
    private void handleCustomDesignPlayerQualityBarNotCharged(RemoteSettings settings) {
        try {
            float percent = settings.getPlayerQualityBarNotChargedOpacity();
            float decimalValue2 = percent / 100.0f;
            if (decimalValue2 >= 0.00f && decimalValue2 <= 1.00f) {
                playerQualityBarNotCharged.setAlpha(decimalValue2);
            } else {
                playerQualityBarNotCharged.setAlpha(1f);
            }
        } catch (Exception e) {
            playerQualityBarNotCharged.setAlpha(1f);
            e.printStackTrace();
        }
        try {
            float playerQualityBarTextSize = settings.getPlayerQualityBarNotChargedTextSize();
            playerQualityBarNotCharged.setTextSize(playerQualityBarTextSize);
        } catch (Exception e) {
            playerQualityBarNotCharged.setTextSize(14);
            e.printStackTrace();
        }
        try {
            String playerQualityBarTextColor = settings.getPlayerQualityBarNotChargedTextColor();
            playerQualityBarNotCharged.setTextColor(Color.parseColor(playerQualityBarTextColor));
        } catch (Exception e) {
            playerQualityBarNotCharged.setTextColor(Color.parseColor("#FFFFFF"));
            e.printStackTrace();
        }
        try {
            String backgroundColor = settings.getPlayerQualityBarNotChargedBackgroundColor();
            Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.bg_quality_bar_player_remote);
            DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.parseColor(backgroundColor));
            playerQualityBarNotCharged.setBackgroundDrawable(drawable);
        } catch (Exception e) {
            playerQualityBarNotCharged.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_quality_bar_player));
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
    }

    @Override
    public void onEvents(@NonNull Player player, @NonNull Player.Events events) {
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onLanguageClicked(String languageSelected, int languagePositionSelected) {
        // Only stores the tapped language and row and logs the tap; the player changes when the
        // confirm listener applies it.
        this.languageSelected = languageSelected;
        this.languagePositionSelected = languagePositionSelected;
        sendLanguageItemClickEvent(languageSelected);
    }

    @Override
    public void onSubtitleClicked(String subtitleUrlSelectedCallBack, String subtitleLanguageSelectedCallBack, int row_index_subtitle_selected) {
        // Only stores the tapped subtitle and logs it; the track selector is changed by the
        // confirm listener.
        subtitlePositionSelected = row_index_subtitle_selected;
        subtitleUrlSelected = subtitleUrlSelectedCallBack;
        subtitleLanguageSelected = subtitleLanguageSelectedCallBack;
        sendSubtitleItemClickEvent(subtitleLanguageSelected);
    }

    @Override
    public void onQualityClicked(String qualitySelected) {
        // Quality selection is never applied from this dialog; it closes and shows the locked
        // message.
        dialog.dismiss();
        showToastExoPlayer(R.string.player_quality_bar_title_locked);
    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, @Player.DiscontinuityReason int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        // Every discontinuity is recorded as a seek, from the old to the new position in seconds:
        // a jump from 120000 ms to 300000 ms stores position 120 and offset 300, and addEvent
        // closes the open play segment at 120.
        addEvent(EVENT_SEEK, (int) (oldPosition.positionMs / 1000), (int) (newPosition.positionMs / 1000));
    }

    // Static accessors for the listeners, callbacks, runnables and timers of this package, which
    // reach the private members above through them.

    static DefaultTrackSelector getTrackSelector(VideoExoActivity activity) {
        return activity.trackSelector;
    }

    static MediaTrackingData getTrackingData(VideoExoActivity activity) {
        return activity.trackingData;
    }

    static Dialog getMessageDialog(VideoExoActivity activity) {
        return activity.dialog;
    }

    static TrackSelectionDialog getTrackSelectionDialog(VideoExoActivity activity) {
        return activity.trackSelectionDialog;
    }

    static void setTrackSelectionDialog(VideoExoActivity activity, TrackSelectionDialog trackSelectionDialog) {
        activity.trackSelectionDialog = trackSelectionDialog;
    }

    static boolean isTrackSelectionDialogShown(VideoExoActivity activity) {
        return activity.isShowingTrackSelectionDialog;
    }

    static void setDialogShowing(VideoExoActivity activity, boolean showing) {
        activity.isShowingTrackSelectionDialog = showing;
    }

    static int getAudioCount(VideoExoActivity activity) {
        return activity.audioCount;
    }

    static void setAudioCount(VideoExoActivity activity, int audioCount) {
        activity.audioCount = audioCount;
    }

    static int getSubtitlePositionSelected(VideoExoActivity activity) {
        return activity.subtitlePositionSelected;
    }

    static String getSubtitleItems(VideoExoActivity activity) {
        // Returns the selected subtitle language, not a list of items.
        return activity.subtitleLanguageSelected;
    }

    static String getSelectedAudioLanguage(VideoExoActivity activity) {
        return activity.languageSelected;
    }

    static int getSelectedAudioLanguageRow(VideoExoActivity activity) {
        return activity.languagePositionSelected;
    }

    static boolean shouldShowPlayerLogo() {
        // Returns the logo flag that the last start() call copied from its content.
        return displayLogo;
    }

    static void initializePlayer(VideoExoActivity activity) {
        // Reruns the whole setup, which also resets isFirstInitPlayer, so saved preferences are
        // applied again on the next track change.
        activity.initExoPlayer();
    }

    static void releasePlayer(VideoExoActivity activity) {
        activity.releasePlayer();
    }

    static void onActionClicked(VideoExoActivity activity) {
        // Seeks 10 s forward through doForwardPlayer.
        activity.doForwardPlayer();
    }

    static void onDefaultActionClicked(VideoExoActivity activity) {
        // Seeks 10 s back through doRewindPlayer, clamped at 0.
        activity.doRewindPlayer();
    }

    static void hideSystemUi(VideoExoActivity activity) {
        // Shows the lock icon and restarts its one second timer.
        activity.startCountDownShowLockController();
    }

    static void changePlayerSettings(VideoExoActivity activity, float speed, boolean playFromFirstAuto, boolean playNextAuto) {
        activity.changePlayerSettings(speed, playFromFirstAuto, playNextAuto);
    }

    static void runScheduledAction(VideoExoActivity activity) {
        // Hides the quality bar.
        activity.hidePlayerQualityBarAfterDelay();
    }

    static void runAlternateScheduledAction(VideoExoActivity activity) {
        // Hides the not-charged quality bar.
        activity.hidePlayerQualityBarNotChargedAfterDelay();
    }

    static void invokeSelectAutoSubtitle(VideoExoActivity activity) {
        // Points the selection at index 1, the first real subtitle, without touching the track
        // selector; invokeEnableSubtitleInPlayer then updates the label from it.
        activity.subtitlePositionSelected = 1;
    }

    static void invokeEnableSubtitleInPlayer(VideoExoActivity activity) {
        activity.enableSubtitleInPlayer();
    }

    static void showSubtitleList(VideoExoActivity activity) {
        activity.showSubtitleLanguageDialog();
    }

    static void showLanguageList(VideoExoActivity activity, List<Language> languageList) {
        activity.showLanguageDialog(languageList);
    }

    static void onReloadClicked(VideoExoActivity activity) {
        // Opens the speed and auto play settings dialog.
        activity.showDialogSettingsPlayer();
    }

    static void sendLanguageEvent(VideoExoActivity activity, String value) {
        activity.sendLanguageIconClickEvent(value);
    }

    static void sendQualityEvent(VideoExoActivity activity, String value) {
        activity.sendQualitySettingIconClickEvent(value);
    }

    static void sendSubtitleEvent(VideoExoActivity activity, String value) {
        activity.sendSubtitleIconClickEvent(value);
    }

    static void setAudioLanguage(VideoExoActivity activity, String language) {
        // Sends only the language confirm event; no track change happens here.
        activity.sendConfirmLanguageClickEvent(language);
    }

    static void notifyListTextItem(VideoExoActivity activity, String language) {
        // Sends only the subtitle confirm event.
        activity.sendConfirmSubtitleItemClickEvent(language);
    }

    static void setRePlayAuto(VideoExoActivity activity, boolean status) {
        // Sends the auto replay switch event with the given state; the flag itself changes only in
        // changePlayerSettings.
        activity.sendReplayAutoSettingsPlayerEvent(status);
    }

    static void setPlaybackSpeed(VideoExoActivity activity, float speed) {
        activity.sendSpeedSelectedSettingsPlayerEvent(speed);
    }

    static void callSendTitleClickEvent(VideoExoActivity activity) {
        activity.sendTitleClickEvent();
    }

    static void sendBackEvent(VideoExoActivity activity) {
        activity.sendBackIconClickEvent();
    }

    static void reloadContent(VideoExoActivity activity) {
        // Sends the settings icon click event.
        activity.sendSettingsPlayerIconClickEvent();
    }

    static void sendLockControllerEvent(VideoExoActivity activity) {
        activity.sendLockControllerEvent();
    }

    static void sendUnlockControllerEvent(VideoExoActivity activity) {
        activity.sendUnLockControllerEvent();
    }

    static void onExitFullScreen(VideoExoActivity activity) {
        activity.sendFullScreenExitEvent();
    }

    static void onEnterFullScreen(VideoExoActivity activity) {
        activity.sendFullScreenEvent();
    }

    static void sendVolumeOffEvent(VideoExoActivity activity) {
        activity.sendVolumeOffEvent();
    }

    static void sendVolumeOnEvent(VideoExoActivity activity) {
        activity.sendVolumeOnEvent();
    }

    static void handleDialogAccept(VideoExoActivity activity) {
        // Sends the subtitle dialog close event.
        activity.sendCloseSubtitleDialogEvent();
    }

    static void handleDialogProceed(VideoExoActivity activity) {
        // Sends the language dialog close event.
        activity.sendCloseLanguageDialogEvent();
    }

    static void handleDialogConfirm(VideoExoActivity activity) {
        // Sends the settings dialog close event.
        activity.sendCloseSettingsPlayerEvent();
    }

    static void showEpisodeDisabledMessage(VideoExoActivity activity) {
        activity.showEpisodeDisabledMessage();
    }

    static void showMiracastDisabledMessage(VideoExoActivity activity) {
        activity.showMiracastDisabledMessage();
    }

    static void showLanguageListEmptyMessage(VideoExoActivity activity) {
        activity.showMessageLanguageNotExist();
    }

    static void showLanguageLockedLoginMessage(VideoExoActivity activity) {
        activity.showMessageLanguageIsLockedNotLoggedIn();
    }

    static void showLanguageLockedMessage(VideoExoActivity activity) {
        activity.showMessageLanguageIsLocked();
    }

    static void showLanguageDisabledMessage(VideoExoActivity activity) {
        activity.showMessageLanguageIsDisabled();
    }

    static void showDownloadedQualityDisabledMessage(VideoExoActivity activity) {
        // Shows the message about downloaded content during an online stream.
        activity.showDownloadedItemOnlineStreamMessage();
    }

    static void showAnotherQualityNotExistMessage(VideoExoActivity activity) {
        // Shows the message about downloaded content.
        activity.showDownloadedItemMessage();
    }

    static void showQualityLockedLoginMessage(VideoExoActivity activity) {
        activity.showLockedQualityNotLoggedinMessage();
    }

    static void showQualityLockedMessage(VideoExoActivity activity) {
        activity.showLockedQualityMessage();
    }

    static void showQualityDisabledMessage(VideoExoActivity activity) {
        activity.showDisabledQualityMessage();
    }

    static void showSubtitleDisabledMessage(VideoExoActivity activity) {
        activity.showSubtitleDisableMessage();
    }

    static void showSubtitleListEmptyMessage(VideoExoActivity activity) {
        activity.showMessageSubtitleNotExist();
    }

    static void showRePlayAutoDisabledMessage(VideoExoActivity activity) {
        activity.showMessageReplayAutoDisabled();
    }

    static void showAutoPlayNextEpisodeDisabledMessage(VideoExoActivity activity) {
        activity.showMessagePlayNextEpisodeDisabled();
    }

    static void showPlayBackSpeedDisabledMessage(VideoExoActivity activity) {
        activity.showPlayBackSpeedIsDisableMessage();
    }
}
