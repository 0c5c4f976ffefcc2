package com.dravabex.afarinak.afarinakapp.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.adapters.SubtitleAdapter;
import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;
import com.dravabex.afarinak.afarinakapp.log.model.MediaTrackingData;
import com.dravabex.afarinak.afarinakapp.model.AdData;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Play;
import com.dravabex.afarinak.afarinakapp.model.Subtitle;
import com.dravabex.afarinak.afarinakapp.model.Video;
import com.dravabex.afarinak.afarinakapp.ui.TrackSelectionDialog;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import java.util.ArrayList;
import java.util.List;

@Keep
public class VideoExoAd2Activity extends BaseActivity implements Player.Listener,
        OnLanguageSelected, OnSubtitleSelected, OnQualitySelected {

    PlayerView playerView;
    private Dialog dialog;
    ImageView setting;
    ImageView rewBtn;
    ImageView frwBtn;
    TextView textViewTitle;
    ImageView imageViewPlay;
    ImageView imageViewPause;
    ImageView imageViewLockController;
    ConstraintLayout constraintLayoutRefreshPlayer;
    ImageView imageViewMultiSubtitle;
    ImageView imageViewFullScreenExit;
    ImageView imageViewFullScreen;
    ImageView imageViewBack;
    TextView txtQuality;
    ProgressBar progressBarEpisodeCredit;
    ProgressBar progressBarEpisodeCreditCompleted;
    SubtitleAdapter subtitleAdapter;
    TextView txtSubtitleLanguageSelected;
    List<Subtitle> subtitleList = new ArrayList<>();
    int row_index_subtitle = 0;
    private boolean isShowingTrackSelectionDialog;
    private TrackSelectionDialog trackSelectionDialog;
    private int subtitlePositionSelected = 0;
    private boolean subtitleStatus = false;
    Toast toast;
    ConstraintLayout constraintLayoutLockController;
    ConstraintLayout constraintLayoutSoundOption;
    ConstraintLayout constraintLayoutBottomController;
    ImageView imageViewSettingsPlayer;
    ImageView imageViewLanguage;
    ImageView imageViewVolumeOnPlayer;
    ImageView imageViewVolumeOffPlayer;
    ImageView imageViewUnlockController;
    ImageView imageViewMiracast;
    ConstraintLayout constraintLayoutSuggestion;
    CountDownTimer countDownTimerShowLockController;
    CountDownTimer countDownTimerProgressCreditEpisode;
    CountDownTimer countDownTimerProgressCreditEpisodeCompleted;
    ImageView imageViewEpisode;
    ImageView imageViewNextEpisode;
    ImageView imageViewPreviousEpisode;
    Integer totalDelayTimeCreditEpisode;

    /**
     * Null means no episode in that direction. The next/previous taps do nothing then.
     */
    Integer idNextEpisode = null;
    Integer idPreviousEpisode = null;
    private MediaTrackingData trackingData = new MediaTrackingData();
    private int lastPosition;
    private int contentId;

    /**
     * These statics are written by start() before the activity exists and read after it is
     * created. They are shared by every instance.
     */
    private static long SKIP_TIME_TAB = 0;
    private static String TAB_TITLE = "";
    private static String TAB_PROVIDER_NAME = "";
    private static int TAB_ID = 0;
    private static String TAB_URL= "";
    private static String ACTION_TAB = "ad_view";
    private static boolean SKIPPED_TAB = false;
    private static long WATCH_TIME_TAB = 0;
    /**
     * Holds milliseconds. start() overwrites it with skip time * 1000.
     */
    private static long REMAIN_TIME = 10000;
    private static boolean CHARGE_STATUS = false;
    private static int DURATION_TAB = 0;
    private static boolean SKIPPABLE_TAB_ITEM = false;
    private static boolean COMPLETED_TAB = false;
    private static String ERROR_TAB ="no_error";
    private static boolean MORE_INFO_TAB_CLICKED = false;
    private static String TAB_RANDOM_NUMBER = "0";
    private static String TAB_DEEPLINK = "";
    private static String TAB_DEEPLINK_CONTEXT = "";
    private static boolean TAB_DEEPLINK_ENABLE = false;
    private static AdData adData;

    /**
     * Set only by start(). It is null if the activity is created without going through start().
     */
    private static Content currentContent;
    private static Integer endCreditStartTime;
    private static String CONTENT_TYPE = "";
    private static boolean isAudioContent;
    private static int idLogAppMetrica;
    private static String nameLogAppMetrica;
    private static String episodeLogAppMetrica;
    private static String coverLogAppMetrica;
    private static boolean displayLogo;
    private static String CONTENT_COVER = "";

    private int audioCount;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape is requested before super, so every configuration change is pinned back to
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracking data is restored only when the saved state has the "data" key. Otherwise the
        // fresh instance from the field initializer stays.
        if (savedInstanceState != null
                && savedInstanceState.containsKey("data")) {
            trackingData = (MediaTrackingData) savedInstanceState
                    .getSerializable("data");
        }
        // Both extras default to 0 when absent, as on the HLS launch path.
        lastPosition = getIntent().getIntExtra("position",0);
        contentId = getIntent().getIntExtra("id", 0);

        // Sensor landscape allows either landscape direction but never portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setContentView(R.layout.activity_video_exo_ad2);
        initExoPlayer();

        applySubtitleSettingBasedOnAppSetting();

        // An empty listener makes the bar clickable, so taps on it are consumed and do not reach
        // the player view behind it.
        constraintLayoutBottomController.setOnClickListener(v -> {
            // no action
        });

        imageViewBack.setOnClickListener(v -> {
            finish();

        });
        textViewTitle.setOnClickListener(v -> {
            sendTitleClickEvent();
        });

        // Locking hides the lock icon and shows only the unlock icon. The lock icon comes back
        // through the countdown started on unlock.
        imageViewLockController.setOnClickListener(v -> {
            sendVolumeOffEvent();
            imageViewLockController.setVisibility(View.INVISIBLE);
            showUnLockControllerOption();
        });

        // Same as above: the lock overlay swallows taps while the controls are locked.
        constraintLayoutLockController.setOnClickListener(v -> {
            // no action
        });

        frwBtn.setOnClickListener(v -> {
            // The step is 10000 ms, i.e. 10 seconds forward from the current position.
            playerView.getPlayer().seekTo(playerView.getPlayer().getCurrentPosition() + 10000);
        });

        rewBtn.setOnClickListener(v -> {
            playerView.getPlayer().seekTo(playerView.getPlayer().getCurrentPosition() - 10000);

        });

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

        imageViewPause.setOnClickListener(v -> {
            sendVolumeOffEvent();
            playerView.getPlayer().setPlayWhenReady(false);
            imageViewPause.setVisibility(View.GONE);
            imageViewPlay.setVisibility(View.VISIBLE);
            showSoundOptions();
            hideCreditEpisodeSuggestion();

        });

        imageViewMultiSubtitle.setOnClickListener(v -> {
            simplePlayerLanguageRemoved();
            showSubtitleLanguageDialog();
            sendSubtitleIconClickEvent("subtitle");
            constraintLayoutSoundOption.setVisibility(View.GONE);
        });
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


        imageViewSettingsPlayer.setOnClickListener(v -> {
            imageViewSettingsPlayer.setVisibility(View.GONE);
            imageViewLanguage.setVisibility(View.GONE);
            setting.setVisibility(View.VISIBLE);
            txtQuality.setVisibility(View.VISIBLE);
        });

        // Unlocking restarts the 1-second countdown that brings the lock icon back.
        imageViewUnlockController.setOnClickListener(v -> {
            sendUnLockControllerEvent();
            imageViewUnlockController.setVisibility(View.GONE);
            startCountDownShowLockController();
        });

        imageViewLanguage.setOnClickListener(v -> {
            imageViewLanguage.setVisibility(View.VISIBLE);
        });

        imageViewVolumeOnPlayer.setOnClickListener(v-> {
            sendVolumeOffEvent();
            imageViewVolumeOnPlayer.setVisibility(View.GONE);
            imageViewVolumeOffPlayer.setVisibility(View.VISIBLE);
        });

        imageViewVolumeOffPlayer.setOnClickListener(v ->{
            sendVolumeOnEvent();
            imageViewVolumeOffPlayer.setVisibility(View.GONE);
            imageViewVolumeOnPlayer.setVisibility(View.VISIBLE);
        });

        imageViewEpisode.setOnClickListener(v ->{
            finish();
        });
        imageViewMiracast.setOnClickListener(v ->{
            // Landscape is requested again before leaving for the system cast settings.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            // Devices without a cast settings screen throw ActivityNotFoundException. It is
            // caught, so the tap does nothing there.
            try {
                startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        });

        // The credit countdown is stopped before loading the next episode, so a pending tick
        // cannot act on it as well.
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
        // Only INVISIBLE becomes VISIBLE. A GONE icon stays GONE.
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

    private void showToastExoPlayerBase(String message) {

        // Any toast still held in the field is dealt with before the field is replaced.
        cancelToastMessage();

        // The toast sits 100 px below the top edge and spans the full width.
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

    private void showSuggestionListEpisodeCompleted() {
        int suggestionSpanCount = 3;
        // Three columns in portrait, two otherwise. itemCount is that span times the column_count
        // resource, e.g. 2 * 4 = 8.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            suggestionSpanCount = 2;
        }
        int itemCount = suggestionSpanCount * getResources().getInteger(R.integer.column_count);
        String CONTENTS_TYPE = currentContent.getType();

        // An item with a parent and grandparent is checked directly. An item with no parent is
        // fetched first to learn its parent. An item with a parent but no grandparent, and any
        // non-item, shows no suggestions.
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
        // The suggestion panel is shown only from GONE.
        if (constraintLayoutSuggestion.getVisibility() == View.GONE) {
            constraintLayoutSuggestion.setVisibility(View.VISIBLE);
        }

    }

    private void showSettingsPlayer() {
        imageViewSettingsPlayer.setVisibility(View.VISIBLE);
    }

    private void showTxtLanguageSubtitle() {
        if (subtitleStatus) {
            txtSubtitleLanguageSelected.setVisibility(View.VISIBLE);
        }
    }

    private void showSubtitleLanguageDialog() {
        dialog = new Dialog(this, R.style.TrackSelectionDialogThemeOverlay);
        dialog.setContentView(R.layout.dialog_subtitle);
        // The window is shown non-focusable and made focusable only afterwards. Showing it
        // focusable would take focus at the moment it appears, which brings the system bars back
        // over the full-screen player.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The flag keeps a second dialog from stacking over an open one. The dismiss listener
        // resets it. A new Dialog is still built and stored in the field on every call.
        if (!isShowingTrackSelectionDialog) {
            if (!isFinishing()) {
                dialog.show();
            }
            isShowingTrackSelectionDialog = true;
        }
        dialog.setOnDismissListener(dialogInterface -> isShowingTrackSelectionDialog = false);
        com.google.android.gms.measurement.internal.a_2.z(dialog, 4871);
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerViewSubtitle);
        Button btnSubtitleConfirm = dialog.findViewById(R.id.btnSubtitleConfirm);

        ImageView imageViewCloseDialog = dialog.findViewById(R.id.imageViewCloseDialog);

        imageViewCloseDialog.setOnClickListener(v -> {
            showSubtitleFree();
        });

        btnSubtitleConfirm.setOnClickListener(v -> {
            dialog.dismiss();

        });
        // The adapter is rebuilt on every open with row_index_subtitle as the preselected row.
        subtitleAdapter = new SubtitleAdapter(getApplicationContext(), subtitleList, this, row_index_subtitle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(subtitleAdapter);
        subtitleAdapter.notifyDataSetChanged();
    }

    private void showResizeOption(){
        // The icon shown is the opposite of the current mode: in zoom it offers the fit button,
        // otherwise the zoom button.
        if(playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM){
            imageViewFullScreenExit.setVisibility(View.VISIBLE);
            imageViewFullScreen.setVisibility(View.INVISIBLE);
        }else{
            imageViewFullScreen.setVisibility(View.VISIBLE);
            imageViewFullScreenExit.setVisibility(View.INVISIBLE);
        }

    }

    private void showRefreshPlayer(){
        // The refresh overlay is shown only from GONE, so an INVISIBLE overlay stays hidden.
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

    private void startCountDownShowLockController() {
        imageViewLockController.setVisibility(View.VISIBLE);

        // The running timer is cancelled first, so only one countdown is ever active.
        if (countDownTimerShowLockController != null) {
            countDownTimerShowLockController.cancel();
        }

        long initTime = 1000;
        // 1000 ms goes through a long-to-int round trip, so the value passed is 1000.
        startCountDownTimerShowLockController(Integer.parseInt(String.valueOf(initTime)));
    }

    /**
     * Both credit timers are built the same way and differ only in the final argument: 0 here, 1
     * in the completed variant.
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
        // With no known next id, the tap does nothing.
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
     * totalDelayTimeCreditEpisode must be non-null before this runs, because it is unboxed. The
     * bar counts 100 ms ticks. For a 5 s delay: max is 50, starting progress is 5, and the timer
     * runs 5000 ms in 100 ms steps.
     */
    private void startProgressBarCreditNextEpisode() {
        if (countDownTimerProgressCreditEpisode != null) {
            countDownTimerProgressCreditEpisode.cancel();
        }
        // max = seconds * 1000 / 100, e.g. 8 s gives 80 ticks.
        progressBarEpisodeCredit.setMax(totalDelayTimeCreditEpisode * 1000 / 100);
        progressBarEpisodeCredit.setProgress(totalDelayTimeCreditEpisode * 1000 / 1000);
        startCountDownTimer(totalDelayTimeCreditEpisode * 1000 / 100, 100);
    }

    private void startProgressBarCreditNextEpisodeCompleted() {
        if (countDownTimerProgressCreditEpisodeCompleted != null) {
            countDownTimerProgressCreditEpisodeCompleted.cancel();
        }
        // Same tick arithmetic as startProgressBarCreditNextEpisode, applied to the
        // completed-state bar.
        progressBarEpisodeCreditCompleted.setMax(totalDelayTimeCreditEpisode * 1000 / 100);
        progressBarEpisodeCreditCompleted.setProgress(totalDelayTimeCreditEpisode * 1000 / 1000);
        startCountDownTimerCompleted(totalDelayTimeCreditEpisode * 1000 / 100, 100);
    }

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
     * Static fields carry the launch data, so the activity can read it without intent extras. They
     * outlive any one instance, and every value set here is overwritten only by the next call to
     * start().
     */
    public static void start(BaseActivity startActivity, Content content, Video video, Play play, int lastPosition, AdData adData) {
        displayLogo = content.getDisplayLogo();
        currentContent = content;
        // Reset first, so content without an end-credit time does not inherit the previous value.
        // The API gives seconds and this stores milliseconds, e.g. 95 becomes 95000. The catch
        // also covers a null getVideo().
        endCreditStartTime = null;
        try {
            if (content.getVideo().getEndCreditStartTime() != null) {
                endCreditStartTime = content.getVideo().getEndCreditStartTime() * 1000;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Per-ad counters are reset on every launch because the static fields keep the previous
        // ad's values.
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

        // adData is stored before it is read. If it is null, getId() throws and the catch absorbs
        // it, so TAB_ID and every field after it keep the values from the previous launch.
        try {
            VideoExoAd2Activity.adData = adData;
            TAB_ID = VideoExoAd2Activity.adData.getId();
            TAB_TITLE = VideoExoAd2Activity.adData.getTitle();
            TAB_PROVIDER_NAME = VideoExoAd2Activity.adData.getProviderName();
            TAB_URL = VideoExoAd2Activity.adData.getLinkStream();
            SKIPPABLE_TAB_ITEM = VideoExoAd2Activity.adData.isSkippable();
            long skipTimeInSeconds = VideoExoAd2Activity.adData.getSkipTime();
            // Skip time comes in seconds, e.g. 5 becomes 5000 ms. The 10000 default holds only
            // until the first successful read.
            REMAIN_TIME = skipTimeInSeconds * 1000;
            TAB_DEEPLINK = VideoExoAd2Activity.adData.getDeeplinkUrl();
            TAB_DEEPLINK_CONTEXT = VideoExoAd2Activity.adData.getDeeplinkContext();
            TAB_DEEPLINK_ENABLE = VideoExoAd2Activity.adData.isDeeplinkEnable();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        CONTENT_COVER = content.getCoverUrl();
        // getType() runs outside any try, so content and its type must be non-null here.
        if (content.getType().equals("content")) {
            try {
                CONTENT_TYPE = "content";
                idLogAppMetrica = content.getId();
                nameLogAppMetrica = content.getTitle();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // This branch and the next take opposite results of the same check, so an item runs only
        // one of them.
        if (content.getType().equals("item") &&
                !com.google.android.gms.measurement.internal.a_2.C(content)) {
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
        // In this branch the name and episode values swap sources compared with the branch above.
        // coverLogAppMetrica is not set here, so it keeps its earlier value.
        if (content.getType().equals("item") &&
                com.google.android.gms.measurement.internal.a_2.C(content)) {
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

        // An explicit video wins. Otherwise the content's own video is used.
        if (video == null) {
            video = content.getVideo();
        }

        // With no video and no HLS link, nothing is launched and Report.play is not called. The
        // HLS path sends no "id" or "play" extra, so onCreate reads contentId as 0.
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
            // A cover is passed only for audio videos.
            if (video.getAudio()) {
                intent.putExtra("cover_url", content.getCoverUrl());
            }
            startActivity.startActivity(intent);
            Report.play(content);
        }
    }

    /**
     * These static bridges let other classes in the package reach this instance's private fields
     * and event methods.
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
     * Sets position 1. The field default is 0.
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
}
