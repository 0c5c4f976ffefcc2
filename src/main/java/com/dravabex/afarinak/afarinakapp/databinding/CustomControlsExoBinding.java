/*
 * Inflates the custom_controls_exo layout and checks that it holds every child view the player
 * controls need before handing back a binding. Both inflate overloads end in bind, which looks up
 * each required id under the root in a fixed order. If every lookup succeeds, bind wraps the root
 * ConstraintLayout; otherwise it throws, naming the first id that was not found. The resulting
 * object holds the root view alone.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.dravabex.afarinak.afarinakapp.R;

/**
 * Implements ViewBinding so that generic code can get the inflated tree through getRoot(); an
 * instance never changes after construction.
 */
public final class CustomControlsExoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is declared as a ConstraintLayout, so bind has to cast the
   * incoming view to that type before it constructs the binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor performs no checks of its own; bind is the path that verifies the required
   * children before calling it.
   */
  public CustomControlsExoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the ConstraintLayout given at construction, with the return type narrowed from View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates without a parent, so the layout's own params are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static CustomControlsExoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params, and the view is attached by hand only when asked. parent
   * must be non-null whenever attachToParent is true, because addView is then called on it
   * directly.
   */
  @NonNull
  public static CustomControlsExoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, and bind
    // needs that root as its starting point.
    View root = inflater.inflate(R.layout.custom_controls_exo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation runs after any attach, so a failing bind throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any View, but succeeds only when all 36 ids below resolve under it and the view itself
   * is a ConstraintLayout.
   */
  @NonNull
  public static CustomControlsExoBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it while id
    // still holds the id that failed. Falling through to the return at the end means every lookup
    // passed.
    missingId: {
      id = R.id.constraintLayoutBottomController;
      // Each result is assigned to a typed local. A child that exists under this id but has a
      // different class therefore fails with a ClassCastException, not with this method's
      // missing-view error.
      ConstraintLayout constraintLayoutBottomController = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomController == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRefreshPlayer;
      ConstraintLayout constraintLayoutRefreshPlayer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRefreshPlayer == null) {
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

      id = R.id.exo_progress;
      // The progress bar must be the library's DefaultTimeBar class, not just any view carrying
      // this id.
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

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewCircleRefresh;
      ImageView imageViewCircleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircleRefresh == null) {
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
      // The volume control has to be an AppCompatSeekBar; a plain SeekBar under this id would fail
      // the typed assignment.
      AppCompatSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.speed;
      // speed is required to be a TextView, while exo_playback_speed above must be an ImageView;
      // each id is checked against its own class.
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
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

      id = R.id.txtSubtitleLanguageSelected;
      TextView txtSubtitleLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitleLanguageSelected == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed. The cast throws a ClassCastException if the
      // root is some other ViewGroup.
      return new CustomControlsExoBinding((ConstraintLayout) rootView);
    }
    // Example: if only exo_play is absent, the first four lookups pass and the fifth breaks out
    // with id set to R.id.exo_play. The message then carries that id's full resource name, ending
    // in id/exo_play, and the ids after it are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not a layout-specific exception. If id is
    // unknown to the resources, getResourceName throws before this line is reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
