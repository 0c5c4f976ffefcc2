/*
 * Binds the settings dialog layout custom_dialog_edit_setting and keeps typed references to six of
 * its children. bind looks up seven ids, builds the binding from six of them plus the root, and
 * throws naming the first id it cannot find. Both inflate methods route through bind.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

/**
 * Fields are final and set once by the constructor; instances from bind hold non-null views that
 * all sit under rootView.
 */
public final class CustomDialogEditSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBtnGap;

  /**
   * viewData is typed LinearLayout, so the view at that id must be one or bind fails with a cast
   * exception.
   */
  @NonNull
  public final LinearLayout viewData;

  public CustomDialogEditSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull ImageView btnClose,
      @NonNull AppCompatButton btnOk, @NonNull TextView txtTitle, @NonNull View viewBtnGap,
      @NonNull LinearLayout viewData) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.txtTitle = txtTitle;
    this.viewBtnGap = viewBtnGap;
    this.viewData = viewData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogEditSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogEditSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back for bind; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_dialog_edit_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogEditSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // btn_bar must exist but is not stored; it is the one checked child with no field.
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

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      // Arguments follow the constructor's parameter order, which matches the lookup order minus
      // btn_bar; swapping same-typed arguments such as btnCancel and btnOk would still compile but
      // mix the two up.
      return new CustomDialogEditSettingBinding((ConstraintLayout) rootView, btnCancel, btnClose,
          btnOk, txtTitle, viewBtnGap, viewData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
