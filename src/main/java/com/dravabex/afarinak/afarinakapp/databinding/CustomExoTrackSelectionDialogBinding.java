/*
 * Binds the track selection dialog layout custom_exo_track_selection_dialog, whose root is a
 * ScrollView. bind requires one child, a TrackSelectionView from this app's ui package, and keeps
 * only the root.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.TrackSelectionView;

public final class CustomExoTrackSelectionDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  public CustomExoTrackSelectionDialogBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExoTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_exo_track_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExoTrackSelectionDialogBinding bind(@NonNull View rootView) {
    // With a single required child no labelled block is needed: the lookup is checked directly,
    // and the failure path builds the same message as the other bindings.
    TrackSelectionView exoTrackSelectionView2 = ViewBindings.findChildViewById(rootView, R.id.exo_track_selection_view2);
    if (exoTrackSelectionView2 == null) {
      int missingId = R.id.exo_track_selection_view2;
      String missingIdName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    // The found TrackSelectionView is not stored, so callers get it again from rootView; a root
    // that is not a ScrollView fails here with ClassCastException.
    return new CustomExoTrackSelectionDialogBinding((ScrollView) rootView);
  }
}
