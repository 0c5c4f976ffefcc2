/*
 * Binds the item_quality_disabled layout, a ConstraintLayout root that must contain a
 * CheckedTextView with id checkedTextViewItem. inflate builds the root and routes it through bind,
 * which checks for that child, throws naming it if it is absent, and wraps the root alone. The
 * child view is not stored, so callers reach it from getRoot().
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class ItemQualityDisabledBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemQualityDisabledBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The id checked is the same checkedTextViewItem used by the item_language binding, so a root
   * from either layout passes this check. Only the layout inflated and the resulting binding type
   * differ.
   */
  @NonNull
  public static ItemQualityDisabledBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.checkedTextViewItem;
      CheckedTextView checkedTextViewItem = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextViewItem == null) {
        break missingId;
      }

      // The cast follows the child check, so a root of another class that does hold the child
      // throws ClassCastException here.
      return new ItemQualityDisabledBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemQualityDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualityDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_quality_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
