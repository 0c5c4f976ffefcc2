/*
 * Binds the item_product_payment layout and exposes a ConstraintLayout root plus eight required
 * child views as final fields. inflate creates the root and passes it to bind. bind looks each id
 * up in a fixed order and throws naming the first one missing. Otherwise it hands the root and
 * every found view to the constructor. The fields are set only there, so a binding refers to the
 * same view objects for as long as it lives.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

/**
 * Each field below is checked non-null by bind before construction, so code reading them needs no
 * null checks when the binding came from bind or inflate.
 */
public final class ItemProductPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewProduct;

  @NonNull
  public final ConstraintLayout constraintLayoutItemBg;

  @NonNull
  public final ImageView imageViewSelect;

  @NonNull
  public final TextView textViewDiscountPrice;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTitleProduct;

  /**
   * Typed as plain View, so any view class under viewItemBg passes the lookup; only its absence
   * fails bind.
   */
  @NonNull
  public final View viewItemBg;

  /**
   * Also a plain View, so bind only requires that viewLineDiscountPrice exists, whatever its
   * class.
   */
  @NonNull
  public final View viewLineDiscountPrice;

  /**
   * Parameter order matches the field order and the argument order used in bind. Several
   * parameters share the TextView and View types, so swapped arguments still compile but bind the
   * wrong views.
   */
  public ItemProductPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewProduct, @NonNull ConstraintLayout constraintLayoutItemBg,
      @NonNull ImageView imageViewSelect, @NonNull TextView textViewDiscountPrice,
      @NonNull TextView textViewPrice, @NonNull TextView textViewTitleProduct,
      @NonNull View viewItemBg, @NonNull View viewLineDiscountPrice) {
    this.rootView = rootView;
    this.cardViewProduct = cardViewProduct;
    this.constraintLayoutItemBg = constraintLayoutItemBg;
    this.imageViewSelect = imageViewSelect;
    this.textViewDiscountPrice = textViewDiscountPrice;
    this.textViewPrice = textViewPrice;
    this.textViewTitleProduct = textViewTitleProduct;
    this.viewItemBg = viewItemBg;
    this.viewLineDiscountPrice = viewLineDiscountPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null lookup breaks out with id naming that view. Order matters for the message: with both
   * imageViewSelect and textViewPrice missing, imageViewSelect is reported.
   */
  @NonNull
  public static ItemProductPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cardViewProduct;
      CardView cardViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProduct == null) {
        break missingId;
      }

      id = R.id.constraintLayoutItemBg;
      // Found among the root's descendants, so this is a nested ConstraintLayout distinct from the
      // root cast below.
      ConstraintLayout constraintLayoutItemBg = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutItemBg == null) {
        break missingId;
      }

      id = R.id.imageViewSelect;
      // The assignment cast means a non-ImageView under imageViewSelect throws ClassCastException
      // instead of the missing-id exception.
      ImageView imageViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelect == null) {
        break missingId;
      }

      id = R.id.textViewDiscountPrice;
      TextView textViewDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountPrice == null) {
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

      id = R.id.viewItemBg;
      View viewItemBg = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBg == null) {
        break missingId;
      }

      id = R.id.viewLineDiscountPrice;
      View viewLineDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDiscountPrice == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups; a root of another class throws
      // ClassCastException once the children are all found.
      return new ItemProductPaymentBinding((ConstraintLayout) rootView, cardViewProduct,
          constraintLayoutItemBg, imageViewSelect, textViewDiscountPrice, textViewPrice,
          textViewTitleProduct, viewItemBg, viewLineDiscountPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing child as a NullPointerException whose message ends with the qualified
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemProductPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams without attaching. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_product_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
