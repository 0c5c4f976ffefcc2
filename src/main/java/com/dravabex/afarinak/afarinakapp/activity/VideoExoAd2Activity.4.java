package com.dravabex.afarinak.afarinakapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.model.Play;
import com.dravabex.afarinak.afarinakapp.model.Subtitle;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.user.RemoteSettings;

import java.util.ArrayList;
import java.util.List;

@Keep
public class VideoExoAd2Activity extends BaseActivity implements Player.Listener, OnLanguageSelected, OnSubtitleSelected, OnQualitySelected {
    private static final String TAG;
    protected View progressView;
    DefaultTimeBar exoProgress;
    TextView textViewTitleTab;
    TextView txtCircleBgTab;
    ImageView imageViewCircleBgTab;
    TextView txtTimeToSkip;
    TextView txtQuality;
    TextView textViewTitle;
    ImageView imageViewFullScreen;
    ImageView imageViewFullScreenExit;
    TextView txtSubtitleLanguageSelected;
    TextView speedTxt;
    ImageView imageViewBack;
    ImageView imageViewRefresh;
    ImageView imageViewCircleRefresh;
    ImageView imageViewPlay;
    ImageView imageViewPause;
    ImageView imageViewEpisode;
    ImageView imageViewMiracast;
    ImageView imageViewSettingsPlayer;
    ImageView imageViewMultiSubtitle;
    ImageView imageViewLanguage;
    ImageView frwBtn;
    ImageView rewBtn;
    ImageView setting;
    ImageView speedBtn;
    ImageView imageViewNextEpisode;
    ImageView imageViewPreviousEpisode;
    PlayerView playerView;
    ConstraintLayout constraintLayoutBottomController;
    ExoPlayer simpleExoPlayer;
    ImageView imageViewLogoPlayer;
    ConstraintLayout constraintLayoutController;
    ConstraintLayout constraintLayoutLockController;
    ConstraintLayout constraintLayoutRefreshPlayer;
    ConstraintLayout constraintLayoutSuggestion;
    ConstraintLayout constraintLayoutCreditSuggestions;
    ConstraintLayout constraintLayoutCloseCreditSuggestions;
    ConstraintLayout constraintLayoutCreditEpisodeSuggestions;
    ConstraintLayout constraintLayoutCreditEpisodeSuggestionsCompleted;
    ConstraintLayout constraintLayoutCreditEpisodeSuggestionsCompletedInner;
    ConstraintLayout constraintLayoutCloseCreditEpisodeSuggestionsCompleted;
    ConstraintLayout constraintLayoutCloseCreditEpisodeSuggestions;
    ConstraintLayout constraintLayoutSoundOption;
    ConstraintLayout constraintLayoutSubBottomController;
    ConstraintLayout constraintLayoutControllerTab;
    ConstraintLayout constraintLayoutMoreInfoTab;
    ConstraintLayout constraintLayoutSkipTab;
    ConstraintLayout constraintLayoutTimeToSkipTab;
    ConstraintLayout constraintLayoutSkipTabOptions;
    ConstraintLayout constraintLayoutAdLogo;
    CardView cardViewContentCover;
    ImageView imageViewContentCoverGrayScale;
    ImageView imageViewContentCoverOriginal;
    ImageView imageViewUnlockController;
    ImageView imageViewLockController;
    ImageView imageCredit1;
    ImageView imageCredit2;
    ImageView imageCredit3;
    ImageView imageCredit4;
    TextView txtLockQuality;
    TextView txtLockLanguage;
    TextView txtRefreshPlayer;
    TextView txtCreditShowSuggestions;
    TextView txtCreditShowEpisodeSuggestions;
    TextView txtCreditShowEpisodeSuggestionsCompleted;
    TextView txtMoreInfoTab;
    TextView txtSkipTitle;
    SeekBar seekBarVolume;
    BroadcastReceiver volumeReceiver;
    AudioManager audioManager;
    ImageView imageViewVolumeOffPlayer;
    ImageView imageViewVolumeOnPlayer;
    ImageView imageCreditEpisode;
    ImageView imageCreditEpisodeCompleted;
    ProgressBar progressBarEpisodeCredit;
    ProgressBar progressBarEpisodeCreditCompleted;
    private MyTextView playerQualityBar;
    private MyTextView playerQualityBarNotCharged;
    private MyTextView playerQualityBarLocked;
    Integer totalDelayTimeCreditEpisode;
    private DefaultTrackSelector trackSelector;
    private MediaItem mediaItem = null;
    private MediaItem preRollTab = null;
    List<Subtitle> subtitleList = new ArrayList<>();
    /**
     * These tab fields and CHARGE_STATUS are static, so every instance of this activity shares
     * them. initExoPlayer reads them as they stand when it runs.
     */
    private static String TAB_TITLE = "";
    private static String TAB_URL = "";
    private static boolean TAB_DEEPLINK_ENABLE;
    private static boolean CHARGE_STATUS;
    MediaItem.SubtitleConfiguration subtitleConfig;
    boolean contentIsDownloaded = false;
    boolean subtitleIsDisable = false;
    List<MediaItem.SubtitleConfiguration> subtitleConfigurationArrayList = new ArrayList<>();

