/*
 * Binds the edit_password layout: a TextInputLayout root holding one EditText. inflate builds the
 * tree and calls bind. bind finds the EditText by id or throws, then exposes the root both through
 * getRoot and as inputPasswordWrapper.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class EditPasswordBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final EditText inputPassword;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final TextInputLayout inputPasswordWrapper;

  private EditPasswordBinding(@NonNull TextInputLayout rootView, @NonNull EditText inputPassword,
      @NonNull TextInputLayout inputPasswordWrapper) {
    this.rootView = rootView;
    this.inputPassword = inputPassword;
    this.inputPasswordWrapper = inputPasswordWrapper;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; attaching, if requested, is done next with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPasswordBinding bind(@NonNull View rootView) {
    // With only one view to find, the failure is thrown right here instead of through a labeled
    // block.
    EditText inputPassword = ViewBindings.findChildViewById(rootView, R.id.input_password);
    if (inputPassword == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.input_password)));
    }

    // The wrapper is the root itself rather than a looked-up child. A root of another type fails
    // this cast with ClassCastException.
    TextInputLayout inputPasswordWrapper = (TextInputLayout) rootView;

    return new EditPasswordBinding((TextInputLayout) rootView, inputPassword, inputPasswordWrapper);
  }
}
