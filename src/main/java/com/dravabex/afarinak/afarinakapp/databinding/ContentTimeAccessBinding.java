/*
 * Binds the content_time_access layout. inflate loads it, and bind confirms that two required
 * child views, a TextView and an EditText, exist before wrapping the root LinearLayout. If either
 * is missing, binding fails with a NullPointerException naming the first missing ID. The TextView
 * is checked first, so when both are gone its ID is the one reported.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class ContentTimeAccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContentTimeAccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTimeAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTimeAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters here. Attaching is a separate step
    // below, and requesting it with a null parent throws.
    View root = inflater.inflate(R.layout.content_time_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTimeAccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.time_access_activity_generated_code;
      TextView timeAccessActivityGeneratedCode = ViewBindings.findChildViewById(rootView, id);
      if (timeAccessActivityGeneratedCode == null) {
        break missingId;
      }

      id = R.id.time_access_activity_parental_edit_text;
      // The view must be an EditText or a subclass of it, or the assignment throws
      // ClassCastException.
      EditText timeAccessActivityParentalEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeAccessActivityParentalEditText == null) {
        break missingId;
      }

      // Only the root is kept, so both lookups act purely as a presence check.
      return new ContentTimeAccessBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
