/*
 * Binds the content_update layout. inflate loads it and passes the root to bind. bind checks six
 * required views in a fixed order before wrapping the root LinearLayout: text views, a WebView, a
 * ProgressBar and a LinearLayout panel. The first missing ID aborts binding with a
 * NullPointerException carrying that ID's resource name, and the remaining IDs go unchecked.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class ContentUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContentUpdateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. A parent
    // passed here only supplies layout parameters until the optional addView.
    View root = inflater.inflate(R.layout.content_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // update_checking is the first check, so a layout missing every view reports this ID.
      id = R.id.update_checking;
      MyTextView updateChecking = ViewBindings.findChildViewById(rootView, id);
      if (updateChecking == null) {
        break missingId;
      }

      id = R.id.update_info;
      // A WebView is needed under update_info. Any other class there fails the typed assignment
      // with ClassCastException.
      WebView updateInfo = ViewBindings.findChildViewById(rootView, id);
      if (updateInfo == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // The panel and the progress bar are separate required IDs. Each must exist somewhere below
      // the root, wherever it is nested.
      id = R.id.update_progress_panel;
      LinearLayout updateProgressPanel = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressPanel == null) {
        break missingId;
      }

      id = R.id.update_progress_second_text;
      MyTextView updateProgressSecondText = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressSecondText == null) {
        break missingId;
      }

      id = R.id.update_progress_text;
      MyTextView updateProgressText = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressText == null) {
        break missingId;
      }

      // The cast requires the root element of content_update to be a LinearLayout.
      return new ContentUpdateBinding((LinearLayout) rootView);
    }
    // Reached only after a break, when id holds the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
