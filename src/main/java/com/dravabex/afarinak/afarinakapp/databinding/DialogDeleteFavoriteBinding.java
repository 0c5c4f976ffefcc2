/*
 * Binds the dialog_delete_favorite layout to its root LinearLayout, a MyTextView and an ImageView.
 * The inflate overloads inflate the layout and then call bind. bind requires both children,
 * checking the text view before the icon, and throws naming the first id it cannot find. On
 * success the two views and the root are held in final fields.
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

public final class DialogDeleteFavoriteBinding implements ViewBinding {
  /**
   * Returned by getRoot. The LinearLayout type is enforced only by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView askCancelDownload;

  @NonNull
  public final ImageView imageViewDeleteIcon;

  private DialogDeleteFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView askCancelDownload, @NonNull ImageView imageViewDeleteIcon) {
    this.rootView = rootView;
    this.askCancelDownload = askCancelDownload;
    this.imageViewDeleteIcon = imageViewDeleteIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container layout parameters are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is its root. The optional addView
    // follows, and it throws NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is updated before each lookup so the exception after the block can name the failed one.
    missingId: {
      id = R.id.ask_cancel_download;
      MyTextView askCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (askCancelDownload == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteIcon;
      ImageView imageViewDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteIcon == null) {
        break missingId;
      }

      return new DialogDeleteFavoriteBinding((LinearLayout) rootView, askCancelDownload,
          imageViewDeleteIcon);
    }
    // For example, if ask_cancel_download is present but imageViewDeleteIcon is not, the second
    // check breaks with id equal to R.id.imageViewDeleteIcon, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
