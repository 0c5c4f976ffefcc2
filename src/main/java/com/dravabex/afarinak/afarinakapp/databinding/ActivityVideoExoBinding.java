/*
 * Wraps the activity_video_exo layout. inflate produces the tree and bind validates it, requiring
 * nine children (the player view, its frame, the subtitle view, the lock controls, the logo and
 * three quality-bar text views) before returning a binding that exposes only the root
 * ConstraintLayout. These are the same nine checks as the ad binding's first nine, without the
 * included suggestions layout.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class ActivityVideoExoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityVideoExoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoExoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_exo, parent, false);
    // When this is true, parent must be non-null. The view is added before bind runs, so a failing
    // bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is searched.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.constraintLayoutLockController;
      ConstraintLayout constraintLayoutLockController = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutLockController == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      // The result is typed as PlayerView. A view with this id but of another class throws
      // ClassCastException at this assignment.
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.frameLayoutPlayer;
      ConstraintLayout frameLayoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPlayer == null) {
        break missingId;
      }

      id = R.id.imageViewLockController;
      ImageView imageViewLockController = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLockController == null) {
        break missingId;
      }

      id = R.id.imageViewLogoPlayer;
      ImageView imageViewLogoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogoPlayer == null) {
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

      id = R.id.subtitle;
      SubtitleView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Only the root is kept; the children found above serve purely as existence checks.
      return new ActivityVideoExoBinding(rootView2);
    }
    // id names the first absent view. For example, a layout without subtitle passes eight checks,
    // and the message names subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
