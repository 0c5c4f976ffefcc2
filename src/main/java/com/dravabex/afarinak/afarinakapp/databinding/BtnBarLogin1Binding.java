/*
 * Wraps the btn_bar_login_1 layout, a LinearLayout root with one OK button, in an object with
 * typed fields. The inflate overloads inflate the layout and hand its root to bind, which finds
 * the button by id and throws if it is missing.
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

public final class BtnBarLogin1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBar is the same object as rootView; bind casts the root once for this field and again for
   * the constructor.
   */
  @NonNull
  public final LinearLayout btnBar;

  @NonNull
  public final AppCompatButton btnOk;

  private BtnBarLogin1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBar,
      @NonNull AppCompatButton btnOk) {
    this.rootView = rootView;
    this.btnBar = btnBar;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnBarLogin1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnBarLogin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root; addView then attaches
    // it only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.btn_bar_login_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnBarLogin1Binding bind(@NonNull View rootView) {
    LinearLayout btnBar = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      return new BtnBarLogin1Binding((LinearLayout) rootView, btnBar, btnOk);
    }
    // This is reached only when btn_ok is absent, so id is R.id.btn_ok, and getResourceName gives
    // its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
