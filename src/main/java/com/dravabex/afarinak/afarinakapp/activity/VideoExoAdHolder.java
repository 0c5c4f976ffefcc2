package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.dravabex.afarinak.afarinakapp.ui.TrackSelectionDialog;

/**
 * One click listener for VideoExoAdActivity's player, ad and dialog controls. The action code
 * given at construction picks the behaviour; unlisted codes rewind.
 */
public final class VideoExoAdHolder implements View.OnClickListener {
    public final int action;
    public final VideoExoAdActivity activity;

    public VideoExoAdHolder(VideoExoAdActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> activity.simpleExoPlayer.pause();
            case 1 -> {
                // An empty subtitle list is reported before the disabled flag is checked.
                if (activity.subtitleList.size() > 0) {
                    if (activity.subtitleIsDisable) {
                        VideoExoAdActivity.sendSubtitleIconClickEvent(activity, "Subtitle_Disabled");
                        VideoExoAdActivity.showSubtitleDisableMessage(activity);
                    } else {
                        VideoExoAdActivity.sendSubtitleIconClickEvent(activity, "Subtitle_Show_List");
                        VideoExoAdActivity.showSubtitleLanguageDialog(activity);
                    }
                } else {
                    VideoExoAdActivity.sendSubtitleIconClickEvent(activity, "Subtitle_List_Empty");
                    VideoExoAdActivity.showMessageSubtitleNotExist(activity);
                }
            }
            case 2 -> {
                activity.imageViewFullScreenExit.setVisibility(View.INVISIBLE);
                activity.imageViewFullScreen.setVisibility(View.VISIBLE);
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                VideoExoAdActivity.sendFullScreenExitEvent(activity);
            }
            case 3 -> {
                activity.imageViewFullScreen.setVisibility(View.INVISIBLE);
                activity.imageViewFullScreenExit.setVisibility(View.VISIBLE);
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                VideoExoAdActivity.sendFullScreenEvent(activity);
            }
            case 4 -> {
                // Downloaded content never opens the quality picker, only a message.
                if (activity.contentIsDownloaded) {
                    if (activity.qualityIsDisable) {
                        VideoExoAdActivity.sendQualitySettingIconClickEvent(activity, "Quality_Option_Disabled");
                        VideoExoAdActivity.showDownloadedItemOnlineStreamMessage(activity);
                    } else {
                        VideoExoAdActivity.sendQualitySettingIconClickEvent(activity, "Another_Quality_Not_Exist");
                        VideoExoAdActivity.showDownloadedItemMessage(activity);
                    }
                } else if (activity.qualityIsLocked) {
                    VideoExoAdActivity.sendQualitySettingIconClickEvent(activity, "Quality_Option_Locked");
                    if (!activity.getPrefManager().isAuthorized()) {
                        VideoExoAdActivity.showLockedQualityNotLoggedinMessage(activity);
                    } else {
                        VideoExoAdActivity.showLockedQualityMessage(activity);
                    }
                } else if (activity.qualityIsDisable) {
                    VideoExoAdActivity.sendQualitySettingIconClickEvent(activity, "Quality_Option_Disabled");
                    VideoExoAdActivity.showDisabledQualityMessage(activity);
                } else {
                    VideoExoAdActivity.sendQualitySettingIconClickEvent(activity, "Quality_Option_Show");
                    // The showing flag keeps a second dialog from opening while one is up.
                    if (!VideoExoAdActivity.isTrackSelectionDialogShowing(activity)
                            && TrackSelectionDialog.willHaveContent(VideoExoAdActivity.getTrackSelector(activity))) {
                        VideoExoAdActivity.setShowingTrackSelectionDialog(activity, true);
                        VideoExoAdActivity.setTrackSelectionDialog(activity, TrackSelectionDialog.createForTrackSelector(
                                VideoExoAdActivity.getTrackSelector(activity), new DialogDismissListener2(3, this)));
                        VideoExoAdActivity.getTrackSelectionDialog(activity).show(activity.getSupportFragmentManager(), null);
                    }
                }
            }
            case 5 -> {
                // Lock slides both lock icons left by 7.5% of the screen width over 500 ms.
                int transX = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.075);
                activity.imageViewUnlockController.animate().translationX(-transX).setDuration(500);
                activity.imageViewLockController.animate().translationX(-transX).setDuration(500);
                activity.imageViewUnlockController.setVisibility(View.GONE);
                activity.imageViewLockController.setVisibility(View.VISIBLE);
                activity.constraintLayoutLockController.setVisibility(View.VISIBLE);
                activity.playerView.setUseController(false);
                activity.playerView.hideController();
                VideoExoAdActivity.startCountDownShowLockController(activity);
                VideoExoAdActivity.sendLockControllerEvent(activity);
            }
            case 6 -> {
                // A single language leaves nothing to switch to. Locked is checked before disabled.
                if (activity.languageList.size() == 1) {
                    VideoExoAdActivity.showMessageLanguageNotExist(activity);
                    VideoExoAdActivity.sendLanguageIconClickEvent(activity, "Language_List_Empty");
                } else if (activity.languageIsLocked) {
                    VideoExoAdActivity.sendLanguageIconClickEvent(activity, "Language_Locked");
                    if (!activity.getPrefManager().isAuthorized()) {
                        VideoExoAdActivity.showMessageLanguageIsLockedNotLoggedIn(activity);
                    } else {
                        VideoExoAdActivity.showMessageLanguageIsLocked(activity);
                    }
                } else if (activity.languageIsDisable) {
                    VideoExoAdActivity.sendLanguageIconClickEvent(activity, "Language_Disabled");
                    VideoExoAdActivity.showMessageLanguageIsDisabled(activity);
                } else {
                    VideoExoAdActivity.sendLanguageIconClickEvent(activity, "Language_List_Show");
                    VideoExoAdActivity.showLanguageDialog(activity, activity.languageList);
                }
            }
            case 7 -> {
                // Mute and unmute change only the player's gain.
                activity.imageViewVolumeOnPlayer.setVisibility(View.INVISIBLE);
                activity.imageViewVolumeOffPlayer.setVisibility(View.VISIBLE);
                activity.simpleExoPlayer.setVolume(0.0f);
                VideoExoAdActivity.sendVolumeOffEvent(activity);
            }
            case 8 -> {
                activity.imageViewVolumeOffPlayer.setVisibility(View.INVISIBLE);
                activity.imageViewVolumeOnPlayer.setVisibility(View.VISIBLE);
                activity.simpleExoPlayer.setVolume(1.0f);
                VideoExoAdActivity.sendVolumeOnEvent(activity);
            }
            case 9 -> {
                if (activity.episodeIsDisable) {
                    VideoExoAdActivity.showEpisodeDisabledMessage(activity);
                }
            }
            case 10 -> {
                if (activity.miracastIsDisable) {
                    VideoExoAdActivity.showMiracastDisabledMessage(activity);
                }
            }
            case 11 -> {
                // While the ad plays, a tap on the ad controller toggles the sound and back
                // controls; the skip options shift with them.
                if (activity.isPreRollTabMediaItem) {
                    int width = activity.getResources().getDisplayMetrics().widthPixels;
                    if (activity.constraintLayoutSubBottomController.getVisibility() == View.GONE) {
                        activity.constraintLayoutSubBottomController.setVisibility(View.VISIBLE);
                        activity.constraintLayoutSoundOption.setVisibility(View.VISIBLE);
                        activity.constraintLayoutSkipTabOptions.animate().translationX((int) (-width * 0.06)).setDuration(500);
                        VideoExoAdActivity.disableSettingPlayer(activity);
                        VideoExoAdActivity.checkMiracastVisible(activity);
                        VideoExoAdActivity.showBackOption(activity);
                        VideoExoAdActivity.removeContentTitle(activity);
                        VideoExoAdActivity.removeAdTitle(activity);
                    } else {
                        activity.constraintLayoutSubBottomController.setVisibility(View.GONE);
                        VideoExoAdActivity.removeSoundOptions(activity);
                        activity.constraintLayoutSkipTabOptions.animate().translationX((int) (-width * 0.05)).setDuration(500);
                        VideoExoAdActivity.removeSettingsPlayer(activity);
                        VideoExoAdActivity.checkMiracastGone(activity);
                        VideoExoAdActivity.removeBackOption(activity);
                        VideoExoAdActivity.removeContentTitle(activity);
                        VideoExoAdActivity.showAdTitle(activity);
                    }
                }
            }
            case 12, 13 -> {
                // The ad can be skipped once its countdown has made it skippable. Times are in
                // whole seconds.
                if (activity.skippableTimerTab) {
                    long position = activity.simpleExoPlayer.getCurrentPosition() / 1000;
                    activity.skipPosition = position;
                    VideoExoAdActivity.setSkipTimeTab(position);
                    VideoExoAdActivity.setWatchTimeTab(position);
                    if (activity.simpleExoPlayer.hasNextMediaItem()) {
                        activity.simpleExoPlayer.seekToNextMediaItem();
                        VideoExoAdActivity.markSkippedTab();
                        VideoExoAdActivity.sendAdLogSkipped(activity);
                    }
                    activity.constraintLayoutSkipTabOptions.setVisibility(View.GONE);
                }
            }
            case 14, 16, 17 -> {
                // The error dialogs' retry: close the dialog, then prepare and resume.
                try {
                    VideoExoAdActivity.getDialog(activity).dismiss();
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 15 -> {
                // Undoes code 5: the icons return to offset 0 and the controller is usable again.
                activity.imageViewUnlockController.animate().translationX(0).setDuration(500);
                activity.imageViewLockController.animate().translationX(0).setDuration(500);
                activity.imageViewUnlockController.setVisibility(View.VISIBLE);
                activity.imageViewLockController.setVisibility(View.GONE);
                activity.constraintLayoutLockController.setVisibility(View.GONE);
                activity.playerView.setUseController(true);
                activity.playerView.showController();
                VideoExoAdActivity.sendUnLockControllerEvent(activity);
            }
            case 18 -> {
                try {
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 19 -> {
                VideoExoAdActivity.showDialogSettingsPlayer(activity);
                VideoExoAdActivity.sendSettingsPlayerIconClickEvent(activity);
            }
            case 20 -> VideoExoAdActivity.openDeeplinkAd(activity);
            case 21 -> {
                activity.onBackPressed();
                VideoExoAdActivity.sendBackIconClickEvent(activity);
            }
            case 22 -> {
                VideoExoAdActivity.sendCloseSubtitleDialogEvent(activity);
                VideoExoAdActivity.getDialog(activity).dismiss();
            }
            case 23 -> VideoExoAdActivity.getDialog(activity).dismiss();
            case 24 -> {
                VideoExoAdActivity.sendCloseSettingsPlayerEvent(activity);
                VideoExoAdActivity.getDialog(activity).dismiss();
            }
            case 25 -> VideoExoAdActivity.sendTitleClickEvent(activity);
            case 26 -> {
                VideoExoAdActivity.sendCloseLanguageDialogEvent(activity);
                VideoExoAdActivity.getDialog(activity).dismiss();
            }
            case 27 -> VideoExoAdActivity.startCountDownShowLockController(activity);
            case 28 -> VideoExoAdActivity.doForwardPlayer(activity);
            default -> VideoExoAdActivity.doRewindPlayer(activity);
        }
    }
}
