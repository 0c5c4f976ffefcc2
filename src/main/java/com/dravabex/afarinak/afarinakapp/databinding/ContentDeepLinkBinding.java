/*
 * Wraps the content_deep_link layout, a LinearLayout from which no child views are taken; the
 * binding exposes only its root.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravabex.afarinak.afarinakapp.R;

public final class ContentDeepLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContentDeepLinkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached and is added to parent only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.content_deep_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDeepLinkBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView; any other root must be a LinearLayout, or
    // the cast below fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentDeepLinkBinding((LinearLayout) rootView);
  }
}