    /**
     * Cleared at the end of every initialisation, so the main item always starts out as not yet
     * configured.
     */
    private boolean isMainContentSettingsApplied = false;

    /**
     * Builds the player, binds the views, sets the charge state, builds the playlist (optional
     * pre-roll, then main content) and starts playback. Order matters: the views must be bound
     * before their listeners and texts are set, and the player must exist before it is attached to
     * playerView.
     */
    private void initExoPlayer() {
        // With no "play" extra the URL is empty and no subtitles are added, but a media item is
        // still built and queued.
        Play play = ((Play) getIntent().getSerializableExtra("play"));
        String url = play != null ? play.getLinkStream() : "";
        String tab_url = TAB_URL;

        // Only one trailing slash is removed, for example "…/index.m3u8/" becomes "…/index.m3u8".
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        Log.d(TAG, "url_is: " + url);

        if (url.startsWith("file://")) {
            Log.d(TAG, "url_is_Downloaded:  Downloaded Item " + url);
            contentIsDownloaded = true;
        }
        if (play != null && play.getSubtitles() != null) {

            for (Subtitle subtitle : play.getSubtitles()) {
                this.subtitleList.add(subtitle);
            }

        }
        trackSelector = new DefaultTrackSelector(this);

        // Audio tracks tagged "Fa" are preferred when the stream offers several. The selector is
        // kept in a field for later track choices.
        trackSelector.setParameters(
                trackSelector.buildUponParameters().setPreferredAudioLanguage("Fa"));
        totalDelayTimeCreditEpisode = RemoteConfig.getSettings().getTotalDelayTimeCreditEpisode();

        DefaultLoadControl loadControl;
        // Any exception here, including the builder rejecting inconsistent values such as a max
        // buffer below the min, falls back to fixed durations. Those are 50000 ms min, 50000 ms
        // max, 2500 ms to start playback and 5000 ms to resume after a rebuffer.
        try {
            Log.i("load_control", "enable");
            RemoteSettings remoteSettings = RemoteConfig.getSettings();
            loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(remoteSettings.getPlayerMinBufferMs(), remoteSettings.getPlayerMaxBufferMs(), remoteSettings.getPlayerBufferPlaybackMs(), remoteSettings.getPlayerBufferPlaybackAfterRebufferMs()).createDefaultLoadControl();
        } catch (Exception e) {
            Log.i("load_control", "Exception");
            loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(50000, 50000, 2500, 5000)
                    .createDefaultLoadControl();
            e.printStackTrace();
        }

        PlayerDataSourceFactory dataSourceFactory = new PlayerDataSourceFactory(1);
        // downloaded files are played without the custom data source factory
        if (contentIsDownloaded) {
            simpleExoPlayer = new ExoPlayer.Builder(this)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .build();
        } else {
            // If building with the custom data source factory throws, the player is rebuilt with
            // the default media source factory, so playback can still go ahead.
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

        playerView = findViewById(R.id.exoPlayerView);
        imageViewLogoPlayer = findViewById(R.id.imageViewLogoPlayer);
        progressView = (View) findViewById(R.id.main_progress);
        playerQualityBar = (MyTextView) findViewById(R.id.player_quality_bar);
        playerQualityBarNotCharged = (MyTextView) findViewById(R.id.player_quality_bar_not_charged);
        playerQualityBarLocked = (MyTextView) findViewById(R.id.player_quality_bar_locked);
        imageViewLockController = (ImageView) findViewById(R.id.imageViewLockController);
        constraintLayoutLockController = (ConstraintLayout) findViewById(R.id.constraintLayoutLockController);
        constraintLayoutRefreshPlayer = (ConstraintLayout) findViewById(R.id.constraintLayoutRefreshPlayer);
        imageViewCircleRefresh = (ImageView) findViewById(R.id.imageViewCircleRefresh);
        constraintLayoutSuggestion = (ConstraintLayout) findViewById(R.id.constraintLayoutSuggestion);
        txtRefreshPlayer = (TextView) findViewById(R.id.txtRefreshPlayer);

        constraintLayoutCreditSuggestions = (ConstraintLayout) findViewById(R.id.constraintLayoutCreditSuggestions);
        constraintLayoutCloseCreditSuggestions = (ConstraintLayout) findViewById(R.id.constraintLayoutCloseCreditSuggestions);
        txtCreditShowSuggestions = (TextView) findViewById(R.id.txtCreditShowSuggestions);

        imageCredit1 = (ImageView) findViewById(R.id.imageCredit1);
        imageCredit2 = (ImageView) findViewById(R.id.imageCredit2);
        imageCredit3 = (ImageView) findViewById(R.id.imageCredit3);
        imageCredit4 = (ImageView) findViewById(R.id.imageCredit4);

        constraintLayoutCreditEpisodeSuggestions = (ConstraintLayout) findViewById(R.id.constraintLayoutCreditEpisodeSuggestions);
        constraintLayoutCloseCreditEpisodeSuggestions = (ConstraintLayout) findViewById(R.id.constraintLayoutCloseCreditEpisodeSuggestions);
        imageCreditEpisode = (ImageView) findViewById(R.id.imageCreditEpisode);
        progressBarEpisodeCredit = (ProgressBar) findViewById(R.id.progressBarEpisodeCredit);
        txtCreditShowEpisodeSuggestions = (TextView) findViewById(R.id.txtCreditShowEpisodeSuggestions);

        constraintLayoutCreditEpisodeSuggestionsCompleted = (ConstraintLayout) findViewById(R.id.constraintLayoutCreditEpisodeSuggestionsCompleted);

        constraintLayoutCreditEpisodeSuggestionsCompletedInner = (ConstraintLayout) findViewById(R.id.constraintLayoutCreditEpisodeSuggestionsCompletedInner);
        constraintLayoutCloseCreditEpisodeSuggestionsCompleted = (ConstraintLayout) findViewById(R.id.constraintLayoutCloseCreditEpisodeSuggestionsCompleted);
        imageCreditEpisodeCompleted = (ImageView) findViewById(R.id.imageCreditEpisodeCompleted);
        progressBarEpisodeCreditCompleted = (ProgressBar) findViewById(R.id.progressBarEpisodeCreditCompleted);
        txtCreditShowEpisodeSuggestionsCompleted = (TextView) findViewById(R.id.txtCreditShowEpisodeSuggestionsCompleted);

        txtCreditShowEpisodeSuggestions.setText(RemoteConfig.getRemoteString(R.string.next_episode_play_credit_text));
        txtCreditShowEpisodeSuggestionsCompleted.setText(RemoteConfig.getRemoteString(R.string.next_episode_completed_play_text));
        txtRefreshPlayer.setText(RemoteConfig.getRemoteString(R.string.player_watch_again2));
        txtCreditShowSuggestions.setText(RemoteConfig.getRemoteString(R.string.see_another_one));
        constraintLayoutCreditSuggestions.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 22));
        constraintLayoutCloseCreditSuggestions.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 23));
        constraintLayoutCreditEpisodeSuggestions.setOnClickListener(new ExoAd2NextEpisodeClickListener(VideoExoAd2Activity.this));
        constraintLayoutCloseCreditEpisodeSuggestions.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 11));
        constraintLayoutCloseCreditEpisodeSuggestionsCompleted.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 12));
        constraintLayoutCreditEpisodeSuggestionsCompletedInner.setOnClickListener(new ExoAd2NextEpisodeClickHandler(VideoExoAd2Activity.this));

        playerView.setControllerVisibilityListener(new PlayerVisibilityListener(this));


        playerView.setPlayer(simpleExoPlayer);
        constraintLayoutBottomController = (ConstraintLayout) playerView.findViewById(R.id.constraintLayoutBottomController);

        imageViewLanguage = (ImageView) playerView.findViewById(R.id.imageViewLanguage);
        frwBtn = (ImageView) playerView.findViewById(R.id.fwd);
        rewBtn = (ImageView) playerView.findViewById(R.id.rew);
        setting = (ImageView) playerView.findViewById(R.id.exo_track_selection_view);
        speedBtn = (ImageView) playerView.findViewById(R.id.exo_playback_speed);
        speedTxt = (TextView) playerView.findViewById(R.id.speed);
        imageViewBack = (ImageView) playerView.findViewById(R.id.imageViewBack);
        textViewTitle = (TextView) playerView.findViewById(R.id.textViewTitle);
        imageViewPlay = (ImageView) playerView.findViewById(R.id.exo_play);
        imageViewPause = (ImageView) playerView.findViewById(R.id.exo_pause);
        imageViewRefresh = (ImageView) playerView.findViewById(R.id.exo_refresh);
        imageViewMultiSubtitle = (ImageView) playerView.findViewById(R.id.imageViewMultiSubtitle);
        constraintLayoutController = (ConstraintLayout) playerView.findViewById(R.id.constraintLayoutController);
        txtQuality = (TextView) playerView.findViewById(R.id.txtQuality);
        txtLockQuality = (TextView) playerView.findViewById(R.id.txtLockQuality);
        txtLockLanguage = (TextView) playerView.findViewById(R.id.txtLockLanguage);
        imageViewFullScreenExit = (ImageView) playerView.findViewById(R.id.imageViewFullScreenExit);
        imageViewFullScreen = (ImageView) playerView.findViewById(R.id.imageViewFullScreen);
        imageViewSettingsPlayer = (ImageView) playerView.findViewById(R.id.imageViewSettingsPlayer);
        txtSubtitleLanguageSelected = (TextView) playerView.findViewById(R.id.txtSubtitleLanguageSelected);
        seekBarVolume = (SeekBar) playerView.findViewById(R.id.seekBarVolume);
        imageViewVolumeOffPlayer = (ImageView) playerView.findViewById(R.id.imageViewVolumeOffPlayer);
        imageViewVolumeOnPlayer = (ImageView) playerView.findViewById(R.id.imageViewVolumeOnPlayer);
        imageViewEpisode = (ImageView) playerView.findViewById(R.id.imageViewEpisode);
        imageViewMiracast = (ImageView) playerView.findViewById(R.id.imageViewMiracast);
        imageViewNextEpisode = (ImageView) playerView.findViewById(R.id.imageViewNextEpisode);
        imageViewPreviousEpisode = (ImageView) playerView.findViewById(R.id.imageViewPreviousEpisode);
        // This lookup inside playerView replaces the earlier activity-level lookup of the same id.
        imageViewCircleRefresh = (ImageView) playerView.findViewById(R.id.imageViewCircleRefresh);
        exoProgress = (DefaultTimeBar) playerView.findViewById(R.id.exo_progress);
        constraintLayoutSoundOption = (ConstraintLayout) playerView.findViewById(R.id.constraintLayoutSoundOption);
        constraintLayoutSubBottomController = (ConstraintLayout) playerView.findViewById(R.id.constraintLayoutSubBottomController);
        constraintLayoutControllerTab = (ConstraintLayout) playerView.findViewById(R.id.constraintLayoutControllerTab);

        textViewTitleTab = (TextView) playerView.findViewById(R.id.textViewTitleTab);
        txtTimeToSkip = (TextView) playerView.findViewById(R.id.txtTimeToSkip);
        imageViewCircleBgTab = (ImageView) playerView.findViewById(R.id.imageViewCircleBgTab);
        txtCircleBgTab = (TextView) playerView.findViewById(R.id.txtCircleBgTab);
        constraintLayoutMoreInfoTab = (ConstraintLayout) playerView.findViewById(R.id.constraintLayoutMoreInfoTab);
        constraintLayoutSkipTabOptions = (ConstraintLayout) playerView.findViewById(R.id.constraintLayoutSkipTabOptions);
        constraintLayoutTimeToSkipTab = (ConstraintLayout) playerView.findViewById(R.id.constraintLayoutTimeToSkipTab);

        constraintLayoutSkipTab = (ConstraintLayout) playerView.findViewById(R.id.constraintLayoutSkipTab);
        cardViewContentCover = (CardView) playerView.findViewById(R.id.cardViewContentCover);
        constraintLayoutAdLogo = (ConstraintLayout) playerView.findViewById(R.id.constraintLayoutAdLogo);
        imageViewContentCoverOriginal = (ImageView) playerView.findViewById(R.id.imageViewContentCoverOriginal);
        imageViewContentCoverGrayScale = (ImageView) playerView.findViewById(R.id.imageViewContentCoverGrayScale);
        txtMoreInfoTab = (TextView) playerView.findViewById(R.id.txtMoreInfoTab);
        txtSkipTitle = (TextView) playerView.findViewById(R.id.txtSkipTitle);
        constraintLayoutControllerTab.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 13));
        constraintLayoutMoreInfoTab.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 25));
        constraintLayoutSkipTab.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 14));
        cardViewContentCover.setOnClickListener(new PlayerControlClickListener(VideoExoAd2Activity.this, 15));
        constraintLayoutTimeToSkipTab.setOnClickListener(new BottomControllerClickListener(5));
        constraintLayoutAdLogo.setOnClickListener(new BottomControllerClickListener(6));
        exoProgress.addListener(new ScrubListener(this));

        txtMoreInfoTab.setText(RemoteConfig.getRemoteString(R.string.more_info_tab));
        txtSkipTitle.setText(RemoteConfig.getRemoteString(R.string.skip_tab));

        // CHARGE_STATUS is true only when the user is authorized and holds a charge that is
        // non-null and not expired. Every other case leaves it false.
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


        // Exactly one of the two tab views is shown: the more-info ad when deep linking is
        // enabled, the ad logo otherwise.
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
        imageViewUnlockController = (ImageView) playerView.findViewById(R.id.imageViewUnlockController);
        checkRemoteConfigExoPlayer();

        // When subtitles exist, an "off" entry with an empty URL is inserted at index 0. Every
        // real subtitle therefore sits one position later than in the Play object.
        if (subtitleList.size() > 0) {

            Subtitle subtititle = new Subtitle();
            subtititle.setLanguage("خاموش");
            subtititle.setLabel("خاموش");
            subtititle.setUrl("");
            subtitleList.add(0, subtititle);
            // The subtitle button is dimmed to 30% when subtitles are disabled, and also whenever
            // the list is empty.
            if (subtitleIsDisable) {
                imageViewMultiSubtitle.setAlpha(0.3f);
            } else {
                imageViewMultiSubtitle.setAlpha(1f);
            }

            // Every entry becomes a configuration, the "off" entry included.
            // subtitleConfigurationArrayList therefore stays index-aligned with subtitleList, and
            // both lists must change together.
            for (int i = 0; subtitleList.size() > i; i++) {
                subtitleConfig = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleList.get(i).getUrl()))
                        .setUri(Uri.parse(subtitleList.get(i).getUrl()))
                        .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                        .setLanguage(subtitleList.get(i).getLanguage())
                        .build();
                subtitleConfigurationArrayList.add(subtitleConfig);
            }

            // A non-empty tab URL also triggers loading the content cover ad and creates the
            // pre-roll item. The main item is the same in both branches.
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
            simpleExoPlayer.addMediaItem(preRollTab);
        }
        simpleExoPlayer.addMediaItem(mediaItem);

        // The listener is attached before prepare so that it receives the first state changes of
        // this playlist.
        simpleExoPlayer.addListener(this);
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();

        playerView.getSubtitleView().setVisibility(View.VISIBLE);

        try {

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;

            // The skip options slide left by 5% of the screen width over 500 ms while fading in.
            // For example, a 1080 px wide screen gives a 54 px shift.
            int x_cord = (int) (width * .05);
            constraintLayoutSkipTabOptions.animate().translationX(-x_cord).setDuration(500).alpha(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Typeface typeface;
        // Only the API 26+ branch loads the typeface through the call shown. Older versions load
        // the bundled regular font through ResourcesCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = com.google.android.gms.common.wrappers.a_2.n(getResources());
        } else {
            typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.iran_sans_regular);
        }

        // The arguments are foreground, background, window colour, edge type, edge colour and
        // typeface. The result is white text on a transparent background, a 50%-alpha black
        // window, and an outline edge whose colour is fully transparent.
        final CaptionStyleCompat captionStyle = new CaptionStyleCompat(
                Color.WHITE, Color.parseColor("#00000000"), Color.parseColor("#80000000"), CaptionStyleCompat.EDGE_TYPE_OUTLINE, Color.parseColor("#00000000"), typeface);
        playerView.getSubtitleView().setStyle(captionStyle);

        // The receiver listens for the system volume-change broadcast, so the volume UI can follow
        // changes made with the hardware keys.
        volumeReceiver = new VolumeChangeReceiver3(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The seek bar spans the music stream's own range, so its progress maps one-to-one to
        // stream volume steps.
        seekBarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The "off" icon shows only at volume 0. Above 0 the "on" icon is shown, with its
        // full-volume drawable only when the volume equals the stream maximum.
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
        // The listener is attached after the initial progress is set.
        seekBarVolume.setOnSeekBarChangeListener(new VolumeSeekListener(VideoExoAd2Activity.this, 2));

        isMainContentSettingsApplied = false;
    }

}
