/*
 * Binds the dialog_download_limitation layout to its root LinearLayout, an ImageView and up to two
 * MyTextView children. The inflate overloads pass the inflated root to bind. bind requires the
 * close icon and the first description, in that order, and throws if either is absent. The second
 * description is looked up without a check and may be null in the finished binding.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class DialogDownloadLimitationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so another root class causes
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MyTextView downloadLimitDescription1;

  /**
   * Null when the inflated layout has no download_limit_description_2 view. Callers must check it
   * before use, unlike the other fields.
   */
  @Nullable
  public final MyTextView downloadLimitDescription2;

  private DialogDownloadLimitationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull MyTextView downloadLimitDescription1,
      @Nullable MyTextView downloadLimitDescription2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.downloadLimitDescription1 = downloadLimitDescription1;
    this.downloadLimitDescription2 = downloadLimitDescription2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadLimitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadLimitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its root for bind. Attaching
    // happens afterwards and throws NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_download_limitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadLimitationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Only the two required lookups assign id. The optional lookup inside the block uses its id
    // directly and can never cause a break.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.download_limit_description_1;
      MyTextView downloadLimitDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (downloadLimitDescription1 == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout.
      MyTextView downloadLimitDescription2 = ViewBindings.findChildViewById(rootView,
          R.id.download_limit_description_2);

      // downloadLimitDescription2 is passed on whether or not it was found, so a layout missing it
      // still binds successfully.
      return new DialogDownloadLimitationBinding((LinearLayout) rootView, btnClose,
          downloadLimitDescription1, downloadLimitDescription2);
    }
    // This is reached only when btn_close or download_limit_description_1 is absent, so the
    // message names one of those two ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
