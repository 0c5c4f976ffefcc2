/*
 * Holds typed references to the btn_bar_delete_favorite layout: its root LinearLayout, a cancel
 * button, an OK button and a gap view. Both inflate methods end in bind, and bind can also be
 * called on a root inflated elsewhere. bind looks each child up by id in a fixed order and stops
 * at the first one that is absent, so a returned instance has every field set.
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

public final class BtnBarDeleteFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBar and the private rootView refer to the same LinearLayout, because bind passes the cast
   * root for both.
   */
  @NonNull
  public final LinearLayout btnBar;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final View viewBtnGap;

  private BtnBarDeleteFavoriteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBar,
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
  public static BtnBarDeleteFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnBarDeleteFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the layout's own root comes back rather than the parent;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.btn_bar_delete_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnBarDeleteFavoriteBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-id error.
    LinearLayout btnBar = (LinearLayout) rootView;

    int id;
    // id keeps the last id tried, so a break leaves it naming the absent view: if btn_cancel is
    // found but btn_ok is not, the message names btn_ok and view_btn_gap is never looked up.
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

      return new BtnBarDeleteFavoriteBinding((LinearLayout) rootView, btnBar, btnCancel, btnOk,
          viewBtnGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
