/*
 * Single click listener for the VideoExoActivity player controls, where the integer action fixed
 * at construction picks the behavior. Most cases read flags on the activity, such as locked,
 * disabled, downloaded or list sizes, to choose between showing an explanatory message and
 * performing the action, and they send an event naming the outcome. Other cases toggle volume, the
 * controller lock, the fullscreen resize mode or playback, or they dismiss the shared message
 * dialog after running a handler.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.dravabex.afarinak.afarinakapp.ui.TrackSelectionDialog;

public final class VideoExoListenerHolder implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value from 0 to 24 has its own case, and anything else
     * goes to onDefaultActionClicked.
     */
    public final int action;
    public final VideoExoActivity activity;

    public VideoExoListenerHolder(VideoExoActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // When episodes are enabled, this case does nothing; only the disabled state gives
            // feedback.
            case 9 -> {
                if (activity.episodeIsDisable) {
                    VideoExoActivity.showEpisodeDisabledMessage(activity);
                }
            }
            case 24 -> VideoExoActivity.onActionClicked(activity);
            case 23 -> VideoExoActivity.hideSystemUi(activity);
            // The handler runs before the message dialog is dismissed, as in cases 17 and 22.
            case 20 -> {
                VideoExoActivity.handleDialogAccept(activity);
                VideoExoActivity.getMessageDialog(activity).dismiss();
            }
            // Closes the message dialog without running any handler.
            case 19 -> VideoExoActivity.getMessageDialog(activity).dismiss();
            case 6 -> {
                // Only a size of exactly one shows the empty message; a size of zero goes on to
                // the lock and disable checks below.
                if (activity.languageList.size() == 1) {
                    VideoExoActivity.showLanguageListEmptyMessage(activity);
                    VideoExoActivity.sendLanguageEvent(activity, "Language_List_Empty");
                } else {
                    // Locked is checked before disabled, so a list that is both shows the lock
                    // message; signed-out users get the login variant of it.
                    if (activity.languageIsLocked) {
                        VideoExoActivity.sendLanguageEvent(activity, "Language_Locked");
                        if (!activity.getPrefManager().isAuthorized()) {
                            VideoExoActivity.showLanguageLockedLoginMessage(activity);
                        } else {
                            VideoExoActivity.showLanguageLockedMessage(activity);
                        }
                    } else {
                        if (activity.languageIsDisable) {
                            VideoExoActivity.sendLanguageEvent(activity, "Language_Disabled");
                            VideoExoActivity.showLanguageDisabledMessage(activity);
                        } else {
                            VideoExoActivity.sendLanguageEvent(activity, "Language_List_Show");
                            VideoExoActivity.showLanguageList(activity, activity.languageList);
                        }
                    }
                }
            }
            // Downloaded content is never offered a quality list: it shows the disabled message if
            // quality is disabled, and otherwise a message that no other quality exists.
            case 4 -> {
                if (activity.contentIsDownloaded) {
                    if (activity.qualityIsDisable) {
                        VideoExoActivity.sendQualityEvent(activity, "Quality_Option_Disabled");
                        VideoExoActivity.showDownloadedQualityDisabledMessage(activity);
                    } else {
                        VideoExoActivity.sendQualityEvent(activity, "Another_Quality_Not_Exist");
                        VideoExoActivity.showAnotherQualityNotExistMessage(activity);
                    }
                } else {
                    // Streamed content follows the same lock-before-disable order as the language
                    // case, with a login variant for signed-out users.
                    if (activity.qualityIsLocked) {
                        VideoExoActivity
                                .sendQualityEvent(activity, "Quality_Option_Locked");
                        if (!activity.getPrefManager().isAuthorized()) {
                            VideoExoActivity.showQualityLockedLoginMessage(activity);
                        } else {
                            VideoExoActivity.showQualityLockedMessage(activity);
                        }
                    } else if (activity.qualityIsDisable) {
                        VideoExoActivity.sendQualityEvent(activity, "Quality_Option_Disabled");
                        VideoExoActivity.showQualityDisabledMessage(activity);
                    } else {
                        VideoExoActivity.sendQualityEvent(activity, "Quality_Option_Show");
                        // The dialog is only built when none is already shown and the track
                        // selector has something to list; otherwise the click sends the show event
                        // and does nothing else.
                        if (!VideoExoActivity.isTrackSelectionDialogShown(activity)) {
                            if (TrackSelectionDialog
                                    .willHaveContent(VideoExoActivity.getTrackSelector(activity))) {
                                // The showing flag is set before the dialog is created, and the
                                // dialog is then shown with no fragment tag.
                                VideoExoActivity.setDialogShowing(activity, true);
                                VideoExoActivity.setTrackSelectionDialog(activity,
                                        TrackSelectionDialog.createForTrackSelector(
                                                VideoExoActivity.getTrackSelector(activity),
                                                new DialogDismissListener2(1, this)
                                        )
                                );
                                VideoExoActivity.getTrackSelectionDialog(activity).show(activity
                                        .getSupportFragmentManager(), /* tag= */ null);
                            }
                        }
                    }
                }
            }
            // Cases 13, 12 and 11 do the same thing: close the message dialog, prepare the player
            // again and resume playback. An exception from any step is printed, and the steps
            // after it are skipped.
            case 13 -> {
                try {
                    VideoExoActivity.getMessageDialog(activity).dismiss();
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 12 -> {
                try {
                    VideoExoActivity.getMessageDialog(activity).dismiss();
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 11 -> {
                try {
                    VideoExoActivity.getMessageDialog(activity).dismiss();
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            case 17 -> {
                VideoExoActivity.handleDialogConfirm(activity);
                VideoExoActivity.getMessageDialog(activity).dismiss();
            }
            case 22 -> {
                VideoExoActivity.handleDialogProceed(activity);
                VideoExoActivity.getMessageDialog(activity).dismiss();
            }
            // The same retry as cases 11 to 13, but with no dialog to dismiss.
            case 15 -> {
                try {
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The subtitle list must be non-empty before the disabled flag is even checked; an
            // empty list always reports the empty message.
            case 1 -> {
                if (activity.subtitleList.size() > 0) {
                    if (activity.subtitleIsDisable) {
                        VideoExoActivity.sendSubtitleEvent(activity, "Subtitle_Disabled");
                        VideoExoActivity.showSubtitleDisabledMessage(activity);
                    } else {
                        VideoExoActivity.sendSubtitleEvent(activity, "Subtitle_Show_List");
                        VideoExoActivity.showSubtitleList(activity);
                    }
                } else {
                    VideoExoActivity.sendSubtitleEvent(activity, "Subtitle_List_Empty");
                    VideoExoActivity.showSubtitleListEmptyMessage(activity);
                }
            }
            // Mute only sets the player's own volume to 0 and swaps the icons; the device stream
            // volume is left alone.
            case 7 -> {
                activity.imageViewVolumeOnPlayer.setVisibility(View.INVISIBLE);
                activity.imageViewVolumeOffPlayer.setVisibility(View.VISIBLE);
                activity.simpleExoPlayer.setVolume(0.0f);
                VideoExoActivity.sendVolumeOffEvent(activity);
            }
            // Unmute sets the player volume to full (1.0), not to whatever level it had before
            // muting.
            case 8 -> {
                activity.imageViewVolumeOffPlayer.setVisibility(View.INVISIBLE);
                activity.imageViewVolumeOnPlayer.setVisibility(View.VISIBLE);
                activity.simpleExoPlayer.setVolume(1.0f);
                VideoExoActivity.sendVolumeOnEvent(activity);
            }
            // Locking slides both lock icons left by 7.5% of the screen width over 500 ms, which
            // is 81 px on a 1080 px wide screen. It then hides the controller and turns it off, so
            // taps on the player can't bring it back.
            case 5 -> {
                int transX = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.075);
                activity.imageViewUnlockController.animate()
                        .translationX(-transX).setDuration(500);
                activity.imageViewLockController.animate()
                        .translationX(-transX).setDuration(500);
                activity.imageViewUnlockController.setVisibility(View.GONE);
                activity.imageViewLockController.setVisibility(View.VISIBLE);
                activity.constraintLayoutLockController.setVisibility(View.VISIBLE);
                activity.playerView.setUseController(false);
                activity.playerView.hideController();
                VideoExoActivity.hideSystemUi(activity);
                VideoExoActivity.sendLockControllerEvent(activity);
            }
            case 16 -> {
                VideoExoActivity.onReloadClicked(activity);
                VideoExoActivity.reloadContent(activity);
            }
            // Unlocking reverses case 5: the icons slide back to 0, the lock overlay is hidden,
            // and the controller is re-enabled and shown.
            case 14 -> {
                activity.imageViewUnlockController.animate().translationX(0)
                        .setDuration(500);
                activity.imageViewLockController.animate().translationX(0)
                        .setDuration(500);
                activity.imageViewUnlockController.setVisibility(View.VISIBLE);
                activity.imageViewLockController.setVisibility(View.GONE);
                activity.constraintLayoutLockController.setVisibility(View.GONE);
                activity.playerView.setUseController(true);
                activity.playerView.showController();
                VideoExoActivity.sendUnlockControllerEvent(activity);
            }
            // Leaving fullscreen switches to RESIZE_MODE_FIT, which fits the whole video inside
            // the view, while case 3 uses RESIZE_MODE_ZOOM, which fills the view and crops.
            case 2 -> {
                activity.imageViewFullScreenExit.setVisibility(View.INVISIBLE);
                activity.imageViewFullScreen.setVisibility(View.VISIBLE);
                activity.playerView.setResizeMode(
                        AspectRatioFrameLayout.RESIZE_MODE_FIT);
                VideoExoActivity.onExitFullScreen(activity);
            }
            case 3 -> {
                activity.imageViewFullScreen.setVisibility(View.INVISIBLE);
                activity.imageViewFullScreenExit.setVisibility(View.VISIBLE);
                activity.playerView.setResizeMode(
                        AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                VideoExoActivity.onEnterFullScreen(activity);
            }
            case 0 -> activity.simpleExoPlayer.pause();
            case 21 -> {
                VideoExoActivity.callSendTitleClickEvent(activity);
            }
            // onBackPressed runs before the back event is sent, so the event goes out even when
            // the activity starts finishing.
            case 18 -> {
                activity.onBackPressed();
                VideoExoActivity.sendBackEvent(activity);
            }
            // As with case 9, only the disabled state gets a response; otherwise the click does
            // nothing here.
            case 10 -> {
                if (activity.miracastIsDisable) {
                    VideoExoActivity.showMiracastDisabledMessage(activity);
                }
            }
            default -> VideoExoActivity.onDefaultActionClicked(activity);
        }
    }
}
