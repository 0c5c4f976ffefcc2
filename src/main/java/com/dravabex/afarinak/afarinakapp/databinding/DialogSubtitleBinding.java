/*
 * Binds the dialog_subtitle layout, giving typed access to a confirm button, a close image, a
 * RecyclerView, a text view and a plain View. Callers either inflate it or bind an existing root,
 * then use the public fields. bind resolves five ids in field order, builds the binding only when
 * all are found and casts the root to ConstraintLayout. The first missing child ends in a
 * NullPointerException that names its id.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class DialogSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubtitleConfirm;

  @NonNull
  public final ImageView imageViewCloseDialog;

  @NonNull
  public final RecyclerView recyclerViewSubtitle;

  @NonNull
  public final TextView textView2;

  /**
   * Plain View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private; fields are set only from bind, after each lookup has returned non-null.
   */
  private DialogSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubtitleConfirm, @NonNull ImageView imageViewCloseDialog,
      @NonNull RecyclerView recyclerViewSubtitle, @NonNull TextView textView2,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnSubtitleConfirm = btnSubtitleConfirm;
    this.imageViewCloseDialog = imageViewCloseDialog;
    this.recyclerViewSubtitle = recyclerViewSubtitle;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached root that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as this layout's top view; the separate addView needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubtitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Order is btnSubtitleConfirm, imageViewCloseDialog, recyclerViewSubtitle, textView2, view.
    // imageViewCloseDialog, textView2 and view are also ids in DialogQualityBinding, but each
    // lookup searches only under this root.
    missingId: {
      id = R.id.btnSubtitleConfirm;
      Button btnSubtitleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitleConfirm == null) {
        break missingId;
      }

      id = R.id.imageViewCloseDialog;
      ImageView imageViewCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseDialog == null) {
        break missingId;
      }

      id = R.id.recyclerViewSubtitle;
      RecyclerView recyclerViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All five children were found; a root that is not a ConstraintLayout still throws
      // ClassCastException here.
      return new DialogSubtitleBinding((ConstraintLayout) rootView, btnSubtitleConfirm,
          imageViewCloseDialog, recyclerViewSubtitle, textView2, view);
    }
    // id is the lookup that broke out of the block; a missing recyclerViewSubtitle gives a message
    // ending in "id/recyclerViewSubtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
