/*
 * Builds a typed handle for the activity_video_exo_ad2 layout, either by inflating it or by
 * wrapping a view tree that is already inflated. Both inflate overloads end in bind. bind checks
 * that 43 required child views are present and have the expected types before it builds the
 * binding, so a layout missing any of them fails at binding time rather than at first use. The
 * instance keeps only the root ConstraintLayout, and getRoot returns that same object. During the
 * checks, the included suggestions layout is also passed through its own binding's bind.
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

/**
 * Nothing changes after construction: the single field is final and set only by the constructor,
 * so getRoot returns the same ConstraintLayout for the binding's whole lifetime.
 */
public final class ActivityVideoExoAd2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This constructor is public, so a caller can wrap a root directly and skip every child check
   * that bind performs. bind itself reaches this constructor only after all checks pass.
   */
  public ActivityVideoExoAd2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoExoAd2Binding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout_ attributes have no container to build
    // LayoutParams from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoExoAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach. The parent only
    // supplies LayoutParams for the root, and attaching is done by hand below. This way root is
    // always the layout's own top view, rather than the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_video_exo_ad2, parent, false);
    // Attaching happens before bind, so if a required child is missing, the view is already in
    // parent when the exception is thrown. If attachToParent is true and parent is null, addView
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoExoAd2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block replaces a chain of nested ifs. Each failed lookup breaks out with id
    // still holding the id just searched, and only a full pass reaches the return inside the
    // block.
    missingId: {
      id = R.id.cardViewCreditEpisodeSuggestions;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but of another class throws ClassCastException instead of
      // reaching the missing-id report.
      CardView cardViewCreditEpisodeSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCreditEpisodeSuggestions == null) {
        break missingId;
      }

      id = R.id.cardViewCreditEpisodeSuggestionsCompleted;
      CardView cardViewCreditEpisodeSuggestionsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCreditEpisodeSuggestionsCompleted == null) {
        break missingId;
      }

      id = R.id.cardViewCreditSuggestions;
      CardView cardViewCreditSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCreditSuggestions == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCloseCreditEpisodeSuggestions;
      ConstraintLayout constraintLayoutCloseCreditEpisodeSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCloseCreditEpisodeSuggestions == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCloseCreditEpisodeSuggestionsCompleted;
      ConstraintLayout constraintLayoutCloseCreditEpisodeSuggestionsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCloseCreditEpisodeSuggestionsCompleted == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCloseCreditSuggestions;
      ConstraintLayout constraintLayoutCloseCreditSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCloseCreditSuggestions == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCreditEpisodeSuggestions;
      ConstraintLayout constraintLayoutCreditEpisodeSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCreditEpisodeSuggestions == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCreditEpisodeSuggestionsCompleted;
      ConstraintLayout constraintLayoutCreditEpisodeSuggestionsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCreditEpisodeSuggestionsCompleted == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCreditEpisodeSuggestionsCompletedInner;
      ConstraintLayout constraintLayoutCreditEpisodeSuggestionsCompletedInner = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCreditEpisodeSuggestionsCompletedInner == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCreditSuggestions;
      ConstraintLayout constraintLayoutCreditSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCreditSuggestions == null) {
        break missingId;
      }

      // The root is cast only after the first ten lookups. A root that is not a ConstraintLayout
      // and lacks one of those ten views gets the missing-id error. A root that has all ten throws
      // ClassCastException here instead.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.constraintLayoutLockController;
      ConstraintLayout constraintLayoutLockController = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutLockController == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRefreshPlayer;
      ConstraintLayout constraintLayoutRefreshPlayer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRefreshPlayer == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSuggestion;
      ConstraintLayout constraintLayoutSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSuggestion == null) {
        break missingId;
      }

      // The player view is checked with the PlayerView type, so a plain View with this id fails at
      // this assignment.
      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.frameLayoutPlayer;
      ConstraintLayout frameLayoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPlayer == null) {
        break missingId;
      }

      id = R.id.imageCredit1;
      ImageView imageCredit1 = ViewBindings.findChildViewById(rootView, id);
      if (imageCredit1 == null) {
        break missingId;
      }

      id = R.id.imageCredit2;
      ImageView imageCredit2 = ViewBindings.findChildViewById(rootView, id);
      if (imageCredit2 == null) {
        break missingId;
      }

      id = R.id.imageCredit3;
      ImageView imageCredit3 = ViewBindings.findChildViewById(rootView, id);
      if (imageCredit3 == null) {
        break missingId;
      }

      id = R.id.imageCredit4;
      ImageView imageCredit4 = ViewBindings.findChildViewById(rootView, id);
      if (imageCredit4 == null) {
        break missingId;
      }

      id = R.id.imageCreditEpisode;
      ImageView imageCreditEpisode = ViewBindings.findChildViewById(rootView, id);
      if (imageCreditEpisode == null) {
        break missingId;
      }

      id = R.id.imageCreditEpisodeCompleted;
      ImageView imageCreditEpisodeCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imageCreditEpisodeCompleted == null) {
        break missingId;
      }

      id = R.id.imageViewCircleCloseCreditSuggestions;
      ImageView imageViewCircleCloseCreditSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircleCloseCreditSuggestions == null) {
        break missingId;
      }

      id = R.id.imageViewCircleCloseEpisodeCreditSuggestions;
      ImageView imageViewCircleCloseEpisodeCreditSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircleCloseEpisodeCreditSuggestions == null) {
        break missingId;
      }

      id = R.id.imageViewCircleCloseEpisodeCreditSuggestionsCompleted;
      ImageView imageViewCircleCloseEpisodeCreditSuggestionsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircleCloseEpisodeCreditSuggestionsCompleted == null) {
        break missingId;
      }

      id = R.id.imageViewCircleRefresh;
      ImageView imageViewCircleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircleRefresh == null) {
        break missingId;
      }

      id = R.id.imageViewCloseCredit;
      ImageView imageViewCloseCredit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseCredit == null) {
        break missingId;
      }

      id = R.id.imageViewCloseEpisodeCredit;
      ImageView imageViewCloseEpisodeCredit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseEpisodeCredit == null) {
        break missingId;
      }

      id = R.id.imageViewCloseEpisodeCreditCompleted;
      ImageView imageViewCloseEpisodeCreditCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseEpisodeCreditCompleted == null) {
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

      id = R.id.linearLayoutProgressBarEpisodeTime;
      LinearLayout linearLayoutProgressBarEpisodeTime = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgressBarEpisodeTime == null) {
        break missingId;
      }

      id = R.id.linearLayoutProgressBarEpisodeTimeCompleted;
      LinearLayout linearLayoutProgressBarEpisodeTimeCompleted = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgressBarEpisodeTimeCompleted == null) {
        break missingId;
      }

      // The same three MyTextView quality-bar ids are required by each of the four player bindings
      // in this package.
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

      id = R.id.progressBarEpisodeCredit;
      ProgressBar progressBarEpisodeCredit = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEpisodeCredit == null) {
        break missingId;
      }

      id = R.id.progressBarEpisodeCreditCompleted;
      ProgressBar progressBarEpisodeCreditCompleted = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEpisodeCreditCompleted == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SubtitleView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This is looked up as a plain View because only its presence is checked at this level; its
      // own binding handles the inner checks.
      id = R.id.suggested_movies_layout_player;
      View suggestedMoviesLayoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (suggestedMoviesLayoutPlayer == null) {
        break missingId;
      }
      // Any exception from SuggestedMoviesLayoutPlayerBinding.bind propagates out of this bind,
      // and the binding it returns is not stored anywhere.
      SuggestedMoviesLayoutPlayerBinding.bind(suggestedMoviesLayoutPlayer);

      id = R.id.txtCreditShowEpisodeSuggestions;
      TextView txtCreditShowEpisodeSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditShowEpisodeSuggestions == null) {
        break missingId;
      }

      id = R.id.txtCreditShowEpisodeSuggestionsCompleted;
      TextView txtCreditShowEpisodeSuggestionsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditShowEpisodeSuggestionsCompleted == null) {
        break missingId;
      }

      id = R.id.txtCreditShowSuggestions;
      TextView txtCreditShowSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditShowSuggestions == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all 43 lookups found a view.
      id = R.id.txtRefreshPlayer;
      TextView txtRefreshPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshPlayer == null) {
        break missingId;
      }

      // Only the cast root is stored. The located children are locals that go out of scope here,
      // so a caller that needs one must look it up again from getRoot.
      return new ActivityVideoExoAd2Binding(rootView2);
    }
    // This line is reached only through a break, so id is the resource that was not found. For
    // example, if imageCredit3 is absent, the chain stops at the seventeenth lookup and this names
    // imageCredit3. getResourceName gives the package:type/entry form, and throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as an inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
