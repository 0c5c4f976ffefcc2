/*
 * Wraps the btn_download layout, whose root is a MyButton; no child views are looked up, so the
 * binding exposes only that root through getRoot.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyButton;

public final class BtnDownloadBinding implements ViewBinding {
  @NonNull
  private final MyButton rootView;

  private BtnDownloadBinding(@NonNull MyButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MyButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // the unattached inflate.
    View root = inflater.inflate(R.layout.btn_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnDownloadBinding bind(@NonNull View rootView) {
    // The explicit null check raises a NullPointerException with the message rootView; a non-null
    // root that is not a MyButton fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BtnDownloadBinding((MyButton) rootView);
  }
}
