/*
 * Binds the content_view layout. inflate loads it and passes the root to bind. bind checks, in a
 * fixed order, five views and one included section, the last two being the suggested_movies_layout
 * section and view_more. The section's root is handed to SuggestedMoviesLayoutBinding.bind before
 * view_more is looked up. Binding succeeds only if every lookup finds its view, and then wraps the
 * root LinearLayout. Otherwise a NullPointerException names the first missing ID.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.ExpandableTextView;

public final class ContentViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContentViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. Attachment follows only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches the root's descendants, so constraintLayoutDescription may sit at any depth below
      // the root.
      id = R.id.constraintLayoutDescription;
      ConstraintLayout constraintLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDescription == null) {
        break missingId;
      }

      id = R.id.content_view_head;
      LinearLayout contentViewHead = ViewBindings.findChildViewById(rootView, id);
      if (contentViewHead == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      // The view under this ID must be an ExpandableTextView, or the typed assignment throws
      // ClassCastException.
      ExpandableTextView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.suggested_movies_layout;
      // The section root is fetched as a plain View because it is passed whole to its own binding
      // class rather than used as a typed widget.
      View suggestedMoviesLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestedMoviesLayout == null) {
        break missingId;
      }
      // Runs before the view_more lookup, so an exception thrown by the section's bind propagates
      // out of this method ahead of that check.
      SuggestedMoviesLayoutBinding binding_suggestedMoviesLayout = SuggestedMoviesLayoutBinding.bind(suggestedMoviesLayout);

      id = R.id.view_more;
      AppCompatTextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // Only the root is stored. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new ContentViewBinding((LinearLayout) rootView);
    }
    // id names the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
