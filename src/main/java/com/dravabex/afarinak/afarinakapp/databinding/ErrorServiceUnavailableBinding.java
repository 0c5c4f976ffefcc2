/*
 * Binds the error_service_unavailable layout: retry and go-to-downloads buttons, a contact-us
 * text, two message texts, and an image and inner layout that may be absent. Either inflate
 * overload ends in bind. It checks the required views in a fixed order and throws, naming the
 * first missing id. The two optional views are looked up without any check and stored as found, so
 * callers must null-check imageView3 and linearLayout2 before use.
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

public final class ErrorServiceUnavailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGoDownloadsServiceUnavailable;

  @NonNull
  public final AppCompatButton errorBtnRetryServiceUnavailable;

  @NonNull
  public final LinearLayout errorLayoutServiceUnavailable;

  /**
   * Null when the bound layout has no R.id.imageView3; bind never fails because of it.
   */
  @Nullable
  public final ImageView imageView3;

  /**
   * Null when the layout has no R.id.linearLayout2, the same as imageView3.
   */
  @Nullable
  public final LinearLayout linearLayout2;

  @NonNull
  public final MyTextView txtContactUsServiceUnavailable;

  @NonNull
  public final MyTextView txtErrorMessage1;

  @NonNull
  public final MyTextView txtErrorMessage2;

  private ErrorServiceUnavailableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGoDownloadsServiceUnavailable,
      @NonNull AppCompatButton errorBtnRetryServiceUnavailable,
      @NonNull LinearLayout errorLayoutServiceUnavailable, @Nullable ImageView imageView3,
      @Nullable LinearLayout linearLayout2, @NonNull MyTextView txtContactUsServiceUnavailable,
      @NonNull MyTextView txtErrorMessage1, @NonNull MyTextView txtErrorMessage2) {
    this.rootView = rootView;
    this.btnGoDownloadsServiceUnavailable = btnGoDownloadsServiceUnavailable;
    this.errorBtnRetryServiceUnavailable = errorBtnRetryServiceUnavailable;
    this.errorLayoutServiceUnavailable = errorLayoutServiceUnavailable;
    this.imageView3 = imageView3;
    this.linearLayout2 = linearLayout2;
    this.txtContactUsServiceUnavailable = txtContactUsServiceUnavailable;
    this.txtErrorMessage1 = txtErrorMessage1;
    this.txtErrorMessage2 = txtErrorMessage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorServiceUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorServiceUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params. The addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.error_service_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorServiceUnavailableBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run in field order. If several required views are missing, only the first one,
      // starting with this button, appears in the exception.
      id = R.id.btn_go_downloads_service_unavailable;
      AppCompatButton btnGoDownloadsServiceUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (btnGoDownloadsServiceUnavailable == null) {
        break missingId;
      }

      id = R.id.error_btn_retry_service_unavailable;
      AppCompatButton errorBtnRetryServiceUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (errorBtnRetryServiceUnavailable == null) {
        break missingId;
      }

      // The root is reused as this layout instead of being searched for, since child lookups skip
      // the root. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout errorLayoutServiceUnavailable = (LinearLayout) rootView;

      // Optional views: may be absent in some layout variants.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);

      // Like the image lookup above, this passes the id inline and leaves id unchanged, so a later
      // throw still names the required view that was really missing. A null result here is kept as
      // it is.
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.linearLayout2);

      // From here on all three texts are required again, so id is reassigned before each lookup.
      id = R.id.txt_contact_us_service_unavailable;
      MyTextView txtContactUsServiceUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (txtContactUsServiceUnavailable == null) {
        break missingId;
      }

      id = R.id.txtErrorMessage1;
      MyTextView txtErrorMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage1 == null) {
        break missingId;
      }

      id = R.id.txtErrorMessage2;
      MyTextView txtErrorMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage2 == null) {
        break missingId;
      }

      // Both nullable views go into the constructor as found, possibly null.
      return new ErrorServiceUnavailableBinding((LinearLayout) rootView,
          btnGoDownloadsServiceUnavailable, errorBtnRetryServiceUnavailable,
          errorLayoutServiceUnavailable, imageView3, linearLayout2, txtContactUsServiceUnavailable,
          txtErrorMessage1, txtErrorMessage2);
    }
    // Resolves the failing id to its "package:id/entry" name, e.g.
    // "com.dravabex.afarinak.afarinakapp:id/txtErrorMessage1", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
