/*
 * Binds the activity_bazaar_product_kt layout to typed fields, among them btnPayment and the title
 * and price TextViews. Either inflate overload builds the tree and hands it to bind. bind looks up
 * nine children by id, throws on the first one absent, and otherwise wraps them together with the
 * root. After construction every field is final and non-null.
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

public final class ActivityBazaarProductKtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutCharge;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textViewPayment;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTitleProduct;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Reachable only through bind, which supplies every view after its null check.
   */
  private ActivityBazaarProductKtBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayoutCharge, @NonNull Button btnPayment,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView7,
      @NonNull TextView textViewPayment, @NonNull TextView textViewPrice,
      @NonNull TextView textViewTitleProduct, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.appBarLayoutCharge = appBarLayoutCharge;
    this.btnPayment = btnPayment;
    this.constraintLayout2 = constraintLayout2;
    this.imageView7 = imageView7;
    this.textViewPayment = textViewPayment;
    this.textViewPrice = textViewPrice;
    this.textViewTitleProduct = textViewTitleProduct;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBazaarProductKtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBazaarProductKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bazaar_product_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBazaarProductKtBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first missing view, and views
    // after it are not checked. For example, if btnPayment is missing, the exception names
    // R.id.btnPayment even if view1 is also gone.
    missingId: {
      id = R.id.appBarLayoutCharge;
      AppBarLayout appBarLayoutCharge = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutCharge == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      // constraintLayout2 is a child found by id, unlike the root, so it is checked like any other
      // view.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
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
      // view1 and view2 are bound as plain View, so their concrete class does not matter to this
      // lookup.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new ActivityBazaarProductKtBinding((ConstraintLayout) rootView, appBarLayoutCharge,
          btnPayment, constraintLayout2, imageView7, textViewPayment, textViewPrice,
          textViewTitleProduct, view1, view2);
    }
    // The numeric id is turned back into its resource name so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
