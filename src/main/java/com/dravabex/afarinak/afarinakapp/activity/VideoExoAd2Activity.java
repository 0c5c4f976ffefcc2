package com.dravabex.afarinak.afarinakapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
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
import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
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
import com.dravabex.afarinak.afarinakapp.model.AdLog;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Language;
import com.dravabex.afarinak.afarinakapp.model.MediaEvent;
import com.dravabex.afarinak.afarinakapp.model.NumberId;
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
 * Listens to its own player as a Player.Listener and receives row picks from the language,
 * subtitle and quality adapters through the three On*Selected callbacks. The activity registers
 * itself on the player in initExoPlayer, so none of the listener methods run before that.
 */
@Keep
public class VideoExoAd2Activity extends BaseActivity implements Player.Listener, OnLanguageSelected, OnSubtitleSelected, OnQualitySelected {

    /**
     * Butter Knife bindings. initExoPlayer assigns most of these fields again with findViewById,
     * many of them by searching inside playerView, so the values stored there are the ones the
     * rest of the class works with.
     */
    @BindView(R.id.constraint_layout_credit_episode_suggestions_completed)
    ConstraintLayout constraintLayoutCreditEpisodeSuggestionsCompleted;
    /**
     * Has no binding annotation; it gets its value only in initExoPlayer and is then given the
     * click handler that starts the next episode from the completed overlay.
     */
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
    //Credit page layout views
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
    /**
     * Assigned only in initExoPlayer from the controller layout; no listener is attached to it in
     * this class.
     */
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

    /**
     * Intent extra key read by initExoPlayer when no "play" extra is present; start writes the
     * same key as a literal when the content has no video but does have an HLS link.
     */
    public static final String HLS_STREAM_LINK = "hls_stream_link";
    /**
     * videoSizeSelected holds the last quality label written to txtQuality, so onTracksChanged
     * rewrites the label only when the selected quality changes.
     */
    private String languageSelected = "", subtitleLanguageSelected = "", subtitleUrlSelected = "", videoSizeSelected = "";
    /**
     * One shared slot for whichever dialog opened last; each show method overwrites it, and
     * cancelDialog, onResume and changePlayerSettings act on the dialog it currently holds.
     */
    private Dialog dialog;
    private TrackSelectionDialog trackSelectionDialog;
    protected View progressView;
    ExoPlayer simpleExoPlayer;
    /**
     * Looked up in initExoPlayer; checkChargeAndDownloadStatus decides which of the first two is
     * made visible.
     */
    private MyTextView playerQualityBar, playerQualityBarNotCharged, playerQualityBarLocked;
    /**
     * lastPosition is a resume point in seconds from the "position" extra, multiplied by 1000
     * before the seek in onIsPlayingChanged; contentId comes from the "id" extra and is 0 when
     * that extra is absent.
     */
    private int lastPosition, languagePositionSelected = 0, subtitlePositionSelected = 0, contentId;
    /**
     * Static, so it is shared by every instance and written by start before the activity exists.
     */
    private static int TAB_ID;
    CountDownTimer countDownTimerProgressCreditEpisode, countDownTimerProgressCreditEpisodeCompleted, countDownTimerShowLockController;
    /**
     * totalDelayTimeCreditEpisode is a number of seconds read from remote settings in
     * initExoPlayer; the two next-episode countdowns multiply it by 1000.
     */
    Integer totalDelayTimeCreditEpisode, currentContentParentId, currentContentCreditParentId;
    /**
     * Static flags shared across instances; displayLogo and isAudioContent are set in start,
     * CHARGE_STATUS in start and initExoPlayer, MORE_INFO_TAB_CLICKED in start and openDeeplinkAd.
     */
    private static boolean displayLogo, isAudioContent, CHARGE_STATUS, MORE_INFO_TAB_CLICKED = false;
    /**
     * Milliseconds into the main item at which the end credits begin, or null when the video gives
     * no such time; start converts it from seconds.
     */
    private static Integer endCreditStartTime;
    private static AdData adData, adDataEpisode;
    private static Content currentContent;
    /**
     * DURATION_TAB holds the pre-roll's length in whole seconds, taken from the player while that
     * item plays.
     */
    private static int idLogAppMetrica, DURATION_TAB, durationLogAppMetrica;
    /**
     * Guards against stacking dialogs: every show method shows its dialog only while this is
     * false, then sets it, and each dialog's dismiss listener clears it again.
     */
    private boolean isShowingTrackSelectionDialog;
    boolean contentIsDownloaded = false;
    private DefaultTrackSelector trackSelector;
    /**
     * Pre-roll state for the ad log: completion, whether a skip happened, whether it may be
     * skipped at all, and whether the more-info link is shown instead of the logo.
     */
    private static boolean COMPLETED_TAB, SKIPPED_TAB, SKIPPABLE_TAB_ITEM, TAB_DEEPLINK_ENABLE;
    /**
     * SKIP_TIME_TAB and WATCH_TIME_TAB are in seconds; REMAIN_TIME is the skip countdown in
     * milliseconds, 10000 until start replaces it with the AdData skip time.
     */
    private static long SKIP_TIME_TAB, WATCH_TIME_TAB, REMAIN_TIME = 10000;
    /**
     * Static values filled by start; CONTENT_TYPE is set only for "content" and "item" types, so
     * other types keep whatever an earlier start left there.
     */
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
    /**
     * ERROR_TAB stays "no_error" unless onPlayerError records which failure ended the pre-roll;
     * ACTION_TAB is the event name every ad log is sent under.
     */
    private static String ERROR_TAB ="no_error", ACTION_TAB = "ad_view", TAB_TITLE = "", TAB_URL = "";
    private static AdLog adLog;
    private static String TAB_RANDOM_NUMBER = "0";
    MediaItem.SubtitleConfiguration subtitleConfig;
    Toast toast;
    BroadcastReceiver volumeReceiver;
    /**
     * mediaItem is the main stream; preRollTab is built only when TAB_URL is non-empty and is
     * queued ahead of it.
     */
    private MediaItem mediaItem = null;
    private MediaItem preRollTab = null;
    /**
     * Limits the AppMetrica report of unrecognized playback errors to one per activity instance,
     * although the dialog itself is shown on every such error.
     */
    private boolean hasLoggedErrorUnrecognized = false;
    /**
     * languageList and qualityList are rebuilt from the player's tracks on every onTracksChanged
     * call; the row_index fields are the rows the language and subtitle dialogs open with.
     */
    List<Language> languageList = new ArrayList<>();
    int row_index_audio_language = 0;
    /**
     * After initExoPlayer adds its placeholder, index 0 of subtitleList is the "off" entry, so
     * positions from the subtitle dialog line up with this list and with
     * subtitleConfigurationArrayList.
     */
    List<Subtitle> subtitleList = new ArrayList<>();
    int row_index_subtitle = 0;
    /**
     * Index 0 always holds the auto entry that onTracksChanged inserts first; real track heights
     * follow from index 1.
     */
    List<Quality> qualityList = new ArrayList<>();
    boolean playFromFirstAuto = false;
    boolean playNextAuto = false;
    float speedPlayer = 1.0F;
    //speed => speed list => [0=>half | 1=>normal | 2=>1.5x | 3=>2x]
    int speed_selected = 1;
    /**
     * These locked and disabled flags are set from remote settings by the configuration methods
     * and decide how the icons are dimmed and which messages the click handlers show.
     */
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
    /**
     * One subtitle configuration per subtitleList entry, in the same order, attached to the main
     * media item.
     */
    List<MediaItem.SubtitleConfiguration> subtitleConfigurationArrayList = new ArrayList<>();
    /**
     * Player volume saved when the mute icon is tapped; unmuting restores it, or 1 when nothing
     * above zero was saved.
     */
    float currentVolumeBeforeMute = 0.0F;
    /**
     * itemsSuggestion feeds the end-of-play list; itemsSuggestionsCredit feeds the credit
     * thumbnails and the credit dialog and is reused by checkIdForSuggestion when already filled.
     */
    List<Content> itemsSuggestion = new ArrayList<>();
    List<Content> itemsSuggestionsCredit = new ArrayList<>();
    /**
     * Neighbouring episode ids and numbers found by checkNextAndPreviousEpisodeExist; a null id
     * hides the matching arrow and makes the start methods do nothing.
     */
    Integer currentNumber = null, idNextEpisode = null, numberNextEpisode = null, idPreviousEpisode = null, numberPreviousEpisode = null;
    String coverUrlNextEpisodeForCredit = null;
    /**
     * isPreRollTabMediaItem is true from creation until onMediaItemTransition runs, or set false
     * at once in initExoPlayer when there is no pre-roll URL; many methods branch on it.
     */
    boolean isPreRollTabMediaItem = true, skippableTimerTab = false;
    /**
     * Player position in seconds read right after a failing pre-roll is skipped.
     */
    long skipPosition = 0;
    /**
     * Accumulates the stream's event list and watched duration; it is saved in onSaveInstanceState
     * and restored in onCreate under the "data" key.
     */
    private MediaTrackingData trackingData = new MediaTrackingData();
    private static final String EVENT_PAUSE = "pause",
            EVENT_PLAY = "play",
            EVENT_ERROR = "error",
            EVENT_COMPLETE = "complete",
            EVENT_SEEK = "seek",
            PARAM_DATA = "data", PLAY = "play", ID = "id", POSITION = "position", COVER_URL = "cover_url", FREE = "free";
    private static final String TAG = VideoExoAd2Activity.class.getSimpleName();
    private static final int THRESHOLD = 20;
    /**
     * Reset to false at the end of initExoPlayer; onTracksChanged sets it once the saved language
     * and quality preferences have been applied, so they are applied only once per player.
     */
    private boolean isMainContentSettingsApplied = false;

    /**
     * Public static wrapper so helper classes can close the given activity.
     */
    public static void actionFinish(Activity activity) {
        activity.finish();
    }

