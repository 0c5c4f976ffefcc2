/*
 * Inflates the custom_controls_exo_tab2 layout and verifies that its required child views exist
 * before returning a binding. It follows the same inflate-then-bind path as the other
 * player-controls binding. The checks cover the shared playback, volume, subtitle and quality ids,
 * plus the card, tab, skip, more-info and content-cover views that only this layout carries. bind
 * tests 51 ids in a fixed order and stops at the first one that is absent. On success, the
 * returned object holds only the root ConstraintLayout.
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
 * Implements ViewBinding, so code that works with any binding can reach this layout's tree through
 * getRoot(); the single field never changes after construction.
 */
public final class CustomControlsExoTab2Binding implements ViewBinding {
  /**
   * Root view of the tab layout. It is typed as a ConstraintLayout, and bind casts the incoming
   * view to that type when everything else has been found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the root without checking anything. Only bind confirms that the required children
   * exist, so constructing directly skips that guarantee.
   */
  public CustomControlsExoTab2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which lets callers use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root's XML layout params therefore have no
   * container to be resolved against.
   */
  @NonNull
  public static CustomControlsExoTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates using parent for layout params, then attaches only on request. A null parent combined
   * with attachToParent set to true reaches addView on null.
   */
  @NonNull
  public static CustomControlsExoTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is this layout's root; with
    // true, inflate would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.custom_controls_exo_tab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. A failed check therefore leaves the freshly inflated
    // view attached to parent when the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any View, but returns only when every id below resolves under it and the view is a
   * ConstraintLayout; there is no partial result.
   */
  @NonNull
  public static CustomControlsExoTab2Binding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error code, with id
    // still set to the lookup that failed. This is how the error message knows which view was
    // missing without a separate variable per check.
    missingId: {
      id = R.id.cardViewContentCover;
      // Requires a CardView here; a plain FrameLayout or other view under this id would throw a
      // ClassCastException at this assignment instead of reaching the missing-id path.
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

      // The tab-specific containers checked from here through constraintLayoutTimeToSkipTab must
      // all exist too, even though the other player-controls layout has none of them.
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

      id = R.id.exo_progress;
      // The progress view must be a DefaultTimeBar, the same class the other binding expects for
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

      id = R.id.imageView4;
      // imageView4 and imageView6 are checked like any other id; if either is removed from the
      // layout, bind fails with a NullPointerException.
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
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

      id = R.id.imageViewContentCoverGrayScale;
      // Two cover image ids are required, the grayscale one and the original one; both must be
      // present, in this order.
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
      // The volume slider must be an AppCompatSeekBar, matching the type declared for the same id
      // in the other binding.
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
      // textViewTitleTab is checked separately from textViewTitle above; both are required, and
      // the failure message names whichever one is found missing first.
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

      id = R.id.txtTimeToSkip;
      // This is the last of the 51 checks; only if it passes is the return below reached.
      TextView txtTimeToSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeToSkip == null) {
        break missingId;
      }

      // Once the children are confirmed, the root itself must be a ConstraintLayout; otherwise the
      // cast throws a ClassCastException rather than the missing-view error.
      return new CustomControlsExoTab2Binding((ConstraintLayout) rootView);
    }
    // Example: if constraintLayoutSkipTab is the only absent view, the first five lookups succeed
    // and the sixth breaks out with id set to R.id.constraintLayoutSkipTab. The message then ends
    // with that id's full resource name, and none of the 45 later ids are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException whose text names the resource. A caller that
    // needs to tell it apart from other null errors has to read the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
