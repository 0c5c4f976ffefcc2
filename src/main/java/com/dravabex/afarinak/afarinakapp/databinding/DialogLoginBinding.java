/*
 * Binds the dialog_login layout to its root LinearLayout, an ImageView and a MyTextView. Both
 * inflate overloads pass the inflated root to bind. bind requires the image view first and the
 * text view second, and throws naming the first one it cannot find. Both children and the root are
 * kept in final fields set by the private constructor.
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

public final class DialogLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so any other root class causes
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewCancelLoginDialog;

  @NonNull
  public final MyTextView rateTitleLogin;

  private DialogLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewCancelLoginDialog, @NonNull MyTextView rateTitleLogin) {
    this.rootView = rootView;
    this.imageviewCancelLoginDialog = imageviewCancelLoginDialog;
    this.rateTitleLogin = rateTitleLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached and
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the root itself. Attaching follows only on
    // request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The two lookups record their ids here so the failure message below can name the right one.
    missingId: {
      id = R.id.imageview_cancel_login_dialog;
      ImageView imageviewCancelLoginDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCancelLoginDialog == null) {
        break missingId;
      }

      id = R.id.rate_title_login;
      MyTextView rateTitleLogin = ViewBindings.findChildViewById(rootView, id);
      if (rateTitleLogin == null) {
        break missingId;
      }

      return new DialogLoginBinding((LinearLayout) rootView, imageviewCancelLoginDialog,
          rateTitleLogin);
    }
    // For example, if imageview_cancel_login_dialog is absent, the first check breaks,
    // rate_title_login is never looked up, and the message names imageview_cancel_login_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
