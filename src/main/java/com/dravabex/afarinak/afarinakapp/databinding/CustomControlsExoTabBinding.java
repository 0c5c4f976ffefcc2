/*
 * Binds the player controls layout custom_controls_exo_tab to a typed object whose only exposed
 * view is the root ConstraintLayout. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated view to bind directly.
 * bind walks a fixed list of required child ids and throws on the first one it cannot find, so
 * bind and inflate only return a binding for a view tree that holds every listed child. Instances
 * share no state; each binding holds only the root it was built with.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.dravabex.afarinak.afarinakapp.R;

/**
 * Immutable holder that bind produces only after the full child check passes, though the public
 * constructor itself performs no check.
 */
public final class CustomControlsExoTabBinding implements ViewBinding {
  /**
   * Root of the inflated layout, also returned by getRoot; child views are not kept as fields, so
   * callers look them up from here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public CustomControlsExoTabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Satisfies ViewBinding by returning the same root the constructor received, typed as
   * ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CustomControlsExoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then validates it through bind. When
   * attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static CustomControlsExoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching so the inflater returns the layout's own root rather
    // than the parent; parent is still passed so the root's layout params are generated for that
    // container, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.custom_controls_exo_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout missing any required child fails here rather
    // than later when a child is used.
    return bind(root);
  }

  /**
   * Checks all required children under rootView in the listed order and wraps rootView in a
   * binding. Fails with NullPointerException naming the first absent id, or with
   * ClassCastException if rootView itself is not a ConstraintLayout.
   */
  @NonNull
  public static CustomControlsExoTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Labelled block used as a jump target: finishing it normally reaches the return, while any
    // break skips to the error code after it with id still holding the failed lookup.
    missingId: {
      // Order matters only for which id is reported when several are missing; with both exo_play
      // and rew absent, the error names exo_play because it is checked first and the later lookups
      // never run.
      id = R.id.cardViewContentCover;
      CardView cardViewContentCover = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContentCover == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAdLogo;
      ConstraintLayout constraintLayoutAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAdLogo == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBottomController;
      ConstraintLayout constraintLayoutBottomController = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomController == null) {
        break missingId;
      }

      id = R.id.constraintLayoutControllerTab;
      ConstraintLayout constraintLayoutControllerTab = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutControllerTab == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMoreInfoTab;
      ConstraintLayout constraintLayoutMoreInfoTab = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMoreInfoTab == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRefreshPlayer;
      ConstraintLayout constraintLayoutRefreshPlayer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRefreshPlayer == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSkipTab;
      ConstraintLayout constraintLayoutSkipTab = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSkipTab == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSkipTabOptions;
      ConstraintLayout constraintLayoutSkipTabOptions = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSkipTabOptions == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSoundOption;
      ConstraintLayout constraintLayoutSoundOption = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSoundOption == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSubBottomController;
      ConstraintLayout constraintLayoutSubBottomController = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSubBottomController == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTimeToSkipTab;
      ConstraintLayout constraintLayoutTimeToSkipTab = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTimeToSkipTab == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_playback_speed;
      ImageView exoPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (exoPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      // The lookup is generic, so a view of another type at this id is not reported as missing;
      // the assignment to DefaultTimeBar fails with ClassCastException instead, and the same holds
      // for every typed lookup here.
      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_refresh;
      ImageView exoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (exoRefresh == null) {
        break missingId;
      }

      id = R.id.exo_track_selection_view;
      ImageView exoTrackSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (exoTrackSelectionView == null) {
        break missingId;
      }

      id = R.id.fwd;
      ImageView fwd = ViewBindings.findChildViewById(rootView, id);
      if (fwd == null) {
        break missingId;
      }

      id = R.id.ic_logo_play_player;
      ImageView icLogoPlayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (icLogoPlayPlayer == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewCircleBgTab;
      ImageView imageViewCircleBgTab = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircleBgTab == null) {
        break missingId;
      }

      id = R.id.imageViewCircleRefresh;
      ImageView imageViewCircleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircleRefresh == null) {
        break missingId;
      }

