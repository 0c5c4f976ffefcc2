/*
 * Binds the item_search_history_key_word layout, a ConstraintLayout root that must contain an
 * ImageView imageViewRemoveKeyWord and a TextView txtKeyWord. inflate creates the root and passes
 * it to bind. bind casts the root first, then checks the two ids in order, throws naming the first
 * missing one, and otherwise wraps the root. The children are not stored, so callers find them
 * through getRoot().
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class ItemSearchHistoryKeyWordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSearchHistoryKeyWordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryKeyWordBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when a child is also missing.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.imageViewRemoveKeyWord;
      // The lookup still uses rootView rather than the cast layout; both refer to the same object.
      ImageView imageViewRemoveKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemoveKeyWord == null) {
        break missingId;
      }

      id = R.id.txtKeyWord;
      TextView txtKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (txtKeyWord == null) {
        // With both ids absent, the break happens at imageViewRemoveKeyWord, so that is the name
        // reported.
        break missingId;
      }

      // Uses the already-cast layout, so no further cast can fail at this point.
      return new ItemSearchHistoryKeyWordBinding(layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSearchHistoryKeyWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryKeyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. With attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_search_history_key_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
