/*
 * Binds the dialog_language layout to its root ConstraintLayout and five children: a Button, an
 * ImageView, a RecyclerView, a TextView and a plain View. Both inflate overloads inflate the
 * layout and then call bind. bind looks up the children in that order, breaking out at the first
 * one absent, and the code after the block throws with that view's resource name. On success every
 * child is held in a final public field for the dialog code to use.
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

public final class DialogLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot. The ConstraintLayout type depends on the cast in bind, which fails with
   * ClassCastException if the layout root is another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLanguageConfirm;

  @NonNull
  public final ImageView imageViewCloseDialog;

  @NonNull
  public final RecyclerView recyclerViewLanguage;

  @NonNull
  public final TextView textView2;

  /**
   * Typed as plain View, so any view class with this id satisfies bind without a type mismatch.
   */
  @NonNull
  public final View view;

  private DialogLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLanguageConfirm, @NonNull ImageView imageViewCloseDialog,
      @NonNull RecyclerView recyclerViewLanguage, @NonNull TextView textView2,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnLanguageConfirm = btnLanguageConfirm;
    this.imageViewCloseDialog = imageViewCloseDialog;
    this.recyclerViewLanguage = recyclerViewLanguage;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. The separate addView throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is reassigned before each of the five lookups, so it always matches the one that just
    // failed.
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

      id = R.id.recyclerViewLanguage;
      // As with the other lookups, a view found under this id but not a RecyclerView throws
      // ClassCastException on assignment rather than being reported as missing.
      RecyclerView recyclerViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguage == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view;
      // No class restriction applies beyond View, so this check fails only when nothing with this
      // id exists below the root.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogLanguageBinding((ConstraintLayout) rootView, btnLanguageConfirm,
          imageViewCloseDialog, recyclerViewLanguage, textView2, view);
    }
    // For example, with the first four children present and view absent, id ends at R.id.view and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
