/*
 * Inflates or wraps the activity_gift_code layout, confirms six named views under a
 * ConstraintLayout root, and returns a binding that holds only that root. The inflate overloads
 * produce the tree and delegate to bind. bind checks the IDs in a fixed order and either wraps the
 * root or throws at the first gap. None of the six located views is stored, so callers must look
 * up the button, edit field and error text again from getRoot.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class ActivityGiftCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @SuppressWarnings("unused")
  @NonNull
  public static ActivityGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is only used for layout
    // parameters until the manual addView below.
    View root = inflater.inflate(R.layout.activity_gift_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
  @NonNull
  public static ActivityGiftCodeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID that failed, so only the first missing view in this order
    // is named. For instance, a layout lacking imageView8 and txtErrorGiftCode reports imageView8.
    missingId: {
      id = R.id.appBarLayoutCharge;
      AppBarLayout appBarLayoutCharge = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutCharge == null) {
        break missingId;
      }

      id = R.id.btnApplyActivationCode;
      Button btnApplyActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyActivationCode == null) {
        break missingId;
      }

      id = R.id.edtActivationGiftCode;
      // A view under edtActivationGiftCode that is not an EditText makes this assignment throw
      // ClassCastException instead of the missing-view error.
      EditText edtActivationGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (edtActivationGiftCode == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textViewTitleGiftCode;
      TextView textViewTitleGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleGiftCode == null) {
        break missingId;
      }

      id = R.id.txtErrorGiftCode;
      TextView txtErrorGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorGiftCode == null) {
        break missingId;
      }

      // The root is cast only after all six checks pass; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivityGiftCodeBinding((ConstraintLayout) rootView);
    }
    // The exception names the missing view, e.g.
    // "com.dravabex.afarinak.afarinakapp:id/txtErrorGiftCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The constructor stores the root without checking it, so the presence guarantees hold only for
   * instances made by bind.
   */
  public ActivityGiftCodeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
