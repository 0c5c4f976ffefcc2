/*
 * Binds fragment_orders_item, a LinearLayout row of three TextViews for a subscription's date,
 * description and price. inflate passes the layout to bind, which requires all three texts and
 * checks them in the order date, description, price. It throws a NullPointerException naming the
 * first one missing. Nothing else is stored, so getRoot and the three fields make up the whole
 * instance.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class FragmentOrdersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subscriptionDateText;

  @NonNull
  public final TextView subscriptionDescriptionText;

  @NonNull
  public final TextView subscriptionPriceText;

  private FragmentOrdersItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subscriptionDateText, @NonNull TextView subscriptionDescriptionText,
      @NonNull TextView subscriptionPriceText) {
    this.rootView = rootView;
    this.subscriptionDateText = subscriptionDateText;
    this.subscriptionDescriptionText = subscriptionDescriptionText;
    this.subscriptionPriceText = subscriptionPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and false, the inflater resolves the row's layout params against
    // parent without adding it, so a container that adds views itself can pass false. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_orders_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.subscription_date_text;
      TextView subscriptionDateText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDateText == null) {
        break missingId;
      }

      id = R.id.subscription_description_text;
      TextView subscriptionDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDescriptionText == null) {
        break missingId;
      }

      id = R.id.subscription_price_text;
      TextView subscriptionPriceText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPriceText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root must be a LinearLayout, or
      // the cast throws.
      return new FragmentOrdersItemBinding((LinearLayout) rootView, subscriptionDateText,
          subscriptionDescriptionText, subscriptionPriceText);
    }
    // getResourceName turns the last id assigned, the one whose lookup failed, into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
