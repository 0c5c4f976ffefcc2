/*
 * Binds the activity_gift_code_kt layout, giving typed access to its EditText
 * edtActivationGiftCode, the apply button, the title text, an image and the app bar. Either
 * inflate overload creates the tree and calls bind. bind finds the five children by id and then
 * wraps them with the root, or throws naming the first absent one.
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

public final class ActivityGiftCodeKtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutCharge;

  @NonNull
  public final Button btnApplyActivationCode;

  @NonNull
  public final EditText edtActivationGiftCode;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textViewTitleGiftCode;

  private ActivityGiftCodeKtBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayoutCharge, @NonNull Button btnApplyActivationCode,
      @NonNull EditText edtActivationGiftCode, @NonNull ImageView imageView8,
      @NonNull TextView textViewTitleGiftCode) {
    this.rootView = rootView;
    this.appBarLayoutCharge = appBarLayoutCharge;
    this.btnApplyActivationCode = btnApplyActivationCode;
    this.edtActivationGiftCode = edtActivationGiftCode;
    this.imageView8 = imageView8;
    this.textViewTitleGiftCode = textViewTitleGiftCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCodeKtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCodeKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only if asked; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_gift_code_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCodeKtBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup, and breaking out leaves it at the first missing
    // view. For example, a layout lacking edtActivationGiftCode reports that id and never checks
    // imageView8 or textViewTitleGiftCode.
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
      // findChildViewById returns null rather than throwing when the id is absent, and that null
      // is what triggers the break.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityGiftCodeKtBinding((ConstraintLayout) rootView, appBarLayoutCharge,
          btnApplyActivationCode, edtActivationGiftCode, imageView8, textViewTitleGiftCode);
    }
    // Converts the numeric id to its package:type/entry name so the thrown NullPointerException
    // states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
