/*
 * Binds the fragment_vitrin layout, whose root must be a FrameLayout, after checking that seven
 * required child views exist beneath it. inflate creates the root and passes it to bind. bind
 * looks the ids up in a fixed order, throws with the first one missing, and on success wraps the
 * root alone. The children it finds are not stored, so callers reach them through getRoot().
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.smarteist.autoimageslider.SliderView;

public final class FragmentVitrinBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Accepts the root without checks; only bind enforces the required children.
   */
  public FragmentVitrinBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null lookup breaks out of the labeled block with id still naming the failed view, so with
   * both img_promotion and main_layout absent the message reports img_promotion.
   */
  @NonNull
  public static FragmentVitrinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cardView_promotion;
      CardView cardViewPromotion = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPromotion == null) {
        break missingId;
      }

      id = R.id.fragment_progress;
      ProgressBar fragmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgress == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      // The result is cast to the autoimageslider SliderView on assignment, so a different view
      // class under this id throws ClassCastException rather than reaching the missing-id path.
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.img_promotion;
      ImageView imgPromotion = ViewBindings.findChildViewById(rootView, id);
      if (imgPromotion == null) {
        break missingId;
      }

      id = R.id.main_layout;
      // findChildViewById searches below the root, so main_layout is a FrameLayout separate from
      // the root that is cast below.
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewVitrin;
      ScrollView scrollViewVitrin = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewVitrin == null) {
        break missingId;
      }

      id = R.id.vitrin_content_layout;
      LinearLayout vitrinContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vitrinContentLayout == null) {
        break missingId;
      }

      // The cast comes after all seven lookups, so a root that is not a FrameLayout only fails,
      // with ClassCastException, once every child has been found.
      return new FragmentVitrinBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentVitrinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVitrinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. With attachToParent true, a null parent fails at
    // addView before bind runs.
    View root = inflater.inflate(R.layout.fragment_vitrin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
