/*
 * Binds the content_login_password layout, a LinearLayout containing a MyTextView with id
 * btn_middle, to typed fields. inflate hands the root to bind, which finds btn_middle and throws
 * if it is absent.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class ContentLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnMiddle is a MyTextView, not a button type; bind casts the lookup result to MyTextView, so
   * the view in the layout must be of that type.
   */
  @NonNull
  public final MyTextView btnMiddle;

  private ContentLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView btnMiddle) {
    this.rootView = rootView;
    this.btnMiddle = btnMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the root is returned; addView attaches it on request and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.content_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_middle;
      MyTextView btnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnMiddle == null) {
        break missingId;
      }

      return new ContentLoginPasswordBinding((LinearLayout) rootView, btnMiddle);
    }
    // Reached only when btn_middle is missing, so the message names R.id.btn_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
