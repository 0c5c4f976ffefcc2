/*
 * Binds fragment_orders, a RelativeLayout root with an orders RecyclerView and an empty-state
 * LinearLayout holding a title and a message MyTextView. The inflate overloads inflate the layout
 * and pass it to bind. bind requires all four children, checks them in field order, and throws a
 * NullPointerException naming the first missing id. getRoot returns the RelativeLayout that bind
 * casts from the view it is given.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView ordersNoItem;

  /**
   * Holds the empty-state texts. bind only checks that it exists and sets no visibility, so the
   * caller decides whether this or the list is shown.
   */
  @NonNull
  public final LinearLayout ordersNoItemLayout;

  @NonNull
  public final MyTextView ordersNoItemTitle;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  private FragmentOrdersBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView ordersNoItem,
      @NonNull LinearLayout ordersNoItemLayout, @NonNull MyTextView ordersNoItemTitle,
      @NonNull RecyclerView ordersRecyclerView) {
    this.rootView = rootView;
    this.ordersNoItem = ordersNoItem;
    this.ordersNoItemLayout = ordersNoItemLayout;
    this.ordersNoItemTitle = ordersNoItemTitle;
    this.ordersRecyclerView = ordersRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.orders_no_item;
      MyTextView ordersNoItem = ViewBindings.findChildViewById(rootView, id);
      if (ordersNoItem == null) {
        break missingId;
      }

      id = R.id.orders_no_item_layout;
      LinearLayout ordersNoItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordersNoItemLayout == null) {
        break missingId;
      }

      id = R.id.orders_no_item_title;
      MyTextView ordersNoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ordersNoItemTitle == null) {
        break missingId;
      }

      id = R.id.orders_recycler_view;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, after the lookups, so a wrong root type shows up as
      // ClassCastException.
      return new FragmentOrdersBinding((RelativeLayout) rootView, ordersNoItem, ordersNoItemLayout,
          ordersNoItemTitle, ordersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
