/*
 * Binds the content_favorites layout, whose root is a RelativeLayout, to typed fields for eight
 * views: a not-authorized button and its layout, the favorites container, two no-item views and
 * their layout, and a not-authorized text and its layout. Both inflate methods lead to bind, which
 * looks the eight up by id in declaration order. bind stops at the first missing view with a
 * NullPointerException that names it, so a returned instance has all eight fields non-null.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class ContentFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNotAuthorized;

  @NonNull
  public final LinearLayout btnNotAuthorizedLayout;

  @NonNull
  public final LinearLayout favoritesContainer;

  /**
   * favoritesNoItem1 is a MyTextView while favoritesNoItem2 is a LinearLayout; bind casts each
   * lookup result to the declared field type, so changing either view's type in the layout needs
   * the matching field type changed too, or binding throws ClassCastException.
   */
  @NonNull
  public final MyTextView favoritesNoItem1;

  @NonNull
  public final LinearLayout favoritesNoItem2;

  @NonNull
  public final LinearLayout favoritesNoItemLayout;

  @NonNull
  public final MyTextView favoritesNotAuthorized;

  @NonNull
  public final LinearLayout favoritesNotAuthorizedLayout;

  /**
   * Takes the nine views exactly as bind found them; because the constructor is private, bind is
   * the only way to create an instance.
   */
  private ContentFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNotAuthorized,
      @NonNull LinearLayout btnNotAuthorizedLayout,
      @NonNull LinearLayout favoritesContainer,
      @NonNull MyTextView favoritesNoItem1,
      @NonNull LinearLayout favoritesNoItem2,
      @NonNull LinearLayout favoritesNoItemLayout,
      @NonNull MyTextView favoritesNotAuthorized,
      @NonNull LinearLayout favoritesNotAuthorizedLayout) {
    this.rootView = rootView;
    this.btnNotAuthorized = btnNotAuthorized;
    this.btnNotAuthorizedLayout = btnNotAuthorizedLayout;
    this.favoritesContainer = favoritesContainer;
    this.favoritesNoItem1 = favoritesNoItem1;
    this.favoritesNoItem2 = favoritesNoItem2;
    this.favoritesNoItemLayout = favoritesNoItemLayout;
    this.favoritesNotAuthorized = favoritesNotAuthorized;
    this.favoritesNotAuthorizedLayout = favoritesNotAuthorizedLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call, so the return is the RelativeLayout root itself; addView
    // attaches it on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.content_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFavoritesBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup and read only after a break, so it names the view that
    // was not found. For example, with the first four views present and favorites_no_item_2
    // absent, the message names R.id.favorites_no_item_2 and the three later ids are never tried.
    int id;
    missingId: {
      id = R.id.btn_not_authorized;
      AppCompatButton btnNotAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAuthorized == null) {
        break missingId;
      }

      id = R.id.btn_not_authorized_layout;
      LinearLayout btnNotAuthorizedLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAuthorizedLayout == null) {
        break missingId;
      }

      id = R.id.favorites_container;
      LinearLayout favoritesContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoritesContainer == null) {
        break missingId;
      }

      id = R.id.favorites_no_item_1;
      MyTextView favoritesNoItem1 = ViewBindings.findChildViewById(rootView, id);
      if (favoritesNoItem1 == null) {
        break missingId;
      }

      id = R.id.favorites_no_item_2;
      LinearLayout favoritesNoItem2 = ViewBindings.findChildViewById(rootView, id);
      if (favoritesNoItem2 == null) {
        break missingId;
      }

      id = R.id.favorites_no_item_layout;
      LinearLayout favoritesNoItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesNoItemLayout == null) {
        break missingId;
      }

      id = R.id.favorites_not_authorized;
      MyTextView favoritesNotAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (favoritesNotAuthorized == null) {
        break missingId;
      }

      id = R.id.favorites_not_authorized_layout;
      LinearLayout favoritesNotAuthorizedLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesNotAuthorizedLayout == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a root that is not a RelativeLayout fails
      // with ClassCastException only once every child has been found.
      return new ContentFavoritesBinding((RelativeLayout) rootView, btnNotAuthorized,
          btnNotAuthorizedLayout, favoritesContainer, favoritesNoItem1, favoritesNoItem2,
          favoritesNoItemLayout, favoritesNotAuthorized, favoritesNotAuthorizedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
