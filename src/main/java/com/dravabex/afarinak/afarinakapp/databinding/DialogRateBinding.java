/*
 * Binds the dialog_rate layout to typed fields for a cancel image, a MyTextView title and a
 * RatingBar. inflate loads the layout and passes its root to bind. bind resolves the three ids in
 * order and requires a LinearLayout root. The first child it cannot find ends in a
 * NullPointerException naming that id.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewCancelRate;

  @NonNull
  public final MyTextView rateTitle;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Private, so the three fields are set only after bind has found each one.
   */
  private DialogRateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewCancelRate, @NonNull MyTextView rateTitle,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.imageviewCancelRate = imageviewCancelRate;
    this.rateTitle = rateTitle;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root that the caller attaches itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's top view; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Checks imageview_cancel_rate, rate_title, then rating_bar; the first one that is absent
    // decides the id in the exception.
    missingId: {
      id = R.id.imageview_cancel_rate;
      ImageView imageviewCancelRate = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCancelRate == null) {
        break missingId;
      }

      id = R.id.rate_title;
      // If rate_title exists but is not a MyTextView, the assignment from the generic lookup
      // throws ClassCastException rather than taking the null path.
      MyTextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new DialogRateBinding((LinearLayout) rootView, imageviewCancelRate, rateTitle,
          ratingBar);
    }
    // id here is the lookup that broke out; a missing rating_bar gives "Missing required view with
    // ID: ...:id/rating_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
