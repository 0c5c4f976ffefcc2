/*
 * Binds the navigation header layout, whose root must be a LinearLayout. The inflate overloads
 * build the view tree detached, optionally add it to a parent, then call bind. bind checks that
 * five child ids exist below the root, throws a NullPointerException naming the first one missing,
 * and otherwise wraps the root alone.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class NavigationHeaderMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NavigationHeaderMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new root rather than parent, and uses parent only for
    // layout params; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderMainBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      LinearLayout rootView_Layout = (LinearLayout) rootView;

      // id is set before each lookup, so a break leaves it holding the first missing child; e.g.
      // if drawer_status is absent, the message ends with drawer_status.
      id = R.id.drawer_points;
      TextView drawerPoints = ViewBindings.findChildViewById(rootView, id);
      if (drawerPoints == null) {
        break missingId;
      }

      id = R.id.drawer_status;
      TextView drawerStatus = ViewBindings.findChildViewById(rootView, id);
      if (drawerStatus == null) {
        break missingId;
      }

      id = R.id.drawer_top_image;
      ImageView drawerTopImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerTopImage == null) {
        break missingId;
      }

      id = R.id.drawer_user_row;
      LinearLayout drawerUserRow = ViewBindings.findChildViewById(rootView, id);
      if (drawerUserRow == null) {
        break missingId;
      }

      id = R.id.drawer_username;
      TextView drawerUsername = ViewBindings.findChildViewById(rootView, id);
      if (drawerUsername == null) {
        break missingId;
      }

      return new NavigationHeaderMainBinding(rootView_Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
