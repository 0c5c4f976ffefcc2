/*
 * Routes clicks on the video player's controls to actions on VideoExoAd2Activity, and each
 * instance always performs the one action fixed at construction. Many cases read the activity's
 * state flags (downloaded, locked, disabled, list sizes) to choose between a message and a dialog,
 * and send an analytics event naming the branch taken. Others swap paired views (full screen,
 * volume, lock), drive the ExoPlayer directly, or dismiss the activity's current dialog and
 * restart playback.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.ui.TrackSelectionDialog;
import com.dravabex.afarinak.afarinakapp.utils.Report;

/**
 * One listener class for all player controls. actionId picks the action: 0–28 each have a case,
 * and any other value runs the default branch, which closes the settings dialog.
 */
public final class PlayerControlClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor and switched on at every click, so the same listener repeats the
     * same action.
     */
    public final int actionId;

    public final VideoExoAd2Activity activity;

    public PlayerControlClickListener(VideoExoAd2Activity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.simpleExoPlayer.pause();
                return;
            case 1:
                // An empty list is checked before the disabled flag. Content with no subtitles
                // therefore reports Subtitle_List_Empty even when subtitles are also disabled.
                if (activity.subtitleList.size() > 0) {
                    if (activity.subtitleIsDisable) {
                        VideoExoAd2Activity.sendSubtitleIconClick(activity, "Subtitle_Disabled");
                        VideoExoAd2Activity.runShowSubtitleDisableMessage(activity);
                        return;
                    }
                    VideoExoAd2Activity.sendSubtitleIconClick(activity, "Subtitle_Show_List");
                    VideoExoAd2Activity.runShowSubtitleLanguageDialog(activity);
                    return;
                }
                VideoExoAd2Activity.sendSubtitleIconClick(activity, "Subtitle_List_Empty");
                VideoExoAd2Activity.runShowMessageSubtitleNotExist(activity);
                return;
            case 2:
                // Leaves full screen by swapping the two icons and using ExoPlayer resize mode 0
                // (fit); case 3 is the reverse and uses mode 4 (zoom).
                activity.imageViewFullScreenExit.setVisibility(View.INVISIBLE);
                activity.imageViewFullScreen.setVisibility(View.VISIBLE);
                activity.playerView.setResizeMode(0);
                VideoExoAd2Activity.sendFullScreenExitEvent(activity);
                return;
            case 3:
                activity.imageViewFullScreen.setVisibility(View.INVISIBLE);
                activity.imageViewFullScreenExit.setVisibility(View.VISIBLE);
                activity.playerView.setResizeMode(4);
                VideoExoAd2Activity.sendFullScreenEvent(activity);
                return;
            case 4:
                // The downloaded check comes first, so a downloaded item never shows a locked
                // message even if qualityIsLocked is set. For a locked quality, the message
                // differs for users who are not authorized.
                if (activity.contentIsDownloaded) {
                    if (activity.qualityIsDisable) {
                        VideoExoAd2Activity.sendQualitySettingIconClick(activity, "Quality_Option_Disabled");
                        VideoExoAd2Activity.runShowDownloadedItemOnlineStreamMessage(activity);
                        return;
                    }
                    VideoExoAd2Activity.sendQualitySettingIconClick(activity, "Another_Quality_Not_Exist");
                    VideoExoAd2Activity.runShowDownloadedItemMessage(activity);
                } else if (activity.qualityIsLocked) {
                    VideoExoAd2Activity.sendQualitySettingIconClick(activity, "Quality_Option_Locked");
                    if (!activity.getPrefManager().isAuthorized()) {
                        VideoExoAd2Activity.runShowLockedQualityNotLoggedinMessage(activity);
                    } else {
                        VideoExoAd2Activity.runShowLockedQualityMessage(activity);
                    }
                } else if (activity.qualityIsDisable) {
                    VideoExoAd2Activity.sendQualitySettingIconClick(activity, "Quality_Option_Disabled");
                    VideoExoAd2Activity.runShowDisabledQualityMessage(activity);
                } else {
                    VideoExoAd2Activity.sendQualitySettingIconClick(activity, "Quality_Option_Show");
                    // The dialog opens only when none is already showing and the track selector
                    // has tracks to list. The showing flag is set before the dialog is built, so a
                    // second tap cannot open another one.
                    if (!VideoExoAd2Activity.isTrackSelectionDialogShowing(activity) && TrackSelectionDialog.willHaveContent(VideoExoAd2Activity.getTrackSelector(activity))) {
                        VideoExoAd2Activity.setShowingTrackSelectionDialog(activity, true);
                        VideoExoAd2Activity.setTrackSelectionDialog(activity, TrackSelectionDialog.createForTrackSelector(VideoExoAd2Activity.getTrackSelector(activity), new DialogDismissListener2(2, this)));
                        VideoExoAd2Activity.getTrackSelectionDialog(activity).show(activity.getSupportFragmentManager(), (String) null);
                    }
                }
                return;
            case 5:
                // Locks the controls. Both lock icons slide left by 7.5% of the screen width; on a
                // 1080 px screen that is -(int)81.0 = -81 px. The ExoPlayer controller is then
                // disabled and hidden so it cannot reappear on tap, and a countdown is started for
                // the lock overlay.
                int i = activity.getResources().getDisplayMetrics().widthPixels;
                activity.imageViewUnlockController.animate().translationX((float) (-((int) (((double) i) * 0.075d)))).setDuration(500);
                activity.imageViewLockController.animate().translationX((float) (-((int) (((double) i) * 0.075d)))).setDuration(500);
                activity.imageViewUnlockController.setVisibility(View.GONE);
                activity.imageViewLockController.setVisibility(View.VISIBLE);
                activity.constraintLayoutLockController.setVisibility(View.VISIBLE);
                activity.playerView.setUseController(false);
                activity.playerView.hideController();
                VideoExoAd2Activity.runStartCountDownShowLockController(activity);
                VideoExoAd2Activity.sendUnlockControllerEvent(activity);
                return;
            case 6:
                // Only a list with exactly one entry counts as having no other language. The
                // locked check is made before the disabled check, and an unauthorized user gets a
                // different locked message.
                if (activity.languageList.size() == 1) {
                    VideoExoAd2Activity.runShowMessageLanguageNotExist(activity);
                    VideoExoAd2Activity.sendLanguageIconClick(activity, "Language_List_Empty");
                    return;
                } else if (activity.languageIsLocked) {
                    VideoExoAd2Activity.sendLanguageIconClick(activity, "Language_Locked");
                    if (!activity.getPrefManager().isAuthorized()) {
                        VideoExoAd2Activity.runShowMessageLanguageIsLockedNotLoggedIn(activity);
                        return;
                    } else {
                        VideoExoAd2Activity.runShowMessageLanguageIsLocked(activity);
                        return;
                    }
                } else if (activity.languageIsDisable) {
                    VideoExoAd2Activity.sendLanguageIconClick(activity, "Language_Disabled");
                    VideoExoAd2Activity.runShowMessageLanguageIsDisabled(activity);
                    return;
                } else {
                    VideoExoAd2Activity.sendLanguageIconClick(activity, "Language_List_Show");
                    VideoExoAd2Activity.runShowLanguageDialog(activity, activity.languageList);
                    return;
                }
            case 7:
                // Mutes by setting the player volume to 0.0 and showing the muted icon; case 8
                // restores volume 1.0 and the other icon.
                activity.imageViewVolumeOnPlayer.setVisibility(View.INVISIBLE);
                activity.imageViewVolumeOffPlayer.setVisibility(View.VISIBLE);
                activity.simpleExoPlayer.setVolume(0.0f);
                VideoExoAd2Activity.sendVolumeOn(activity);
                return;
            case 8:
                activity.imageViewVolumeOffPlayer.setVisibility(View.INVISIBLE);
                activity.imageViewVolumeOnPlayer.setVisibility(View.VISIBLE);
                activity.simpleExoPlayer.setVolume(1.0f);
                VideoExoAd2Activity.sendVolumeOff(activity);
                return;
            case 9:
                // While the episode option is enabled, this click does nothing here; the same
                // holds for the miracast option in case 10.
                if (activity.episodeIsDisable) {
                    VideoExoAd2Activity.runShowEpisodeDisabledMessage(activity);
                    return;
                }
                return;
            case 10:
                if (activity.miracastIsDisable) {
                    VideoExoAd2Activity.runShowMiracastDisabledMessage(activity);
                    return;
                }
                return;
            case 11:
                // The next-episode progress bar is always stopped, but the close is reported only
                // when a next-episode id is known.
                VideoExoAd2Activity.runStopProgressBarCreditNextEpisode(activity);
                if (activity.idNextEpisode != null) {
                    Report.closeNextEpisodeCredit(VideoExoAd2Activity.getContentId(activity), activity.idNextEpisode);
                    return;
                }
                return;
            case 12:
                // Unlike case 11, this also shows the suggestion list for the completed content
                // before reporting.
                VideoExoAd2Activity.runStopProgressBarCreditNextEpisodeCompleted(activity);
                VideoExoAd2Activity.runShowSuggestionListEpisodeCompleted(activity);
                if (activity.idNextEpisode != null) {
                    Report.closeNextEpisodeContentCompleted(VideoExoAd2Activity.getContentId(activity), activity.idNextEpisode);
                    return;
                }
                return;
            case 13:
                // Acts only while a pre-roll item is playing, toggling the bottom controller.
                // Showing it slides the skip options left by 6% of the width, so 1080 px gives
                // (int)-64.8 = -64. Hiding it slides them by 5%, giving -54. Settings, miracast,
                // back option and the ad or content title are switched to match.
                if (activity.isPreRollTabMediaItem) {
                    if (activity.constraintLayoutSubBottomController.getVisibility() == View.GONE) {
                        activity.constraintLayoutSubBottomController.setVisibility(View.VISIBLE);
                        activity.constraintLayoutSoundOption.setVisibility(View.VISIBLE);
                        int i2 = activity.getResources().getDisplayMetrics().widthPixels;
                        activity.constraintLayoutSkipTabOptions.animate().translationX((float) ((int) ((-((double) i2)) * 0.06d))).setDuration(500);
                        VideoExoAd2Activity.runDisableSettingPlayer(activity);
                        VideoExoAd2Activity.runCheckMiracastVisible(activity);
                        VideoExoAd2Activity.runShowBackOption(activity);
                        VideoExoAd2Activity.removeContentTitleOf(activity);
                        VideoExoAd2Activity.runRemoveAdTitle(activity);
                        return;
                    }
                    activity.constraintLayoutSubBottomController.setVisibility(View.GONE);
                    activity.constraintLayoutSoundOption.setVisibility(View.GONE);
                    int i3 = activity.getResources().getDisplayMetrics().widthPixels;
                    activity.constraintLayoutSkipTabOptions.animate().translationX((float) ((int) ((-((double) i3)) * 0.05d))).setDuration(500);
                    VideoExoAd2Activity.invokeRemoveSettingsPlayer(activity);
                    VideoExoAd2Activity.runCheckMiracastGone(activity);
                    VideoExoAd2Activity.removeBackOptionOf(activity);
                    VideoExoAd2Activity.removeContentTitleOf(activity);
                    VideoExoAd2Activity.displayAdTitle(activity);
                    return;
                }
                return;
            case 14:
                if (activity.skippableTimerTab) {
                    // Skipping is allowed only once the skippable flag is set; case 15 is
                    // identical. The current position is stored in whole seconds as skip and watch
                    // time, so 12,345 ms gives 12. The skipped state and ad log are recorded only
                    // when there is a next item to jump to, but the skip options are hidden either
                    // way.
                    activity.skipPosition = activity.simpleExoPlayer.getCurrentPosition() / 1000;
                    VideoExoAd2Activity.setSkipTimeTab(activity.simpleExoPlayer.getCurrentPosition() / 1000);
                    VideoExoAd2Activity.setWatchTimeTab(activity.simpleExoPlayer.getCurrentPosition() / 1000);
                    if (activity.simpleExoPlayer.hasNextMediaItem()) {
                        activity.simpleExoPlayer.seekToNextMediaItem();
                        VideoExoAd2Activity.setSkippedTab();
                        VideoExoAd2Activity.invokeSendAdLogSkipped(activity);
                    }
                    activity.constraintLayoutSkipTabOptions.setVisibility(View.GONE);
                    return;
                }
                return;
            case 15:
                if (activity.skippableTimerTab) {
                    activity.skipPosition = activity.simpleExoPlayer.getCurrentPosition() / 1000;
                    VideoExoAd2Activity.setSkipTimeTab(activity.simpleExoPlayer.getCurrentPosition() / 1000);
                    VideoExoAd2Activity.setWatchTimeTab(activity.simpleExoPlayer.getCurrentPosition() / 1000);
                    if (activity.simpleExoPlayer.hasNextMediaItem()) {
                        activity.simpleExoPlayer.seekToNextMediaItem();
                        VideoExoAd2Activity.setSkippedTab();
                        VideoExoAd2Activity.invokeSendAdLogSkipped(activity);
                    }
                    activity.constraintLayoutSkipTabOptions.setVisibility(View.GONE);
                    return;
                }
                return;
            case 16:
                // Unlocks by reversing case 5. The icons slide back to offset 0, the lock overlay
                // is hidden, and the controller is enabled and shown again.
                activity.imageViewUnlockController.animate().translationX(0.0f).setDuration(500);
                activity.imageViewLockController.animate().translationX(0.0f).setDuration(500);
                activity.imageViewUnlockController.setVisibility(View.VISIBLE);
                activity.imageViewLockController.setVisibility(View.GONE);
                activity.constraintLayoutLockController.setVisibility(View.GONE);
                activity.playerView.setUseController(true);
                activity.playerView.showController();
                VideoExoAd2Activity.onControllerShown(activity);
                return;
            case 17:
                // Cases 17 to 19 are identical. The dialog is dismissed and playback restarted;
                // prepare() moves an idle or failed player back to loading before play(). Any
                // exception, such as one from a missing dialog, is only printed.
                try {
                    VideoExoAd2Activity.getDialog(activity).dismiss();
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 18:
                try {
                    VideoExoAd2Activity.getDialog(activity).dismiss();
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 19:
                try {
                    VideoExoAd2Activity.getDialog(activity).dismiss();
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 20:
                try {
                    // Restarts playback the same way as cases 17 to 19, but without touching a
                    // dialog.
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 21:
                VideoExoAd2Activity.runShowDialogSettingsPlayer(activity);
                VideoExoAd2Activity.sendSettingsPlayerIconClick(activity);
                return;
            case 22:
                VideoExoAd2Activity.runShowDialogCreditSuggestions(this.activity);
                return;
            case 23:
                VideoExoAd2Activity.runHideCreditSuggestionAnimation(activity);
                Report.suggestionClosePlayer(VideoExoAd2Activity.getContentId(activity));
                return;
            case 24:
                // The back press runs before the click event is sent.
                activity.onBackPressed();
                VideoExoAd2Activity.invokeSendBackIconClickEvent(activity);
                return;
            case 25:
                VideoExoAd2Activity.runOpenDeeplinkAd(this.activity);
                return;
            case 26:
                VideoExoAd2Activity.sendTitleClick(this.activity);
                return;
            case 27:
                VideoExoAd2Activity.invokeSendCloseSubtitleDialogEvent(activity);
                // The close event is sent before dismissing. Unlike cases 17 to 20, nothing is
                // caught here, so a failing dismiss propagates out of onClick.
                VideoExoAd2Activity.getDialog(activity).dismiss();
                return;
            case 28:
                VideoExoAd2Activity.getDialog(this.activity).dismiss();
                return;
            default:
                // The settings-close event is sent first, then the current dialog is dismissed.
                VideoExoAd2Activity.invokeSendCloseSettingsPlayerEvent(activity);
                VideoExoAd2Activity.getDialog(activity).dismiss();
                return;
        }
    }
}
