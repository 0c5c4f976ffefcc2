/*
 * Inflates the item_product_bazaar layout and collects typed references to eight of its child
 * views, so callers need no repeated id lookups. Both inflate overloads end in bind, which finds
 * each view under the given root and hands them, with the root, to the private constructor. If any
 * lookup fails, bind throws instead of returning a partly filled binding, so every public field is
 * set once an instance exists.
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

public final class ItemProductBazaarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final View viewItemBg;

  @NonNull
  public final View viewLineDiscountPrice;

  private ItemProductBazaarBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ItemProductBazaarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to take layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBazaarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand below keeps one path whether or not
    // attachment is wanted, while a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_product_bazaar, parent, false);
    if (attachToParent) {
      // attachToParent must be false whenever parent is null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBazaarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block gives a single failure exit: any failed lookup breaks out with id still
    // holding the id that was not found, which skips the return. For example, if textViewPrice is
    // absent, the five earlier lookups succeed and the sixth breaks with id equal to
    // R.id.textViewPrice.
    missingId: {
      id = R.id.cardViewProduct;
      CardView cardViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProduct == null) {
        break missingId;
      }

      id = R.id.constraintLayoutItemBg;
      ConstraintLayout constraintLayoutItemBg = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutItemBg == null) {
        break missingId;
      }

      id = R.id.imageViewSelect;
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

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemProductBazaarBinding((ConstraintLayout) rootView, cardViewProduct,
          constraintLayoutItemBg, imageViewSelect, textViewDiscountPrice, textViewPrice,
          textViewTitleProduct, viewItemBg, viewLineDiscountPrice);
    }
    // getResourceName turns the failing numeric id into its full package:id/name form, so the
    // exception message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
