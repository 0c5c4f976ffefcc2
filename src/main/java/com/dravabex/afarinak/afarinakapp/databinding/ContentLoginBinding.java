/*
 * Binds the content_login layout, a LinearLayout with a phone number EditText and its
 * TextInputLayout wrapper, to typed fields. inflate passes the new root to bind, which resolves
 * the text field before the wrapper. bind throws on the first missing view, so a returned binding
 * has both fields set.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class ContentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberWrapper;

  private ContentLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText phoneNumber,
      @NonNull TextInputLayout phoneNumberWrapper) {
    this.rootView = rootView;
    this.phoneNumber = phoneNumber;
    this.phoneNumberWrapper = phoneNumberWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so that the layout root is what comes back; the optional addView then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phone_number;
      // The lookup result is cast to EditText at this assignment, so a view of another type under
      // this id throws ClassCastException.
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_wrapper;
      TextInputLayout phoneNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberWrapper == null) {
        break missingId;
      }

      return new ContentLoginBinding((LinearLayout) rootView, phoneNumber, phoneNumberWrapper);
    }
    // id holds whichever lookup failed; if phone_number exists but phone_number_wrapper does not,
    // the message carries the wrapper's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
