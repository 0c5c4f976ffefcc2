/*
 * Binds the content_change_pass layout to typed fields: a LinearLayout root containing a
 * TextInputLayout and the EditText with id input_password_old. Both inflate methods pass the
 * inflated root to bind. bind finds the input layout first and the text field second, and throws
 * on the first one absent, so no field is left null.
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

public final class ContentChangePassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout changePassActivityOldPasswordInputLayout;

  @NonNull
  public final EditText inputPasswordOld;

  private ContentChangePassBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout changePassActivityOldPasswordInputLayout,
      @NonNull EditText inputPasswordOld) {
    this.rootView = rootView;
    this.changePassActivityOldPasswordInputLayout = changePassActivityOldPasswordInputLayout;
    this.inputPasswordOld = inputPasswordOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the layout root is returned; attachment, if asked for,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChangePassBinding bind(@NonNull View rootView) {
    // id tracks the view being sought and still holds that id on a break, so a missing
    // input_password_old gives a message naming R.id.input_password_old.
    int id;
    missingId: {
      id = R.id.change_pass_activity_old_password_input_layout;
      TextInputLayout changePassActivityOldPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePassActivityOldPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.input_password_old;
      EditText inputPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordOld == null) {
        break missingId;
      }

      // The root is cast only here, after both children are found, so a wrong root type surfaces
      // as ClassCastException only once the lookups succeed.
      return new ContentChangePassBinding((LinearLayout) rootView,
          changePassActivityOldPasswordInputLayout, inputPasswordOld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
