/*
 * Binds the dialog_popup layout to typed fields for a closeBox container and an imagePopup image.
 * inflate loads the layout and passes its root to bind. bind requires both children and a
 * LinearLayout root, and throws if either is missing or the root has another type.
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

public final class DialogPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeBox;

  @NonNull
  public final ImageView imagePopup;

  private DialogPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout closeBox,
      @NonNull ImageView imagePopup) {
    this.rootView = rootView;
    this.closeBox = closeBox;
    this.imagePopup = imagePopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to anything, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching it below keeps root as the
    // inflated layout itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run closeBox first, then imagePopup; if both are missing, the exception names
    // close_box only, because the block is left at the first failure.
    missingId: {
      id = R.id.close_box;
      LinearLayout closeBox = ViewBindings.findChildViewById(rootView, id);
      if (closeBox == null) {
        break missingId;
      }

      id = R.id.image_popup;
      ImageView imagePopup = ViewBindings.findChildViewById(rootView, id);
      if (imagePopup == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when both
      // children were found.
      return new DialogPopupBinding((LinearLayout) rootView, closeBox, imagePopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
