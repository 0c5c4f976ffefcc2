/*
 * Binds the edit-profile dialog layout custom_dialog_edit_profile, exposing its root and the
 * view_btn_gap view. Both inflate methods go through bind, which requires six children to be
 * present before a binding is built.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class CustomDialogEditProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The one child kept as a field; btn_bar, btn_cancel, btn_ok, txtTitle and viewData are required
   * by bind but only reachable through rootView.
   */
  @NonNull
  public final View viewBtnGap;

  public CustomDialogEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewBtnGap) {
    this.rootView = rootView;
    this.viewBtnGap = viewBtnGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; parent, if given,
    // only shapes its layout params before the optional addView.
    View root = inflater.inflate(R.layout.custom_dialog_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogEditProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Jumps to the error code on the first null lookup; for example, with btn_ok absent the
    // message names btn_ok and txtTitle is never looked up.
    missingId: {
      id = R.id.btn_bar;
      LinearLayout btnBar = ViewBindings.findChildViewById(rootView, id);
      if (btnBar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_btn_gap;
      View viewBtnGap = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnGap == null) {
        break missingId;
      }

      id = R.id.viewData;
      LinearLayout viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      // Of the checked views only viewBtnGap is handed to the constructor; rootView must be a
      // ConstraintLayout or the cast throws.
      return new CustomDialogEditProfileBinding((ConstraintLayout) rootView, viewBtnGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
