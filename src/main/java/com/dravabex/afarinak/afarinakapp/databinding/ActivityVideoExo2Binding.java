/*
 * Binds the activity_video_exo2 player-screen layout to a ConstraintLayout root. inflate builds
 * the view tree and hands it to bind. bind walks a fixed list of required IDs, such as credit
 * cards, close buttons, player and subtitle views, quality labels, progress bars and texts. It
 * throws a NullPointerException that names the first ID not found. Found children only prove they
 * are present, and the binding keeps just the root. During the walk, the included
 * suggested_movies_layout_player subtree is also passed to its own binding's bind.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class ActivityVideoExo2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor takes only the root, so no child view reference is reachable from this binding
   * except through that root.
   */
  public ActivityVideoExo2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoExo2Binding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent: the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_exo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExo2Binding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup. When a check breaks out, id is exactly the
    // missing view's ID, and every later check is skipped.
    int id;
    missingId: {
      id = R.id.cardViewCreditEpisodeSuggestions;
      // Each cast names the class expected at that ID. A view that has the ID but a different
      // class throws ClassCastException instead of taking the missing-view path.
      if (((CardView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.cardViewCreditEpisodeSuggestionsCompleted;
      if (((CardView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.cardViewCreditSuggestions;
      if (((CardView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCloseCreditEpisodeSuggestions;
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCloseCreditEpisodeSuggestionsCompleted;
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCloseCreditSuggestions;
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCreditEpisodeSuggestions;
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCreditEpisodeSuggestionsCompleted;
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCreditEpisodeSuggestionsCompletedInner;
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCreditSuggestions;
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      // The root cast sits between child checks. A root that is not a ConstraintLayout fails here
      // with ClassCastException, even if later IDs are also missing; any missing ID checked
      // earlier is still reported first.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.constraintLayoutLockController;
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRefreshPlayer;
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSuggestion;
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      if (((PlayerView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.frameLayoutPlayer;
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageCredit1;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageCredit2;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageCredit3;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageCredit4;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageCreditEpisode;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageCreditEpisodeCompleted;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageViewCircleCloseCreditSuggestions;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageViewCircleCloseEpisodeCreditSuggestions;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageViewCircleCloseEpisodeCreditSuggestionsCompleted;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageViewCircleRefresh;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageViewCloseCredit;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageViewCloseEpisodeCredit;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageViewCloseEpisodeCreditCompleted;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageViewLockController;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageViewLogoPlayer;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.linearLayoutProgressBarEpisodeTime;
      if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.linearLayoutProgressBarEpisodeTimeCompleted;
      if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      // The three quality labels must be MyTextView instances for these casts to succeed.
      id = R.id.player_quality_bar;
      if (((MyTextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.player_quality_bar_locked;
      if (((MyTextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.player_quality_bar_not_charged;
      if (((MyTextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.progressBarEpisodeCredit;
      if (((ProgressBar) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.progressBarEpisodeCreditCompleted;
      if (((ProgressBar) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.subtitle;
      if (((SubtitleView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.suggested_movies_layout_player;
      View suggestedMoviesLayoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (suggestedMoviesLayoutPlayer == null) {
        break missingId;
      }
      // bind is called on the included subtree and its return value is discarded. Any exception it
      // raises for that subtree therefore propagates out of this bind before the remaining text
      // views are checked.
      SuggestedMoviesLayoutPlayerBinding.bind(suggestedMoviesLayoutPlayer);

      id = R.id.txtCreditShowEpisodeSuggestions;
      if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.txtCreditShowEpisodeSuggestionsCompleted;
      if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.txtCreditShowSuggestions;
      if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.txtRefreshPlayer;
      if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      // Reaching this line means every ID above was found. The binding wraps the root that was
      // cast earlier.
      return new ActivityVideoExo2Binding(layout);
    }
    // Resolves the integer ID to its resource name in package:id/name form. If the SubtitleView is
    // absent, for example, the message ends in id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported with NullPointerException, as in the other bindings' bind
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
