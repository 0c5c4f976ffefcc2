/*
 * Binds the fragment_movie layout, whose FrameLayout root holds two ProgressBars, a nested
 * FrameLayout and a RecyclerView. Both inflate overloads end in bind, which requires all four
 * children, checks them in field order, and throws naming the first missing id. The root is only
 * cast, never searched for, so it must be a FrameLayout.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class FragmentMovieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar fragmentProgress;

  @NonNull
  public final ProgressBar fragmentProgress2;

  /**
   * A child FrameLayout found by R.id.main_layout; it is a separate object from the root that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMovieBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar fragmentProgress,
      @NonNull ProgressBar fragmentProgress2, @NonNull FrameLayout mainLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fragmentProgress = fragmentProgress;
    this.fragmentProgress2 = fragmentProgress2;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes the layout params.
    // The addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The first null lookup ends the block, so no later views are searched once one is missing.
      id = R.id.fragment_progress;
      ProgressBar fragmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgress == null) {
        break missingId;
      }

      id = R.id.fragment_progress2;
      ProgressBar fragmentProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProgress2 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root of another type throws
      // ClassCastException instead of the missing-view message.
      return new FragmentMovieBinding((FrameLayout) rootView, fragmentProgress, fragmentProgress2,
          mainLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
