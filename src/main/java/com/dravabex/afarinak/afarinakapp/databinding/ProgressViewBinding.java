/*
 * Binds the progress_view layout, a RelativeLayout root with no required children, so bind only
 * rejects null and casts.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravabex.afarinak.afarinakapp.R;

public final class ProgressViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ProgressViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the new root and uses parent only for layout
    // params; addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    // An explicit check is needed because a null cast would succeed and leave rootView null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProgressViewBinding((RelativeLayout) rootView);
  }
}
