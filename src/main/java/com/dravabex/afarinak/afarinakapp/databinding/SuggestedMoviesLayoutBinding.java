/*
 * Binds the suggested_movies_layout. bind checks that a RecyclerView (suggested_movies) and a
 * TextView (suggested_movies_text) exist below the LinearLayout root, then wraps the root alone. A
 * missing one throws a NullPointerException with its resource name. The inflate overloads create
 * the tree detached and optionally add it to a parent before binding.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class SuggestedMoviesLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SuggestedMoviesLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedMoviesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedMoviesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root and not parent; attaching is then
    // done by addView, which requires parent non-null.
    View root = inflater.inflate(R.layout.suggested_movies_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedMoviesLayoutBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both are absent the message names
      // suggested_movies.
      id = R.id.suggested_movies;
      RecyclerView suggestedMovies = ViewBindings.findChildViewById(rootView, id);
      if (suggestedMovies == null) {
        break missingId;
      }

      id = R.id.suggested_movies_text;
      TextView suggestedMoviesText = ViewBindings.findChildViewById(rootView, id);
      if (suggestedMoviesText == null) {
        break missingId;
      }

      return new SuggestedMoviesLayoutBinding((LinearLayout) rootView);
    }
    // Reached only by a break, so id is the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
