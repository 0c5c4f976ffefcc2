/*
 * Binds the content_login_info layout, a LinearLayout with a name TextInputLayout and the name
 * EditText, to typed fields. Either inflate method hands the root to bind, which finds the input
 * layout first and the text field second. bind throws a NullPointerException naming the first view
 * that is absent, so a returned binding never holds null.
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

public final class ContentLoginInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout fullLoginInsertDataActivityNameInputLayout;

  @NonNull
  public final EditText fullLoginInsertDataInputName;

  private ContentLoginInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout fullLoginInsertDataActivityNameInputLayout,
      @NonNull EditText fullLoginInsertDataInputName) {
    this.rootView = rootView;
    this.fullLoginInsertDataActivityNameInputLayout = fullLoginInsertDataActivityNameInputLayout;
    this.fullLoginInsertDataInputName = fullLoginInsertDataInputName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so the inflater returns the layout root; addView below attaches it
    // only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.content_login_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.full_login_insert_data_activity_name_input_layout;
      TextInputLayout fullLoginInsertDataActivityNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullLoginInsertDataActivityNameInputLayout == null) {
        break missingId;
      }

      id = R.id.full_login_insert_data_input_name;
      EditText fullLoginInsertDataInputName = ViewBindings.findChildViewById(rootView, id);
      if (fullLoginInsertDataInputName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a root of another type
      // then fails with ClassCastException.
      return new ContentLoginInfoBinding((LinearLayout) rootView,
          fullLoginInsertDataActivityNameInputLayout, fullLoginInsertDataInputName);
    }
    // getResourceName turns the failed id into its package:type/name form, for example the full
    // name of full_login_insert_data_input_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