    /**
     * Switches the controller into its pre-roll form: a show timeout of 0 keeps the controller up
     * until it is hidden explicitly, touches no longer hide it, and the time bar is disabled with
     * its scrubber hidden so the pre-roll cannot be dragged through. The quality, language, jump,
     * resize, subtitle, settings and cast controls are removed and the ad title is shown instead.
     * onTracksChanged calls this while another playlist item still follows.
     */
    private void ContentPreRollTabConfiguration() {


        constraintLayoutSkipTabOptions.setVisibility(View.VISIBLE);
        constraintLayoutControllerTab.setVisibility(View.VISIBLE);
        playerView.setControllerShowTimeoutMs(0);
        playerView.setControllerHideOnTouch(false);


       // Only disables the bar when it is enabled, so repeated calls from later track changes
       // leave it in the same state.
       if (exoProgress.isEnabled()) {
            exoProgress.setEnabled(false);
        }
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
     * Appends one tracking event and closes the open play span. When the last recorded event is a
     * play, its offset becomes the current second and the elapsed time is added to the tracked
     * duration: a play at second 30 followed by a pause at second 75 adds 45. A negative or zero
     * delta adds nothing. Synchronized because several player callbacks feed the same event list.
     */
    private synchronized void addEvent(final String event, long offset, final Integer errorCode) {
        // An offset of -1 means "now": the current player position is converted from milliseconds
        // to whole seconds, so 75400 ms becomes 75.
        if (offset == -1) {
            offset = simpleExoPlayer.getCurrentPosition() / 1000;
        }
        if (!trackingData.getEvents().isEmpty()) {
            MediaEvent mediaEvent = trackingData.getEvents().get(trackingData.getEvents().size() - 1);
            if (PLAY.equals(mediaEvent.getEvent())) {
                mediaEvent.setOffset((int) offset);
                int delta = mediaEvent.getOffset() - mediaEvent.getPosition();
                if (delta > 0) {
                    trackingData.setDuration(trackingData.getDuration() + delta);
                    durationLogAppMetrica = delta + trackingData.getDuration();
                }
            }
        }
        // The new event starts at the given second; its offset slot carries the third argument,
        // which is null for play, pause, error and complete, and the destination second for a
        // seek.
        MediaEvent mediaEvent = new MediaEvent();
        mediaEvent.setEvent(event);
        mediaEvent.setPosition((int) offset);
        mediaEvent.setOffset(errorCode);
        trackingData.getEvents().add(mediaEvent);
    }

    /**
     * Picks an audio track to match the saved language preference and applies it through the
     * player. When the preference equals the remote "fa" text, the first track whose language is
     * "fa" in any letter case is used; when it equals the remote "original" text, the first track
     * whose language is not "fa". With tracks [en, fa] the "fa" preference selects index 1 and the
     * "original" preference index 0. Any other preference, or no matching track, changes nothing.
     */
    private void applyLanguageSetting(List<Language> languageList) {
        if (languageList != null && !languageList.isEmpty()) {
            String languageSetting = PrefManager.get().getLanguageConfiguration();
            int index = -1;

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

            // index keeps -1 when nothing matched, and the player is left with its current
            // preferred audio language.
            if (index != -1) {
                changeLanguageParametersInPlayer(languageList.get(index).getLanguage(), index);
            }
        }
    }

    /**
     * Applies the saved language only in premium mode and only when there is a real choice,
     * meaning more than one audio track was reported.
     */
    private void applyLanguageSettingBasedOnAppSetting() {
        if (UiUtils.isPremiumMode()) {
            if (languageList.size() > 1) {
                applyLanguageSetting(languageList);
            }
        }
    }

    /**
     * Applies the saved quality preference to the video track selection. The remote auto text
     * selects the entry at index 0, the auto entry; the remote highest text selects index 1, the
     * first track height added after it by onTracksChanged. Any other value is looked up by exact
     * label, so a saved "720p" matches an entry "720p" and forces that height; when no entry
     * matches, nothing changes.
     */
    private void applyQualitySetting(List<Quality> qualityList) {
        if (qualityList != null && !qualityList.isEmpty()) {
            String qualitySetting = PrefManager.get().getQualityConfiguration();
            if (qualitySetting != null) {
                if (qualitySetting.equals(RemoteConfig.getRemoteString(R.string.auto_quality_player))) {
                    changeQualityParametersInPlayer(qualityList.get(0).getHeight());
                    return;
                }

                // Index 1 exists here because applyQualitySettingBasedOnAppSetting only calls in
                // with more than one entry.
                if (qualitySetting.equals(RemoteConfig.getRemoteString(R.string.highest_quality))) {
                    changeQualityParametersInPlayer(qualityList.get(1).getHeight());
                    return;
                }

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

    /**
     * A list of one holds only the auto entry, meaning no track height was found, so the
     * preference is applied only when at least one real height is listed and premium mode is on.
     */
    private void applyQualitySettingBasedOnAppSetting() {
        if (UiUtils.isPremiumMode()) {
            if (!(qualityList.size() <= 1)) {
                applyQualitySetting(qualityList);
            }
        }
    }

    /**
     * Applies the saved subtitle preference. With the placeholder at index 0, a list longer than
     * one makes index 1, the first real subtitle, the one to enable: [off, en, fr] turns on "en".
     * The smart preference defers the decision to the audio-count request, the enable preference
     * switches index 1 on, and the disable preference turns the text track off through position 0.
     */
    private void applySubtitleSetting(final List<Subtitle> subtitles) {
        if (subtitles == null || subtitles.isEmpty())
            return;
        final String defaultSubtitle = PrefManager.get().getSubtitleConfiguration();
        final int selectedSubtitleIndex;
        if (subtitles.size() > 1) {
            selectedSubtitleIndex = 1;
        } else {
            selectedSubtitleIndex = -1;
        }
        // The smart preference only requests the audio count here; that result comes back through
        // AudioCountCallback, and no track change is made in this method.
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

    /**
     * Runs from onCreate right after initExoPlayer, so subtitleList already holds the placeholder.
     * Outside premium mode the saved preference is ignored and only the audio-count request is
     * made.
     */
    private void applySubtitleSettingBasedOnAppSetting() {
        if (UiUtils.isPremiumMode()) {
            if (!subtitleList.isEmpty()) {
                applySubtitleSetting(subtitleList);
            }
        } else {
            getAudioCountContent(contentId);
        }
    }

    /**
     * Static entry points that let helper classes reach private members of a given instance; they
     * add no logic of their own.
     */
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
     * Writes the four credit times of a video to the log, each in seconds together with its
     * hh:mm:ss form from convertToTimeString; a missing time is logged as null and no conversion
     * is attempted for it.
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

    /**
     * Dismisses whatever dialog the shared field holds; dismiss on a dialog that is not showing
     * has no effect.
     */
    private void cancelDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Cancels the last toast so a new message replaces it instead of queueing behind it.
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
     * Records the chosen row and language, then asks the player to prefer that audio language.
     * Only the preferred-language field of the current track selection parameters is changed; the
     * rest is rebuilt unchanged.
     */
    private void changeLanguageParametersInPlayer(String language, int position) {
        row_index_audio_language = position;
        languageSelected = language;
        simpleExoPlayer.setTrackSelectionParameters(
                simpleExoPlayer.getTrackSelectionParameters()
                        .buildUpon()
                        .setPreferredAudioLanguage(languageSelected)
                        .build()
        );
    }

    /**
     * Applies the settings dialog result: the speed is mapped to its speed_selected slot, set on
     * the player, the two auto flags are stored, the choice is logged and the dialog is closed.
     * Speeds other than 0.5, 1.0, 1.5 and 2.0 still reach the player but leave speed_selected
     * where it was. The last line expects the shared dialog field to hold the settings dialog.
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
        dialog.dismiss();
    }

    /**
     * Forces the video track whose height matches a label such as "720p", or returns to adaptive
     * selection for the remote auto text. It does nothing without a track selector or mapped track
     * info, which only exist after the player has mapped the tracks of the current item.
     */
    private void changeQualityParametersInPlayer(String quality) {
        if (quality == null || trackSelector == null) return;
        DefaultTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) return;
        if (quality.equals(RemoteConfig.getRemoteString(R.string.auto_quality_player))) {
            selectAutoOption(mappedTrackInfo);
        } else {
            try {
                // Strips every "p" before parsing, so "1080p" becomes 1080; any other text that is
                // not a number throws NumberFormatException, which is only printed.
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

    /**
     * Stores the picked subtitle and updates the track selector: turnOff disables the text track
     * type, otherwise the type is enabled and, when a language is given, it becomes the preferred
     * text language. enableSubtitleInPlayer then updates the label from subtitleList at the stored
     * position, so that position must be a valid index of the list.
     */
    private void changeSubtitleParametersInPlayer(String subtitleUrl, String subtitleLanguage, int position, boolean turnOff) {
        row_index_subtitle = position;
        subtitleUrlSelected = subtitleUrl;
        subtitleLanguageSelected = subtitleLanguage;
        subtitlePositionSelected = position;
        DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
        parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, turnOff);
        if (!turnOff) {
            if (subtitleLanguage != null) {
                parametersBuilder.setPreferredTextLanguage(subtitleLanguage);
            }

        }
        trackSelector.setParameters(parametersBuilder.build());
        enableSubtitleInPlayer();
    }


    /**
     * Shows one of the two quality bars depending on the account state and then schedules both to
     * be hidden. A logged-in user with an unexpired charge gets playerQualityBar; no login, no
     * charge or an expired charge gets playerQualityBarNotCharged. Downloaded content shows
     * neither.
     */
    private void checkChargeAndDownloadStatus() {
        final Charge charge = getPrefManager().getCharge();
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

        // Remote delays are whole seconds and are converted to milliseconds: a setting of 5 posts
        // its runnable after 5000 ms. Each bar is styled right before its delay is read.
        final RemoteSettings settings = RemoteConfig.getSettings();
        int qualityBarDelay = settings.getPlayerQualityBarDelayTime() * 1000;
        handleCustomDesignPlayerQualityBar(settings);

        int qualityBarNotChargedDelay = settings.getPlayerQualityBarNotChargedDelayTime() * 1000;
        handleCustomDesignPlayerQualityBarNotCharged(settings);

        // Runnable modes 0 and 1 are posted on a Handler created on the calling thread, which is
        // the main thread when called from the activity callbacks.
        new Handler().postDelayed(new VideoExoAd2ActionRunnable(this, 0), qualityBarDelay);

        new Handler().postDelayed(new VideoExoAd2ActionRunnable(this, 1), qualityBarNotChargedDelay);

        playerQualityBar.setOnClickListener(new ScreenActionClickListener(this, 8));
    }

    /**
     * Decides the argument for tabDataHandler only when the ad option is enabled remotely: true
     * for a logged-in user with an unexpired charge, false otherwise. Any exception, for example
     * from the remote settings, is printed and ignored.
     */
    private void checkChargeStatusTabHandle() {
        try {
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
     * Requests suggestions for the end-of-play list, or reuses credit suggestions already held.
     * For an "item" that has a grandparent the request always goes out with
     * SuggestedSeriesCallback; in every other case a non-empty itemsSuggestionsCredit is drawn
     * straight into the list and only an empty one triggers a request with
     * VideoSuggestionCallback. A null id does nothing.
     */
    private void checkIdForSuggestion(Integer id, String contentType, int page) {
        if (id != null) {
            if ("item".equalsIgnoreCase(contentType)) {
                if (currentContent.getParent() != null && currentContent.getParent().getParent() != null) {
                    Api.get().getSuggestions(id, page).enqueue(new SuggestedSeriesCallback(this, contentType));
                } else {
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

    /**
     * Requests the credit suggestions: an "item" with a grandparent asks for its parent content
     * through SuggestedPartsCallback, while every other case asks for suggestions by id through
     * AdSuggestedMoviesCallback. A null id does nothing.
     */
    private void checkIdForSuggestionCredit(Integer id, String contentType, int page) {
        if (id != null) {
            if ("item".equalsIgnoreCase(contentType)) {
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

    /**
     * Fetches the content with the given id through AdSuggestedSeriesCallback; contentType travels
     * with the callback and page is not used.
     */
    private void checkIdForSuggestionCreditWithoutParent(Integer id, String contentType, int page) {
        if (id != null) {
            Api.get().getContent(id).enqueue(new AdSuggestedSeriesCallback(this, contentType));
        }
    }

    /**
     * Same fetch as the credit variant, but answered by SuggestedSeriesCallback2 for the
     * end-of-play list; page is not used.
     */
    private void checkIdForSuggestionWithoutParent(Integer id, String contentType, int page) {
        if (id != null) {
            Api.get().getContent(id).enqueue(new SuggestedSeriesCallback2(this, contentType));
        }
    }

    /**
     * Hides the cast icon, used when the controller switches to its pre-roll form.
     */
    private void checkMiracastGone() {
        if (imageViewMiracast.getVisibility() == View.VISIBLE) {
            imageViewMiracast.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the remote cast setting: "enable" shows the icon, "disable" shows it dimmed, and
     * "remove" or any other value hides it.
     */
    private void checkMiracastVisible() {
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
     * Finds the neighbouring episodes of the current item in its season list and shows or hides
     * the arrows. The search matches the current number against each entry: with numbers [1, 2, 3]
     * and current 2, next is 3 and previous is 1. For the last entry the first entry of the next
     * season becomes next; the first entry has no previous. The id fields are only assigned here,
     * so values found by an earlier call stay when nothing matches.
     */
    private void checkNextAndPreviousEpisodeExist() {
        currentNumber = currentContent.getNumber();
        // A null number skips the whole search and leaves both arrows as they were.
        if (currentNumber != null) {
            if (currentContent.getNumberId() != null) {
                if (currentContent.getNumberId().getCurrentSeason() != null) {
                    for (int i = 0; i < currentContent.getNumberId().getCurrentSeason().size(); i++) {
                        if (Objects.equals(currentNumber, ((NumberId) currentContent.getNumberId().getCurrentSeason().get(i)).getNumber())) {

                            if ((i + 1) < currentContent.getNumberId().getCurrentSeason().size()) {
                                idNextEpisode = ((NumberId) currentContent.getNumberId().getCurrentSeason().get(i + 1)).getId();
                                numberNextEpisode = ((NumberId) currentContent.getNumberId().getCurrentSeason().get(i + 1)).getNumber();
                            } else {
                                if (currentContent.getNumberId().getNextSeason() != null && !currentContent.getNumberId().getNextSeason().isEmpty()) {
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
            // The arrows are toggled between VISIBLE and INVISIBLE, so they keep their place in
            // the controller layout.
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

    /**
     * Applies the remote configuration for each controller option. Each setting is a string:
     * "enable" shows the control, "remove" hides it, "locked" or "disable" show it in a limited
     * form, and unknown values hide it, with an error toast for quality and language. While the
     * pre-roll plays only the hiding paths and the cast control take effect, so content controls
     * never appear over the pre-roll.
     */
    private void checkRemoteConfigExoPlayer() {
        final RemoteSettings settings = RemoteConfig.getSettings();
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
                    // An unrecognised quality or language setting still produces a usable screen:
                    // the control is removed after the toast.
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

        // Episodes, cast, subtitles, jump and resize follow the same pattern, but their unknown
        // values fall back to removal without a toast.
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

        // Jump has no disabled form: anything other than "enable" removes the forward and rewind
        // buttons.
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

    /**
     * Restarts statistics for the item that is now playing: pauses, empties the event list, zeroes
     * duration and percent, refreshes the free flag from the intent, then prepares and plays
     * again. Called on each media item transition, so events and time gathered while the pre-roll
     * played are not counted for the content.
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
     * Switches the controller into its content form: the pre-roll overlays are hidden, the
     * controller hides on touch and after 5000 ms of inactivity, the scrubber returns, remote
     * option settings are applied again, and the title, back, sound, settings, cast and unlock
     * controls come back. onTracksChanged calls this once no further playlist item follows.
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
     * Static setters that helper classes use to store values before or during playback; they write
     * the shared static fields directly.
     */
    public static void setAdDataEpisode(AdData adDataEpisode){
        VideoExoAd2Activity.adDataEpisode = adDataEpisode;
    }


    public static void setWatchTimeTab(long watchTimeTab) {
        WATCH_TIME_TAB = watchTimeTab;
    }

    public static void setSkipTimeTab(long skipTimeTab) {
        SKIP_TIME_TAB = skipTimeTab;
    }

    public static void setSkippedTab() {
        SKIPPED_TAB = true;
    }



    /**
     * Starts the next episode: a content object already fetched for the credit overlay is reused
     * at once, otherwise it is fetched by id with EpisodeFetchCallback mode 0. Does nothing
     * without a next id.
     */
    private void getNextEpisodeContent() {
        if (idNextEpisode != null){
            int orientation = getResources().getConfiguration().orientation;
            getResources().getInteger(R.integer.column_count);
            currentContent.getType();

            if (contentNextEpisodeCredit == null){
                Api.get().getContent(idNextEpisode).enqueue(new EpisodeFetchCallback(this, 0));
            }else {
                contentNextEpisode = contentNextEpisodeCredit;
                loadContentNextEpisode(contentNextEpisodeCredit);
            }
        }
    }


    /**
     * Shows the credit overlay for the next episode: fetches it with callback mode 1 if not yet
     * known, otherwise goes straight to the overlay with the stored cover URL.
     */
    private void getNextEpisodeContentForCredit() {
        if (idNextEpisode != null){
            int orientation = getResources().getConfiguration().orientation;
            getResources().getInteger(R.integer.column_count);
            currentContent.getType();

            if (contentNextEpisodeCredit == null){
                Api.get().getContent(idNextEpisode).enqueue(new EpisodeFetchCallback(this, 1));

            }else {
                loadContentHandlerNextEpisodeForCredit(coverUrlNextEpisodeForCredit);
            }
        }
    }


    /**
     * Same pattern as the credit variant, but for the overlay shown when playback has ended: fetch
     * with callback mode 2 if needed, else the completed overlay is loaded directly.
     */
    private void getNextEpisodeContentForCreditCompleted() {
        if (idNextEpisode != null){
            int orientation = getResources().getConfiguration().orientation;
            getResources().getInteger(R.integer.column_count);
            currentContent.getType();

            if (contentNextEpisodeCredit == null){
                Api.get().getContent(idNextEpisode).enqueue(new EpisodeFetchCallback(this, 2));

            }else {
                loadContentHandlerNextEpisodeForCreditCompleted(coverUrlNextEpisodeForCredit);
            }
        }
    }

    /**
     * Always fetches the previous episode by id, with EpisodeFetchCallback mode 3; no fetched copy
     * is kept for reuse.
     */
    private void getPreviousEpisodeContent() {
        if (idPreviousEpisode != null){
            int orientation = getResources().getConfiguration().orientation;
            getResources().getInteger(R.integer.column_count);
            currentContent.getType();
            Api.get().getContent(idPreviousEpisode).enqueue(new EpisodeFetchCallback(this, 3));
        }
    }


    /**
     * Requests the audio track count only when the subtitle list, placeholder included, reaches
     * the remote threshold: with a threshold of 2, [off, en] has size 2 and triggers the request,
     * [off] does not.
     */
    private void getAudioCountContent(int episodeId) {
        if (subtitleList.size() >= RemoteConfig.getSettings().getSubtitleAutoEnableSubtitleLanguageCount()){
            Api.get().getAudioCount(episodeId).enqueue(new AudioCountCallback(this));
        }
    }



    /**
     * Present only when start found an audio video, which is why isAudio treats its presence as
     * the audio test.
     */
    private String getCoverUrl(){
        return getIntent().getStringExtra("cover_url");
    }


    /**
     * Leaves the full-screen button visible but dimmed to 30% and unclickable.
     */
    private void disableFullScreenOption() {
        imageViewFullScreen.setEnabled(false);
        imageViewFullScreen.setClickable(false);
        imageViewFullScreen.setAlpha(0.30f);
    }




    /**
     * The disabled forms keep the icon visible at 30% alpha and set a flag that the click handlers
     * check, so a tap can show an explanation instead of acting.
     */
    private void disableEpisodePlayer() {
        episodeIsDisable = true;
        imageViewEpisode.setVisibility(View.VISIBLE);
        imageViewEpisode.setAlpha(0.30f);
    }


    /**
     * During the pre-roll the cast icon follows the settings icon: it is shown only when the
     * settings icon is not GONE.
     */
    private void disableMiracastPlayer() {
        miracastIsDisable = true;
        if (isPreRollTabMediaItem) {
            if (imageViewSettingsPlayer.getVisibility() == View.GONE) {
                imageViewMiracast.setVisibility(View.GONE);
            } else {
                imageViewMiracast.setVisibility(View.VISIBLE);
            }
        }else {
            imageViewMiracast.setVisibility(View.VISIBLE);
        }
        imageViewMiracast.setAlpha(0.30f);
    }


    /**
     * Language in its disabled or locked form still shows the icon; the flag set first decides how
     * onIsPlayingChanged dims it and whether the lock text appears.
     */
    private void disablePlayerLanguage() {
        languageIsDisable = true;
        showLanguageFreePlayer();
    }

    /**
     * Quality keeps the settings icon visible at 30% but hides the current quality label.
     */
    private void disablePlayerQuality() {
        qualityIsDisable = true;
        setting.setVisibility(View.VISIBLE);
        txtQuality.setVisibility(View.GONE);
        setting.setAlpha(0.30f);
    }

    private void disableSubtitlePlayer() {
        subtitleIsDisable = true;
        imageViewMultiSubtitle.setVisibility(View.VISIBLE);
        imageViewMultiSubtitle.setAlpha(0.30f);
    }


    /**
     * INVISIBLE rather than GONE keeps the arrow's space in the layout; showNextEpisodeIcon only
     * restores an INVISIBLE arrow.
     */
    private void hideNextEpisodeIcon() {
        if (imageViewNextEpisode.getVisibility() == View.VISIBLE) {
            imageViewNextEpisode.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The enable and disable pairs toggle clickability and alpha between 1.0 and 0.3 without
     * changing visibility.
     */
    private void enableNextEpisodeIcon() {
        imageViewNextEpisode.setClickable(true);
        imageViewNextEpisode.setEnabled(true);
        imageViewNextEpisode.setAlpha(1.0f);
    }

    private void disableNextEpisodeIcon() {
        imageViewNextEpisode.setClickable(false);
        imageViewNextEpisode.setEnabled(false);
        imageViewNextEpisode.setAlpha(0.30f);
    }

    private void hidePreviousEpisodeIcon() {
        if (imageViewPreviousEpisode.getVisibility() == View.VISIBLE) {
            imageViewPreviousEpisode.setVisibility(View.INVISIBLE);
        }
    }

    private void enablePreviousEpisodeIcon() {
        imageViewPreviousEpisode.setClickable(true);
        imageViewPreviousEpisode.setEnabled(true);
        imageViewPreviousEpisode.setAlpha(1.0f);
    }

    private void disablePreviousEpisodeIcon() {
        imageViewPreviousEpisode.setClickable(false);
        imageViewPreviousEpisode.setEnabled(false);
        imageViewPreviousEpisode.setAlpha(0.30f);
    }


    /**
     * Settings icon pair: both forms leave it VISIBLE and switch alpha, clickability and enabled
     * state together.
     */
    private void enableSettingPlayer() {
        imageViewSettingsPlayer.setVisibility(View.VISIBLE);
        imageViewSettingsPlayer.setAlpha(1.0f);
        imageViewSettingsPlayer.setClickable(true);
        imageViewSettingsPlayer.setEnabled(true);
    }

    private void disableSettingPlayer() {
        imageViewSettingsPlayer.setVisibility(View.VISIBLE);
        imageViewSettingsPlayer.setAlpha(0.30f);
        imageViewSettingsPlayer.setClickable(false);
        imageViewSettingsPlayer.setEnabled(false);
    }

    /**
     * Updates the subtitle label for the position stored in subtitlePositionSelected. Any entry
     * other than the placeholder shows the label with the entry's short label and makes the
     * player's subtitle view visible; the placeholder hides the label. subtitleStatus records
     * which case applied so showTxtLanguageSubtitle can restore the label later.
     */
    private void enableSubtitleInPlayer() {
        if (!subtitleList.get(subtitlePositionSelected).getLanguage().equals("خاموش")) {
            txtSubtitleLanguageSelected.setVisibility(View.VISIBLE);
            playerView.getSubtitleView().setVisibility(View.VISIBLE);
            subtitleStatus = true;
            try {
                txtSubtitleLanguageSelected.setText(subtitleList.get(subtitlePositionSelected).getShort_label());
            } catch (Exception e){
                e.printStackTrace();
            }

        }else{
            subtitleStatus = false;
            txtSubtitleLanguageSelected.setVisibility(View.GONE);
        }
    }




    /**
     * Hides both parts of the credit suggestion overlay together when either part is visible.
     */
    private void hideCreditSuggestionAnimation() {
        if (constraintLayoutCreditSuggestions.getVisibility() == View.VISIBLE || constraintLayoutCloseCreditSuggestions.getVisibility() == View.VISIBLE) {
            constraintLayoutCreditSuggestions.setVisibility(View.GONE);
            constraintLayoutCloseCreditSuggestions.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the next-episode credit overlay and its close button together;
     * stopProgressBarCreditNextEpisode calls this after cancelling the countdown.
     */
    private void hideCreditEpisodeSuggestion() {
        if (constraintLayoutCreditEpisodeSuggestions.getVisibility() == View.VISIBLE || constraintLayoutCloseCreditEpisodeSuggestions.getVisibility() == View.VISIBLE) {
            constraintLayoutCreditEpisodeSuggestions.setVisibility(View.GONE);
            constraintLayoutCloseCreditEpisodeSuggestions.setVisibility(View.GONE);
        }
    }

    private void hideCreditEpisodeSuggestionsCompleted() {
        if (constraintLayoutCreditEpisodeSuggestionsCompleted.getVisibility() == View.VISIBLE) {
            constraintLayoutCreditEpisodeSuggestionsCompleted.setVisibility(View.GONE);
        }
    }

    private void hideRefreshPlayer() {
        if (constraintLayoutRefreshPlayer.getVisibility() == View.VISIBLE){
            constraintLayoutRefreshPlayer.setVisibility(View.GONE);
        }
    }


    private void hideSuggestionListCompleted() {
        if (constraintLayoutSuggestion.getVisibility() == View.VISIBLE){
            constraintLayoutSuggestion.setVisibility(View.GONE);
        }
    }


    /**
     * Styles playerQualityBar from remote settings, each property in its own try so one bad value
     * does not stop the others. Opacity is a percentage: 80 gives alpha 0.8, while 150 gives 1.5,
     * which is out of range and falls back to 1.0. An unparsable text colour falls back to white,
     * and a tint failure falls back to the plain background drawable.
     */
    private void handleCustomDesignPlayerQualityBar(RemoteSettings remoteSettings) {
        try {
            float playerQualityBarOpacity = (float) remoteSettings.getPlayerQualityBarOpacity() / 100;
            if (playerQualityBarOpacity >= 0.0 && playerQualityBarOpacity <= 1.0) {
                playerQualityBar.setAlpha(playerQualityBarOpacity);
            } else {
                playerQualityBar.setAlpha(1.0f);
            }
        } catch (Exception e){
            playerQualityBar.setAlpha(1.0f);
            e.printStackTrace();
        }

        try {
            playerQualityBar.setTextSize(remoteSettings.getPlayerQualityBarTextSize());
        } catch (Exception e){
            playerQualityBar.setTextSize(14f);
            e.printStackTrace();
        }

        try {
            playerQualityBar.setTextColor(Color.parseColor(remoteSettings.getPlayerQualityBarTextColor()));
        } catch (Exception e){
            playerQualityBar.setTextColor(Color.parseColor("#FFFFFF"));
            e.printStackTrace();
        }

        // The remote background drawable is wrapped and tinted with the configured colour;
        // Color.parseColor throws on a malformed string, which lands in the fallback.
        try {
            Drawable playerQualityBarDrawable = AppCompatResources.getDrawable(this, R.drawable.bg_quality_bar_player_remote);
            DrawableCompat.setTint(DrawableCompat.wrap(playerQualityBarDrawable), Color.parseColor(remoteSettings.getPlayerQualityBarBackgroundColor()));
            playerQualityBar.setBackgroundDrawable(playerQualityBarDrawable);
        }catch (Exception e){
            playerQualityBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_quality_bar_player));
            e.printStackTrace();
        }

    }


    /**
     * Same styling rules as handleCustomDesignPlayerQualityBar, read from the not-charged group of
     * remote settings and applied to the other bar.
     */
    private void handleCustomDesignPlayerQualityBarNotCharged(RemoteSettings remoteSettings) {
        try {
            float playerQualityBarNotChargedOpacity = (float) remoteSettings.getPlayerQualityBarNotChargedOpacity() / 100;
            if (playerQualityBarNotChargedOpacity >= 0.0 && playerQualityBarNotChargedOpacity <= 1.0) {
                playerQualityBarNotCharged.setAlpha(playerQualityBarNotChargedOpacity);
            } else {
                playerQualityBarNotCharged.setAlpha(1.0f);
            }
        } catch (Exception e){
            playerQualityBarNotCharged.setAlpha(1.0f);
            e.printStackTrace();
        }

        try {
            playerQualityBarNotCharged.setTextSize(remoteSettings.getPlayerQualityBarNotChargedTextSize());
        } catch (Exception e){
            playerQualityBarNotCharged.setTextSize(14f);
            e.printStackTrace();
        }

        try {
            playerQualityBarNotCharged.setTextColor(Color.parseColor(remoteSettings.getPlayerQualityBarNotChargedTextColor()));
        } catch (Exception e){
            playerQualityBarNotCharged.setTextColor(Color.parseColor("#FFFFFF"));
            e.printStackTrace();
        }

        try {
            Drawable playerQualityBarNotChargedDrawable = AppCompatResources.getDrawable(this, R.drawable.bg_quality_bar_player_remote);
            DrawableCompat.setTint(DrawableCompat.wrap(playerQualityBarNotChargedDrawable), Color.parseColor(remoteSettings.getPlayerQualityBarNotChargedBackgroundColor()));
            playerQualityBarNotCharged.setBackgroundDrawable(playerQualityBarNotChargedDrawable);
        }catch (Exception e){
            playerQualityBarNotCharged.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_quality_bar_player));
            e.printStackTrace();
        }

    }


    /**
     * For audio content the cover is loaded, the quality controls and both bars are hidden and
     * full screen is disabled before the bar check runs; video content goes straight to the bar
     * check.
     */
    private void handleQualityBar(){
        if (isAudio()){

            loadImageAudioCover(getCoverUrl());
            txtQuality.setVisibility(View.GONE);
            setting.setVisibility(View.GONE);
            playerQualityBar.setVisibility(View.GONE);
            playerQualityBarNotCharged.setVisibility(View.GONE);

            // Full screen is not offered for audio
            disableFullScreenOption();
            checkChargeAndDownloadStatus();

        }else{

            checkChargeAndDownloadStatus();

        }
    }


    /**
     * Returns -1 when there is no current content or it has no id, so callers always receive a
     * number.
     */
    private Integer getCurrentContentId() {
        if (currentContent == null || currentContent.getId() == null) {
            return -1;
        }
        return currentContent.getId();
    }




    /**
     * Reads the video quality label from the track selector: "720p" when a manual override pins a
     * track with a known height, the remote auto text when the first video renderer has no
     * override, and "Unknown" when there is no selector, no mapped track info, no video renderer,
     * or an override whose track has no height.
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

        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_VIDEO) {

                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);

                // Check if a manual override is in place
                if (parameters.hasSelectionOverride(i, trackGroups)) {

                    DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, trackGroups);

                    if (override != null && override.length > 0) {

                        int selectedGroupIndex = override.groupIndex;
                        int selectedTrackIndex = override.tracks[0];

                        TrackGroup trackGroup = trackGroups.get(selectedGroupIndex);
                        Format format = trackGroup.getFormat(selectedTrackIndex);

                        // Check resolution
                        if (format.height != Format.NO_VALUE) {
                            return format.height + "p";
                        }

                    }
                    // Only the first video renderer is inspected
                    break;
                } else {
                    // Auto selected
                    return RemoteConfig.getRemoteString(R.string.auto_option);
                }
            }
        }

        return "Unknown";
    }


    /**
     * Formats seconds as hh:mm:ss: 3725 gives 1 hour, (3725 % 3600) / 60 = 2 minutes and 5
     * seconds, so "01:02:05". Hours are not wrapped, so 90000 seconds gives "25:00:00".
     */
    public static String convertToTimeString(int seconds) {
        Log.i("player_event_time" ,"time : " + seconds);
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;
        return String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", remainingSeconds);
    }

    public static boolean isDisplayLogo() {
        return displayLogo;
    }

    /**
     * Seeks 10 seconds ahead of the current position.
     */
    private void doForwardPlayer() {
        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() + 10000);
    }

    /**
     * Seeks 10 seconds back, clamped at the start: from 25000 ms it goes to 15000 ms, from 4000 ms
     * to 0.
     */
    private void doRewindPlayer() {
        if (simpleExoPlayer.getCurrentPosition() - 10000 < 0) {
            simpleExoPlayer.seekTo(0);
            return;
        }
        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() - 10000);
    }

    /**
     * Static bridges that call one private method of the given instance.
     */
    public static void invokeRemoveSettingsPlayer(VideoExoAd2Activity activity) {
        activity.removeSettingsPlayer();
    }

    public static void invokeSendAdLogSkipped(VideoExoAd2Activity activity) {
        activity.sendAdLogSkipped();
    }

    public static DataSource createPlayerDataSource() {
        return createHttpDataSource();
    }

    public static void invokeSendBackIconClickEvent(VideoExoAd2Activity activity) {
        activity.sendBackIconClickEvent();
    }

    /**
     * invokeChargeAndDownloadStatusFirstAction hides playerQualityBar and this second action hides
     * playerQualityBarNotCharged.
     */
    public static void invokeChargeAndDownloadStatusSecondAction(VideoExoAd2Activity activity) {
        activity.hideQualityBarNotCharged();
    }

    public static void invokeSendCloseLanguageDialogEvent(VideoExoAd2Activity activity) {
        activity.sendCloseLanguageDialogEvent();
    }

    public static void invokeChargeAndDownloadStatusFirstAction(VideoExoAd2Activity activity) {
        activity.hideQualityBar();
    }

    public static void invokeSendCloseSettingsPlayerEvent(VideoExoAd2Activity activity) {
        activity.sendCloseSettingsPlayerEvent();
    }

    // Passes any exception on unchecked, so callers need not declare it
    public static void invokeMediaItemTransitionMessage(VideoExoAd2Activity activity, int messageType, Object payload) {
        try {
            activity.showCreditSuggestionsOnTransition(messageType, payload);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void invokeSendCloseSubtitleDialogEvent(VideoExoAd2Activity activity) {
        activity.sendCloseSubtitleDialogEvent();
    }

    /**
     * Builds the player and the playlist and wires the views. The stream URL comes from the "play"
     * extra, or from the HLS extra when there is none; subtitles from the Play are copied into
     * subtitleList. After the track selector, load control and player are built, the views are
     * looked up, the pre-roll item is queued ahead of the main item when TAB_URL is set, and
     * playback starts. It must run before the click listeners in onCreate, which use the fields
     * assigned here.
     */
    private void initExoPlayer() {
        // With no "play" extra the URL is the HLS link (or empty) and no subtitles are added, but a
        // media item is still built and queued.
        Play play = ((Play) getIntent().getSerializableExtra("play"));
        String url = play != null ? play.getLinkStream() : "";
        if (play == null && getIntent().getStringExtra(HLS_STREAM_LINK) != null)
            url = getIntent().getStringExtra(HLS_STREAM_LINK);
        String tab_url = TAB_URL;

        // Drops one trailing slash, so "a/b/" becomes "a/b".
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        Log.d(TAG, "url_is: " + url);

        // Local files mark the content as downloaded, which later changes the player builder, the
        // quality bars and the episode lookup.
        if (url.startsWith("file://")) {
            Log.d(TAG, "url_is_Downloaded:  Downloaded Item " + url);
            contentIsDownloaded = true;
        }
        if (play != null && play.getSubtitles() != null) {

            for (Subtitle subtitle : play.getSubtitles()) {
                this.subtitleList.add(subtitle);
            }

        }
        // The selector starts with "Fa" as the preferred audio language; applyLanguageSetting may
        // replace it once tracks are known.
        trackSelector = new DefaultTrackSelector(this);

        trackSelector.setParameters(
                trackSelector.buildUponParameters().setPreferredAudioLanguage("Fa"));
        totalDelayTimeCreditEpisode = RemoteConfig.getSettings().getTotalDelayTimeCreditEpisode();

        // Buffer sizes come from remote settings in milliseconds; if reading them or building the
        // control throws, the fixed fallback is 50000 ms minimum and maximum buffer, 2500 ms
        // before playback starts and 5000 ms after a rebuffer.
        DefaultLoadControl loadControl;
        try {
            Log.i("load_control", "enable");
            RemoteSettings remoteSettings = RemoteConfig.getSettings();
            loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(remoteSettings.getPlayerMinBufferMs(), remoteSettings.getPlayerMaxBufferMs(), remoteSettings.getPlayerBufferPlaybackMs(), remoteSettings.getPlayerBufferPlaybackAfterRebufferMs()).build();
        } catch (Exception e) {
            Log.i("load_control", "Exception");
            loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(50000, 50000, 2500, 5000)
                    .build();
            e.printStackTrace();
        }

        PlayerDataSourceFactory dataSourceFactory = new PlayerDataSourceFactory(1);
        // downloaded files are played without the custom data source factory
        if (contentIsDownloaded) {
            // Downloaded content uses the player's default media source factory instead of the
            // custom data source factory.
            simpleExoPlayer = new ExoPlayer.Builder(this)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .build();
        } else {
            // If building with the custom media source factory throws, a player with the default
            // factory is built so playback can still start.
            try {

                simpleExoPlayer = new ExoPlayer.Builder(this)
                        .setTrackSelector(trackSelector)
                        .setLoadControl(loadControl)
                        .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
                simpleExoPlayer = new ExoPlayer.Builder(this)
                        .setTrackSelector(trackSelector)
                        .setLoadControl(loadControl)
                        .build();
            }
        }

        // Most views live inside the controller layout, so those are found through playerView; the
        // overlay views around the player are found in the activity layout.
        playerView = findViewById(R.id.exoPlayerView);
        imageViewLogoPlayer = findViewById(R.id.imageViewLogoPlayer);
        progressView = findViewById(R.id.main_progress);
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
        progressBarEpisodeCredit = findViewById(R.id.progressBarEpisodeCredit);
        txtCreditShowEpisodeSuggestions = findViewById(R.id.txtCreditShowEpisodeSuggestions);

        constraintLayoutCreditEpisodeSuggestionsCompleted = findViewById(R.id.constraintLayoutCreditEpisodeSuggestionsCompleted);

        constraintLayoutCreditEpisodeSuggestionsCompletedInner = findViewById(R.id.constraintLayoutCreditEpisodeSuggestionsCompletedInner);
        constraintLayoutCloseCreditEpisodeSuggestionsCompleted = findViewById(R.id.constraintLayoutCloseCreditEpisodeSuggestionsCompleted);
        imageCreditEpisodeCompleted = findViewById(R.id.imageCreditEpisodeCompleted);
        progressBarEpisodeCreditCompleted = findViewById(R.id.progressBarEpisodeCreditCompleted);
        txtCreditShowEpisodeSuggestionsCompleted = findViewById(R.id.txtCreditShowEpisodeSuggestionsCompleted);

        txtCreditShowEpisodeSuggestions.setText(RemoteConfig.getRemoteString(R.string.next_episode_play_credit_text));
        txtCreditShowEpisodeSuggestionsCompleted.setText(RemoteConfig.getRemoteString(R.string.next_episode_completed_play_text));
        txtRefreshPlayer.setText(RemoteConfig.getRemoteString(R.string.player_watch_again2));
        txtCreditShowSuggestions.setText(RemoteConfig.getRemoteString(R.string.see_another_one));
        // The numbers passed to PlayerControlClickListener select which action that shared
        // listener performs for each view.
        constraintLayoutCreditSuggestions.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 22));
        constraintLayoutCloseCreditSuggestions.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 23));
        constraintLayoutCreditEpisodeSuggestions.setOnClickListener(new ExoAd2NextEpisodeClickListener(VideoExoAd2Activity.this));
        constraintLayoutCloseCreditEpisodeSuggestions.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 11));
        constraintLayoutCloseCreditEpisodeSuggestionsCompleted.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 12));
        constraintLayoutCreditEpisodeSuggestionsCompletedInner.setOnClickListener(new ExoAd2NextEpisodeClickHandler(VideoExoAd2Activity.this));

        playerView.setControllerVisibilityListener(new PlayerVisibilityListener(this));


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
        imageViewCircleRefresh = playerView.findViewById(R.id.imageViewCircleRefresh);
        exoProgress = playerView.findViewById(R.id.exo_progress);
        constraintLayoutSoundOption = playerView.findViewById(R.id.constraintLayoutSoundOption);
        constraintLayoutSubBottomController = playerView.findViewById(R.id.constraintLayoutSubBottomController);
        constraintLayoutControllerTab = playerView.findViewById(R.id.constraintLayoutControllerTab);

        textViewTitleTab = playerView.findViewById(R.id.textViewTitleTab);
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
        constraintLayoutControllerTab.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 13));
        constraintLayoutMoreInfoTab.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 25));
        constraintLayoutSkipTab.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 14));
        cardViewContentCover.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 15));
        constraintLayoutTimeToSkipTab.setOnClickListener(new BottomControllerClickListener(5));
        constraintLayoutAdLogo.setOnClickListener(new BottomControllerClickListener(6));
        exoProgress.addListener(new ScrubListener(this));

        txtMoreInfoTab.setText(RemoteConfig.getRemoteString(R.string.more_info_tab));
        txtSkipTitle.setText(RemoteConfig.getRemoteString(R.string.skip_tab));

        // CHARGE_STATUS ends up true only for a logged-in user whose charge exists and has not
        // expired.
        if (getPrefManager().isAuthorized()) {

            Charge charge = PrefManager.get().getCharge();

            if (charge == null) {
                CHARGE_STATUS = false;

            } else {
                if (charge.isExpired()) {
                    CHARGE_STATUS = false;
                } else {
                    CHARGE_STATUS = true;
                }
            }
        } else {
            CHARGE_STATUS = false;
        }


        // When the AdData enables a deeplink the more-info button replaces the logo.
        if (TAB_DEEPLINK_ENABLE) {
            showMoreInfoAd();
        } else {
            showAdLogo();
        }

        textViewTitle.setText(getIntent().getStringExtra("name"));
        try {
            textViewTitleTab.setText(TAB_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        txtQuality.setText(RemoteConfig.getRemoteString(R.string.auto_option));
        imageViewUnlockController = playerView.findViewById(R.id.imageViewUnlockController);
        // Remote option settings are applied here while isPreRollTabMediaItem may still be true,
        // so only the hiding paths take effect when a pre-roll is queued.
        checkRemoteConfigExoPlayer();

        // With at least one subtitle, the placeholder goes in at index 0 before the configurations
        // are built, so the positions of subtitleList and subtitleConfigurationArrayList stay
        // equal. Each entry becomes a SubRip configuration with its URL and language.
        if (subtitleList.size() > 0) {

            Subtitle subtititle = new Subtitle();
            subtititle.setLanguage("خاموش");
            subtititle.setLabel("خاموش");
            subtititle.setUrl("");
            subtitleList.add(0, subtititle);
            if (subtitleIsDisable) {
                imageViewMultiSubtitle.setAlpha(0.3f);
            } else {
                imageViewMultiSubtitle.setAlpha(1f);
            }

            for (int i = 0; subtitleList.size() > i; i++) {
                subtitleConfig = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleList.get(i).getUrl()))
                        .setUri(Uri.parse(subtitleList.get(i).getUrl()))
                        .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                        .setLanguage(subtitleList.get(i).getLanguage())
                        .build();
                subtitleConfigurationArrayList.add(subtitleConfig);
            }

            // Both branches attach the same subtitle configurations; the pre-roll branch also
            // loads the cover images and builds the pre-roll item from TAB_URL.
            if (!TextUtils.isEmpty(tab_url)) {
                loadContentCoverAd();
                preRollTab = MediaItem.fromUri(tab_url);
                mediaItem = new MediaItem.Builder()
                        .setUri(url)
                        .setSubtitleConfigurations(subtitleConfigurationArrayList)
                        .build();
            } else {
                mediaItem = new MediaItem.Builder()
                        .setUri(url)
                        .setSubtitleConfigurations(subtitleConfigurationArrayList)
                        .build();
            }

        } else if (subtitleList.size() == 0) {
            if (!TextUtils.isEmpty(tab_url)) {
                loadContentCoverAd();
                preRollTab = MediaItem.fromUri(tab_url);
                mediaItem = new MediaItem.Builder()
                        .setUri(url)
                        .build();
                imageViewMultiSubtitle.setAlpha(0.3f);
            } else {
                mediaItem = new MediaItem.Builder()
                        .setUri(url)
                        .build();
                imageViewMultiSubtitle.setAlpha(0.3f);
            }
        }
        // the pre-roll ad item is queued before the main content
        if (!TextUtils.isEmpty(tab_url)) {
            // When there is no pre-roll the content phase starts at once: the flag is cleared, the
            // bottom bar is shown and the quality bars are set up here instead of in
            // onMediaItemTransition.
            simpleExoPlayer.addMediaItem(preRollTab);
        } else {
            isPreRollTabMediaItem = false;
            constraintLayoutSubBottomController.setVisibility(View.VISIBLE);
            handleQualityBar();
        }
        simpleExoPlayer.addMediaItem(mediaItem);

        // The activity is registered as listener before prepare, so it receives the first track
        // and state changes of the playlist.
        simpleExoPlayer.addListener(this);
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();

        playerView.getSubtitleView().setVisibility(View.VISIBLE);

        try {

            // Slides the pre-roll skip options left by 5% of the screen width over 500 ms: on a
            // 1920-pixel-wide screen that is 96 pixels.
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;

            int x_cord = (int) (width * .05);
            constraintLayoutSkipTabOptions.animate().translationX(-x_cord).setDuration(500).alpha(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Typeface typeface;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = getResources().getFont(R.font.iran_sans_regular);
        } else {
            typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.iran_sans_regular);
        }

        // Subtitles are drawn in white with the app's regular font and an outline edge, on a
        // half-transparent black window behind the text.
        final CaptionStyleCompat captionStyle = new CaptionStyleCompat(
                Color.WHITE, Color.parseColor("#00000000"), Color.parseColor("#80000000"), CaptionStyleCompat.EDGE_TYPE_OUTLINE, Color.parseColor("#00000000"), typeface);
        playerView.getSubtitleView().setStyle(captionStyle);

        // The receiver listens for system volume changes; it is registered here and unregistered
        // in onDestroy, so the two must stay paired.
        volumeReceiver = new VolumeChangeReceiver3(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The seek bar uses the music stream's own scale, so its maximum is the device's highest
        // volume step and its progress the current step.
        seekBarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The full-volume icon is used only at the maximum step; zero shows the muted icon.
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
        seekBarVolume.setOnSeekBarChangeListener(new VolumeSeekListener(VideoExoAd2Activity.this, 2));

        isMainContentSettingsApplied = false;
    }

    /**
     * True exactly when the intent carries a cover URL, which start adds only for audio videos.
     */
    private boolean isAudio(){

        return getCoverUrl() != null;
    }

    private void removePlayerMiracast(){
        imageViewMiracast.setVisibility(View.GONE);

    }
    private void removeMoreInfoAd() {
        constraintLayoutMoreInfoTab.setVisibility(View.GONE);
    }

    private void removeAdLogo() {
        constraintLayoutAdLogo.setVisibility(View.GONE);
    }

    private void removePlayerEpisode() {
        imageViewEpisode.setVisibility(View.GONE);
    }

    private void removeJumpOption() {
        frwBtn.setVisibility(View.GONE);
        rewBtn.setVisibility(View.GONE);
    }

    /**
     * The hide methods catch exceptions so a delayed runnable that fires after teardown does not
     * crash.
     */
    private void hideQualityBar() {
        try {
            playerQualityBar.setVisibility(View.GONE);
        } catch (Exception ex) {
            Log.e(TAG, "", ex);
        }
    }
    private void hideQualityBarNotCharged() {
        try {
            playerQualityBarNotCharged.setVisibility(View.GONE);
        } catch (Exception ex) {
            Log.e(TAG, "", ex);
        }
    }

    /**
     * The view parameter is not used; the method only hides playerQualityBar.
     */
    private void hideQualityBarOnClick(View view) {
        playerQualityBar.setVisibility(View.GONE);
    }

    // Sends the device id with every HTTP request of the player
    private static DataSource
    createHttpDataSource() {
        // The device id header is attached only when one is stored; otherwise requests go out
        // without it.
        HttpDataSource httpDataSource = new DefaultHttpDataSource.Factory().createDataSource();
        if (PrefManager.get().getDeviceId() != null) {
            httpDataSource.setRequestProperty("AppDeviceId", PrefManager.get().getDeviceId());
        }

        return httpDataSource;
    }

    /**
     * Both arguments are ignored; the end-credit overlays are chosen from the content type alone.
     */
    private void showCreditSuggestionsOnTransition(int reason, Object transtionReason) throws ExoPlaybackException {
        showCreditSuggestions();
    }

    /**
     * Opens the AdData deeplink with an ACTION_VIEW intent when deeplinks are enabled and the link
     * is non-empty. The click is recorded before startActivity, so the ad log reports it even when
     * no app can open the link and the exception is only printed.
     */
    private void openDeeplinkAd() {
        if (TAB_DEEPLINK_ENABLE && TAB_DEEPLINK != null && !TAB_DEEPLINK.equals("")) {
            Intent intent;
            try {
                MORE_INFO_TAB_CLICKED = true;
                intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(TAB_DEEPLINK));
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sets the countdown text and loads the content cover twice: one copy desaturated, one in
     * colour. setEnabledAdCover later swaps which copy is visible. The Glide calls are skipped
     * while the activity is finishing.
     */
    private void loadContentCoverAd() {
        if (!CONTENT_COVER.equals("")) {
            loadDefaultTimeAd();
            setDisabledAdCover(imageViewContentCoverGrayScale);
            if (!isFinishing()) {
                Glide.with(this).load(CONTENT_COVER).into(imageViewContentCoverGrayScale);
                Glide.with(this).load(CONTENT_COVER).into(imageViewContentCoverOriginal);
            }
        }
    }

    /**
     * Shows the remaining skip time in whole seconds: a REMAIN_TIME of 5000 shows "5".
     */
    private void loadDefaultTimeAd() {
        txtTimeToSkip.setText(String.valueOf(REMAIN_TIME / 1000));
    }

    /**
     * The cover is loaded on a new thread rather than on the main thread.
     */
    private void loadImageAudioCover(String imageUrl) {

        new Thread(new ActivityActionRunnable(this, imageUrl, 2)).start();
    }

    /**
     * Fills the end-of-play suggestion list. It shows the suggestion container, then hides the
     * given view and stops when the list is empty. Otherwise at most the first four entries are
     * taken, skipping any without an id and the current content: from six entries with the current
     * one at index 2, indices 0, 1 and 3 remain. With fewer than four entries all of them pass the
     * same filter. The three branches apply the same rule.
     */
    private void loadRecycleData(View view, List<Content> contents, String groupName, String type) {

        itemsSuggestion.clear();
        showSuggestionListCompleted();

        if (contents == null || contents.isEmpty()) {

            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);

        TextView suggesionsTitle = view.findViewById(R.id.suggested_movies_text_player);
        suggesionsTitle.setText(groupName);

        int orientation = getResources().getConfiguration().orientation;
        LinearLayoutManager linearLayoutManager;
        // Only views with the suggested_movies_layout_player id also get the current id set as the
        // suggestion parent.
        movieAdapterSuggestion = new MovieAdapterSuggestion(getThis(), progressView, orientation, getCurrentContentId(), Report.getTitle(currentContent));
        if (view.getId() == R.id.suggested_movies_layout_player) {
            movieAdapterSuggestion.setParentForSuggestion(getCurrentContentId());
        }
        RecyclerView recyclerView = view.findViewById(R.id.suggested_movies_player);
        linearLayoutManager = new LinearLayoutManager(getThis(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setAdapter(movieAdapterSuggestion);
        recyclerView.scheduleLayoutAnimation();

        if ("item".equalsIgnoreCase(type) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {
            if (contents.size() >= 4) {

                for (int i = 0; i < 4; i++) {
                    if (contents.get(i).getId() != null) {
                        if (!contents.get(i).getId().equals(getCurrentContentId())) {

                            itemsSuggestion.add(contents.get(i));
                        }
                    }
                }
            } else if (contents.size() == 0) {

                Log.i("result_size_zero1", 0 + "");
            } else {
                for (Content content : contents) {
                    if (content.getId() != null) {
                        if (!content.getId().equals(getCurrentContentId())) {

                            itemsSuggestion.add(content);
                        }
                    }
                }
            }
        } else {
            if (currentContentParentId != null) {

                if (contents.size() >= 4) {

                    for (int i = 0; i < 4; i++) {
                        if (contents.get(i).getId() != null) {
                            if (!contents.get(i).getId().equals(getCurrentContentId())) {

                                itemsSuggestion.add(contents.get(i));
                            }
                        }
                    }
                } else if (contents.size() == 0) {

                    Log.i("result_size_zero2", 0 + "");
                } else {
                    for (Content content : contents) {
                        if (content.getId() != null) {
                            if (!content.getId().equals(getCurrentContentId())) {

                                itemsSuggestion.add(content);
                            }
                        }
                    }
                }
            } else {
                if (contents.size() >= 4) {
                    for (int i = 0; i < 4; i++) {
                        if (contents.get(i).getId() != null) {
                            if (!contents.get(i).getId().equals(getCurrentContentId())) {

                                itemsSuggestion.add(contents.get(i));
                            }
                        }
                    }
                } else if (contents.size() != 0) {
                    for (Content content : contents) {
                        if (content.getId() != null) {
                            if (!content.getId().equals(getCurrentContentId())) {

                                itemsSuggestion.add(content);
                            }
                        }
                    }
                }
            }
        }

        movieAdapterSuggestion.addAll(itemsSuggestion);
    }

    /**
     * Starts the previous episode the same way loadContentNextEpisode starts the next one, with
     * callback mode 1; the play request is built from contentPreviousEpisode, which the fetch
     * callback is expected to have set. A "series" closes this screen and opens the content page.
     */
    private void loadContentPreviousEpisode(Content contentPlay) {

        if (contentPlay.getType().equals("content")) {
            checkChargeStatusTabHandle();
            ContentUtils.getPlay(contentPreviousEpisode, Api.get())
                    .enqueue(new EpisodePlayCallback(this, contentPreviousEpisode.getVideo(), 1));
        } else if (contentPlay.getType().equals("item") && !ContentUtils.isAudio(contentPlay)) {
            checkChargeStatusTabHandle();
            ContentUtils.getPlay(contentPreviousEpisode, Api.get())
                    .enqueue(new EpisodePlayCallback(this, contentPreviousEpisode.getVideo(), 1));
        } else if (contentPlay.getType().equals("item") && ContentUtils.isAudio(contentPlay)) {
            checkChargeStatusTabHandle();
            ContentUtils.getPlay(contentPreviousEpisode, Api.get())
                    .enqueue(new EpisodePlayCallback(this, contentPreviousEpisode.getVideo(), 1));
        } else if (contentPlay.getType().equals("series")) {
            actionFinish(this);
            ContentViewActivity.actionShow(this, contentPlay);
        }

    }

    /**
     * Starts the given episode: "content" and both audio and video "item" types check the charge
     * and request play data, answered by EpisodePlayCallback mode 0, while a "series" closes this
     * screen and opens the content page. Any other type does nothing.
     */
    private void loadContentNextEpisode(Content contentPlay) {

        if (contentPlay.getType().equals("content")) {
            checkChargeStatusTabHandle();
            ContentUtils.getPlay(contentPlay, Api.get())
                    .enqueue(new EpisodePlayCallback(this, contentPlay.getVideo(), 0));
        } else if (contentPlay.getType().equals("item") && !ContentUtils.isAudio(contentPlay)) {
            checkChargeStatusTabHandle();
            ContentUtils.getPlay(contentPlay, Api.get())
                    .enqueue(new EpisodePlayCallback(this, contentPlay.getVideo(), 0));
        } else if (contentPlay.getType().equals("item") && ContentUtils.isAudio(contentPlay)) {
            checkChargeStatusTabHandle();
            ContentUtils.getPlay(contentPlay, Api.get())
                    .enqueue(new EpisodePlayCallback(this, contentPlay.getVideo(), 0));
        } else if (contentPlay.getType().equals("series")) {
            actionFinish(this);
            ContentViewActivity.actionShow(this, contentPlay);
        }

    }

    /**
     * Shows the next-episode credit overlay: both cover slots load the cover, the watch-again
     * control and the overlay appear, and the auto-advance countdown starts.
     */
    private void loadContentHandlerNextEpisodeForCredit(String coverUrl) {
        if (!isFinishing()) {
            Glide.with(this).load(coverUrl).placeholder(R.drawable.loading).into(imageCreditEpisode);
            Glide.with(this).load(coverUrl).placeholder(R.drawable.loading).into(imageCreditEpisodeCompleted);
        }

        showRefreshPlayer();

        showCreditEpisodeSuggestion();

        startProgressBarCreditNextEpisode();
    }

    /**
     * The completed variant loads only the completed slot and hands over to
     * showAutoPlayNextEpisodeCredit, which either starts its countdown or fetches the episode
     * first.
     */
    private void loadContentHandlerNextEpisodeForCreditCompleted(String coverUrl) {
        if (!isFinishing()) {
            Glide.with(this).load(coverUrl).placeholder(R.drawable.loading).into(imageCreditEpisodeCompleted);
        }

        showRefreshPlayer();

        showAutoPlayNextEpisodeCredit();
    }

    /**
     * Chooses what follows the end of playback. The item count is 3 rows in portrait or 2 in
     * landscape times the column count: portrait with 2 columns gives 6, passed where the callee
     * expects a page. Movies, series, seasons and short videos request suggestions, while items
     * with an episode number go to the next-episode overlay instead.
     */
    private void loadSuggestionsDataContentCompleted() {
        try {
            int orientation = getResources().getConfiguration().orientation;
            int count = orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 2;

            int columnCount = getResources().getInteger(R.integer.column_count);
            int numberOfItem = count * columnCount;

            String type = currentContent.getType();

            if ("content".equalsIgnoreCase(type) || "series".equalsIgnoreCase(type)) {

                checkIdForSuggestion(getCurrentContentId(), type, numberOfItem);
            } else {
                // A season asks for suggestions of its parent rather than its own id.
                if ("season".equalsIgnoreCase(type) && currentContent.getParent() != null) {

                    checkIdForSuggestion(currentContent.getParent().getId(), type, numberOfItem);
                } else if ("SHORTVIDEO".equalsIgnoreCase(type)) {

                    checkIdForSuggestion(getCurrentContentId(), type, numberOfItem);
                } else if ("item".equalsIgnoreCase(type) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {


                    if (currentNumber != null) {

                        showAutoPlayNextEpisodeCredit();
                    } else {
                        checkIdForSuggestion(getCurrentContentId(), type, numberOfItem);
                    }
                } else if ("item".equalsIgnoreCase(type) && currentContent.getParent() == null) {


                    if (currentNumber != null) {
                        showAutoPlayNextEpisodeCredit();
                    } else {


                        checkIdForSuggestion(getCurrentContentId(), type, numberOfItem);
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Credit-time counterpart of loadSuggestionsDataContentCompleted, with the same item count. An
     * item with a grandparent asks by that grandparent's id, and an item without a parent first
     * fetches itself through ParentIdCallback mode 1 to learn its parent.
     */
    private void loadSuggestedCreditDataAnimation() {
        int orientation = getResources().getConfiguration().orientation;
        int count = orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 2;

        int columnCount = getResources().getInteger(R.integer.column_count);
        int numberOfItem = count * columnCount;

        String type = currentContent.getType();

        if ("content".equalsIgnoreCase(type) || "series".equalsIgnoreCase(type)) {


            checkIdForSuggestionCredit(getCurrentContentId(), type, numberOfItem);

        } else if ("season".equalsIgnoreCase(type) && currentContent.getParent() != null) {

            checkIdForSuggestionCredit(currentContent.getParent().getId(), type, numberOfItem);
        } else if ("SHORTVIDEO".equalsIgnoreCase(type)) {

            checkIdForSuggestionCredit(getCurrentContentId(), type, numberOfItem);
        } else if ("item".equalsIgnoreCase(type) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {

            checkIdForSuggestionCredit(currentContent.getParent().getParent().getId(), type, numberOfItem);
        } else if ("item".equalsIgnoreCase(type) && currentContent.getParent() == null) {

            Api.get().getContent(getCurrentContentId()).enqueue(new ParentIdCallback(this, type, numberOfItem, 1));
        }
    }

    /**
     * Fills itemsSuggestionsCredit with the same four-entry filter as loadRecycleData, shows the
     * credit overlay, then loads the covers into the four thumbnails: with three suggestions the
     * first three get covers and the fourth is cleared so no old image stays. groupName is not
     * used.
     */
    private void loadRecycleCreditSuggestionsDialog(List<Content> contents, String groupName, String type) {

        itemsSuggestionsCredit.clear();
        showCreditSuggestionAnimation();

        // contents must not be null here; there is no empty check before its size is read.
        if ("item".equalsIgnoreCase(type) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {

            if (contents.size() >= 4) {

                for (int i = 0; i < 4; i++) {
                    if (contents.get(i).getId() != null) {
                        if (!contents.get(i).getId().equals(getCurrentContentId())) {

                            itemsSuggestionsCredit.add(contents.get(i));
                        }
                    }
                }
            } else if (contents.size() == 0) {

                Log.i("result_size_zero1", 0 + "");
            } else {

                for (Content content : contents) {
                    if (content.getId() != null) {
                        if (!content.getId().equals(getCurrentContentId())) {

                            itemsSuggestionsCredit.add(content);
                        }
                    }
                }
            }
        } else {
            if (currentContentCreditParentId != null) {

                if (contents.size() >= 4) {

                    for (int i = 0; i < 4; i++) {
                        if (contents.get(i).getId() != null) {
                            if (!contents.get(i).getId().equals(getCurrentContentId())) {

                                itemsSuggestionsCredit.add(contents.get(i));
                            }
                        }
                    }
                } else if (contents.size() == 0) {

                    Log.i("result_size_zero2", 0 + "");
                } else {

                    for (Content content : contents) {
                        if (content.getId() != null) {
                            if (!content.getId().equals(getCurrentContentId())) {

                                itemsSuggestionsCredit.add(content);
                            }
                        }
                    }
                }
            } else {

                if (contents.size() >= 4) {
                    for (int i = 0; i < 4; i++) {
                        if (contents.get(i).getId() != null) {
                            if (!contents.get(i).getId().equals(getCurrentContentId())) {

                                itemsSuggestionsCredit.add(contents.get(i));
                            }
                        }
                    }
                } else if (contents.size() != 0) {
                    for (Content content : contents) {
                        if (content.getId() != null) {
                            if (!content.getId().equals(getCurrentContentId())) {

                                itemsSuggestionsCredit.add(content);
                            }
                        }
                    }
                }
            }
        }

        try {
            if (itemsSuggestionsCredit.size() > 0) {

                if (!isFinishing()) {
                    ImageView[] imageCredits = {imageCredit1, imageCredit2, imageCredit3, imageCredit4};
                    for (int i = 0; i < imageCredits.length; i++) {
                        if (i < itemsSuggestionsCredit.size()) {
                            Glide.with(this).load(itemsSuggestionsCredit.get(i).getCoverUrl()).placeholder(R.drawable.loading).into(imageCredits[i]);
                        } else {
                            Glide.with(this).clear(imageCredits[i]);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the current item from position 0; prepare also recovers a player left in an idle or
     * error state.
     */
    private void refreshVideoAndSeekToFirst() {
        try {
            simpleExoPlayer.seekTo(0);
            simpleExoPlayer.prepare();
            simpleExoPlayer.play();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private void removeContentTitle() {
        textViewTitle.setVisibility(View.INVISIBLE);
    }

    private void removeAdTitle() {
        textViewTitleTab.setVisibility(View.INVISIBLE);
    }

    private void removeBackOption() {
        imageViewBack.setVisibility(View.GONE);
    }

    /**
     * Stops the skip countdown and keeps the seconds still shown as the new remaining time: text
     * "4" makes REMAIN_TIME 4000, and resumeCountDownAd later starts from there. Nothing happens
     * when no countdown was started.
     */
    private void pauseCountDownAd() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                REMAIN_TIME = Long.parseLong(txtTimeToSkip.getText().toString()) * 1000;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A locked quality shows the lock text instead of the quality label, except for downloaded
     * content, which shows the normal label.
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

    private void lockedPlayerLanguage() {
        languageIsLocked = true;
        showLanguageFreePlayer();
    }

    /**
     * Each send*Event method builds an EventLog with a fixed name and optional detail, reports it
     * to AppMetrica as JSON and sends it through MyApp; any exception is printed so a failed
     * report never stops the player.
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

    /**
     * Sends the last-stream event only when the remote flag enables it.
     */
    private void sendLastStreamEventUser() {
        try {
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
     * The confirm event carries the chosen speed as text and the auto-replay flag as the selected
     * state.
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
     * Both branches send the same event, carrying the switch state as text.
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

    /**
     * Sends the stream statistics when playback completes and resets the end-of-play overlays. The
     * percent is 100000 times the tracked seconds over the player duration in milliseconds,
     * rounded up: 30 seconds tracked of a 120000 ms item gives 25. The event is built before the
     * percent is set, but it holds the same trackingData object, so the sent data carries the new
     * percent. With no recorded events nothing is sent, but the delayed runnable is still posted.
     */
    private void sendEventPlayerCompleted() {
        if (!trackingData.getEvents().isEmpty()) {
            String type = "stream";
            if (contentIsDownloaded) {
                type = "download_stream";
            }

            boolean age_limit = false;
            if (PrefManager.get().getAgeLimit() != 0 || PrefManager.get().getTimeLimit() != 0) {
                age_limit = true;
            }

            // "stream" or "download_stream" names the event; the age-limit flag is true when
            // either the age or the time limit preference is non-zero.
            EventLog event = new EventLog(type, getIntent().getIntExtra("id", 0), age_limit);
            boolean free = getIntent().getBooleanExtra("free", false);
            trackingData.setFree(free);
            event.setData(trackingData);

            trackingData.setPercent((int) Math.ceil(100000d * trackingData.getDuration() / simpleExoPlayer.getDuration()));

            try {
                MyApp.get().send(event);
            } catch (Exception e) {
                e.printStackTrace();
            }

            hideRefreshPlayer();
            hideSuggestionListCompleted();
            findViewById(R.id.suggested_movies_layout_player).setVisibility(View.GONE);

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

        // Runnable mode 6 runs one second after completion on a Handler of the calling thread.
        new Handler().postDelayed(new VideoSetupRunnable(this, 6), 1000);
    }

    /**
     * Same statistics and reports as sendEventPlayerCompleted, sent when the screen is destroyed,
     * followed by releasing the player instead of a delayed runnable.
     */
    private void sendEventPlayerDestroyed() {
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

            trackingData.setPercent((int) Math.ceil(100000d * trackingData.getDuration() / simpleExoPlayer.getDuration()));

            try {
                MyApp.get().send(event);
            } catch (Exception e) {
                e.printStackTrace();
            }

            hideRefreshPlayer();
            hideSuggestionListCompleted();
            findViewById(R.id.suggested_movies_layout_player).setVisibility(View.GONE);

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
        if (constraintLayoutCreditEpisodeSuggestionsCompleted.getVisibility() == View.GONE) {
            constraintLayoutCreditEpisodeSuggestionsCompleted.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the credit suggestion overlay and its close button, returning early when both are
     * already not GONE.
     */
    private void showCreditSuggestionAnimation() {
        if (constraintLayoutCreditSuggestions.getVisibility() != View.GONE
                && constraintLayoutCloseCreditSuggestions.getVisibility() != View.GONE) return;
        constraintLayoutCreditSuggestions.setVisibility(View.VISIBLE);
        constraintLayoutCloseCreditSuggestions.setVisibility(View.VISIBLE);
    }

    private void showCreditEpisodeSuggestion() {
        if (constraintLayoutCreditEpisodeSuggestions.getVisibility() != View.GONE
                && constraintLayoutCloseCreditEpisodeSuggestions.getVisibility() != View.GONE) return;
        constraintLayoutCreditEpisodeSuggestions.setVisibility(View.VISIBLE);
        constraintLayoutCloseCreditEpisodeSuggestions.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the next episode when its content is already known; otherwise fetches it, and the fetch
     * callback continues to the completed overlay.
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
        txtCircleBgTab.setText(RemoteConfig.getRemoteString(R.string.tab_title));
    }

    private void showAdTitle() {
        textViewTitleTab.setVisibility(View.VISIBLE);
    }

    /**
     * The four sendAdLog methods send the same AdLog shape under ACTION_TAB and differ only in
     * their log tag and in which watch time they report; they read the static pre-roll fields as
     * they stand when called.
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

    private void sendAdLogCompleted() {
        Log.e("tab_request_log", "sendAdLogCompleted");
        adLog = new AdLog();
        adLog.setAdId(TAB_ID);
        adLog.setContentID(contentId);
        adLog.setSkipped(SKIPPED_TAB);
        adLog.setSkipTime(SKIP_TIME_TAB);
        // On natural completion the whole pre-roll counts as watched, so the watch time is set to
        // the pre-roll duration.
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
     * Each resume creates a new countdown for the remaining milliseconds; pauseCountDownAd cancels
     * the previous one first.
     */
    private void resumeCountDownAd(long time) {
        countDownTimer = new SkipCountdownTimer(this, time, 1);
        countDownTimer.start();
    }

    /**
     * Returns every video renderer to adaptive selection by removing its overrides and any video
     * size limit; audio and text renderers are left as they are.
     */
    private void selectAutoOption(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.getParameters().buildUpon();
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

    /**
     * Runs when playback reaches the end credits. Movies, series and short videos show the
     * watch-again control and load credit suggestions; items that belong to a season or have no
     * parent start the next-episode overlay when a next id is known. Nothing happens while auto
     * replay is on, because the item will simply restart.
     */
    private void showCreditSuggestions() {
            if (("content".equalsIgnoreCase(CONTENT_TYPE)) || ("series".equalsIgnoreCase(CONTENT_TYPE))) {
                if(!playFromFirstAuto){

                    showRefreshPlayer();
                    loadSuggestedCreditDataAnimation();
                }

            } else if ("SHORTVIDEO".equalsIgnoreCase(currentContent.getType())) {

                if(!playFromFirstAuto){

                        showRefreshPlayer();
                        loadSuggestedCreditDataAnimation();
                }

            }else if(("item".equalsIgnoreCase(CONTENT_TYPE))&&(currentContent.getParent()!=null)&&(currentContent.getParent().getParent()!=null)){

                if(!playFromFirstAuto){

                    if(idNextEpisode!=null) {
                        getNextEpisodeContentForCredit();
                    }

                }

            }else if("item".equalsIgnoreCase(CONTENT_TYPE)&&(currentContent.getParent()==null)){

                if(!playFromFirstAuto){

                    if(idNextEpisode!=null) {

                        getNextEpisodeContentForCredit();

                    }
                }

            }
    }
    /**
     * Opens the full suggestion dialog from the credit overlay, listing the credit suggestions
     * already loaded. When none are loaded the list is hidden and the dialog shows only its frame
     * and close button.
     */
    private void showDialogCreditSuggestions() {
        //hide credit suggestion animation
        hideCreditSuggestionAnimation();

        // The dialog window is created non-focusable, shown, given the immersive flags, then made
        // focusable again, so the system bars stay hidden when it appears but it can still take
        // input; every dialog here follows this order.
        dialog = new Dialog(VideoExoAd2Activity.this, R.style.TrackSelectionDialogThemeOverlaySuggestionCredit);
        dialog.setContentView(R.layout.dialog_suggestion_credit);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // isShowingTrackSelectionDialog is set even when the activity is finishing and show was
        // skipped; only the dismiss listener clears it.
        if (!isShowingTrackSelectionDialog) {
            if (!VideoExoAd2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;

        }

        dialog.setOnDismissListener(dialog -> isShowingTrackSelectionDialog = false);

        // keep the dialog in immersive full screen mode
        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        TextView txtSuggestedMoviesText = dialog.findViewById(R.id.suggested_movies_text_player);
        ImageView imageViewPowerOff = dialog.findViewById(R.id.imageViewCloseDialog);
        RecyclerView recyclerView = dialog.findViewById(R.id.suggested_movies_player);

        imageViewPowerOff.setOnClickListener(v -> dialog.dismiss());
        if(itemsSuggestionsCredit.isEmpty()){
            recyclerView.setVisibility(View.GONE);
        }else{
        int orientationConfig = getResources().getConfiguration().orientation;
        movieAdapterSuggestionCredit = new MovieAdapterCreditSuggestion(getThis(),progressView,orientationConfig,getCurrentContentId(), Report.getTitle(currentContent));
        txtSuggestedMoviesText.setText(RemoteConfig.getRemoteString(R.string.suggested_movies_text));
        recyclerView.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setAdapter(movieAdapterSuggestionCredit);
        recyclerView.scheduleLayoutAnimation();

            movieAdapterSuggestionCredit.addAll(itemsSuggestionsCredit);
        }

    }
    /**
     * Error dialog for an invalid HTTP response code during content playback; its retry button
     * makes the player visible again and re-prepares the stream through attachVideoTab, then
     * closes the dialog.
     */
    private void showDialogInvalidResponseCodeExceptionPlayer(){

        dialog = new Dialog(VideoExoAd2Activity.this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_response_code_exception);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExoAd2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;

        }

        dialog.setOnDismissListener(dialog -> isShowingTrackSelectionDialog = false);

        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        TextView txtError=dialog.findViewById(R.id.txtErrorPlayer);
        Button btnTryAgain= dialog.findViewById(R.id.btnTrayAgainErrorPlayer);

        txtError.setText(RemoteConfig.getRemoteString(R.string.jw_error_invalid_response_code_exception));

        btnTryAgain.setOnClickListener(v -> {

            setPlayerViewVisibility(View.VISIBLE);
            Integer contentIdInteger = getCurrentContentId();
            // getCurrentContentId returns -1 rather than null, so this branch is the one that runs
            // in practice.
            if(contentIdInteger==null){
                finish();
            }else{

                String contentId = String.valueOf(contentIdInteger);
                String tabFrom = BaseActivity.getTabFrom();
                String contentType = BaseActivity.getContentType();
                String contentFrom = BaseActivity.getCategorizedContentFrom();
                attachVideoTab(contentId, tabFrom,contentFrom,contentType,true);
                dialog.dismiss();

            }

        });


    }
    /**
     * Builds the settings dialog for playback speed, auto replay and auto next episode. Each
     * section follows its remote setting: "enable" leaves it active, "disable" greys it and sets
     * the disabled flag checked by its listeners, while "remove" and unknown values hide it. The
     * current speed is highlighted, the switches start from the stored flags, and the confirm
     * button applies everything through VideoClickListener.
     */
    private void showDialogSettingsPlayer(){

        dialog = new Dialog(VideoExoAd2Activity.this, R.style.TrackSelectionDialogThemeOverlaySetting);
        dialog.setContentView(R.layout.dialog_setting_player);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExoAd2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;

        }

        dialog.setOnDismissListener(dialog -> isShowingTrackSelectionDialog = false);

        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        Button btnConfirm= dialog.findViewById(R.id.btnConfirmSettingPlayer);

        TextView txtTitleSpeed= dialog.findViewById(R.id.txtTitleSpeedPlayBack);
        txtTitleSpeed.setText(RemoteConfig.getRemoteString(R.string.playback_speed_title));
       LinearLayout linearLayoutSpeedItems= dialog.findViewById(R.id.linearLayoutSpeedItems);
       TextView speedItem05=dialog.findViewById(R.id.txt05Speed);
       TextView speedItemNormal=dialog.findViewById(R.id.txtNormalSpeed);
       TextView speedItem15=dialog.findViewById(R.id.txt15xSpeed);
       TextView speedItem2=dialog.findViewById(R.id.txt2xSpeed);
       ImageView imageViewPowerOff=dialog.findViewById(R.id.imageViewCloseDialog);

       LinearLayout linearLayoutPlanSetting= dialog.findViewById(R.id.linearLayoutPlanSetting);

        View view=dialog.findViewById(R.id.view);

        Switch swRePlayAuto=dialog.findViewById(R.id.swRePlayAuto);
        swRePlayAuto.setText(RemoteConfig.getRemoteString(R.string.auto_replay));
        Switch swPlayNextAuto=dialog.findViewById(R.id.swPlayNextAuto);
        swPlayNextAuto.setText(RemoteConfig.getRemoteString(R.string.auto_play_next_episode));


        RemoteSettings remoteSettings=RemoteConfig.getSettings();
        if(remoteSettings.getAutoReplayConfig().equals("enable")){
            rePlayAutoIsDisable=false;
        }else if(remoteSettings.getAutoReplayConfig().equals("remove")){
            swRePlayAuto.setVisibility(View.GONE);
        }else if(remoteSettings.getAutoReplayConfig().equals("disable")){
            swRePlayAuto.setFocusable(false);
            swRePlayAuto.setTextColor(getResources().getColor(R.color.gray_disable_player));
            rePlayAutoIsDisable=true;
        }else{
            swRePlayAuto.setVisibility(View.GONE);
        }

        if(remoteSettings.getAutoPlayNextEpisode().equals("enable")){
            autoPlayNextEpisodeIsDisable=false;
        }else if(remoteSettings.getAutoPlayNextEpisode().equals("remove")){
            swPlayNextAuto.setVisibility(View.GONE);
        }else if(remoteSettings.getAutoPlayNextEpisode().equals("disable")){
            swPlayNextAuto.setFocusable(false);
            swPlayNextAuto.setTextColor(getResources().getColor(R.color.gray_disable_player));
            autoPlayNextEpisodeIsDisable=true;
        }else{
            swPlayNextAuto.setVisibility(View.GONE);
        }

        // "enable" leaves the speed row as inflated; "disable" only greys its texts and sets the
        // flag the speed listeners check.
        if(remoteSettings.getPlaybackSpeedConfig().equals("enable")){
           //do nothing
        }else if(remoteSettings.getPlaybackSpeedConfig().equals("remove")){
            linearLayoutSpeedItems.setVisibility(View.GONE);
            txtTitleSpeed.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }else if(remoteSettings.getPlaybackSpeedConfig().equals("disable")){
            txtTitleSpeed.setTextColor(getResources().getColor(R.color.gray_disable_player));
            speedItem05.setTextColor(getResources().getColor(R.color.gray_disable_player));
            speedItemNormal.setTextColor(getResources().getColor(R.color.gray_disable_player));
            speedItem15.setTextColor(getResources().getColor(R.color.gray_disable_player));
            speedItem2.setTextColor(getResources().getColor(R.color.gray_disable_player));

            playBackSpeedIsDisable=true;
        }else {
            linearLayoutSpeedItems.setVisibility(View.GONE);
            txtTitleSpeed.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }

       //hide the auto play section when both of its switches are hidden
       if((swPlayNextAuto.getVisibility()==View.GONE)&&(swRePlayAuto.getVisibility()==View.GONE)){
           linearLayoutPlanSetting.setVisibility(View.GONE);
           view.setVisibility(View.GONE);
       }

        imageViewPowerOff.setOnClickListener(v -> dialog.dismiss());
        //speed list
        //[0=>half | 1=>normal | 2=>1.5x | 3=>2x]
        if(speed_selected==0){
            speedItem05.setBackgroundResource(R.drawable.shape_speed_selected);
            speedItemNormal.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItem15.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItem2.setBackgroundResource(R.drawable.shape_speed_unselected);
        }else if(speed_selected==1){
            // When speed is disabled the normal speed is not highlighted even though it is
            // current, so nothing looks selectable.
            if(playBackSpeedIsDisable){
                speedItemNormal.setBackgroundResource(R.drawable.shape_speed_unselected);
            }else{
                speedItemNormal.setBackgroundResource(R.drawable.shape_speed_selected);
            }
            speedItem05.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItem15.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItem2.setBackgroundResource(R.drawable.shape_speed_unselected);
        }else if(speed_selected==2){
            speedItem05.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItemNormal.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItem15.setBackgroundResource(R.drawable.shape_speed_selected);
            speedItem2.setBackgroundResource(R.drawable.shape_speed_unselected);
        }else if(speed_selected==3){
            speedItem05.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItemNormal.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItem15.setBackgroundResource(R.drawable.shape_speed_unselected);
            speedItem2.setBackgroundResource(R.drawable.shape_speed_selected);
        }

        // Each speed listener receives all four speed views so it can move the highlight itself.
        speedItem05.setOnClickListener(new PlaybackSpeedHalfClickListener(this, speedItem05, speedItemNormal, speedItem15,speedItem2));

        speedItemNormal.setOnClickListener(new PlaybackSpeedNormalClickListener(this, speedItem05, speedItemNormal, speedItem15, speedItem2));

        speedItem15.setOnClickListener(new ExoAd2Speed15ClickListener(this, speedItem05, speedItemNormal, speedItem15, speedItem2));

        speedItem2.setOnClickListener(new ExoAd2Speed20ClickListener(this, speedItem05, speedItemNormal, speedItem15, speedItem2));

        if(playFromFirstAuto){
            swRePlayAuto.setChecked(true);
        }else{
            swRePlayAuto.setChecked(false);
        }

        swRePlayAuto.setOnClickListener(new VideoExoAd2SwitchListener(this, swRePlayAuto, 0));
        if(playNextAuto){
            swPlayNextAuto.setChecked(true);
        }else{
            swPlayNextAuto.setChecked(false);
        }
        swPlayNextAuto.setOnClickListener(new VideoExoAd2SwitchListener(this,swPlayNextAuto,1));

        btnConfirm.setOnClickListener(new VideoClickListener(this,swRePlayAuto,swPlayNextAuto,2));

    }

    /**
     * Logs an unrecognized playback error once per activity, with its code name and content id,
     * then shows the retry dialog with a fixed message. A failure while building the report is
     * printed and still counts as logged.
     */
    private void showDialogUnrecognizedException(PlaybackException error) {

        if (!hasLoggedErrorUnrecognized) {
            try {
                Integer contentId = getCurrentContentId();
                String errorName = error.getErrorCodeName();

                EventUnrecognizedException unrecognizedException = new EventUnrecognizedException("exception_player", errorName, contentId);

                Gson gson = new Gson();
                String jsonEvent = gson.toJson(unrecognizedException);
                AppMetrica.reportEvent("Unrecognized Exception Player", jsonEvent);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            hasLoggedErrorUnrecognized = true;
        }

        dialog = new Dialog(VideoExoAd2Activity.this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_unrecognized_exception);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExoAd2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;

        }

        dialog.setOnDismissListener(dialog -> isShowingTrackSelectionDialog = false);

        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        TextView txtError = dialog.findViewById(R.id.txtErrorPlayer);
        Button btnTryAgain = dialog.findViewById(R.id.btnTrayAgainErrorPlayer);


            txtError.setText(RemoteConfig.getRemoteString(R.string.jw_error_unrecognized_input_format_exception));



        btnTryAgain.setOnClickListener(v -> {

            setPlayerViewVisibility(View.VISIBLE);
            Integer contentIdInteger = getCurrentContentId();
            if(contentIdInteger==null){
                finish();
            }else{

                String contentId = String.valueOf(contentIdInteger);
                String tabFrom = BaseActivity.getTabFrom();
                String contentType = BaseActivity.getContentType();
                String contentFrom = BaseActivity.getCategorizedContentFrom();
                attachVideoTab(contentId, tabFrom,contentFrom,contentType,true);
                dialog.dismiss();

            }

        });

    }
    /**
     * Quality list dialog: the adapter shows the given qualities and reports a tap through
     * onQualityClicked, which closes the dialog and shows the locked message instead of changing
     * quality.
     */
    private void showDisabledQualityDialog(List<Quality> qualities) {
        dialog = new Dialog(VideoExoAd2Activity.this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_quality);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExoAd2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;

        }

        dialog.setOnDismissListener(dialog -> isShowingTrackSelectionDialog = false);

        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerViewQuality);

        ImageView imageViewPowerOff = dialog.findViewById(R.id.imageViewCloseDialog);

        imageViewPowerOff.setOnClickListener(new PlayerControlClickListener(this, 28));

      qualityAdapter=new QualityAdapter(getApplicationContext(),qualities,this);
      recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(qualityAdapter);
        qualityAdapter.notifyDataSetChanged();


    }
    /**
     * Toast wrappers: the int overloads resolve the text from remote strings, the String overload
     * shows the text as given.
     */
    private void showDownloadedItemMessage(){

       String message= RemoteConfig.getRemoteString(R.string.player_quality_downloaded_content);
       showToastExoPlayer(message);
    }
    private void showDownloadedItemOnlineStreamMessage(){
        String message= RemoteConfig.getRemoteString(R.string.player_quality_downloaded_content_online_stream);
        showToastExoPlayer(message);
    }
    private void showDisabledQualityMessage(){

       showToastExoPlayer(R.string.player_quality_is_disabled);
    }

    private void showEpisodeDisabledMessage(){

        showToastExoPlayer(R.string.player_episode_is_disabled);
    }

    /**
     * Error dialog for other HTTP data source failures during content playback, with the same
     * retry path as the other error dialogs.
     */
    private void showHttpDataSourceExceptionPlayerDialog() {

        dialog = new Dialog(VideoExoAd2Activity.this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_http_data_source_exception);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExoAd2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;

        }

        dialog.setOnDismissListener(dialog -> isShowingTrackSelectionDialog = false);

        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        TextView txtError=dialog.findViewById(R.id.txtErrorPlayer);
        Button btnTryAgain= dialog.findViewById(R.id.btnTrayAgainErrorPlayer);

        txtError.setText(RemoteConfig.getRemoteString(R.string.jw_error_http_data_source_exception));



        btnTryAgain.setOnClickListener(v -> {
            setPlayerViewVisibility(View.VISIBLE);

            Integer contentIdInteger = getCurrentContentId();
            if(contentIdInteger==null){
                finish();
            }else{

                String contentId = String.valueOf(contentIdInteger);
                String tabFrom = BaseActivity.getTabFrom();
                String contentType = BaseActivity.getContentType();
                String contentFrom = BaseActivity.getCategorizedContentFrom();
                attachVideoTab(contentId, tabFrom,contentFrom,contentType,true);
                dialog.dismiss();

            }

        });


    }
    /**
     * Audio language dialog: the adapter opens on row_index_audio_language and reports taps
     * through onLanguageClicked; the confirm and close buttons use separate listener classes.
     */
    private void showLanguageDialog(List<Language> languages) {
        dialog = new Dialog(VideoExoAd2Activity.this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_language);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        if (!isShowingTrackSelectionDialog) {
            if (!VideoExoAd2Activity.this.isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;

        }

        dialog.setOnDismissListener(dialog -> isShowingTrackSelectionDialog = false);

        dialog.getWindow().getDecorView().setSystemUiVisibility(4871);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerViewLanguage);

        Button btnLanguageConfirm = dialog.findViewById(R.id.btnLanguageConfirm);

        ImageView imageViewPowerOff = dialog.findViewById(R.id.imageViewCloseDialog);

        imageViewPowerOff.setOnClickListener(new DialogCloseClickListener(this,1));

        btnLanguageConfirm.setOnClickListener(new AudioLanguageClickListener(this));

        languageAdapter=new LanguageAdapter(getApplicationContext(),languages,this,row_index_audio_language);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(languageAdapter);
        languageAdapter.notifyDataSetChanged();


    }

    /**
     * The show methods make one control visible without touching its alpha or its disabled flag.
     */
    private void showEpisodePlayer(){
        imageViewEpisode.setVisibility(View.VISIBLE);

    }
    private void showFreePlayer(){
        setting.setVisibility(View.VISIBLE);
        txtQuality.setVisibility(View.VISIBLE);
    }
    private void showJumpOption() {
        frwBtn.setVisibility(View.VISIBLE);
        rewBtn.setVisibility(View.VISIBLE);
    }
    private void showLanguageFreePlayer(){

        imageViewLanguage.setVisibility(View.VISIBLE);
    }

    private void showLockedQualityMessage() {

            showToastExoPlayer(R.string.player_quality_is_locked);

    }
    private void showLockedQualityNotLoggedinMessage(){
        showToastExoPlayer(R.string.player_quality_is_locked_not_loggedin);
    }

    private void showMessageLanguageIsDisabled(){

        showToastExoPlayer(R.string.player_language_is_disabled);
    }
    /**
     * Audio and video get different wording for the same locked-language message; the other
     * isAudio checks below work the same way.
     */
    private void showMessageLanguageIsLocked(){
        if(isAudio()){
            showToastExoPlayer(R.string.player_language_is_locked_audio);
        }else{
            showToastExoPlayer(R.string.player_language_is_locked_video);
        }


    }
    private void showMessageLanguageIsLockedNotLoggedIn(){
        if(isAudio()){
            showToastExoPlayer(R.string.player_language_is_locked_not_loggedin_audio);
        }else {
            showToastExoPlayer(R.string.player_language_is_locked_not_loggedin_video);
        }
    }


    private void showMessageLanguageNotExist(){

        if(isAudio()) {

            showToastExoPlayer(R.string.player_language_not_exist_audio);
        }else{
            showToastExoPlayer(R.string.player_language_not_exist_video);
        }
    }
    private void showMessagePlayNextEpisodeDisabled(){

        if(isAudio()) {

            showToastExoPlayer(R.string.player_auto_play_next_episode_is_disabled_audio);
        }else{
            showToastExoPlayer(R.string.player_auto_play_next_episode_is_disabled_video);
        }
    }

    private void showMessageReplayAutoDisabled(){

        showToastExoPlayer(R.string.player_replay_auto_is_disabled);
    }

    private void showMessageSubtitleNotExist(){
        if(isAudio()) {
            showToastExoPlayer(R.string.player_subtitle_not_exist_audio);
        }else{
            showToastExoPlayer(R.string.player_subtitle_not_exist_video);
        }
    }
    private void showMiracastDisabledMessage(){

        showToastExoPlayer(R.string.player_miracast_is_disabled);
    }
    /**
     * Cast follows the same pre-roll rule as disableMiracastPlayer, but at full alpha.
     */
    private void showMiracastPlayer(){
        if(isPreRollTabMediaItem){
            if(imageViewSettingsPlayer.getVisibility()==View.GONE){
                imageViewMiracast.setVisibility(View.GONE);
            }else{
                imageViewMiracast.setVisibility(View.VISIBLE);
            }
        }else{
            imageViewMiracast.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Replaces the more-info text with the AdData deeplink text when that text is non-empty, then
     * shows the button.
     */
    private void showMoreInfoAd(){
        if(!TAB_DEEPLINK_CONTEXT.equals("")){
            txtMoreInfoTab.setText(TAB_DEEPLINK_CONTEXT);
        }
        constraintLayoutMoreInfoTab.setVisibility(View.VISIBLE);

    }

    /**
     * Landscape is requested again on every configuration change, fixing the screen to landscape
     * even after onCreate allowed sensor landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Restores saved tracking data, reads the resume position and content id from the intent, sets
     * up the layout and player, applies the subtitle preference, then attaches the click
     * listeners, which need the views initExoPlayer assigned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the saved trackingData replaces the empty one, so statistics gathered
        // before the recreation are kept.
        if (savedInstanceState != null
                && savedInstanceState.containsKey("data")) {
            trackingData = (MediaTrackingData) savedInstanceState
                    .getSerializable("data");
        }
        lastPosition = getIntent().getIntExtra("position",0);
        contentId = getIntent().getIntExtra("id", 0);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.activity_video_exo_ad2);
        initExoPlayer();

        applySubtitleSettingBasedOnAppSetting();

        // The empty listeners on these containers consume taps so they do not fall through to the
        // player view.
        constraintLayoutBottomController.setOnClickListener(v -> {
            // no action
        });

        imageViewBack.setOnClickListener(v -> {
            finish();

        });
        textViewTitle.setOnClickListener(v -> {
            sendTitleClickEvent();
        });

        imageViewLockController.setOnClickListener(v -> {
            sendLockControllerEvent();
            imageViewLockController.setVisibility(View.INVISIBLE);
            showUnLockControllerOption();
        });

        constraintLayoutLockController.setOnClickListener(v -> {
            // no action
        });

        // These buttons move the player by 10 seconds directly; unlike doRewindPlayer, the rewind
        // here does not clamp at 0 itself.
        frwBtn.setOnClickListener(v -> {
            playerView.getPlayer().seekTo(playerView.getPlayer().getCurrentPosition() + 10000);
        });

        rewBtn.setOnClickListener(v -> {
            playerView.getPlayer().seekTo(playerView.getPlayer().getCurrentPosition() - 10000);

        });

        // Play, and the watch-again control below, resume playback, swap the play and pause icons
        // and hide the sound options; both send the unmute analytics event.
        imageViewPlay.setOnClickListener(v -> {
            sendVolumeOnEvent();
            playerView.getPlayer().setPlayWhenReady(true);
            imageViewPause.setVisibility(View.VISIBLE);
            imageViewPlay.setVisibility(View.GONE);
            constraintLayoutSoundOption.setVisibility(View.GONE);
            hideCreditEpisodeSuggestion();

        });

        constraintLayoutRefreshPlayer.setOnClickListener(v -> {
            sendVolumeOnEvent();
            playerView.getPlayer().setPlayWhenReady(true);
            imageViewPause.setVisibility(View.VISIBLE);
            imageViewPlay.setVisibility(View.GONE);
            constraintLayoutSoundOption.setVisibility(View.GONE);
            constraintLayoutRefreshPlayer.setVisibility(View.GONE);
        });

        // Pause stops playback, shows the play icon and the sound options, and hides the credit
        // overlay.
        imageViewPause.setOnClickListener(v -> {
            sendVolumeOffEvent();
            playerView.getPlayer().setPlayWhenReady(false);
            imageViewPause.setVisibility(View.GONE);
            imageViewPlay.setVisibility(View.VISIBLE);
            showSoundOptions();
            hideCreditEpisodeSuggestion();

        });

        // The subtitle dialog is opened with the language icon hidden.
        imageViewMultiSubtitle.setOnClickListener(v -> {
            simplePlayerLanguageRemoved();
            showSubtitleLanguageDialog();
            sendSubtitleIconClickEvent("subtitle");
            constraintLayoutSoundOption.setVisibility(View.GONE);
        });
        // The two resize buttons switch between fit and zoom; showResizeOption then shows the
        // button for the opposite mode.
        imageViewFullScreenExit.setOnClickListener(v -> {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            showResizeOption();
        });
        imageViewFullScreen.setOnClickListener(v -> {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            showResizeOption();
        });

        setting.setOnClickListener(v -> {
            simplePlayerLanguageRemoved();
            simplePlayerQualityRemoved();
            showSettingsPlayer();
            constraintLayoutSoundOption.setVisibility(View.GONE);
        });


        // Tapping the settings icon replaces it and the language icon with the quality control and
        // its label.
        imageViewSettingsPlayer.setOnClickListener(v -> {
            imageViewSettingsPlayer.setVisibility(View.GONE);
            imageViewLanguage.setVisibility(View.GONE);
            setting.setVisibility(View.VISIBLE);
            txtQuality.setVisibility(View.VISIBLE);
        });

        // Unlocking hides the unlock icon and shows the lock icon for a short time through the
        // countdown.
        imageViewUnlockController.setOnClickListener(v -> {
            sendUnLockControllerEvent();
            imageViewUnlockController.setVisibility(View.GONE);
            startCountDownShowLockController();
        });

        imageViewLanguage.setOnClickListener(v -> {
            imageViewLanguage.setVisibility(View.VISIBLE);
        });

        // Muting changes only the player's volume, not the device volume, so the volume seek bar
        // stays where it is.
        imageViewVolumeOnPlayer.setOnClickListener(v-> {
            sendVolumeOffEvent();
            currentVolumeBeforeMute = simpleExoPlayer.getVolume();
            simpleExoPlayer.setVolume(0f);
            imageViewVolumeOnPlayer.setVisibility(View.GONE);
            imageViewVolumeOffPlayer.setVisibility(View.VISIBLE);
        });

        imageViewVolumeOffPlayer.setOnClickListener(v ->{
            sendVolumeOnEvent();
            simpleExoPlayer.setVolume(currentVolumeBeforeMute > 0f ? currentVolumeBeforeMute : 1f);
            imageViewVolumeOffPlayer.setVisibility(View.GONE);
            imageViewVolumeOnPlayer.setVisibility(View.VISIBLE);
        });

        imageViewEpisode.setOnClickListener(v ->{
            finish();
        });
        // Opens the system cast settings; devices without that screen throw
        // ActivityNotFoundException, which is only printed.
        imageViewMiracast.setOnClickListener(v ->{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            try {
                startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        });

        // The next arrow cancels a running credit countdown first so it cannot start the episode a
        // second time.
        imageViewNextEpisode.setOnClickListener(v ->{
            stopProgressBarCreditNextEpisode();
            startPlayNextEpisode();
        });
        imageViewPreviousEpisode.setOnClickListener(v ->{
            startPlayPreviousEpisode();

        });
    }

    private void showSoundOptions() {
        constraintLayoutSoundOption.setVisibility(View.VISIBLE);

    }

    private void showNextEpisodeIcon() {
        if (imageViewNextEpisode.getVisibility() == View.INVISIBLE) {
            imageViewNextEpisode.setVisibility(View.VISIBLE);
        }
    }

    private void showPreviousEpisodeIcon() {
        if (imageViewPreviousEpisode.getVisibility() == View.INVISIBLE) {
            imageViewPreviousEpisode.setVisibility(View.VISIBLE);
        }
    }

    private void showSubtitleDisableMessage() {
        showToastExoPlayer(R.string.player_subtitle_is_disabled);
    }

    private void showPlayBackSpeedIsDisableMessage() {
        showToastExoPlayer(R.string.player_playback_speed_is_disabled);
    }

    private void showToastExoPlayer(int message) {
        showToastExoPlayerBase(RemoteConfig.getRemoteString(message));
    }

    /**
     * Shows a long custom toast at the top, filling the width, 100 pixels below the top edge. The
     * previous toast is cancelled first, and the inflated view gets the same immersive flags as
     * the dialogs.
     */
    private void showToastExoPlayerBase(String message) {

        cancelToastMessage();

        int yOffset = 100;
        toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, yOffset);

        View toastView = getLayoutInflater().inflate(R.layout.toast_layout_player, null, false);
        toast.setView(toastView);
        TextView message_toast;
        message_toast = toastView.findViewById(R.id.message);
        message_toast.setText(message);
        // immersive full-screen system UI flags
        toastView.setSystemUiVisibility(4871);
        toast.show();
    }

    /**
     * Builds the suggestion list for an item once the episode is over, using the same item count
     * rule as the other suggestion loaders. An item with a grandparent asks by its own id; an item
     * without a parent first fetches itself with ParentIdCallback mode 0. Other types do nothing.
     */
    private void showSuggestionListEpisodeCompleted() {
        int suggestionSpanCount = 3;
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            suggestionSpanCount = 2;
        }
        int itemCount = suggestionSpanCount * getResources().getInteger(R.integer.column_count);
        String CONTENTS_TYPE = currentContent.getType();

        if ("item".equalsIgnoreCase(CONTENTS_TYPE)
                && currentContent.getParent() != null
                && currentContent.getParent().getParent() != null) {
            checkIdForSuggestion(getCurrentContentId(), CONTENTS_TYPE, itemCount);

        } else if ("item".equalsIgnoreCase(CONTENTS_TYPE)
                && currentContent.getParent() == null) {
            Api.get().getContent(getCurrentContentId()).enqueue(
                    new ParentIdCallback(this, CONTENTS_TYPE, itemCount, 0));
        }
    }

    private void showSuggestionListCompleted() {
        if (constraintLayoutSuggestion.getVisibility() == View.GONE) {
            constraintLayoutSuggestion.setVisibility(View.VISIBLE);
        }

    }

    private void showSettingsPlayer() {
        imageViewSettingsPlayer.setVisibility(View.VISIBLE);
    }

    /**
     * Brings the subtitle label back only when enableSubtitleInPlayer last found a real subtitle.
     */
    private void showTxtLanguageSubtitle() {
        if (subtitleStatus) {
            txtSubtitleLanguageSelected.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Subtitle dialog: taps in the list only record the position through onSubtitleClicked, and
     * the confirm button applies it. Position 0, the placeholder, turns the text track off.
     * Closing with the close button shows the subtitle icon again without applying anything.
     */
    private void showSubtitleLanguageDialog() {
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_subtitle);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }
        dialog.setOnDismissListener(dialogInterface -> isShowingTrackSelectionDialog = false);
        ContentUtils.setSystemUiVisibility(dialog, 4871);
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerViewSubtitle);
        Button btnSubtitleConfirm = dialog.findViewById(R.id.btnSubtitleConfirm);

        ImageView imageViewCloseDialog = dialog.findViewById(R.id.imageViewCloseDialog);

        imageViewCloseDialog.setOnClickListener(v -> {
            showSubtitleFree();
            dialog.dismiss();
        });

        btnSubtitleConfirm.setOnClickListener(v -> {
            if (!subtitleList.isEmpty()) {
                Subtitle picked = subtitleList.get(subtitlePositionSelected);
                changeSubtitleParametersInPlayer(picked.getUrl(), picked.getLanguage(), subtitlePositionSelected, subtitlePositionSelected == 0);
            }
            dialog.dismiss();

        });
        // The adapter opens on row_index_subtitle, the last position applied through
        // changeSubtitleParametersInPlayer.
        subtitleAdapter = new SubtitleAdapter(getApplicationContext(), subtitleList, this, row_index_subtitle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(subtitleAdapter);
        subtitleAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the button that switches to the other resize mode: in zoom the exit button, otherwise
     * the full-screen button.
     */
    private void showResizeOption(){
        if(playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM){
            imageViewFullScreenExit.setVisibility(View.VISIBLE);
            imageViewFullScreen.setVisibility(View.INVISIBLE);
        }else{
            imageViewFullScreen.setVisibility(View.VISIBLE);
            imageViewFullScreenExit.setVisibility(View.INVISIBLE);
        }

    }

    private void showRefreshPlayer(){
        if(constraintLayoutRefreshPlayer.getVisibility() == View.GONE){
            constraintLayoutRefreshPlayer.setVisibility(View.VISIBLE);
        }

    }

    private void showSubtitleFree() {
        imageViewMultiSubtitle.setVisibility(View.VISIBLE);
    }

    private void simplePlayerQualityRemoved() {
        setting.setVisibility(View.GONE);
        txtQuality.setVisibility(View.GONE);
    }

    private void simplePlayerLanguageRemoved() {
        imageViewLanguage.setVisibility(View.GONE);
    }

    private void showUnLockControllerOption() {
        imageViewUnlockController.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the lock icon and restarts its one-second timer, cancelling any timer still running so
     * only one can hide the icon.
     */
    private void startCountDownShowLockController() {
        imageViewLockController.setVisibility(View.VISIBLE);

        if (countDownTimerShowLockController != null) {
            countDownTimerShowLockController.cancel();
        }

        long initTime = 1000;
        startCountDownTimerShowLockController(Integer.parseInt(String.valueOf(initTime)));
    }

    /**
     * Both next-episode countdowns run for totalDelayTimeCreditEpisode seconds in ticks of the
     * given interval; the last argument selects the credit overlay (0) or the completed overlay
     * (1).
     */
    private void startCountDownTimer(int progressMax, int interval) {
        countDownTimerProgressCreditEpisode = new NextEpisodeCountDownTimer(this,
                totalDelayTimeCreditEpisode * 1000, interval, progressMax, interval, 0);
        countDownTimerProgressCreditEpisode.start();
    }

    private void startCountDownTimerCompleted(int progressMax, int interval) {
        countDownTimerProgressCreditEpisodeCompleted = new NextEpisodeCountDownTimer(this,
                totalDelayTimeCreditEpisode * 1000, interval, progressMax, interval, 1);
        countDownTimerProgressCreditEpisodeCompleted.start();
    }

    private void startCountDownTimerShowLockController(int millisInFuture) {
        countDownTimerShowLockController = new SkipCountdownTimer(this, millisInFuture, 0);
        countDownTimerShowLockController.start();
    }

    private void startPlayNextEpisode() {
        if (idNextEpisode != null) {
            getNextEpisodeContent();
        }
    }

    private void startPlayPreviousEpisode() {
        if (idPreviousEpisode != null) {
            getPreviousEpisodeContent();
        }
    }

    /**
     * Resets and starts the credit countdown. For a 10-second delay the bar's maximum is 10 * 1000
     * / 100 = 100 ticks, its start value is 10 * 1000 / 1000 = 10, and the timer runs 10000 ms in
     * 100 ms steps.
     */
    private void startProgressBarCreditNextEpisode() {
        if (countDownTimerProgressCreditEpisode != null) {
            countDownTimerProgressCreditEpisode.cancel();
        }
        progressBarEpisodeCredit.setMax(totalDelayTimeCreditEpisode * 1000 / 100);
        progressBarEpisodeCredit.setProgress(totalDelayTimeCreditEpisode * 1000 / 1000);
        startCountDownTimer(totalDelayTimeCreditEpisode * 1000 / 100, 100);
    }

    /**
     * Same arithmetic as the credit countdown, applied to the completed overlay's bar and timer.
     */
    private void startProgressBarCreditNextEpisodeCompleted() {
        if (countDownTimerProgressCreditEpisodeCompleted != null) {
            countDownTimerProgressCreditEpisodeCompleted.cancel();
        }
        progressBarEpisodeCreditCompleted.setMax(totalDelayTimeCreditEpisode * 1000 / 100);
        progressBarEpisodeCreditCompleted.setProgress(totalDelayTimeCreditEpisode * 1000 / 1000);
        startCountDownTimerCompleted(totalDelayTimeCreditEpisode * 1000 / 100, 100);
    }

    /**
     * Cancelling before hiding keeps a finishing tick from acting on an overlay that is already
     * gone.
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
     * Prepares the static state and launches the player. The content and its end-credit time are
     * stored, the pre-roll statistics are reset, the AdData values are copied, and the analytics
     * names are set from the content type. The intent then carries either the HLS link, when there
     * is no video, or the Play object with name, id, resume position and free flag.
     */
    public static void start(BaseActivity startActivity, Content content, Video video, Play play, int lastPosition, AdData adData) {
        displayLogo = content.getDisplayLogo();
        currentContent = content;
        // Reset first so a content without an end-credit time does not inherit the previous one; a
        // time of 1500 seconds is stored as 1500000 ms.
        endCreditStartTime = null;
        try {
            if (content.getVideo().getEndCreditStartTime() != null) {
                endCreditStartTime = content.getVideo().getEndCreditStartTime() * 1000;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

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
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // If adData is null or a getter throws, the copy stops at that point and the exception is
        // only printed.
        try {
            VideoExoAd2Activity.adData = adData;
            TAB_ID = VideoExoAd2Activity.adData.getId();
            TAB_TITLE = VideoExoAd2Activity.adData.getTitle();
            TAB_PROVIDER_NAME = VideoExoAd2Activity.adData.getProviderName();
            TAB_URL = VideoExoAd2Activity.adData.getLinkStream();
            SKIPPABLE_TAB_ITEM = VideoExoAd2Activity.adData.isSkippable();
            // The skip time arrives in seconds and the countdown runs in milliseconds: 5 becomes
            // 5000.
            long skipTimeInSeconds = VideoExoAd2Activity.adData.getSkipTime();
            REMAIN_TIME = skipTimeInSeconds * 1000;
            TAB_DEEPLINK = VideoExoAd2Activity.adData.getDeeplinkUrl();
            TAB_DEEPLINK_CONTEXT = VideoExoAd2Activity.adData.getDeeplinkContext();
            TAB_DEEPLINK_ENABLE = VideoExoAd2Activity.adData.isDeeplinkEnable();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        CONTENT_COVER = content.getCoverUrl();
        if (content.getType().equals("content")) {
            try {
                CONTENT_TYPE = "content";
                idLogAppMetrica = content.getId();
                nameLogAppMetrica = content.getTitle();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Video items log the cover title, own title and parent title; audio items swap the roles
        // and log the parent title as the name.
        if (content.getType().equals("item") &&
                !ContentUtils.isAudio(content)) {
            try {
                CONTENT_TYPE = "item";
                isAudioContent = false;
                idLogAppMetrica = content.getId();
                nameLogAppMetrica = content.getTitle();
                episodeLogAppMetrica = content.getParent().getTitle();
                coverLogAppMetrica = content.getCover().getTitle();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (content.getType().equals("item") &&
                ContentUtils.isAudio(content)) {
            try {
                CONTENT_TYPE = "item";
                isAudioContent = true;
                idLogAppMetrica = content.getId();
                nameLogAppMetrica = content.getParent().getTitle();
                episodeLogAppMetrica = content.getTitle();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The content's own video is used when no video was passed in.
        if (video == null) {
            video = content.getVideo();
        }

        // Without any video a stream is started only when an HLS link exists; it is marked free
        // and carries no id, so contentId falls back to 0.
        if (video == null) {
            String link = content.getHlsLink();
            if (link != null) {
                startActivity.startActivity(new Intent(startActivity, VideoExoAd2Activity.class)
                        .putExtra("hls_stream_link", content.getHlsLink())
                        .putExtra("name", content.getTitle())
                        .putExtra("position", lastPosition)
                        .putExtra("free", true));
            }
        } else {
            Intent intent = new Intent(startActivity, VideoExoAd2Activity.class)
                    .putExtra("play", play)
                    .putExtra("name", content.getTitle())
                    .putExtra("id", video.getId())
                    .putExtra("position", lastPosition)
                    .putExtra("free", video.isFree());
            // The cover URL is what marks the stream as audio in isAudio.
            if (video.getAudio()) {
                intent.putExtra("cover_url", content.getCoverUrl());
            }
            startActivity.startActivity(intent);
            Report.play(content);
        }
    }

    /**
     * Static bridges for the listener, callback and timer classes; they read or write fields of
     * the given instance with no checks.
     */
    public static MediaTrackingData getTrackingData(VideoExoAd2Activity videoExoAd2Activity) {
        return videoExoAd2Activity.trackingData;
    }

    public static void sendSpeedSelectedEvent(VideoExoAd2Activity videoExoAd2Activity, float speedSelected){
        videoExoAd2Activity.sendSpeedSelectedSettingsPlayerEvent(speedSelected);
    }

    public static void setAudioCount(VideoExoAd2Activity videoExoAd2Activity, int audioCount) {
        videoExoAd2Activity.audioCount = audioCount;
    }

    public static void sendSubtitleIconClick(VideoExoAd2Activity videoExoAd2Activity, String action) {
        videoExoAd2Activity.sendSubtitleIconClickEvent(action);
    }

    public static void setShowingTrackSelectionDialog(VideoExoAd2Activity videoExoAd2Activity, boolean action) {
        videoExoAd2Activity.isShowingTrackSelectionDialog = action;
    }

    public static void sendTitleClick(VideoExoAd2Activity videoExoAd2Activity) {
        videoExoAd2Activity.sendTitleClickEvent();
    }

    /**
     * Sets the position to 1, the first real subtitle after the placeholder, without applying it
     * to the player.
     */
    public static void selectFirstSubtitlePosition(VideoExoAd2Activity videoExoAd2Activity) {
        videoExoAd2Activity.subtitlePositionSelected = 1;
    }

    public static void sendUnlockControllerEvent(VideoExoAd2Activity videoExoAd2Activity) {
        videoExoAd2Activity.sendUnLockControllerEvent();
    }

    public static void enableSubtitleStatus(VideoExoAd2Activity videoExoAd2Activity) {
        videoExoAd2Activity.subtitleStatus = true;
    }

    public static void sendVolumeOff(VideoExoAd2Activity videoExoAd2Activity) {
        videoExoAd2Activity.sendVolumeOffEvent();
    }

    public static void setTrackSelectionDialog(VideoExoAd2Activity videoExoAd2Activity, TrackSelectionDialog action) {
        videoExoAd2Activity.trackSelectionDialog = action;
    }

    public static void sendVolumeOn(VideoExoAd2Activity videoExoAd2Activity) {
        videoExoAd2Activity.sendVolumeOnEvent();
    }

    public static void applyChangePlayerSettings(VideoExoAd2Activity videoExoAd2Activity, float speed, boolean playFromFirstAuto, boolean playNextAuto) {
        videoExoAd2Activity.changePlayerSettings(speed, playFromFirstAuto, playNextAuto);
    }

    public static void displayAdTitle(VideoExoAd2Activity videoExoAd2Activity) {
        videoExoAd2Activity.showAdTitle();
    }

    /**
     * The tracking data is saved under "data", the key onCreate restores from.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("data", trackingData);
    }

    /**
     * Reapplies the immersive flags to the player view on every resume and dismisses any open
     * dialog after giving it the same flags, so no dialog survives a trip to the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        try {
            if (dialog != null) {
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LOW_PROFILE
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the final reports and frees resources. Once the content was reached, the stream
     * statistics are sent and the player is released; while still in the pre-roll, the watch time
     * in seconds is recorded, the ad log is sent and the player released. Timers, toast and dialog
     * are then cleared and the volume receiver registered in initExoPlayer is unregistered.
     */
    @Override
    public void onDestroy() {
        sendLastStreamEventUser();
        if (!isPreRollTabMediaItem) {
            sendEventPlayerDestroyed();
        } else {
            WATCH_TIME_TAB = (simpleExoPlayer.getCurrentPosition() / 1000);
            sendAdLogDestroy();
            releasePlayer();
        }
        cancelToastMessage();
        cancelDialog();
        stopProgressBarCreditNextEpisode();
        stopProgressBarCreditNextEpisodeCompleted();

        unregisterReceiver(volumeReceiver);
        super.onDestroy();
    }

    /**
     * Pausing the player first means playback stops even if super.onPause throws; that exception
     * is only logged.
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
     * A tap in the language list only records the choice and logs it; the confirm listener applies
     * it.
     */
    @Override
    public void onLanguageClicked(String itemText, int itemPosition) {
        languageSelected = itemText;
        languagePositionSelected = itemPosition;
        sendLanguageItemClickEvent(itemText);
    }


    /**
     * A tap in the subtitle list only records position, URL and language; the dialog's confirm
     * button applies the position.
     */
    @Override
    public void onSubtitleClicked(String src, String itemText, int itemPosition) {
        subtitlePositionSelected = itemPosition;
        subtitleUrlSelected = src;
        subtitleLanguageSelected = itemText;
        sendSubtitleItemClickEvent(itemText);
    }


    /**
     * Quality rows never change the track; the tap closes the dialog and shows the locked message.
     */
    @Override
    public void onQualityClicked(String code) {
        dialog.dismiss();
        showToastExoPlayer(R.string.player_quality_bar_title_locked);

    }


    /**
     * Relating to release the player
     */
    public void releasePlayer() {
        // Clears the player and the selector together so later quality calls see a null selector
        // and stop early; calling it again does nothing.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
            trackSelector = null;
        }
    }


    /**
     * On the end of playback a complete event is recorded, the watch-again control replaces the
     * credit overlays and the controller background changes. With auto replay the completion
     * statistics are sent and the item restarts from 0; otherwise the end-of-play suggestions are
     * loaded.
     */
    @Override
    public void onPlaybackStateChanged(@Player.State int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            addEvent("complete", -1, null);
            showRefreshPlayer();
            hideCreditSuggestionAnimation();
            stopProgressBarCreditNextEpisode();
            constraintLayoutController.setBackgroundColor(getResources().getColor(R.color.custom_controller_background_end));

            if (playFromFirstAuto) {
                try {
                    sendEventPlayerCompleted();
                    refreshVideoAndSeekToFirst();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    loadSuggestionsDataContentCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Drives the pre-roll countdown and the resume seek. While the pre-roll plays, its length is
     * recorded in seconds and, for a skippable one, the skip countdown resumes from REMAIN_TIME.
     * Every start records a play event and every stop a pause event, so addEvent can measure the
     * watched span between them.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Log.i("onIsPlayingChanged", "onIsPlayingChanged");
        if (isPlaying) {
            Log.i("onIsPlayingChanged", "isPlaying");
            if (isPreRollTabMediaItem) {
                DURATION_TAB = (int) (simpleExoPlayer.getDuration() / 1000);
                if (SKIPPABLE_TAB_ITEM) {
                    resumeCountDownAd(REMAIN_TIME);
                    if (constraintLayoutTimeToSkipTab.getVisibility() == View.GONE) {
                        constraintLayoutTimeToSkipTab.setVisibility(View.VISIBLE);
                        constraintLayoutTimeToSkipTab.animate()
                                .alpha(1.0f)
                                .setDuration(500);
                    }
                }

            }
            addEvent("play", -1, null);

            // The resume position is kept through the pre-roll and applied once the content plays:
            // a stored 95 seeks to 95000 ms, then it is zeroed so later starts do not seek again.
            if (lastPosition > 0) {
                Log.i("last_position_value", "value : " + (lastPosition * 1000));
                if (isPreRollTabMediaItem) {
                    getIntent().putExtra("position", 0);
                    Log.i("last_position_tab", "value : " + (lastPosition * 1000));
                } else {
                    getIntent().putExtra("position", 0);
                    simpleExoPlayer.seekTo(lastPosition * 1000);
                    Log.i("last_position_media", "VIDEO : " + (lastPosition * 1000));
                    lastPosition = 0;
                }

            }
            // With a single audio track the language icon is dimmed and any lock text hidden; with
            // several tracks a locked language shows the lock text at full alpha and a disabled
            // one stays dimmed.
            if (languageList.size() == 1) {
                imageViewLanguage.setAlpha(.3f);
                if (languageIsLocked) {
                    txtLockLanguage.setVisibility(View.GONE);
                } else if (languageIsDisable) {
                    txtLockLanguage.setVisibility(View.GONE);
                } else {
                    imageViewLanguage.setAlpha(.3f);
                }
            } else {

                if (languageIsLocked) {
                    imageViewLanguage.setAlpha(1f);
                    txtLockLanguage.setVisibility(View.VISIBLE);
                } else if (languageIsDisable) {
                    imageViewLanguage.setAlpha(.3f);
                    txtLockLanguage.setVisibility(View.GONE);
                } else {
                    imageViewLanguage.setAlpha(1f);
                }
            }
        } else {
            addEvent("pause", -1, null);
            if (isPreRollTabMediaItem) {
                pauseCountDownAd();
            }
        }
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        //Invoked when one or more player state changes.
    }

    /**
     * Marks the move from the pre-roll to the content. An automatic transition means the pre-roll
     * played to its end, so it is logged as completed with its current position as watch time. The
     * flag is then cleared, the end-credit message is scheduled, episode neighbours are looked up
     * for streamed items, and the statistics and quality bars are reset for the content.
     */
    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, @Player.MediaItemTransitionReason int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            COMPLETED_TAB = true;
            WATCH_TIME_TAB = (simpleExoPlayer.getCurrentPosition() / 1000);
            sendAdLogCompleted();
        }
        isPreRollTabMediaItem = false;
        // Window index 1 is the second playlist item, the content when a pre-roll sits at index 0;
        // the message stays registered so seeking back over the credit time can trigger it again.
        if (endCreditStartTime != null) {
            // Delivered on the main thread when playback reaches the start of the end credits
            simpleExoPlayer.createMessage(new PlayerMessageTarget(this, 15))
                    .setPosition(1, endCreditStartTime)
                    .setPayload("Credit Start position")
                    .setDeleteAfterDelivery(false)
                    .setLooper(Looper.getMainLooper())
                    .send();
        }
        if (CONTENT_TYPE.equals("item")) {
            if (!contentIsDownloaded) {
                checkNextAndPreviousEpisodeExist();
            }
        }
        constraintLayoutSubBottomController.setVisibility(View.VISIBLE);
        clearEventsPlayer();
        handleQualityBar();
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    /**
     * Handles playback errors by phase. During the pre-roll with a following item the player skips
     * to the content and logs the error type, watch time and skip position. During the content,
     * HTTP failures open the matching error dialog with its retry button, and other errors open
     * the unrecognized-error dialog. An error event is recorded first in every case.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        addEvent("error", -1, null);
        Log.e("EXO-LOG", "onPlayerError");

        Throwable cause = error.getCause();
        if (cause instanceof HttpDataSource.HttpDataSourceException) {
            Log.e("EXO-LOG", "HttpDataSourceException");
            try {
                if (isPreRollTabMediaItem) {
                    // Without a following item nothing is skipped and nothing is logged for the
                    // pre-roll.
                    if (simpleExoPlayer.hasNextMediaItem()) {
                        simpleExoPlayer.seekToNextMediaItem();
                        ERROR_TAB = "HttpDataSourceException";
                        WATCH_TIME_TAB = (simpleExoPlayer.getCurrentPosition() / 1000);
                        sendAdLogError();
                        skipPosition = (simpleExoPlayer.getCurrentPosition() / 1000);
                    }
                } else if (!(cause instanceof HttpDataSource.InvalidResponseCodeException)) {
                    showHttpDataSourceExceptionPlayerDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpDataSource.HttpDataSourceException httpError = (HttpDataSource.HttpDataSourceException) cause;
            DataSpec dataSpec = httpError.dataSpec;

            // InvalidResponseCodeException is a subtype of HttpDataSourceException, so the block
            // above skips its dialog during the content and leaves it to this branch.
            if (httpError instanceof HttpDataSource.InvalidResponseCodeException) {
                try {
                    if (isPreRollTabMediaItem) {
                        if (simpleExoPlayer.hasNextMediaItem()) {
                            simpleExoPlayer.seekToNextMediaItem();
                            ERROR_TAB = "InvalidResponseCodeException";
                            WATCH_TIME_TAB = (simpleExoPlayer.getCurrentPosition() / 1000);
                            sendAdLogError();
                            skipPosition = (simpleExoPlayer.getCurrentPosition() / 1000);
                        }
                    } else {
                        showDialogInvalidResponseCodeExceptionPlayer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("EXO-LOG", "else :" + httpError.getCause());

            }
        } else {
            // Errors whose cause is not an HTTP failure, such as decoder or format problems, end
            // up here.
            if (!isPreRollTabMediaItem) {
                showDialogUnrecognizedException(error);
            } else {
                if (simpleExoPlayer.hasNextMediaItem()) {
                    simpleExoPlayer.seekToNextMediaItem();
                    ERROR_TAB = "UnrecognizedException";
                    WATCH_TIME_TAB = (simpleExoPlayer.getCurrentPosition() / 1000);
                    sendAdLogError();
                    skipPosition = (simpleExoPlayer.getCurrentPosition() / 1000);
                }
            }
        }
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {

    }

    /**
     * These final overrides only delegate to the default methods; the listener logic lives in the
     * non-final methods of this class.
     */
    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters p1) {
        Player.Listener.super.onPlaybackParametersChanged(p1);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long p1) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(p1);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long p1) {
        Player.Listener.super.onSeekForwardIncrementChanged(p1);
    }

    @Override
    public final void onSeekBackIncrementChanged(long p1) {
        Player.Listener.super.onSeekBackIncrementChanged(p1);
    }

    @Override
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public final void onRepeatModeChanged(int p1) {
        Player.Listener.super.onRepeatModeChanged(p1);
    }

    @Override
    public final void onVolumeChanged(float p1) {
        Player.Listener.super.onVolumeChanged(p1);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo p2) {
        Player.Listener.super.onDeviceInfoChanged(p2);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean p1) {
        Player.Listener.super.onSkipSilenceEnabledChanged(p1);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean p1, int p2) {
        Player.Listener.super.onPlayWhenReadyChanged(p1, p2);
    }

    @Override
    public final void onCues(List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }


    /**
     * Rebuilds the quality and language lists from the new tracks and chooses the controller
     * layout. Each video track with a known height adds a label: tracks of 360, 720 and 1080 give
     * [auto, 360p, 720p, 1080p] in track order. Each audio track adds its language and id.
     */
    @Override
    public void onTracksChanged(Tracks tracksInfo) {

        languageList.clear();
        qualityList.clear();
        qualityList.add(0, new Quality(RemoteConfig.getRemoteString(R.string.auto)));
        for (Tracks.Group trackGroupInfo : tracksInfo.getGroups()) {
            // getType returns the track type, so this value is compared with C.TRACK_TYPE_VIDEO
            // and C.TRACK_TYPE_AUDIO rather than used as a renderer index.
            int rendererIndex = trackGroupInfo.getType();
            boolean isSelected = trackGroupInfo.isSelected();
            boolean isSupported = trackGroupInfo.isSupported();
            TrackGroup trackGroup = trackGroupInfo.getMediaTrackGroup();
            for (int trackIndex = 0; trackIndex < trackGroup.length; ++trackIndex) {
                if (rendererIndex == C.TRACK_TYPE_VIDEO) {
                    if (trackGroup.getFormat(trackIndex).height != Format.NO_VALUE) {
                        qualityList.add(new Quality(String.valueOf(trackGroup.getFormat(trackIndex).height) + "p"));
                    }
                }
                if (rendererIndex == C.TRACK_TYPE_AUDIO) {
                    Language language = new Language(trackGroup.getFormat(trackIndex).language, trackGroup.getFormat(trackIndex).id);
                    languageList.add(language);
                }
            }
        }

        // A following item means the pre-roll is still current; once nothing follows, the content
        // layout applies and the saved language and quality preferences are applied the first time
        // only.
        if (!simpleExoPlayer.hasNextMediaItem()) {
            contentVideoConfiguration();
            if (!isMainContentSettingsApplied) {
                applyLanguageSettingBasedOnAppSetting();
                applyQualitySettingBasedOnAppSetting();
                isMainContentSettingsApplied = true;
            }
        } else {
            ContentPreRollTabConfiguration();
        }


        // The quality label is updated only for a known value that differs from the last one
        // written.
        String currentQuality = getCurrentSelectedQuality();
        if (!currentQuality.equals("Unknown")) {
            if (!currentQuality.equals(videoSizeSelected)) {
                txtQuality.setText(currentQuality);
                videoSizeSelected = currentQuality;
            }
        }

    }


    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    /**
     * Records a seek from the old second to the new one and clears every end-of-play overlay and
     * countdown, since a seek after the end or during the credits makes them stale.
     */
    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        // Both positions go to addEvent as whole seconds: a jump from 95400 ms to 30000 ms is
        // stored as position 95 and offset 30.
        addEvent("seek", (int) (oldPosition.positionMs / 1000), (int) (newPosition.positionMs / 1000));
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


    private void tabDataHandler(boolean forcibly) {
    }

    /**
     * It is a function to show error Toast
     *
     * @param message
     */
    private void showToastExoPlayer(@NonNull String message) {
        showToastExoPlayerBase(message);
    }


    /**
     * Saturation 0 turns the image grey through a colour filter; the image itself is unchanged.
     */
    public void setDisabledAdCover(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
    }

    /**
     * Reveals the colour cover and hides the grey copy loaded by loadContentCoverAd.
     */
    public void setEnabledAdCover() {
        imageViewContentCoverOriginal.setVisibility(View.VISIBLE);
        imageViewContentCoverGrayScale.setVisibility(View.INVISIBLE);
    }

    // Bridges under the names that the listener, callback and timer classes call.

    public static void applyRePlayAuto(VideoExoAd2Activity activity, boolean replayAuto) {
        activity.sendReplayAutoSettingsPlayerEvent(replayAuto);
    }

    public static void disablePreviousEpisodeIcon(VideoExoAd2Activity activity) {
        activity.disablePreviousEpisodeIcon();
    }

    public static void releasePlayer(VideoExoAd2Activity activity) {
        activity.releasePlayer();
    }

    /**
     * Calls stop on the player directly, so it must run before releasePlayer sets the field to
     * null.
     */
    public static void stopPlayer(VideoExoAd2Activity activity) {
        activity.simpleExoPlayer.stop();
    }

    public static void saveWatchProgress(VideoExoAd2Activity activity) {
        activity.sendLastStreamEventUser();
    }

    public static void loadPreviousEpisode(VideoExoAd2Activity activity) {
        activity.startPlayPreviousEpisode();
    }

    public static int getAudioCount(VideoExoAd2Activity activity) {
        return activity.audioCount;
    }

    public static int getContentId(VideoExoAd2Activity activity) {
        return activity.contentId;
    }

    public static Dialog getDialog(VideoExoAd2Activity activity) {
        return activity.dialog;
    }

    public static int getLanguagePositionSelected(VideoExoAd2Activity activity) {
        return activity.languagePositionSelected;
    }

    public static String getLanguageSelected(VideoExoAd2Activity activity) {
        return activity.languageSelected;
    }

    public static int getSubtitlePositionSelected(VideoExoAd2Activity activity) {
        return activity.subtitlePositionSelected;
    }

    /**
     * Reads the stored position from subtitleList, so that position must be a valid index of the
     * list.
     */
    public static String getSubtitleLabelSelected(VideoExoAd2Activity activity) {
        return activity.subtitleList.get(activity.subtitlePositionSelected).getShort_label();
    }

    public static void showSubtitleLanguageSelected(VideoExoAd2Activity activity, String label) {
        activity.txtSubtitleLanguageSelected.setText(label);
    }

    public static TrackSelectionDialog getTrackSelectionDialog(VideoExoAd2Activity activity) {
        return activity.trackSelectionDialog;
    }

    public static boolean isTrackSelectionDialogShowing(VideoExoAd2Activity activity) {
        return activity.isShowingTrackSelectionDialog;
    }

    public static void onAudioLanguageChanged(VideoExoAd2Activity activity, String language) {
        activity.sendConfirmLanguageClickEvent(language);
    }

    public static void onControllerShown(VideoExoAd2Activity activity) {
        activity.sendLockControllerEvent();
    }

    public static void sendFullScreenEvent(VideoExoAd2Activity activity) {
        activity.sendFullScreenEvent();
    }

    public static void sendFullScreenExitEvent(VideoExoAd2Activity activity) {
        activity.sendFullScreenExitEvent();
    }

    public static void sendLanguageIconClick(VideoExoAd2Activity activity, String action) {
        activity.sendLanguageIconClickEvent(action);
    }

    public static void sendQualitySettingIconClick(VideoExoAd2Activity activity, String action) {
        activity.sendQualitySettingIconClickEvent(action);
    }

    public static void runChargeDownloadStatusSecond(VideoExoAd2Activity activity) {
        activity.hideQualityBar();
    }

    public static void runChargeDownloadStatusThird(VideoExoAd2Activity activity) {
        activity.hideQualityBarNotCharged();
    }

    public static void runCheckIdForSuggestionCreditWithoutParent(VideoExoAd2Activity activity, Integer id, String contentType, int page) {
        activity.checkIdForSuggestionCreditWithoutParent(id, contentType, page);
    }

    public static void runCheckIdForSuggestionWithoutParent(VideoExoAd2Activity activity, Integer id, String contentType, int page) {
        activity.checkIdForSuggestionWithoutParent(id, contentType, page);
    }

    public static void runCheckMiracastGone(VideoExoAd2Activity activity) {
        activity.checkMiracastGone();
    }

    public static void runCheckMiracastVisible(VideoExoAd2Activity activity) {
        activity.checkMiracastVisible();
    }

    public static void runDisableNextEpisodeIcon(VideoExoAd2Activity activity) {
        activity.disableNextEpisodeIcon();
    }

    public static void runDisableSettingPlayer(VideoExoAd2Activity activity) {
        activity.disableSettingPlayer();
    }

    public static void runDoForwardPlayer(VideoExoAd2Activity activity) {
        activity.doForwardPlayer();
    }

    public static void runDoRewindPlayer(VideoExoAd2Activity activity) {
        activity.doRewindPlayer();
    }

    public static void runEnableNextEpisodeIcon(VideoExoAd2Activity activity) {
        activity.enableNextEpisodeIcon();
    }

    public static void runEnablePreviousEpisodeIcon(VideoExoAd2Activity activity) {
        activity.enablePreviousEpisodeIcon();
    }

    public static void runEnableSubtitleInPlayer(VideoExoAd2Activity activity) {
        activity.enableSubtitleInPlayer();
    }

    public static Integer runGetCurrentContentId(VideoExoAd2Activity activity) {
        return activity.getCurrentContentId();
    }

    public static void runHideCreditEpisodeSuggestion(VideoExoAd2Activity activity) {
        activity.hideCreditEpisodeSuggestion();
    }

    public static void runHideCreditEpisodeSuggestionsCompleted(VideoExoAd2Activity activity) {
        activity.hideCreditEpisodeSuggestionsCompleted();
    }

    public static void runHideCreditSuggestionAnimation(VideoExoAd2Activity activity) {
        activity.hideCreditSuggestionAnimation();
    }

    public static void runHideRefreshPlayer(VideoExoAd2Activity activity) {
        activity.hideRefreshPlayer();
    }

    public static void runLoadContentHandlerNextEpisodeForCredit(VideoExoAd2Activity activity, String coverUrl) {
        activity.loadContentHandlerNextEpisodeForCredit(coverUrl);
    }

    public static void runLoadContentHandlerNextEpisodeForCreditCompleted(VideoExoAd2Activity activity, String coverUrl) {
        activity.loadContentHandlerNextEpisodeForCreditCompleted(coverUrl);
    }

    public static void runLoadContentNextEpisode(VideoExoAd2Activity activity, Content content) {
        activity.loadContentNextEpisode(content);
    }

    public static void runLoadContentPreviousEpisode(VideoExoAd2Activity activity, Content content) {
        activity.loadContentPreviousEpisode(content);
    }

    public static void runLoadRecycleCreditSuggestionsDialog(VideoExoAd2Activity activity, List<Content> contents, String groupName, String type) {
        activity.loadRecycleCreditSuggestionsDialog(contents, groupName, type);
    }

    public static void runLoadRecycleData(VideoExoAd2Activity activity, View view, List<Content> contents, String groupName, String type) {
        activity.loadRecycleData(view, contents, groupName, type);
    }

    public static void runOpenDeeplinkAd(VideoExoAd2Activity activity) {
        activity.openDeeplinkAd();
    }

    public static void runRefreshVideoAndSeekToFirst(VideoExoAd2Activity activity) {
        activity.refreshVideoAndSeekToFirst();
    }

    public static void runRemoveAdTitle(VideoExoAd2Activity activity) {
        activity.removeAdTitle();
    }

    /**
     * Sends the completion statistics, which also schedules the delayed runnable posted by
     * sendEventPlayerCompleted.
     */
    public static void runRestartEndedPlayback(VideoExoAd2Activity activity) {
        activity.sendEventPlayerCompleted();
    }

    public static void runResetPlayerViews(VideoExoAd2Activity activity) {
        activity.hideSuggestionListCompleted();
    }

    public static void runShowBackOption(VideoExoAd2Activity activity) {
        activity.showBackOption();
    }

    public static void runShowDialogCreditSuggestions(VideoExoAd2Activity activity) {
        activity.showDialogCreditSuggestions();
    }

    public static void runShowDialogSettingsPlayer(VideoExoAd2Activity activity) {
        activity.showDialogSettingsPlayer();
    }

    public static void runShowDisabledQualityMessage(VideoExoAd2Activity activity) {
        activity.showDisabledQualityMessage();
    }

    public static void runShowDownloadedItemMessage(VideoExoAd2Activity activity) {
        activity.showDownloadedItemMessage();
    }

    public static void runShowDownloadedItemOnlineStreamMessage(VideoExoAd2Activity activity) {
        activity.showDownloadedItemOnlineStreamMessage();
    }

    public static void runShowEpisodeDisabledMessage(VideoExoAd2Activity activity) {
        activity.showEpisodeDisabledMessage();
    }

    public static void runShowLanguageDialog(VideoExoAd2Activity activity, List<Language> languages) {
        activity.showLanguageDialog(languages);
    }

    public static void runShowLockedQualityMessage(VideoExoAd2Activity activity) {
        activity.showLockedQualityMessage();
    }

    public static void runShowLockedQualityNotLoggedinMessage(VideoExoAd2Activity activity) {
        activity.showLockedQualityNotLoggedinMessage();
    }

    public static void runShowMessageLanguageIsDisabled(VideoExoAd2Activity activity) {
        activity.showMessageLanguageIsDisabled();
    }

    public static void runShowMessageLanguageIsLocked(VideoExoAd2Activity activity) {
        activity.showMessageLanguageIsLocked();
    }

    public static void runShowMessageLanguageIsLockedNotLoggedIn(VideoExoAd2Activity activity) {
        activity.showMessageLanguageIsLockedNotLoggedIn();
    }

    public static void runShowMessageLanguageNotExist(VideoExoAd2Activity activity) {
        activity.showMessageLanguageNotExist();
    }

    public static void runShowMessagePlayNextEpisodeDisabled(VideoExoAd2Activity activity) {
        activity.showMessagePlayNextEpisodeDisabled();
    }

    public static void runShowMessageReplayAutoDisabled(VideoExoAd2Activity activity) {
        activity.showMessageReplayAutoDisabled();
    }

    public static void runShowMessageSubtitleNotExist(VideoExoAd2Activity activity) {
        activity.showMessageSubtitleNotExist();
    }

    public static void runShowMiracastDisabledMessage(VideoExoAd2Activity activity) {
        activity.showMiracastDisabledMessage();
    }

    public static void runShowPlayBackSpeedIsDisableMessage(VideoExoAd2Activity activity) {
        activity.showPlayBackSpeedIsDisableMessage();
    }

    public static void runShowSubtitleDisableMessage(VideoExoAd2Activity activity) {
        activity.showSubtitleDisableMessage();
    }

    public static void runShowSubtitleLanguageDialog(VideoExoAd2Activity activity) {
        activity.showSubtitleLanguageDialog();
    }

    public static void runShowSuggestionListEpisodeCompleted(VideoExoAd2Activity activity) {
        activity.showSuggestionListEpisodeCompleted();
    }

    public static void runStartCountDownShowLockController(VideoExoAd2Activity activity) {
        activity.startCountDownShowLockController();
    }

    public static void runStartPlayNextEpisode(VideoExoAd2Activity activity) {
        activity.startPlayNextEpisode();
    }

    public static void runStopProgressBarCreditNextEpisode(VideoExoAd2Activity activity) {
        activity.stopProgressBarCreditNextEpisode();
    }

    public static void runStopProgressBarCreditNextEpisodeCompleted(VideoExoAd2Activity activity) {
        activity.stopProgressBarCreditNextEpisodeCompleted();
    }

    /**
     * Used by the retry buttons to show the player view again before preparing.
     */
    private void setPlayerViewVisibility(int visibility) {
        playerView.setVisibility(visibility);
    }

    /**
     * Retry of the error dialogs: prepares the same stream again and resumes it. The content id and
     * the tab, category and type values are not used.
     */
    private void attachVideoTab(String contentId, String tabFrom, String contentFrom, String contentType, boolean retry) {
        // Preparing again after an error makes the player retry from its current item and
        // position, and play resumes it.
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();
    }

    /**
     * Returns the exception instead of throwing it so callers can write throw in front of it;
     * runtime exceptions pass through unchanged, and others are wrapped.
     */
    private static RuntimeException rethrowUnchecked(Throwable thrown) {
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
    }
}
