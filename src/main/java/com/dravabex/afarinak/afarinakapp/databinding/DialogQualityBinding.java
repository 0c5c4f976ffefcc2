/*
 * Binds the dialog_quality layout and gives typed access to a confirm button, a close image, a
 * RecyclerView, a text view and a plain View. Callers either inflate it or bind an existing root,
 * then use the public fields. bind resolves five ids in field order and builds the binding only if
 * all resolve, casting the root to ConstraintLayout. A missing child ends in a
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

public final class DialogQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLanguageConfirm;

  @NonNull
  public final ImageView imageViewCloseDialog;

  @NonNull
  public final RecyclerView recyclerViewQuality;

  @NonNull
  public final TextView textView2;

  /**
   * Typed only as View, so callers get View methods here unless they cast.
   */
  @NonNull
  public final View view;

  /**
   * Private; every argument comes from a successful lookup in bind, which is what makes the
   * NonNull marks hold.
   */
  private DialogQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLanguageConfirm, @NonNull ImageView imageViewCloseDialog,
      @NonNull RecyclerView recyclerViewQuality, @NonNull TextView textView2,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnLanguageConfirm = btnLanguageConfirm;
    this.imageViewCloseDialog = imageViewCloseDialog;
    this.recyclerViewQuality = recyclerViewQuality;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and the caller must attach it, for example by setting it as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root and not the parent.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQualityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Order is btnLanguageConfirm, imageViewCloseDialog, recyclerViewQuality, textView2, view; if
    // the third and the fifth are both absent, the message names recyclerViewQuality only.
    missingId: {
      id = R.id.btnLanguageConfirm;
      Button btnLanguageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageConfirm == null) {
        break missingId;
      }

      id = R.id.imageViewCloseDialog;
      ImageView imageViewCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseDialog == null) {
        break missingId;
      }

      id = R.id.recyclerViewQuality;
      RecyclerView recyclerViewQuality = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuality == null) {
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

      // A layout whose root is not a ConstraintLayout throws ClassCastException here, after all
      // five children were found.
      return new DialogQualityBinding((ConstraintLayout) rootView, btnLanguageConfirm,
          imageViewCloseDialog, recyclerViewQuality, textView2, view);
    }
    // id is the failed lookup, turned into its resource name so the message reads like
    // "...:id/textView2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
