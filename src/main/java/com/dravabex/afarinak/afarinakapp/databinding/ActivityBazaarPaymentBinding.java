/*
 * Wraps the views of the activity_bazaar_payment layout in typed fields. inflate creates the view
 * tree, and bind looks up btnTestBuy and recyclerViewProducts under the root, throwing if either
 * is absent.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class ActivityBazaarPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTestBuy;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  private ActivityBazaarPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTestBuy, @NonNull RecyclerView recyclerViewProducts) {
    this.rootView = rootView;
    this.btnTestBuy = btnTestBuy;
    this.recyclerViewProducts = recyclerViewProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBazaarPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBazaarPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root to the parent separately; parent only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bazaar_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBazaarPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break leaves it naming the first view not found;
    // lookups stop there, so only that one is reported.
    missingId: {
      id = R.id.btnTestBuy;
      Button btnTestBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnTestBuy == null) {
        break missingId;
      }

      id = R.id.recyclerViewProducts;
      RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProducts == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityBazaarPaymentBinding((ConstraintLayout) rootView, btnTestBuy,
          recyclerViewProducts);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
