/*
 * Binds the btn_bar_update_app layout, a LinearLayout holding cancel and OK buttons and a gap
 * view, to typed fields. Inflating through either inflate method flows into bind. bind resolves
 * the three children by id in the order cancel, OK, gap and throws on the first one it cannot
 * find, so a returned binding never has a null field.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class BtnBarUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBar;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final View viewBtnGap;

  private BtnBarUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBar,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull View viewBtnGap) {
    this.rootView = rootView;
    this.btnBar = btnBar;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.viewBtnGap = viewBtnGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnBarUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnBarUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btn_bar_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnBarUpdateAppBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException before any lookup if the root is not a LinearLayout.
    LinearLayout btnBar = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id; for
    // example, a missing view_btn_gap leaves id at R.id.view_btn_gap for the message below.
    missingId: {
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

      id = R.id.view_btn_gap;
      View viewBtnGap = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnGap == null) {
        break missingId;
      }

      return new BtnBarUpdateAppBinding((LinearLayout) rootView, btnBar, btnCancel, btnOk,
          viewBtnGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
