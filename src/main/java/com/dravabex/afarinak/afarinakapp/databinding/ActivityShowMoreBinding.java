/*
 * Binds the activity_show_more layout to code. inflate builds the view tree and hands its root to
 * bind, which checks that ten required IDs exist under that root before it builds the binding.
 * Only the CoordinatorLayout root and viewShadow are kept as fields; the other nine lookups serve
 * only as presence checks. A missing ID stops bind with a NullPointerException that names that
 * ID's resource.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class ActivityShowMoreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View viewShadow;

  public ActivityShowMoreBinding(@NonNull CoordinatorLayout rootView, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done separately by addView below. When attachToParent is true the parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowMoreBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id holds the first missing view's ID,
    // in the order checked here.
    int id;
    missingId: {
      id = R.id.appBarLayout2;
      if (((AppBarLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.constraintLayoutErrorConnection;
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageViewCoverShowMore;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.imageViewCoverShowMoreShapeDark;
      if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewShowMore;
      if (((NestedScrollView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      if (((ProgressBar) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.progressViewShowMore;
      if (((ProgressBar) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.recyclerViewShowMore;
      if (((RecyclerView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.relativeLayoutShowMore;
      if (((RelativeLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      // viewShadow is the only child whose reference is kept, because the binding exposes it as a
      // field.
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityShowMoreBinding((CoordinatorLayout) rootView, viewShadow);
    }
    // This is reached only through a break. getResourceName turns the integer ID into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
