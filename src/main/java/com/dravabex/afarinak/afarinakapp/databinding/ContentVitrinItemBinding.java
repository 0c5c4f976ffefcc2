/*
 * Inflates or wraps the content_vitrin_item layout, a LinearLayout root holding a title, a
 * RecyclerView and a show-more area, and checks that those children exist. inflate always goes
 * through bind, which checks five views in order and throws a NullPointerException naming the
 * first one absent. Otherwise bind returns a binding that wraps only the root.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class ContentVitrinItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContentVitrinItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVitrinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without LayoutParams derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVitrinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the view given to bind is the item's own root and not parent;
    // attaching, if asked, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_vitrin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVitrinItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its id.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id naming the view
    // that was not found.
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.vitrin_constraint_show_more;
      ConstraintLayout vitrinConstraintShowMore = ViewBindings.findChildViewById(rootView, id);
      if (vitrinConstraintShowMore == null) {
        break missingId;
      }

      id = R.id.vitrin_recycler;
      RecyclerView vitrinRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vitrinRecycler == null) {
        break missingId;
      }

      id = R.id.vitrin_show_more_title;
      MyTextView vitrinShowMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (vitrinShowMoreTitle == null) {
        break missingId;
      }

      id = R.id.vitrin_title;
      TextView vitrinTitle = ViewBindings.findChildViewById(rootView, id);
      if (vitrinTitle == null) {
        break missingId;
      }

      // Runs only once all five lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ContentVitrinItemBinding((LinearLayout) rootView);
    }
    // Example: if only vitrin_title is absent, it is the last one checked and the message ends
    // with id/vitrin_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
