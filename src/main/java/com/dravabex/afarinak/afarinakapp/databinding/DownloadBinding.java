/*
 * Binds a view tree inflated from download, whose RelativeLayout root holds six required children:
 * an AppCompatButton, a MyTextView and four LinearLayouts. inflate creates the tree and passes it
 * to bind, which looks the ids up in a fixed order. bind either returns a binding with every field
 * set or throws a NullPointerException naming the first id not found, so code that holds an
 * instance can use any of these fields without null checks.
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

public final class DownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNotAuthorized;

  @NonNull
  public final LinearLayout btnNotAuthorizedLayout;

  @NonNull
  public final LinearLayout downloadsContainer;

  @NonNull
  public final LinearLayout downloadsNoItem;

  @NonNull
  public final MyTextView downloadsNotAuthorized;

  @NonNull
  public final LinearLayout downloadsNotAuthorizedLayout;

  private DownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNotAuthorized, @NonNull LinearLayout btnNotAuthorizedLayout,
      @NonNull LinearLayout downloadsContainer, @NonNull LinearLayout downloadsNoItem,
      @NonNull MyTextView downloadsNotAuthorized,
      @NonNull LinearLayout downloadsNotAuthorizedLayout) {
    this.rootView = rootView;
    this.btnNotAuthorized = btnNotAuthorized;
    this.btnNotAuthorizedLayout = btnNotAuthorizedLayout;
    this.downloadsContainer = downloadsContainer;
    this.downloadsNoItem = downloadsNoItem;
    this.downloadsNotAuthorized = downloadsNotAuthorized;
    this.downloadsNotAuthorizedLayout = downloadsNotAuthorizedLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated unattached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment goes only through the addView below, which
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from btn_not_authorized through downloads_not_authorized_layout.
    // Each failure breaks out here with id left at the failing lookup, so missing both
    // downloads_no_item and downloads_container reports downloads_container, which is checked
    // first.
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

      id = R.id.downloads_container;
      LinearLayout downloadsContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadsContainer == null) {
        break missingId;
      }

      id = R.id.downloads_no_item;
      LinearLayout downloadsNoItem = ViewBindings.findChildViewById(rootView, id);
      if (downloadsNoItem == null) {
        break missingId;
      }

      id = R.id.downloads_not_authorized;
      // The assignment casts to MyTextView, so a different view type under this id throws
      // ClassCastException rather than the missing-id error.
      MyTextView downloadsNotAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (downloadsNotAuthorized == null) {
        break missingId;
      }

      id = R.id.downloads_not_authorized_layout;
      LinearLayout downloadsNotAuthorizedLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadsNotAuthorizedLayout == null) {
        break missingId;
      }

      // Reached only once all six lookups are non-null; the root must itself be a RelativeLayout
      // for this cast.
      return new DownloadBinding((RelativeLayout) rootView, btnNotAuthorized,
          btnNotAuthorizedLayout, downloadsContainer, downloadsNoItem, downloadsNotAuthorized,
          downloadsNotAuthorizedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
