/*
 * Inflates or wraps the activity_collection_view layout, requires eight named views under a
 * CoordinatorLayout root, and keeps the root and viewShadow. Inflation always goes through bind.
 * bind checks the IDs in a fixed order and throws at the first one not found. The other seven
 * lookups are presence checks whose results are not stored, so code needing those views must find
 * them again from the root.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class ActivityCollectionViewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View viewShadow;

  @SuppressWarnings("unused")
  @NonNull
  public static ActivityCollectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the XML root's layout parameters have no parent to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and it is added to the parent below only when attachToParent
    // is true; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_collection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
  @NonNull
  public static ActivityCollectionViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id still pointing at the view that was not found, so
    // exactly one ID, the first missing in order, appears in the error.
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.imageViewCoverCollection;
      // If imageViewCoverCollection exists but is not an ImageView, this assignment throws
      // ClassCastException rather than reaching the missing-view path.
      ImageView imageViewCoverCollection = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoverCollection == null) {
        break missingId;
      }

      id = R.id.imageViewCoverShowMoreShapeDark;
      ImageView imageViewCoverShowMoreShapeDark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoverShowMoreShapeDark == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewCollection;
      NestedScrollView nestedScrollViewCollection = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewCollection == null) {
        break missingId;
      }

      id = R.id.progressViewCollection;
      ProgressBar progressViewCollection = ViewBindings.findChildViewById(rootView, id);
      if (progressViewCollection == null) {
        break missingId;
      }

      id = R.id.recyclerViewCollections;
      RecyclerView recyclerViewCollections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCollections == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCollection;
      RelativeLayout relativeLayoutCollection = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCollection == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout and runs only after all eight
      // lookups succeed.
      return new ActivityCollectionViewBinding((CoordinatorLayout) rootView, viewShadow);
    }
    // The exception names the missing view, e.g. "com.dravabex.afarinak.afarinakapp:id/viewShadow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ActivityCollectionViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View viewShadow) {
    // Both fields hold the objects passed in; the constructor performs no checks, so the
    // guarantees come from bind alone.
    this.rootView = rootView;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
