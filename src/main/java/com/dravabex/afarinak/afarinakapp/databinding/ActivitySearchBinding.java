/*
 * Binds the first search layout, whose root is a LinearLayout, after confirming that the five ids
 * listed in bind are present. Both inflate overloads route through bind. The binding object keeps
 * only the root.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

@SuppressWarnings("unused")
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds only the root. The children that bind checks are not stored, so code that uses them has
   * to find them again through getRoot.
   */
  public ActivitySearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately so that bind receives
    // the inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Otherwise the cast at the end throws ClassCastException once
   * all five ids have been found.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Every required child view must exist; on failure `id` holds the missing one.
    int id;
    // The first missing id, in the order below, breaks out with id still pointing at it. For
    // example, if only the toolbar is absent, the message ends in "id/toolbar".
    missingId: {
      id = R.id.search_first_view;
      LinearLayout searchFirstView = ViewBindings.findChildViewById(rootView, id);
      if (searchFirstView == null) {
        break missingId;
      }

      id = R.id.search_result;
      MyTextView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.search_result_view;
      RelativeLayout searchResultView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultView == null) {
        break missingId;
      }

      id = R.id.simpleSearchView;
      SearchView simpleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so nothing is returned when a view
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
