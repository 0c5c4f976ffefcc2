/*
 * Binds the content_receive_code layout. inflate loads it and passes the root to bind. bind
 * confirms that nine child views exist before wrapping the root LinearLayout: two MyButton
 * instances, a TextInputLayout with an EditText, several text views, and a RelativeLayout. Checks
 * run in a fixed order and stop at the first missing ID, which is reported by resource name in a
 * NullPointerException. The binding exposes nothing but the root.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyButton;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class ContentReceiveCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContentReceiveCodeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReceiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReceiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this step. The flag below decides whether
    // the root is added to it, and a true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.content_receive_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReceiveCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search the root's descendants, so nesting inside the input layout or the
    // RelativeLayout does not matter as long as each ID occurs somewhere below the root.
    missingId: {
      id = R.id.btn_cancel;
      // btn_cancel is checked first. If both buttons are missing, the error names btn_cancel and
      // btn_ok is never looked up.
      MyButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MyButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.receive_code_input_layout;
      // The TextInputLayout and the EditText are separate required IDs, so each must be present on
      // its own.
      TextInputLayout receiveCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.receive_code_title;
      MyTextView receiveCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiveCodeTitle == null) {
        break missingId;
      }

      id = R.id.received_code;
      // The typed locals also check each view's class: for example, a plain Button under btn_ok or
      // a TextView under received_code fails with ClassCastException.
      EditText receivedCode = ViewBindings.findChildViewById(rootView, id);
      if (receivedCode == null) {
        break missingId;
      }

      id = R.id.relative_layout_resend_code;
      RelativeLayout relativeLayoutResendCode = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutResendCode == null) {
        break missingId;
      }

      id = R.id.txtEnter;
      MyTextView txtEnter = ViewBindings.findChildViewById(rootView, id);
      if (txtEnter == null) {
        break missingId;
      }

      id = R.id.txtPhoneUser;
      MyTextView txtPhoneUser = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneUser == null) {
        break missingId;
      }

      id = R.id.txt_resend_code;
      TextView txtResendCode = ViewBindings.findChildViewById(rootView, id);
      if (txtResendCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ContentReceiveCodeBinding((LinearLayout) rootView);
    }
    // id still holds the last ID tried, which is the missing one, because every check before it
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
