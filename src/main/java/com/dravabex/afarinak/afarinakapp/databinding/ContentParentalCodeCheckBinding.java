/*
 * Wraps the content_parental_code_check layout in a binding object. inflate loads the layout and
 * passes its root to bind. bind looks up four required child views in a fixed order and wraps the
 * root only if all four are found. The first missing ID ends the search and is reported by
 * resource name in a NullPointerException, so a layout that lacks a view fails as soon as it is
 * bound.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class ContentParentalCodeCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContentParentalCodeCheckBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentParentalCodeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentParentalCodeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent, when given, only lends its layout
    // parameters and the inflated root itself is returned. Attaching is done by hand below.
    // Passing true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.content_parental_code_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentParentalCodeCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing ID,
    // and the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.code_check_activity_generated_code;
      // Each found view is assigned to a typed local, so a view of another type under this ID
      // throws ClassCastException here rather than returning null.
      TextView codeCheckActivityGeneratedCode = ViewBindings.findChildViewById(rootView, id);
      if (codeCheckActivityGeneratedCode == null) {
        break missingId;
      }

      id = R.id.code_check_activity_parental_edit_text;
      EditText codeCheckActivityParentalEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeCheckActivityParentalEditText == null) {
        break missingId;
      }

      id = R.id.code_check_input_layout;
      TextInputLayout codeCheckInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeCheckInputLayout == null) {
        break missingId;
      }

      id = R.id.imageview_cancel_parent_code_check;
      ImageView imageviewCancelParentCodeCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCancelParentCodeCheck == null) {
        break missingId;
      }

      // Only the root is stored, so the lookups above act purely as a presence check. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new ContentParentalCodeCheckBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
