/*
 * Validates the activity_video_play layout, whose root is a RelativeLayout. Unlike the other
 * bindings here, it also keeps two children: the volume background and volume progress views are
 * stored as fields next to the root. bind requires eleven children in sequence and stops at the
 * first one missing. Only after all are found does it cast the root and build the binding, while
 * inflate just produces the tree and delegates to bind.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from R.id.volume_background by bind. It is non-null whenever the binding comes from
   * bind, because a missing view throws instead.
   */
  @NonNull
  public final View volumeBackground;

  /**
   * Filled from R.id.volume_progress, with the same non-null guarantee when built through bind.
   */
  @NonNull
  public final View volumeProgress;

  public ActivityVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull View volumeBackground, @NonNull View volumeProgress) {
    this.rootView = rootView;
    this.volumeBackground = volumeBackground;
    this.volumeProgress = volumeProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams. Attaching is done by hand, so root is the layout's
    // RelativeLayout and never the parent.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.image_view_volume;
      ImageView imageViewVolume = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVolume == null) {
        break missingId;
      }

      id = R.id.player_back;
      ImageButton playerBack = ViewBindings.findChildViewById(rootView, id);
      if (playerBack == null) {
        break missingId;
      }

      id = R.id.player_quality_bar;
      MyTextView playerQualityBar = ViewBindings.findChildViewById(rootView, id);
      if (playerQualityBar == null) {
        break missingId;
      }

      id = R.id.player_quality_bar_locked;
      MyTextView playerQualityBarLocked = ViewBindings.findChildViewById(rootView, id);
      if (playerQualityBarLocked == null) {
        break missingId;
      }

      id = R.id.player_quality_bar_not_charged;
      MyTextView playerQualityBarNotCharged = ViewBindings.findChildViewById(rootView, id);
      if (playerQualityBarNotCharged == null) {
        break missingId;
      }

      id = R.id.player_top_bar;
      LinearLayout playerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (playerTopBar == null) {
        break missingId;
      }

      id = R.id.player_top_bar_title;
      TextView playerTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerTopBarTitle == null) {
        break missingId;
      }

      id = R.id.relative_layout_videoPlayer;
      RelativeLayout relativeLayoutVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutVideoPlayer == null) {
        break missingId;
      }

      // This is one of the two lookups whose result outlives bind; it is passed to the constructor
      // below.
      id = R.id.volume_background;
      View volumeBackground = ViewBindings.findChildViewById(rootView, id);
      if (volumeBackground == null) {
        break missingId;
      }

      id = R.id.volume_panel;
      LinearLayout volumePanel = ViewBindings.findChildViewById(rootView, id);
      if (volumePanel == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      View volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all eleven checks. A root of the wrong
      // class therefore shows up as ClassCastException only in a layout that has every required
      // child.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, volumeBackground,
          volumeProgress);
    }
    // Reached only on a break. id holds the id that was not found, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
