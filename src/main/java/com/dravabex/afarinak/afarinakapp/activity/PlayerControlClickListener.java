package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.ui.TrackSelectionDialog;
import com.dravabex.afarinak.afarinakapp.utils.Report;

/**
 * One listener class for all player controls. actionId picks the action: 0–28 each have a case,
 * and any other value runs the default branch, which closes the settings dialog.
 */
public final class PlayerControlClickListener implements View.OnClickListener {

    public final int actionId;

    public final VideoExoAd2Activity activity;

    public PlayerControlClickListener(VideoExoAd2Activity videoExoAd2Activity, int i) {
        this.actionId = i;
        this.activity = videoExoAd2Activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.simpleExoPlayer.pause();
                return;
            case 1:
                VideoExoAd2Activity videoExoAd2Activity = this.activity;
                // Only a non-empty subtitle list can open the picker. Inside that, the disabled
                // flag is checked first, so a disabled state wins over showing the list.
                if (videoExoAd2Activity.subtitleList.size() > 0) {
                    if (videoExoAd2Activity.subtitleIsDisable) {
                        VideoExoAd2Activity.sendSubtitleIconClick(videoExoAd2Activity, "Subtitle_Disabled");
                        VideoExoAd2Activity.runShowSubtitleDisableMessage(videoExoAd2Activity);
                        return;
                    }
                    VideoExoAd2Activity.sendSubtitleIconClick(videoExoAd2Activity, "Subtitle_Show_List");
                    VideoExoAd2Activity.runShowSubtitleLanguageDialog(videoExoAd2Activity);
                    return;
                }
                VideoExoAd2Activity.sendSubtitleIconClick(videoExoAd2Activity, "Subtitle_List_Empty");
                VideoExoAd2Activity.runShowMessageSubtitleNotExist(videoExoAd2Activity);
                return;
            case 2:
                VideoExoAd2Activity videoExoAd2Activity2 = this.activity;
                // Exiting full screen sets resize mode 0 (fit, with letterboxing). The icons swap
                // so only the enter-full-screen icon is visible.
                videoExoAd2Activity2.imageViewFullScreenExit.setVisibility(View.INVISIBLE);
                videoExoAd2Activity2.imageViewFullScreen.setVisibility(View.VISIBLE);
                videoExoAd2Activity2.playerView.setResizeMode(0);
                VideoExoAd2Activity.sendFullScreenExitEvent(videoExoAd2Activity2);
                return;
            case 3:
                VideoExoAd2Activity videoExoAd2Activity3 = this.activity;
                videoExoAd2Activity3.imageViewFullScreen.setVisibility(View.INVISIBLE);
                videoExoAd2Activity3.imageViewFullScreenExit.setVisibility(View.VISIBLE);
                // Resize mode 4 is zoom: it fills the view and crops the overflow. This is the
                // mirror of case 2.
                videoExoAd2Activity3.playerView.setResizeMode(4);
                VideoExoAd2Activity.sendFullScreenEvent(videoExoAd2Activity3);
                return;
            case 4:
                VideoExoAd2Activity videoExoAd2Activity4 = this.activity;
                // The downloaded check comes first, so downloaded content never reaches the locked
                // or login messages. Only its disabled flag picks between the two downloaded-item
                // messages.
                if (videoExoAd2Activity4.contentIsDownloaded) {
                    if (videoExoAd2Activity4.qualityIsDisable) {
                        VideoExoAd2Activity.sendQualitySettingIconClick(videoExoAd2Activity4, "Quality_Option_Disabled");
                        VideoExoAd2Activity.runShowDownloadedItemOnlineStreamMessage(videoExoAd2Activity4);
                        return;
                    }
                    VideoExoAd2Activity.sendQualitySettingIconClick(videoExoAd2Activity4, "Another_Quality_Not_Exist");
                    VideoExoAd2Activity.runShowDownloadedItemMessage(videoExoAd2Activity4);
                } else if (videoExoAd2Activity4.qualityIsLocked) {
                    VideoExoAd2Activity.sendQualitySettingIconClick(videoExoAd2Activity4, "Quality_Option_Locked");
                    // The message for locked quality depends on login: users who are not
                    // authorized get a different message from users who are.
                    if (!videoExoAd2Activity4.getPrefManager().isAuthorized()) {
                        VideoExoAd2Activity.runShowLockedQualityNotLoggedinMessage(videoExoAd2Activity4);
                    } else {
                        VideoExoAd2Activity.runShowLockedQualityMessage(videoExoAd2Activity4);
                    }
                } else if (videoExoAd2Activity4.qualityIsDisable) {
                    VideoExoAd2Activity.sendQualitySettingIconClick(videoExoAd2Activity4, "Quality_Option_Disabled");
                    VideoExoAd2Activity.runShowDisabledQualityMessage(videoExoAd2Activity4);
                } else {
                    VideoExoAd2Activity.sendQualitySettingIconClick(videoExoAd2Activity4, "Quality_Option_Show");
                    // The dialog opens only when none is already showing and the track selector
                    // has something to offer. This stops repeated taps from stacking dialogs.
                    if (!VideoExoAd2Activity.isTrackSelectionDialogShowing(videoExoAd2Activity4) && TrackSelectionDialog.willHaveContent(VideoExoAd2Activity.getTrackSelector(videoExoAd2Activity4))) {
                        // The showing flag is set before the dialog is created and shown. A second
                        // tap in between therefore fails the guard above.
                        VideoExoAd2Activity.setShowingTrackSelectionDialog(videoExoAd2Activity4, true);
                        VideoExoAd2Activity.setTrackSelectionDialog(videoExoAd2Activity4, TrackSelectionDialog.createForTrackSelector(VideoExoAd2Activity.getTrackSelector(videoExoAd2Activity4), new DialogDismissListener2(2, this)));
                        VideoExoAd2Activity.getTrackSelectionDialog(videoExoAd2Activity4).show(videoExoAd2Activity4.getSupportFragmentManager(), (String) null);
                    }
                }
                return;
            case 5:
                VideoExoAd2Activity videoExoAd2Activity5 = this.activity;
                // The lock button slides left by 7.5% of the screen width, truncated to whole
                // pixels. For example, 1080 px gives 81, so translationX is -81.
                int i = videoExoAd2Activity5.getResources().getDisplayMetrics().widthPixels;
                videoExoAd2Activity5.imageViewUnlockController.animate().translationX((float) (-((int) (((double) i) * 0.075d)))).setDuration(500);
                videoExoAd2Activity5.imageViewLockController.animate().translationX((float) (-((int) (((double) i) * 0.075d)))).setDuration(500);
                videoExoAd2Activity5.imageViewUnlockController.setVisibility(View.GONE);
                videoExoAd2Activity5.imageViewLockController.setVisibility(View.VISIBLE);
                videoExoAd2Activity5.constraintLayoutLockController.setVisibility(View.VISIBLE);
                // Turning off the controller and hiding it keeps taps from bringing the controls
                // back while locked. Case 16 restores both.
                videoExoAd2Activity5.playerView.setUseController(false);
                videoExoAd2Activity5.playerView.hideController();
                VideoExoAd2Activity.runStartCountDownShowLockController(videoExoAd2Activity5);
                VideoExoAd2Activity.sendUnlockControllerEvent(videoExoAd2Activity5);
                return;
            case 6:
                VideoExoAd2Activity videoExoAd2Activity6 = this.activity;
                // Only a list of exactly one language counts as having no alternative. Larger
                // lists go on to the locked and disabled checks in that order.
                if (videoExoAd2Activity6.languageList.size() == 1) {
                    VideoExoAd2Activity.runShowMessageLanguageNotExist(videoExoAd2Activity6);
                    VideoExoAd2Activity.sendLanguageIconClick(videoExoAd2Activity6, "Language_List_Empty");
                    return;
                } else if (videoExoAd2Activity6.languageIsLocked) {
                    VideoExoAd2Activity.sendLanguageIconClick(videoExoAd2Activity6, "Language_Locked");
                    if (!videoExoAd2Activity6.getPrefManager().isAuthorized()) {
                        VideoExoAd2Activity.runShowMessageLanguageIsLockedNotLoggedIn(videoExoAd2Activity6);
                        return;
                    } else {
                        VideoExoAd2Activity.runShowMessageLanguageIsLocked(videoExoAd2Activity6);
                        return;
                    }
                } else if (videoExoAd2Activity6.languageIsDisable) {
                    VideoExoAd2Activity.sendLanguageIconClick(videoExoAd2Activity6, "Language_Disabled");
                    VideoExoAd2Activity.runShowMessageLanguageIsDisabled(videoExoAd2Activity6);
                    return;
                } else {
                    VideoExoAd2Activity.sendLanguageIconClick(videoExoAd2Activity6, "Language_List_Show");
                    VideoExoAd2Activity.runShowLanguageDialog(videoExoAd2Activity6, videoExoAd2Activity6.languageList);
                    return;
                }
            case 7:
                VideoExoAd2Activity videoExoAd2Activity7 = this.activity;
                videoExoAd2Activity7.imageViewVolumeOnPlayer.setVisibility(View.INVISIBLE);
                videoExoAd2Activity7.imageViewVolumeOffPlayer.setVisibility(View.VISIBLE);
                // Case 7 mutes by setting volume 0. Case 8 restores full volume 1.0, and each case
                // swaps the two volume icons.
                videoExoAd2Activity7.simpleExoPlayer.setVolume(0.0f);
                VideoExoAd2Activity.sendVolumeOn(videoExoAd2Activity7);
                return;
            case 8:
                VideoExoAd2Activity videoExoAd2Activity8 = this.activity;
                videoExoAd2Activity8.imageViewVolumeOffPlayer.setVisibility(View.INVISIBLE);
                videoExoAd2Activity8.imageViewVolumeOnPlayer.setVisibility(View.VISIBLE);
                videoExoAd2Activity8.simpleExoPlayer.setVolume(1.0f);
                VideoExoAd2Activity.sendVolumeOff(videoExoAd2Activity8);
                return;
            case 9:
                VideoExoAd2Activity videoExoAd2Activity9 = this.activity;
                // Episode and miracast taps (cases 9 and 10) do nothing here unless their disabled
                // flag is set.
                if (videoExoAd2Activity9.episodeIsDisable) {
                    VideoExoAd2Activity.runShowEpisodeDisabledMessage(videoExoAd2Activity9);
                    return;
                }
                return;
            case 10:
                VideoExoAd2Activity videoExoAd2Activity10 = this.activity;
                if (videoExoAd2Activity10.miracastIsDisable) {
                    VideoExoAd2Activity.runShowMiracastDisabledMessage(videoExoAd2Activity10);
                    return;
                }
                return;
            case 11:
                VideoExoAd2Activity videoExoAd2Activity11 = this.activity;
                VideoExoAd2Activity.runStopProgressBarCreditNextEpisode(videoExoAd2Activity11);
                // The progress bar always stops. The close is reported only when a next episode id
                // is known.
                if (videoExoAd2Activity11.idNextEpisode != null) {
                    Report.closeNextEpisodeCredit(VideoExoAd2Activity.getContentId(videoExoAd2Activity11), videoExoAd2Activity11.idNextEpisode);
                    return;
                }
                return;
            case 12:
                VideoExoAd2Activity videoExoAd2Activity12 = this.activity;
                VideoExoAd2Activity.runStopProgressBarCreditNextEpisodeCompleted(videoExoAd2Activity12);
                VideoExoAd2Activity.runShowSuggestionListEpisodeCompleted(videoExoAd2Activity12);
                if (videoExoAd2Activity12.idNextEpisode != null) {
                    Report.closeNextEpisodeContentCompleted(VideoExoAd2Activity.getContentId(videoExoAd2Activity12), videoExoAd2Activity12.idNextEpisode);
                    return;
                }
                return;
            case 13:
                VideoExoAd2Activity videoExoAd2Activity13 = this.activity;
                // This only applies while the pre-roll tab item is playing. Each tap toggles based
                // on whether the sub bottom controller is currently gone.
                if (videoExoAd2Activity13.isPreRollTabMediaItem) {
                    if (videoExoAd2Activity13.constraintLayoutSubBottomController.getVisibility() == View.GONE) {
                        videoExoAd2Activity13.constraintLayoutSubBottomController.setVisibility(View.VISIBLE);
                        videoExoAd2Activity13.constraintLayoutSoundOption.setVisibility(View.VISIBLE);
                        int i2 = videoExoAd2Activity13.getResources().getDisplayMetrics().widthPixels;
                        // Truncation happens after negating. For example, 1080 px gives -64.8,
                        // which becomes -64; the hide branch gives -54 at 5%. The content title is
                        // removed in both branches.
                        videoExoAd2Activity13.constraintLayoutSkipTabOptions.animate().translationX((float) ((int) ((-((double) i2)) * 0.06d))).setDuration(500);
                        VideoExoAd2Activity.runDisableSettingPlayer(videoExoAd2Activity13);
                        VideoExoAd2Activity.runCheckMiracastVisible(videoExoAd2Activity13);
                        VideoExoAd2Activity.runShowBackOption(videoExoAd2Activity13);
                        VideoExoAd2Activity.removeContentTitleOf(videoExoAd2Activity13);
                        VideoExoAd2Activity.runRemoveAdTitle(videoExoAd2Activity13);
                        return;
                    }
                    videoExoAd2Activity13.constraintLayoutSubBottomController.setVisibility(View.GONE);
                    videoExoAd2Activity13.constraintLayoutSoundOption.setVisibility(View.GONE);
                    int i3 = videoExoAd2Activity13.getResources().getDisplayMetrics().widthPixels;
                    videoExoAd2Activity13.constraintLayoutSkipTabOptions.animate().translationX((float) ((int) ((-((double) i3)) * 0.05d))).setDuration(500);
                    VideoExoAd2Activity.invokeRemoveSettingsPlayer(videoExoAd2Activity13);
                    VideoExoAd2Activity.runCheckMiracastGone(videoExoAd2Activity13);
                    VideoExoAd2Activity.removeBackOptionOf(videoExoAd2Activity13);
                    VideoExoAd2Activity.removeContentTitleOf(videoExoAd2Activity13);
                    VideoExoAd2Activity.displayAdTitle(videoExoAd2Activity13);
                    return;
                }
                return;
            case 14:
                VideoExoAd2Activity videoExoAd2Activity14 = this.activity;
                // Skipping is allowed only once the timer has made the tab skippable. Position is
                // in milliseconds, divided down to whole seconds: for example, 12750 ms becomes
                // 12.
                if (videoExoAd2Activity14.skippableTimerTab) {
                    videoExoAd2Activity14.skipPosition = videoExoAd2Activity14.simpleExoPlayer.getCurrentPosition() / 1000;
                    VideoExoAd2Activity.setSkipTimeTab(videoExoAd2Activity14.simpleExoPlayer.getCurrentPosition() / 1000);
                    VideoExoAd2Activity.setWatchTimeTab(videoExoAd2Activity14.simpleExoPlayer.getCurrentPosition() / 1000);
                    // Seeking and logging the skip happen only if another item follows. The skip
                    // options are hidden either way.
                    if (videoExoAd2Activity14.simpleExoPlayer.hasNextMediaItem()) {
                        videoExoAd2Activity14.simpleExoPlayer.seekToNextMediaItem();
                        VideoExoAd2Activity.setSkippedTab();
                        VideoExoAd2Activity.invokeSendAdLogSkipped(videoExoAd2Activity14);
                    }
                    videoExoAd2Activity14.constraintLayoutSkipTabOptions.setVisibility(View.GONE);
                    return;
                }
                return;
            case 15:
                VideoExoAd2Activity videoExoAd2Activity15 = this.activity;
                if (videoExoAd2Activity15.skippableTimerTab) {
                    videoExoAd2Activity15.skipPosition = videoExoAd2Activity15.simpleExoPlayer.getCurrentPosition() / 1000;
                    VideoExoAd2Activity.setSkipTimeTab(videoExoAd2Activity15.simpleExoPlayer.getCurrentPosition() / 1000);
                    VideoExoAd2Activity.setWatchTimeTab(videoExoAd2Activity15.simpleExoPlayer.getCurrentPosition() / 1000);
                    if (videoExoAd2Activity15.simpleExoPlayer.hasNextMediaItem()) {
                        videoExoAd2Activity15.simpleExoPlayer.seekToNextMediaItem();
                        VideoExoAd2Activity.setSkippedTab();
                        VideoExoAd2Activity.invokeSendAdLogSkipped(videoExoAd2Activity15);
                    }
                    videoExoAd2Activity15.constraintLayoutSkipTabOptions.setVisibility(View.GONE);
                    return;
                }
                return;
            case 16:
                VideoExoAd2Activity videoExoAd2Activity16 = this.activity;
                // This is the reverse of case 5. The buttons slide back to offset 0 and the
                // controller is re-enabled, then shown.
                videoExoAd2Activity16.imageViewUnlockController.animate().translationX(0.0f).setDuration(500);
                videoExoAd2Activity16.imageViewLockController.animate().translationX(0.0f).setDuration(500);
                videoExoAd2Activity16.imageViewUnlockController.setVisibility(View.VISIBLE);
                videoExoAd2Activity16.imageViewLockController.setVisibility(View.GONE);
                videoExoAd2Activity16.constraintLayoutLockController.setVisibility(View.GONE);
                videoExoAd2Activity16.playerView.setUseController(true);
                videoExoAd2Activity16.playerView.showController();
                VideoExoAd2Activity.onControllerShown(videoExoAd2Activity16);
                return;
            case 17:
                VideoExoAd2Activity videoExoAd2Activity17 = this.activity;
                // The dialog is dismissed first, then playback is prepared and resumed. Any
                // exception, including one from dismiss, is printed and skips the remaining steps
                // instead of crashing the click.
                try {
                    VideoExoAd2Activity.getDialog(videoExoAd2Activity17).dismiss();
                    videoExoAd2Activity17.simpleExoPlayer.prepare();
                    videoExoAd2Activity17.simpleExoPlayer.play();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 18:
                VideoExoAd2Activity videoExoAd2Activity18 = this.activity;
                try {
                    VideoExoAd2Activity.getDialog(videoExoAd2Activity18).dismiss();
                    videoExoAd2Activity18.simpleExoPlayer.prepare();
                    videoExoAd2Activity18.simpleExoPlayer.play();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 19:
                VideoExoAd2Activity videoExoAd2Activity19 = this.activity;
                try {
                    VideoExoAd2Activity.getDialog(videoExoAd2Activity19).dismiss();
                    videoExoAd2Activity19.simpleExoPlayer.prepare();
                    videoExoAd2Activity19.simpleExoPlayer.play();
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 20:
                VideoExoAd2Activity videoExoAd2Activity20 = this.activity;
                try {
                    videoExoAd2Activity20.simpleExoPlayer.prepare();
                    videoExoAd2Activity20.simpleExoPlayer.play();
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 21:
                VideoExoAd2Activity videoExoAd2Activity21 = this.activity;
                VideoExoAd2Activity.runShowDialogSettingsPlayer(videoExoAd2Activity21);
                VideoExoAd2Activity.sendSettingsPlayerIconClick(videoExoAd2Activity21);
                return;
            case 22:
                VideoExoAd2Activity.runShowDialogCreditSuggestions(this.activity);
                return;
            case 23:
                VideoExoAd2Activity videoExoAd2Activity22 = this.activity;
                VideoExoAd2Activity.runHideCreditSuggestionAnimation(videoExoAd2Activity22);
                Report.suggestionClosePlayer(VideoExoAd2Activity.getContentId(videoExoAd2Activity22));
                return;
            case 24:
                VideoExoAd2Activity videoExoAd2Activity23 = this.activity;
                // Back is handled before the click event is sent.
                videoExoAd2Activity23.onBackPressed();
                VideoExoAd2Activity.invokeSendBackIconClickEvent(videoExoAd2Activity23);
                return;
            case 25:
                VideoExoAd2Activity.runOpenDeeplinkAd(this.activity);
                return;
            case 26:
                VideoExoAd2Activity.sendTitleClick(this.activity);
                return;
            case 27:
                VideoExoAd2Activity videoExoAd2Activity24 = this.activity;
                VideoExoAd2Activity.invokeSendCloseSubtitleDialogEvent(videoExoAd2Activity24);
                VideoExoAd2Activity.getDialog(videoExoAd2Activity24).dismiss();
                return;
            case 28:
                VideoExoAd2Activity.getDialog(this.activity).dismiss();
                return;
            default:
                // Any unlisted actionId falls here. It sends the settings close event and then
                // dismisses the dialog.
                VideoExoAd2Activity videoExoAd2Activity25 = this.activity;
                VideoExoAd2Activity.invokeSendCloseSettingsPlayerEvent(videoExoAd2Activity25);
                VideoExoAd2Activity.getDialog(videoExoAd2Activity25).dismiss();
                return;
        }
    }
}
