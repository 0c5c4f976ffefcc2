/*
 * Binds the edit_password_new layout: a TextInputLayout root that holds the password EditText and
 * a TextView. inflate creates the tree and calls bind. bind finds input_password, takes the root
 * as the wrapper, then finds txtCharLimit. A missing id ends in a NullPointerException that names
 * it, while a root of the wrong type ends in ClassCastException.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class EditPasswordNewBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final EditText inputPassword;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final TextInputLayout inputPasswordWrapper;

  @NonNull
  public final TextView txtCharLimit;

  private EditPasswordNewBinding(@NonNull TextInputLayout rootView,
      @NonNull EditText inputPassword, @NonNull TextInputLayout inputPasswordWrapper,
      @NonNull TextView txtCharLimit) {
    this.rootView = rootView;
    this.inputPassword = inputPassword;
    this.inputPasswordWrapper = inputPasswordWrapper;
    this.txtCharLimit = txtCharLimit;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree whose root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The attach below calls addView and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.edit_password_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPasswordNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps to the throw with id still set to the id that was missing.
    missingId: {
      id = R.id.input_password;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break to the missing-id path. The cast runs before txtCharLimit
      // is searched for, so a root that is not a TextInputLayout throws ClassCastException even if
      // txtCharLimit is also missing.
      TextInputLayout inputPasswordWrapper = (TextInputLayout) rootView;

      id = R.id.txtCharLimit;
      TextView txtCharLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtCharLimit == null) {
        break missingId;
      }

      return new EditPasswordNewBinding((TextInputLayout) rootView, inputPassword,
          inputPasswordWrapper, txtCharLimit);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
