/*
 * Serves many controls of VideoExo2Activity with one class: the action fixed at construction picks
 * a switch branch. Each branch works directly on the activity's public fields (player, player
 * view, icons, feature flags) and on its static access helpers. Most branches pair a UI change or
 * message with an analytics event, often labelled with the state that chose the branch. Several
 * branches only dismiss the activity's current dialog, and some also restart playback. Any action
 * outside 0 to 27 falls to the default, which dismisses that dialog.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.ui.TrackSelectionDialog;
import com.dravabex.afarinak.afarinakapp.utils.Report;

/**
 * Click handler for the player controls of {@link VideoExo2Activity}; {@code action} selects the control.
 */
public final class VideoExo2PlayerClickListener implements View.OnClickListener {
    /**
     * 0 to 27 each select a control; any other value dismisses the activity's dialog.
     */
    public final int action;
    public final VideoExo2Activity activity;

    public VideoExo2PlayerClickListener(final VideoExo2Activity activity, final int action) {
        this.action = (action);
        this.activity = (activity);
    }

    @Override
    public final void onClick(final View view) {
        VideoExo2Activity activity = this.activity;
        switch (action) {
            case 0:
                // Only pauses the player; no event is sent.
                activity.simpleExoPlayer.pause();
                return;
            case 1:
                // Checks run in priority order: an empty subtitle list first, then disabled
                // subtitles, and only then is the language dialog shown; each outcome sends its
                // own event label.
                if (activity.subtitleList.size() <= 0) {
                    VideoExo2Activity.accessSendSubtitleIconClickEvent(activity, "Subtitle_List_Empty");
                    VideoExo2Activity.accessShowMessageSubtitleNotExist(activity);
                } else {
                    if (activity.subtitleIsDisable) {
                        VideoExo2Activity.accessSendSubtitleIconClickEvent(activity, "Subtitle_Disabled");
                        VideoExo2Activity.accessShowSubtitleDisableMessage(activity);
                    } else {
                        VideoExo2Activity.accessSendSubtitleIconClickEvent(activity, "Subtitle_Show_List");
                        VideoExo2Activity.accessShowSubtitleLanguageDialog(activity);
                    }
                }
                return;
            case 2:
                // Leaving full screen swaps the two icons and sets resize mode 0; case 3 does the
                // reverse with mode 4.
                activity.imageViewFullScreenExit.setVisibility(View.INVISIBLE);
                activity.imageViewFullScreen.setVisibility(View.VISIBLE);
                // resize mode 0: fit
                activity.playerView.setResizeMode(0);
                VideoExo2Activity.accessSendFullScreenExitEvent(activity);
                return;
            case 3:
                activity.imageViewFullScreen.setVisibility(View.INVISIBLE);
                activity.imageViewFullScreenExit.setVisibility(View.VISIBLE);
                // resize mode 4: zoom
                activity.playerView.setResizeMode(4);
                VideoExo2Activity.accessSendFullScreenEvent(activity);
                return;
            case 4:
                // Downloaded content is checked first, so the lock flag is never consulted for it.
                // A downloaded item with quality disabled gets the online-stream message;
                // otherwise it gets the message that no other quality exists.
                if (activity.contentIsDownloaded) {
                    if (activity.qualityIsDisable) {
                        VideoExo2Activity.accessSendQualitySettingIconClickEvent(activity, "Quality_Option_Disabled");
                        VideoExo2Activity.accessShowDownloadedItemOnlineStreamMessage(activity);
                    } else {
                        VideoExo2Activity.accessSendQualitySettingIconClickEvent(activity, "Another_Quality_Not_Exist");
                        VideoExo2Activity.accessShowDownloadedItemMessage(activity);
                    }
                } else {
                    // For streamed content, a locked quality takes precedence over a disabled one,
                    // and the locked message depends on whether the user is authorized.
                    if (activity.qualityIsLocked) {
                        VideoExo2Activity.accessSendQualitySettingIconClickEvent(activity, "Quality_Option_Locked");
                        if (!activity.getPrefManager().isAuthorized()) {
                            VideoExo2Activity.accessShowLockedQualityNotLoggedinMessage(activity);
                        } else {
                            VideoExo2Activity.accessShowLockedQualityMessage(activity);
                        }

                    } else if (activity.qualityIsDisable) {
                        VideoExo2Activity.accessSendQualitySettingIconClickEvent(activity, "Quality_Option_Disabled");
                        VideoExo2Activity.accessShowDisabledQualityMessage(activity);
                    } else {
                        VideoExo2Activity.accessSendQualitySettingIconClickEvent(activity, "Quality_Option_Show");
                        // Open the track selection dialog only once and only when it has something to show
                        if ((!VideoExo2Activity.isShowingTrackSelectionDialog(activity)) && (TrackSelectionDialog.willHaveContent(VideoExo2Activity.getTrackSelector(activity)))) {
                            VideoExo2Activity.setShowingTrackSelectionDialog(activity, true);
                            // The flag is set before the dialog is built. DialogDismissListener2
                            // with kind 0 casts this listener back and clears the flag on dismiss,
                            // so the dialog can be opened again.
                            VideoExo2Activity.setTrackSelectionDialog(activity, TrackSelectionDialog.createForTrackSelector(VideoExo2Activity.getTrackSelector(activity), new DialogDismissListener2(0, this)));
                            VideoExo2Activity.getTrackSelectionDialog(activity).show(activity.getSupportFragmentManager(), null);
                        }
                    }
                }
                return;
            case 5:
                // Slide the lock icons left by 7.5% of the screen width
                int i = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.075D);
                activity.imageViewUnlockController.animate().translationX(-i).setDuration(500L);
                activity.imageViewLockController.animate().translationX(-i).setDuration(500L);
                activity.imageViewUnlockController.setVisibility(View.GONE);
                activity.imageViewLockController.setVisibility(View.VISIBLE);
                activity.constraintLayoutLockController.setVisibility(View.VISIBLE);
                // While the controls are locked, the lock overlay is visible and the player view's
                // own controller is turned off and hidden; the countdown and the event follow.
                activity.playerView.setUseController(false);
                activity.playerView.hideController();
                VideoExo2Activity.accessStartCountDownShowLockController(activity);
                VideoExo2Activity.accessSendLockControllerEvent(activity);
                return;
            case 6:
                // A list of exactly one language counts as having nothing else to choose. Past
                // that check, locked takes precedence over disabled, and the locked message
                // depends on authorization.
                if (activity.languageList.size() == 1) {
                    VideoExo2Activity.accessShowMessageLanguageNotExist(activity);
                    VideoExo2Activity.accessSendLanguageIconClickEvent(activity, "Language_List_Empty");
                } else {
                    if (activity.languageIsLocked) {
                        VideoExo2Activity.accessSendLanguageIconClickEvent(activity, "Language_Locked");
                        if (!activity.getPrefManager().isAuthorized()) {
                            VideoExo2Activity.accessShowMessageLanguageIsLockedNotLoggedIn(activity);
                        } else {
                            VideoExo2Activity.accessShowMessageLanguageIsLocked(activity);
                        }
                    } else {
                        if (activity.languageIsDisable) {
                            VideoExo2Activity.accessSendLanguageIconClickEvent(activity, "Language_Disabled");
                            VideoExo2Activity.accessShowMessageLanguageIsDisabled(activity);
                        } else {
                            VideoExo2Activity.accessSendLanguageIconClickEvent(activity, "Language_List_Show");
                            VideoExo2Activity.accessShowLanguageDialog(activity, activity.languageList);
                        }
                    }
                }
                return;
            case 7:
                activity.imageViewVolumeOnPlayer.setVisibility(View.INVISIBLE);
                activity.imageViewVolumeOffPlayer.setVisibility(View.VISIBLE);
                // Volume 0 mutes; case 8 restores full volume 1. The icons swap to match in both
                // cases.
                activity.simpleExoPlayer.setVolume(0.0F);
                VideoExo2Activity.accessSendVolumeOffEvent(activity);
                return;
            case 8:
                activity.imageViewVolumeOffPlayer.setVisibility(View.INVISIBLE);
                activity.imageViewVolumeOnPlayer.setVisibility(View.VISIBLE);
                activity.simpleExoPlayer.setVolume(1.0F);
                VideoExo2Activity.accessSendVolumeOnEvent(activity);
                return;
            case 9:
                // Cases 9 and 10 show a message only when their feature flag is disabled;
                // otherwise the click does nothing.
                if (activity.episodeIsDisable) {
                    VideoExo2Activity.accessShowEpisodeDisabledMessage(activity);
                }
                return;
            case 10:
                if (activity.miracastIsDisable) {
                    VideoExo2Activity.accessShowMiracastDisabledMessage(activity);
                }
                return;
            case 11:
                VideoExo2Activity.accessStopProgressBarCreditNextEpisode(activity);
                // The countdown is stopped either way, but the close is reported only when
                // idNextEpisode is set.
                if (activity.idNextEpisode != null) {
                    Report.closeNextEpisodeCredit(VideoExo2Activity.getContentId(activity), activity.idNextEpisode);
                }
                return;
            case 12:
                VideoExo2Activity.accessStopProgressBarCreditNextEpisodeCompleted(activity);
                // Closing the card, which also stops its countdown, shows the suggestion list.
                VideoExo2Activity.accessShowSuggestionListEpisodeCompleted(activity);
                if (activity.idNextEpisode != null) {
                    Report.closeNextEpisodeContentCompleted(VideoExo2Activity.getContentId(activity), activity.idNextEpisode);
                }
                return;
            case 13:
                // Dismiss, prepare and play share one try block, so if the dismiss throws,
                // playback is not restarted and the exception is only printed. Cases 15 and 16 are
                // identical, and case 17 skips the dismiss.
                try {
                    VideoExo2Activity.getDialog(activity).dismiss();
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 14:
                activity.imageViewUnlockController.animate().translationX(0.0F).setDuration(500L);
                activity.imageViewLockController.animate().translationX(0.0F).setDuration(500L);
                activity.imageViewUnlockController.setVisibility(View.VISIBLE);
                activity.imageViewLockController.setVisibility(View.GONE);
                activity.constraintLayoutLockController.setVisibility(View.GONE);
                // Unlocking re-enables the player view's controller and shows it at once, undoing
                // case 5; no countdown is started here.
                activity.playerView.setUseController(true);
                activity.playerView.showController();
                VideoExo2Activity.accessSendUnLockControllerEvent(activity);
                return;
            case 15:
                try {
                    VideoExo2Activity.getDialog(activity).dismiss();
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 16:
                try {
                    VideoExo2Activity.getDialog(activity).dismiss();
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 17:
                try {
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 18:
                // Shows the player settings dialog, then sends its icon event.
                VideoExo2Activity.accessShowDialogSettingsPlayer(activity);
                VideoExo2Activity.accessSendSettingsPlayerIconClickEvent(activity);
                return;
            case 19:
                VideoExo2Activity.accessShowDialogCreditSuggestions(activity);
                return;
            case 20:
                // Hides the suggestion animation and reports the close with the current content
                // id.
                VideoExo2Activity.accessHideCreditSuggestionAnimation(activity);
                Report.suggestionClosePlayer(VideoExo2Activity.getContentId(activity));
                return;
            case 21:
                // Hands off to the activity's own back handling, then sends the back-icon event.
                activity.onBackPressed();
                VideoExo2Activity.accessSendBackIconClickEvent(activity);
                return;
            case 22:
                // Cases 22, 25 and 26 send the dialog's close event first, then dismiss the dialog.
                VideoExo2Activity.accessSendCloseSubtitleDialogEvent(activity);
                VideoExo2Activity.getDialog(activity).dismiss();
                return;
            case 23:
                // Case 23 and the default dismiss the dialog without sending any event.
                VideoExo2Activity.getDialog(activity).dismiss();
                return;
            case 24:
                // Title clicks only send an analytics event.
                VideoExo2Activity.accessSendTitleClickEvent(activity);
                return;
            case 25:
                VideoExo2Activity.accessSendCloseSettingsPlayerEvent(activity);
                VideoExo2Activity.getDialog(activity).dismiss();
                return;
            case 26:
                VideoExo2Activity.accessSendCloseLanguageDialogEvent(activity);
                VideoExo2Activity.getDialog(activity).dismiss();
                return;
            case 27:
                // Starts the same lock-controller countdown as case 5, without changing any icon,
                // overlay or controller state.
                VideoExo2Activity.accessStartCountDownShowLockController(activity);
                return;
            default:
                VideoExo2Activity.getDialog(activity).dismiss();
                break;
        }
    }
}
