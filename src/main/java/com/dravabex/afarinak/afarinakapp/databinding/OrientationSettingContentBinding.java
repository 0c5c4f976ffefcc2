/*
 * Binds the orientation settings layout, whose root is a ConstraintLayout. It exposes the
 * landscape and portrait option cards, their MyTextView labels and the orientation_setting_content
 * LinearLayout. bind looks up six ids in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that names it; otherwise it builds the binding from the found
 * views. The inflate overloads create the tree detached and then optionally add it to a parent
 * before binding.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class OrientationSettingContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyTextView landscape;

  @NonNull
  public final CardView landscapeOrientation;

  @NonNull
  public final LinearLayout orientationSettingContent;

  @NonNull
  public final MyTextView portrait;

  @NonNull
  public final CardView portraitOrientation;

  /**
   * Parameter order differs from field order: the content layout and the two cards come first,
   * then the root and the two labels. bind passes its views in exactly this order. The two cards
   * share a type, as do the two labels, so a swap would still compile and any change here must be
   * matched there.
   */
  public OrientationSettingContentBinding(@NonNull LinearLayout orientationSettingContent,
      @NonNull CardView landscapeOrientation, @NonNull CardView portraitOrientation,
      @NonNull ConstraintLayout rootView, @NonNull MyTextView landscape,
      @NonNull MyTextView portrait) {
    this.rootView = rootView;
    this.landscape = landscape;
    this.landscapeOrientation = landscapeOrientation;
    this.orientationSettingContent = orientationSettingContent;
    this.portrait = portrait;
    this.portraitOrientation = portraitOrientation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrientationSettingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrientationSettingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the new root itself; attaching with a null parent would throw in
    // addView.
    View root = inflater.inflate(R.layout.orientation_setting_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrientationSettingContentBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // Lookups run in this order, so the reported id is the first missing one; e.g. with both
      // landscape and portrait absent, the message names landscape.
      id = R.id.landscape;
      MyTextView landscape = ViewBindings.findChildViewById(rootView, id);
      if (landscape == null) {
        break missingId;
      }

      id = R.id.landscape_orientation;
      CardView landscapeOrientation = ViewBindings.findChildViewById(rootView, id);
      if (landscapeOrientation == null) {
        break missingId;
      }

      id = R.id.language_setting_content;
      LinearLayout languageSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingContent == null) {
        break missingId;
      }

      id = R.id.orientation_setting_content;
      LinearLayout orientationSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (orientationSettingContent == null) {
        break missingId;
      }

      id = R.id.portrait;
      MyTextView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.portrait_orientation;
      CardView portraitOrientation = ViewBindings.findChildViewById(rootView, id);
      if (portraitOrientation == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed, so a non-ConstraintLayout root
      // fails with ClassCastException rather than the missing-id error.
      return new OrientationSettingContentBinding(orientationSettingContent, landscapeOrientation,
          portraitOrientation, (ConstraintLayout) rootView, landscape, portrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
