/*
 * Binds the dialog_delete_download layout to its root LinearLayout, one MyTextView and two
 * ImageView children. Each inflate path passes the inflated root to bind. bind checks the text
 * view first, then the two icons, and throws as soon as one is absent. When all three are found,
 * they are stored in final public fields next to the root, which getRoot exposes.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class DialogDeleteDownloadBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its LinearLayout type comes from the cast in bind, which fails with
   * ClassCastException if the layout root is a different class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView askCancelDownload;

  @NonNull
  public final ImageView imageViewCancelIcon;

  @NonNull
  public final ImageView imageViewDeleteIcon;

  private DialogDeleteDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView askCancelDownload, @NonNull ImageView imageViewCancelIcon,
      @NonNull ImageView imageViewDeleteIcon) {
    this.rootView = rootView;
    this.askCancelDownload = askCancelDownload;
    this.imageViewCancelIcon = imageViewCancelIcon;
    this.imageViewDeleteIcon = imageViewDeleteIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching. The root keeps no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the root view rather than the parent, which bind
    // needs. Attaching is done separately, and it throws NullPointerException if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The three lookups share id so the error path below can report whichever one failed.
    missingId: {
      id = R.id.ask_cancel_download;
      MyTextView askCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (askCancelDownload == null) {
        break missingId;
      }

      id = R.id.imageViewCancelIcon;
      ImageView imageViewCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCancelIcon == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteIcon;
      ImageView imageViewDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteIcon == null) {
        break missingId;
      }

      return new DialogDeleteDownloadBinding((LinearLayout) rootView, askCancelDownload,
          imageViewCancelIcon, imageViewDeleteIcon);
    }
    // Only the first missing view is reported. If ask_cancel_download is absent, the block exits
    // before the icons are looked up, so the message names ask_cancel_download even if both icons
    // are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
