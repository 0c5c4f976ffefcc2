/*
 * Inflates or wraps the content_view_rate layout, whose root must be a LinearLayout, and confirms
 * that six rating-related child views exist before returning a binding. inflate builds the
 * hierarchy and hands the result to bind. ContentViewHeadBinding also calls bind directly for its
 * include2 child. A missing view ends binding with a NullPointerException naming that view's
 * resource.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.ui.RatingBarVectorFix;

public final class ContentViewRateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContentViewRateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams suited to the parent, while the
    // return value stays the inflated LinearLayout that bind's cast depends on.
    View root = inflater.inflate(R.layout.content_view_rate, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewRateBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its id.
    int id;
    // A break jumps past the return straight to the throw, with id still holding the view just
    // searched for. Example: if only user_rate_hint is absent, the other five lookups pass first
    // and the message ends in id/user_rate_hint.
    missingId: {
      id = R.id.afarinak_rateBar;
      RatingBarVectorFix afarinakRateBar = ViewBindings.findChildViewById(rootView, id);
      if (afarinakRateBar == null) {
        break missingId;
      }

      id = R.id.rating_panel;
      LinearLayout ratingPanel = ViewBindings.findChildViewById(rootView, id);
      if (ratingPanel == null) {
        break missingId;
      }

      id = R.id.ripple;
      MaterialRippleLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.user_rate;
      TextView userRate = ViewBindings.findChildViewById(rootView, id);
      if (userRate == null) {
        break missingId;
      }

      id = R.id.user_rateBar;
      RatingBarVectorFix userRateBar = ViewBindings.findChildViewById(rootView, id);
      if (userRateBar == null) {
        break missingId;
      }

      id = R.id.user_rate_hint;
      MyTextView userRateHint = ViewBindings.findChildViewById(rootView, id);
      if (userRateHint == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast then requires the bound view to be a
      // LinearLayout; any other root type ends in a ClassCastException instead of the missing-id
      // error.
      return new ContentViewRateBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
