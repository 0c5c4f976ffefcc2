/*
 * Inflates or wraps the activity_bazaar_product_item layout, requires nine named views under a
 * ConstraintLayout root, and keeps only the root plus view1 and view2. The inflate overloads build
 * the view tree and hand it to bind. bind looks up the IDs in a fixed order and either constructs
 * the binding or throws at the first gap. The other seven lookups serve only as presence checks,
 * and their results are dropped when bind returns.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class ActivityBazaarProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @SuppressWarnings("unused")
  @NonNull
  public static ActivityBazaarProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBazaarProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bazaar_product_item, parent, false);
    // The root is added by hand only when requested; with attachToParent true the parent must be
    // non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
  @NonNull
  public static ActivityBazaarProductItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight to the error path with id still set to the ID just
    // searched. Only the first missing view in this order is reported, even if several are absent.
    missingId: {
      id = R.id.appBarLayoutCharge;
      AppBarLayout appBarLayoutCharge = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutCharge == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      // findChildViewById returns whatever type the local declares. If a view with this ID exists
      // but is not a Button, the assignment throws ClassCastException rather than taking the
      // missing-view path.
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.market_logo;
      ImageView marketLogo = ViewBindings.findChildViewById(rootView, id);
      if (marketLogo == null) {
        break missingId;
      }

      id = R.id.textViewPayment;
      TextView textViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayment == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewTitleProduct;
      TextView textViewTitleProduct = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleProduct == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException even when all nine views are found.
      return new ActivityBazaarProductItemBinding((ConstraintLayout) rootView, view1, view2);
    }
    // getResourceName returns "package:type/entry", so a missing view2 reads
    // "com.dravabex.afarinak.afarinakapp:id/view2" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ActivityBazaarProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    // view1 and view2 are the exact objects located in bind, so later reads need no new lookup.
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
