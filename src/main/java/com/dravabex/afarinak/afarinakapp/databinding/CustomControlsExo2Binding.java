/*
 * Inflates or wraps the custom_controls_exo2 layout, a ConstraintLayout of media controls: play
 * and pause, seek with a DefaultTimeBar, position and duration text, volume, subtitle, quality,
 * episode and screen controls. inflate ends in bind, which checks each required view in a fixed
 * order and returns a binding holding only the root. The first missing view stops the search and
 * is reported by its resource name in a NullPointerException. A root of the wrong type instead
 * fails with ClassCastException once the first view has been found. Every view looked up here is
 * required.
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

public final class CustomControlsExo2Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot gives callers that type without a cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public CustomControlsExo2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomControlsExo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a standalone root with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomControlsExo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout's own ConstraintLayout rather than
    // parent. Passing parent still lets LayoutParams be generated from the root's XML attributes.
    View root = inflater.inflate(R.layout.custom_controls_exo2, parent, false);
    if (attachToParent) {
      // Adding by hand keeps the inflated root and the attached view the same object; a null
      // parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomControlsExo2Binding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks here with id left at the searched view, which gives the many
    // lookups below one shared throw.
    missingId: {
      id = R.id.constraintLayoutBottomController;
      ConstraintLayout constraintLayoutBottomController = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBottomController == null) {
        break missingId;
      }

      // The cast runs after the first lookup succeeds but before the rest. A non-ConstraintLayout
      // root that contains constraintLayoutBottomController therefore throws ClassCastException
      // even if later views are missing, while a missing bottom controller still yields the
      // missing-id error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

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
      // Each lookup returns the found view already typed to the variable. If a view with this id
      // is not a DefaultTimeBar, the assignment throws ClassCastException rather than the
      // missing-id error.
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
      // Like every other control here, the volume seek bar is mandatory; a layout without it
      // cannot be bound.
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

      // This is the last lookup, so the binding is built only after every one of the checks above
      // has passed.
      id = R.id.txtSubtitleLanguageSelected;
      TextView txtSubtitleLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitleLanguageSelected == null) {
        break missingId;
      }

      // Wraps the already-cast layout, which is the same object as rootView.
      return new CustomControlsExo2Binding(layout);
    }
    // Example: if txtQuality is the first view not found, id still holds R.id.txtQuality and the
    // message ends in id/txtQuality.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
