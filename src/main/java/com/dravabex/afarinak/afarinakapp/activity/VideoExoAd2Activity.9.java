package com.dravabex.afarinak.afarinakapp.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;
import com.dravabex.afarinak.afarinakapp.log.model.MediaTrackingData;
import com.dravabex.afarinak.afarinakapp.model.Language;
import com.dravabex.afarinak.afarinakapp.model.Quality;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import app.dialog.PlayerMessageTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Player screen that treats the playing item as a pre-roll ad until the first media item
 * transition, and the last playlist item as the main content. It is also the player listener and
 * the receiver of language, subtitle and quality picks from the settings dialogs.
 */
@Keep
public class VideoExoAd2Activity extends BaseActivity implements Player.Listener, OnLanguageSelected, OnSubtitleSelected, OnQualitySelected {

    ExoPlayer simpleExoPlayer;
    List<Language> languageList = new ArrayList<>();
    List<Quality> qualityList = new ArrayList<>();
    private DefaultTrackSelector trackSelector;
    boolean playFromFirstAuto = false;
    private Dialog dialog;
    boolean languageIsLocked = false;
    boolean languageIsDisable = false;
    private static Integer endCreditStartTime;
    ImageView imageViewLanguage, imageViewContentCoverOriginal, imageViewContentCoverGrayScale;
    TextView txtLockLanguage, txtQuality;
    BroadcastReceiver volumeReceiver;
    ConstraintLayout constraintLayoutController;
    ConstraintLayout constraintLayoutSubBottomController;
    ConstraintLayout constraintLayoutTimeToSkipTab;
    PlayerView playerView;
    /**
     * These ad-tracking fields are static, so every instance of this activity shares them and they
     * outlive a recreated activity in the same process.
     */
    private static String ERROR_TAB = "no_error";
    private static int DURATION_TAB = 0;
    private static long WATCH_TIME_TAB = 0;
    /**
     * Skip countdown budget in milliseconds: 10 * 1000 = 10 s.
     */
    private static long REMAIN_TIME = 10 * 1000;
    private static boolean COMPLETED_TAB = false;
    private static boolean SKIPPABLE_TAB_ITEM = false;
    private static String CONTENT_TYPE = "";

