/*
 * Inflates or wraps the activity_bazaar_products layout, checks for thirteen named views under a
 * ConstraintLayout root, and exposes only the root and view2. Both inflate overloads end in bind.
 * bind walks the IDs in a fixed order, throws at the first one not found, and otherwise builds the
 * binding from the cast root and the view2 it located. The remaining lookups only prove that the
 * layout contains those views, and none of them is kept.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class ActivityBazaarProductsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View view2;

  @SuppressWarnings("unused")
  @NonNull
  public static ActivityBazaarProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies no parent and never attaches, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBazaarProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; the actual attach is done
    // manually just below.
    View root = inflater.inflate(R.layout.activity_bazaar_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings({"ConstantConditions", "RedundantSuppression"})
  @NonNull
  public static ActivityBazaarProductsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block with id holding the ID just tried, so
    // a layout missing both cardView3 and view2 reports only cardView3.
    missingId: {
      id = R.id.appBarLayoutCharge;
      AppBarLayout appBarLayoutCharge = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutCharge == null) {
        break missingId;
      }

      id = R.id.cardView3;
      // A view found under this ID that is not a CardView makes this assignment throw
      // ClassCastException instead of the missing-view NullPointerException.
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardViewActivationGiftCode;
      CardView cardViewActivationGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (cardViewActivationGiftCode == null) {
        break missingId;
      }

      // The root is cast after three views have been found. A root that is not a ConstraintLayout
      // fails with ClassCastException here, and the later IDs are never checked. A missing view
      // among the first three still wins with a NullPointerException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageViewSelect;
      ImageView imageViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelect == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewPayment;
      NestedScrollView nestedScrollViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewPayment == null) {
        break missingId;
      }

      id = R.id.recyclerViewProducts;
      RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProducts == null) {
        break missingId;
      }

      id = R.id.textViewGiftCardDetail;
      TextView textViewGiftCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewGiftCardDetail == null) {
        break missingId;
      }

      id = R.id.textViewGiftCardTitle;
      TextView textViewGiftCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGiftCardTitle == null) {
        break missingId;
      }

      id = R.id.textViewPaymentDetail1;
      TextView textViewPaymentDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentDetail1 == null) {
        break missingId;
      }

      id = R.id.textViewPaymentDetail2;
      TextView textViewPaymentDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentDetail2 == null) {
        break missingId;
      }

      id = R.id.textViewPaymentDetail3;
      TextView textViewPaymentDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentDetail3 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Only the cast root and view2 go into the binding; the other eleven located views go out of
      // scope here.
      return new ActivityBazaarProductsBinding(layout, view2);
    }
    // The message carries the full resource name, e.g.
    // "com.dravabex.afarinak.afarinakapp:id/cardView3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ActivityBazaarProductsBinding(@NonNull ConstraintLayout rootView, @NonNull View view2) {
    // The constructor takes the views as given and does no checking of its own, so a caller that
    // skips bind gets no presence guarantees.
    this.rootView = rootView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
