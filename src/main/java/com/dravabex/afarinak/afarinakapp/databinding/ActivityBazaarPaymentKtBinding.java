/*
 * Gives typed access to the views of the activity_bazaar_payment_kt layout, including its product
 * RecyclerView, gift card texts and three payment detail texts. Either inflate overload creates
 * the tree and then calls bind. bind resolves each child id under the root in a fixed order and
 * throws on the first one missing. Once built, every field is final and non-null, so callers read
 * them without checks; getRoot returns the layout's top ConstraintLayout.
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

public final class ActivityBazaarPaymentKtBinding implements ViewBinding {
  /**
   * Top view of the layout; it is also exposed as constraintLayoutBazaarPayment, which is the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutCharge;

  /**
   * Fields keep the layout's id names as they stand; each is assigned once in the constructor and
   * never changes.
   */
  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardViewActivationGiftCode;

  @NonNull
  public final ConstraintLayout constraintLayoutBazaarPayment;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageViewSelect;

  @NonNull
  public final NestedScrollView nestedScrollViewPayment;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final TextView textViewGiftCardDetail;

  @NonNull
  public final TextView textViewGiftCardTitle;

  @NonNull
  public final TextView textViewPaymentDetail1;

  @NonNull
  public final TextView textViewPaymentDetail2;

  @NonNull
  public final TextView textViewPaymentDetail3;

  @NonNull
  public final View view2;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null.
   */
  private ActivityBazaarPaymentKtBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayoutCharge, @NonNull CardView cardView3,
      @NonNull CardView cardViewActivationGiftCode,
      @NonNull ConstraintLayout constraintLayoutBazaarPayment, @NonNull ImageView imageView5,
      @NonNull ImageView imageViewSelect, @NonNull NestedScrollView nestedScrollViewPayment,
      @NonNull RecyclerView recyclerViewProducts, @NonNull TextView textViewGiftCardDetail,
      @NonNull TextView textViewGiftCardTitle, @NonNull TextView textViewPaymentDetail1,
      @NonNull TextView textViewPaymentDetail2, @NonNull TextView textViewPaymentDetail3,
      @NonNull View view2) {
    this.rootView = rootView;
    this.appBarLayoutCharge = appBarLayoutCharge;
    this.cardView3 = cardView3;
    this.cardViewActivationGiftCode = cardViewActivationGiftCode;
    this.constraintLayoutBazaarPayment = constraintLayoutBazaarPayment;
    this.imageView5 = imageView5;
    this.imageViewSelect = imageViewSelect;
    this.nestedScrollViewPayment = nestedScrollViewPayment;
    this.recyclerViewProducts = recyclerViewProducts;
    this.textViewGiftCardDetail = textViewGiftCardDetail;
    this.textViewGiftCardTitle = textViewGiftCardTitle;
    this.textViewPaymentDetail1 = textViewPaymentDetail1;
    this.textViewPaymentDetail2 = textViewPaymentDetail2;
    this.textViewPaymentDetail3 = textViewPaymentDetail3;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBazaarPaymentKtBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBazaarPaymentKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand, so parent must be non-null whenever attachToParent
    // is true; when a parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.activity_bazaar_payment_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBazaarPaymentKtBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves id pointing at the
    // first missing view, and later ids are never checked. For example, if cardView3 is absent,
    // appBarLayoutCharge has already passed, id equals R.id.cardView3, and the exception names it.
    missingId: {
      id = R.id.appBarLayoutCharge;
      // findChildViewById searches the children under rootView and returns null when no view has
      // the id.
      AppBarLayout appBarLayoutCharge = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutCharge == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardViewActivationGiftCode;
      CardView cardViewActivationGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (cardViewActivationGiftCode == null) {
        break missingId;
      }

      // This field is the root itself, so it needs no lookup and leaves id unchanged; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintLayoutBazaarPayment = (ConstraintLayout) rootView;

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
      // Bound as a plain View, so any view class with this id is accepted.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast again here; it is the same reference as constraintLayoutBazaarPayment.
      return new ActivityBazaarPaymentKtBinding((ConstraintLayout) rootView, appBarLayoutCharge,
          cardView3, cardViewActivationGiftCode, constraintLayoutBazaarPayment, imageView5,
          imageViewSelect, nestedScrollViewPayment, recyclerViewProducts, textViewGiftCardDetail,
          textViewGiftCardTitle, textViewPaymentDetail1, textViewPaymentDetail2,
          textViewPaymentDetail3, view2);
    }
    // getResourceName gives the id's package:type/entry form, and the NullPointerException carries
    // that name to report the missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