    boolean isPreRollTabMediaItem = true;
    long skipPosition = 0;
    private String languageSelected = "";
    private int languagePositionSelected = 0;
    private String subtitleLanguageSelected = "";
    private String subtitleUrlSelected = "";
    private int subtitlePositionSelected = 0;
    private String videoSizeSelected = "";
    boolean contentIsDownloaded = false;
    private int lastPosition;
    private MediaTrackingData trackingData = new MediaTrackingData();
    /**
     * Makes the app's language and quality preferences apply once per activity, so later track
     * changes do not override a choice made in the player.
     */
    private boolean isMainContentSettingsApplied = false;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "data"; MediaTrackingData must stay Serializable for putSerializable.
        outState.putSerializable("data", trackingData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Immersive flags are set again on every resume, because the system can clear them while
        // the activity is in the background.
        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Any open dialog gets the same immersive flags and is then dismissed on resume; a failure
        // here is only logged, so resume still completes.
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

    @Override
    public void onDestroy() {
        sendLastStreamEventUser();
        if (!isPreRollTabMediaItem) {
            sendEventPlayerDestroyed();
        } else {
            // Watch time is read before releasePlayer() clears simpleExoPlayer.
            WATCH_TIME_TAB = (simpleExoPlayer.getCurrentPosition() / 1000);
            sendAdLogDestroy();
            releasePlayer();
        }
        cancelToastMessage();
        cancelDialog();
        stopProgressBarCreditNextEpisode();
        stopProgressBarCreditNextEpisodeCompleted();

        // The receiver is unregistered before super.onDestroy().
        unregisterReceiver(volumeReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Playback stops before super.onPause(); an exception from super is logged and not
        // rethrown.
        simpleExoPlayer.pause();
        try {
            super.onPause();
        } catch (Exception e) {
            Log.e("onPause", e.getMessage(), e);
        }
    }

    @Override
    public void onLanguageClicked(String itemText, int itemPosition) {
        languageSelected = itemText;
        languagePositionSelected = itemPosition;
        sendLanguageItemClickEvent(itemText);
    }


    @Override
    public void onSubtitleClicked(String src, String itemText, int itemPosition) {
        subtitlePositionSelected = itemPosition;
        subtitleUrlSelected = src;
        subtitleLanguageSelected = itemText;
        sendSubtitleItemClickEvent(itemText);
    }


    /**
     * The selected code is ignored; picking a quality only closes the dialog and shows the locked
     * message.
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
        // Safe to call twice: the null check makes a second call do nothing, and the track
        // selector is cleared with the player.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
            trackSelector = null;
        }
    }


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

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Log.i("onIsPlayingChanged", "onIsPlayingChanged");
        if (isPlaying) {
            Log.i("onIsPlayingChanged", "isPlaying");
            if (isPreRollTabMediaItem) {
                // Duration in whole seconds, e.g. 30 500 ms gives 30.
                DURATION_TAB = (int) (simpleExoPlayer.getDuration() / 1000);
                if (SKIPPABLE_TAB_ITEM) {
                    // The countdown resumes from REMAIN_TIME; the skip tab fades in only if it is
                    // still GONE.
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

            // lastPosition is in seconds, e.g. 90 seeks to 90 000 ms. During the pre-roll it is
            // kept for the main content. After the seek it is reset, so it applies once.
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
            // With a single audio track the language icon is always dimmed. The lock label shows
            // only when there are several tracks and the language is locked.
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
            // Pausing during the pre-roll also pauses the skip countdown.
            if (isPreRollTabMediaItem) {
                pauseCountDownAd();
            }
        }
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        //Invoked when one or more player state changes.
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, @Player.MediaItemTransitionReason int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
        // AUTO means the pre-roll played to its end, so it is logged as completed. Any transition,
        // including a seek to the next item after a skip or an error, ends the pre-roll phase
        // below.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            COMPLETED_TAB = true;
            WATCH_TIME_TAB = (simpleExoPlayer.getCurrentPosition() / 1000);
            sendAdLogCompleted();
        }
        isPreRollTabMediaItem = false;
        // Playlist index 1 at endCreditStartTime milliseconds. The message is kept after delivery,
        // so it fires again if playback passes that point once more.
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
        // Events gathered during the pre-roll are cleared before main-content tracking starts.
        clearEventsPlayer();
        handleQualityBar();
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        addEvent("error", -1, null);
        Log.e("EXO-LOG", "onPlayerError");

        Throwable cause = error.getCause();
        // During the pre-roll an error skips to the next item and is logged as an ad error. If
        // there is no next item, nothing more happens. During the main content a dialog is shown
        // instead.
        if (cause instanceof HttpDataSource.HttpDataSourceException) {
            Log.e("EXO-LOG", "HttpDataSourceException");
            try {
                if (isPreRollTabMediaItem) {
                    if (simpleExoPlayer.hasNextMediaItem()) {
                        simpleExoPlayer.seekToNextMediaItem();
                        ERROR_TAB = "HttpDataSourceException";
                        WATCH_TIME_TAB = (simpleExoPlayer.getCurrentPosition() / 1000);
                        sendAdLogError();
                        skipPosition = (simpleExoPlayer.getCurrentPosition() / 1000);
                    }
                } else {
                    showHttpDataSourceExceptionPlayerDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpDataSource.HttpDataSourceException httpError = (HttpDataSource.HttpDataSourceException) cause;
            DataSpec dataSpec = httpError.dataSpec;

            // InvalidResponseCodeException is a subtype of HttpDataSourceException, so the block
            // above has already run when this branch is reached.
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

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters p1) {
        Player.Listener.super.onPlaybackParametersChanged(p1);
    }

    @Override
    public final void onSeekProcessed() {
        Player.Listener.super.onSeekProcessed();
    }

    @Override
    public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.Listener.super.onTracksChanged(trackGroups, trackSelections);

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
     * Both lists are rebuilt from scratch on every track change. Quality index 0 is always the
     * "auto" entry. Each video track with a known height adds an entry such as "720p", with no
     * de-duplication. Each audio track adds a Language from its format language and id.
     */
    @Override
    public void onTracksInfoChanged(TracksInfo tracksInfo) {

        languageList.clear();
        qualityList.clear();
        qualityList.add(0, new Quality(RemoteConfig.getRemoteString(R.string.auto)));
        for (TracksInfo.TrackGroupInfo trackGroupInfo : tracksInfo.getTrackGroupInfos()) {
            int rendererIndex = trackGroupInfo.getTrackType();
            boolean isSelected = trackGroupInfo.isSelected();
            boolean isSupported = trackGroupInfo.isSupported();
            TrackGroup trackGroup = trackGroupInfo.getTrackGroup();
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

        // No next item means the main content is playing; otherwise the pre-roll configuration is
        // applied.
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


        String currentQuality = getCurrentSelectedQuality();
        // The label changes only for a known quality that differs from the one shown last.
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

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
        // Old and new positions are logged in whole seconds, e.g. 65 400 ms gives 65. Every
        // discontinuity reason is logged as "seek".
        addEvent("seek", (int) (oldPosition.positionMs / 1000), (int) (newPosition.positionMs / 1000));
        // Any position jump hides the end-of-content and credit overlays and resets the controller
        // background.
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


    public void setDisabledAdCover(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 renders the image in grayscale.
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
    }

    public void setEnabledAdCover() {
        imageViewContentCoverOriginal.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the grayscale cover's layout space while hiding it.
        imageViewContentCoverGrayScale.setVisibility(View.INVISIBLE);
    }

}
