/*
 * Inflates or wraps the activity_intro layout, checks that btn_ok and intro_image exist under a
 * RelativeLayout root, and keeps only the root. Both inflate overloads route through bind. bind
 * checks the two IDs in order and throws at the first missing one.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyButton;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @SuppressWarnings("unused")
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, and attaching happens below only on request, so a true flag requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits with id holding the ID just searched; if both views are absent, only
    // btn_ok is reported.
    missingId: {
      id = R.id.btn_ok;
      // The view found under btn_ok must be a MyButton or a subclass, or this assignment throws
      // ClassCastException.
      MyButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.intro_image;
      ImageView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only after both views are found.
      return new ActivityIntroBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ActivityIntroBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
