/*
 * Binds a view tree inflated from dialog_update_app, whose root is a LinearLayout, and exposes
 * three MyTextView children plus an ImageView as final fields. inflate builds the tree and passes
 * it to bind. bind resolves the four ids in a fixed order and either returns the instance or
 * throws for the first id not found, so holders of an instance can rely on every field being
 * non-null.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView autoBazaarUpdateDialogDescription1;

  @NonNull
  public final MyTextView autoBazaarUpdateDialogDescription2;

  @NonNull
  public final MyTextView autoBazaarUpdateDialogTitle;

  @NonNull
  public final ImageView btnClose;

  private DialogUpdateAppBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView autoBazaarUpdateDialogDescription1,
      @NonNull MyTextView autoBazaarUpdateDialogDescription2,
      @NonNull MyTextView autoBazaarUpdateDialogTitle, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.autoBazaarUpdateDialogDescription1 = autoBazaarUpdateDialogDescription1;
    this.autoBazaarUpdateDialogDescription2 = autoBazaarUpdateDialogDescription2;
    this.autoBazaarUpdateDialogTitle = autoBazaarUpdateDialogTitle;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container to resolve them against, the root's XML layout_ attributes are not applied
    // and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, resolves the root's layout params, while the false flag keeps attachment
    // under the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the view under this id is not a MyTextView, this assignment throws ClassCastException
      // rather than reporting a missing id.
      id = R.id.auto_bazaar_update_dialog_description_1;
      MyTextView autoBazaarUpdateDialogDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (autoBazaarUpdateDialogDescription1 == null) {
        break missingId;
      }

      id = R.id.auto_bazaar_update_dialog_description_2;
      MyTextView autoBazaarUpdateDialogDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (autoBazaarUpdateDialogDescription2 == null) {
        break missingId;
      }

      id = R.id.auto_bazaar_update_dialog_title;
      MyTextView autoBazaarUpdateDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoBazaarUpdateDialogTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the root cast requires a
      // LinearLayout.
      return new DialogUpdateAppBinding((LinearLayout) rootView, autoBazaarUpdateDialogDescription1,
          autoBazaarUpdateDialogDescription2, autoBazaarUpdateDialogTitle, btnClose);
    }
    // id still holds the failing lookup. For example, it is auto_bazaar_update_dialog_title when
    // both descriptions were found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
