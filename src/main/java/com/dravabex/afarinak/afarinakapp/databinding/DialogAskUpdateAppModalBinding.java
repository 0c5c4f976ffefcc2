/*
 * Inflates or wraps the dialog that asks the user to update the app and exposes its image buttons,
 * texts, list, shadow views and scroll container as typed fields. The inflate overloads both end
 * in bind. bind looks up each child by id in a fixed order and stops at the first required one
 * that is missing, throwing with its resource name. The scroll container is the only child allowed
 * to be absent, so callers must null-check that field. The root must be a LinearLayout, or the
 * final cast in bind fails.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class DialogAskUpdateAppModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewUpdateApp;

  @NonNull
  public final ImageView imageViewUpdateAppClose;

  /**
   * Null when bind did not find the view, so any use of this field needs a null check.
   */
  @Nullable
  public final NestedScrollView nestedScrollViewUpdateApp;

  @NonNull
  public final RecyclerView recyclerViewAppUpdate;

  @NonNull
  public final MyTextView txtAskUpdateAppDescription;

  @NonNull
  public final MyTextView txtAskUpdateAppTitle;

  /**
   * The three shadow views are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewShadowBottom;

  @NonNull
  public final View viewShadowBottomLine;

  @NonNull
  public final View viewShadowTop;

  private DialogAskUpdateAppModalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewUpdateApp, @NonNull ImageView imageViewUpdateAppClose,
      @Nullable NestedScrollView nestedScrollViewUpdateApp,
      @NonNull RecyclerView recyclerViewAppUpdate,
      @NonNull MyTextView txtAskUpdateAppDescription, @NonNull MyTextView txtAskUpdateAppTitle,
      @NonNull View viewShadowBottom, @NonNull View viewShadowBottomLine,
      @NonNull View viewShadowTop) {
    this.rootView = rootView;
    this.imageViewUpdateApp = imageViewUpdateApp;
    this.imageViewUpdateAppClose = imageViewUpdateAppClose;
    this.nestedScrollViewUpdateApp = nestedScrollViewUpdateApp;
    this.recyclerViewAppUpdate = recyclerViewAppUpdate;
    this.txtAskUpdateAppDescription = txtAskUpdateAppDescription;
    this.txtAskUpdateAppTitle = txtAskUpdateAppTitle;
    this.viewShadowBottom = viewShadowBottom;
    this.viewShadowBottomLine = viewShadowBottomLine;
    this.viewShadowTop = viewShadowTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskUpdateAppModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskUpdateAppModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false gives the root the parent's layout params. The view is
    // only added below when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ask_update_app_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskUpdateAppModalBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id looked up last.
    int id;
    missingId: {
      // The checks run in field order, so the first missing id wins. For example, if both the
      // description and the title are missing, the description is checked first and the exception
      // names txt_ask_update_app_description.
      id = R.id.imageViewUpdateApp;
      ImageView imageViewUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpdateApp == null) {
        break missingId;
      }

      id = R.id.imageViewUpdateAppClose;
      ImageView imageViewUpdateAppClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpdateAppClose == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      id = R.id.nestedScrollViewUpdateApp;
      // Unlike the other lookups, a null result here is not checked; it is stored in the holder as
      // is.
      NestedScrollView nestedScrollViewUpdateApp = ViewBindings.findChildViewById(rootView, id);

      // Reassigning id right after the optional lookup keeps the error message correct, because a
      // missing scroll view never reaches the throw.
      id = R.id.recyclerView_app_update;
      RecyclerView recyclerViewAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAppUpdate == null) {
        break missingId;
      }

      id = R.id.txt_ask_update_app_description;
      MyTextView txtAskUpdateAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAskUpdateAppDescription == null) {
        break missingId;
      }

      id = R.id.txt_ask_update_app_title;
      MyTextView txtAskUpdateAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAskUpdateAppTitle == null) {
        break missingId;
      }

      id = R.id.viewShadowBottom;
      View viewShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBottom == null) {
        break missingId;
      }

      id = R.id.viewShadowBottomLine;
      View viewShadowBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBottomLine == null) {
        break missingId;
      }

      id = R.id.viewShadowTop;
      View viewShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowTop == null) {
        break missingId;
      }

      // All required views are non-null at this point, and the cast fixes the root's type for
      // getRoot.
      return new DialogAskUpdateAppModalBinding((LinearLayout) rootView, imageViewUpdateApp,
          imageViewUpdateAppClose, nestedScrollViewUpdateApp, recyclerViewAppUpdate,
          txtAskUpdateAppDescription, txtAskUpdateAppTitle, viewShadowBottom,
          viewShadowBottomLine, viewShadowTop);
    }
    // getResourceName turns the int id saved before the break into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
