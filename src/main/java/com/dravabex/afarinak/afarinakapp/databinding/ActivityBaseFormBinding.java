/*
 * Inflates or wraps the activity_base_form layout and confirms that content_container and
 * panel_top exist under it before returning a binding around the LinearLayout root. Both inflate
 * overloads end in bind, so every instance has passed the same checks. Neither checked child is
 * stored, so callers reach only the root.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class ActivityBaseFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @SuppressWarnings("unused")
  @NonNull
  public static ActivityBaseFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view. Attaching
    // happens below, and only on request, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_base_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
  @NonNull
  public static ActivityBaseFormBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just searched, so the
    // error names the first missing view in check order. For example, a layout with
    // content_container but no panel_top reports panel_top.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.panel_top;
      LinearLayout panelTop = ViewBindings.findChildViewById(rootView, id);
      if (panelTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even after both checks pass.
      return new ActivityBaseFormBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ActivityBaseFormBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