      id = R.id.imageViewContentCoverGrayScale;
      ImageView imageViewContentCoverGrayScale = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContentCoverGrayScale == null) {
        break missingId;
      }

      id = R.id.imageViewContentCoverOriginal;
      ImageView imageViewContentCoverOriginal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContentCoverOriginal == null) {
        break missingId;
      }

      id = R.id.imageViewEpisode;
      ImageView imageViewEpisode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEpisode == null) {
        break missingId;
      }

      id = R.id.imageViewFullScreen;
      ImageView imageViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFullScreen == null) {
        break missingId;
      }

      id = R.id.imageViewFullScreenExit;
      ImageView imageViewFullScreenExit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFullScreenExit == null) {
        break missingId;
      }

      id = R.id.imageViewLanguage;
      ImageView imageViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLanguage == null) {
        break missingId;
      }

      id = R.id.imageViewMiracast;
      ImageView imageViewMiracast = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMiracast == null) {
        break missingId;
      }

      id = R.id.imageViewMultiSubtitle;
      ImageView imageViewMultiSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMultiSubtitle == null) {
        break missingId;
      }

      id = R.id.imageViewNextEpisode;
      ImageView imageViewNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNextEpisode == null) {
        break missingId;
      }

      id = R.id.imageViewPreviousEpisode;
      ImageView imageViewPreviousEpisode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreviousEpisode == null) {
        break missingId;
      }

      id = R.id.imageViewRefreshPlayer;
      ImageView imageViewRefreshPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefreshPlayer == null) {
        break missingId;
      }

      id = R.id.imageViewSettingsPlayer;
      ImageView imageViewSettingsPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettingsPlayer == null) {
        break missingId;
      }

      id = R.id.imageViewUnlockController;
      ImageView imageViewUnlockController = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUnlockController == null) {
        break missingId;
      }

      id = R.id.imageViewVolumeOffPlayer;
      ImageView imageViewVolumeOffPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVolumeOffPlayer == null) {
        break missingId;
      }

      id = R.id.imageViewVolumeOnPlayer;
      ImageView imageViewVolumeOnPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVolumeOnPlayer == null) {
        break missingId;
      }

      id = R.id.rew;
      ImageView rew = ViewBindings.findChildViewById(rootView, id);
      if (rew == null) {
        break missingId;
      }

      id = R.id.seekBarVolume;
      AppCompatSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitleTab;
      TextView textViewTitleTab = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleTab == null) {
        break missingId;
      }

      id = R.id.txtCircleBgTab;
      TextView txtCircleBgTab = ViewBindings.findChildViewById(rootView, id);
      if (txtCircleBgTab == null) {
        break missingId;
      }

      id = R.id.txtLockLanguage;
      TextView txtLockLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLockLanguage == null) {
        break missingId;
      }

      id = R.id.txtLockQuality;
      TextView txtLockQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtLockQuality == null) {
        break missingId;
      }

      id = R.id.txtMoreInfoTab;
      TextView txtMoreInfoTab = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreInfoTab == null) {
        break missingId;
      }

      id = R.id.txtQuality;
      TextView txtQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtQuality == null) {
        break missingId;
      }

      id = R.id.txtRefreshPlayer;
      TextView txtRefreshPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshPlayer == null) {
        break missingId;
      }

      id = R.id.txtSkipTitle;
      TextView txtSkipTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSkipTitle == null) {
        break missingId;
      }

      id = R.id.txtSubtitleLanguageSelected;
      TextView txtSubtitleLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitleLanguageSelected == null) {
        break missingId;
      }

      // Last required child; getting past this check means every listed id resolved.
      id = R.id.txtTimeToSkip;
      TextView txtTimeToSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeToSkip == null) {
        break missingId;
      }

      // Only rootView is kept; the views found above served purely as checks, so this cast is the
      // last step that can fail.
      return new CustomControlsExoTabBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break, with id set to the lookup that returned null; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller handling a layout mismatch
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
