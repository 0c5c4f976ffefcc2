/*
 * Inflates or wraps the activity_gift_code_result layout, requires eleven named views under a
 * ConstraintLayout root, and keeps the root and view3. Inflation goes through bind. bind checks
 * each ID in a fixed order, throws at the first one not found, and otherwise builds the binding
 * from the cast root and the located view3. The other ten lookups are presence checks whose
 * results are discarded, so the text views and button must be found again from the root.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class ActivityGiftCodeResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View view3;

  @SuppressWarnings("unused")
  @NonNull
  public static ActivityGiftCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added below only when requested; a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gift_code_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
  @NonNull
  public static ActivityGiftCodeResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried, so the error reports
    // the first missing view in check order and no others.
    missingId: {
      id = R.id.appBarLayoutCharge;
      AppBarLayout appBarLayoutCharge = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutCharge == null) {
        break missingId;
      }

      id = R.id.btnBackGiftCodeResult;
      // A view under btnBackGiftCodeResult that is not a Button causes a ClassCastException on
      // this assignment rather than the missing-view error.
      Button btnBackGiftCodeResult = ViewBindings.findChildViewById(rootView, id);
      if (btnBackGiftCodeResult == null) {
        break missingId;
      }

      id = R.id.cardViewGiftCodeResult;
      CardView cardViewGiftCodeResult = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGiftCodeResult == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      // The root is cast after four views are found. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining seven IDs are checked. A missing view among
      // the first four still produces the NullPointerException first.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.txtAmountTitle;
      TextView txtAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountTitle == null) {
        break missingId;
      }

      id = R.id.txtInvoiceNumber;
      TextView txtInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.txtInvoiceNumberTitle;
      TextView txtInvoiceNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceNumberTitle == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtRemainSubscriptionMessage;
      TextView txtRemainSubscriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainSubscriptionMessage == null) {
        break missingId;
      }

      id = R.id.txtSubscriptionMessage;
      TextView txtSubscriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionMessage == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Only the cast root and view3 reach the binding; the other located views go out of scope
      // here.
      return new ActivityGiftCodeResultBinding(layout, view3);
    }
    // The exception names the missing view, e.g. "com.dravabex.afarinak.afarinakapp:id/view3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ActivityGiftCodeResultBinding(@NonNull ConstraintLayout rootView, @NonNull View view3) {
    // Both fields keep the objects passed in unchecked, so instances built outside bind carry no
    // presence guarantee.
    this.rootView = rootView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
