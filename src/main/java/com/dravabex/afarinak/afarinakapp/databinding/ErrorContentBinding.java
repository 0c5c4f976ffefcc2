/*
 * Holds typed references to the views of the error_content layout: a retry button, a
 * go-to-downloads button, an image, an inner LinearLayout and a MyTextView, all under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up each required view under
 * the root. It either builds the holder or throws, naming the first id it could not find. The root
 * also serves as errorLayout, so getRoot and errorLayout return the same object.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

/**
 * The constructor is private, so instances come only from bind, and every field has been checked
 * against the inflated tree.
 */
public final class ErrorContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGoDownloads;

  @NonNull
  public final AppCompatButton errorBtnRetry;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for an
   * id.
   */
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final MyTextView myTextView;

  private ErrorContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGoDownloads, @NonNull AppCompatButton errorBtnRetry,
      @NonNull LinearLayout errorLayout, @NonNull ImageView imageView3,
      @NonNull LinearLayout linearLayout2, @NonNull MyTextView myTextView) {
    this.rootView = rootView;
    this.btnGoDownloads = btnGoDownloads;
    this.errorBtnRetry = errorBtnRetry;
    this.errorLayout = errorLayout;
    this.imageView3 = imageView3;
    this.linearLayout2 = linearLayout2;
    this.myTextView = myTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.error_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorContentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_go_downloads;
      AppCompatButton btnGoDownloads = ViewBindings.findChildViewById(rootView, id);
      if (btnGoDownloads == null) {
        break missingId;
      }

      id = R.id.error_btn_retry;
      AppCompatButton errorBtnRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorBtnRetry == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, so the root is taken directly. A root
      // that is not a LinearLayout fails here with ClassCastException rather than the missing-view
      // error.
      LinearLayout errorLayout = (LinearLayout) rootView;

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.myTextView;
      MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTextView == null) {
        break missingId;
      }

      return new ErrorContentBinding((LinearLayout) rootView, btnGoDownloads, errorBtnRetry,
          errorLayout, imageView3, linearLayout2, myTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
