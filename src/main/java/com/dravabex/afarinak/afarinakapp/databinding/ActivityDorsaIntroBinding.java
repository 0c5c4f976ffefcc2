/*
 * Inflates or wraps the activity_dorsa_intro layout and checks that a FrameLayout with ID
 * intro_fragment exists under its RelativeLayout root. The binding keeps only the root. Both
 * inflate overloads route through bind.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class ActivityDorsaIntroBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @SuppressWarnings("unused")
  @NonNull
  public static ActivityDorsaIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorsaIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dorsa_intro, parent, false);
    // Attaching is done manually after a detached inflate, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
  @NonNull
  public static ActivityDorsaIntroBinding bind(@NonNull View rootView) {
    // With one required view, the lookup and error use the ID directly and need no labeled block.
    // A view with this ID that is not a FrameLayout throws ClassCastException here.
    FrameLayout introFragment = ViewBindings.findChildViewById(rootView, R.id.intro_fragment);
    if (introFragment == null) {
      String missingId = rootView.getResources().getResourceName(R.id.intro_fragment);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    // The cast requires a RelativeLayout root; another root type throws ClassCastException after
    // the check passes.
    return new ActivityDorsaIntroBinding((RelativeLayout) rootView);
  }

  public ActivityDorsaIntroBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
