/*
 * Binds the views of the dialog_notification_permission layout to typed fields, so callers need no
 * findViewById calls of their own. Either inflate overload loads the layout and hands its root to
 * bind. bind looks up the four required children by id in a fixed order and builds the instance
 * only when all four are found. The first missing child ends the lookup with a
 * NullPointerException that names its id, and a root that is not a LinearLayout fails the cast in
 * bind.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class DialogNotificationPermissionBinding implements ViewBinding {
  /**
   * Held privately and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView notificationPermissionImg;

  @NonNull
  public final MyTextView notificationPermissionTitle;

  /**
   * Private, so an instance only exists after bind has found every child non-null.
   */
  private DialogNotificationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull Button btnOk, @NonNull ImageView notificationPermissionImg,
      @NonNull MyTextView notificationPermissionTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.notificationPermissionImg = notificationPermissionImg;
    this.notificationPermissionTitle = notificationPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root, and the caller must place it, for
    // example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root and
    // not the parent, which is what bind needs; the parent only supplies layout params. When
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.notification_permission_img;
      ImageView notificationPermissionImg = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionImg == null) {
        break missingId;
      }

      id = R.id.notification_permission_title;
      MyTextView notificationPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionTitle == null) {
        break missingId;
      }

      return new DialogNotificationPermissionBinding((LinearLayout) rootView, btnCancel, btnOk,
          notificationPermissionImg, notificationPermissionTitle);
    }
    // Reached only through a break, so id still holds the one lookup that failed; a missing
    // btn_ok, for example, gives a message ending in "id/btn_ok" in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
