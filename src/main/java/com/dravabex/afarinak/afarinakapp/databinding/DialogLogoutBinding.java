/*
 * Binds the dialog_logout layout to its root LinearLayout, a MyTextView and an ImageView. The two
 * inflate overloads inflate the layout and then call bind. bind looks up the text first and then
 * the icon, and throws with the resource name of the first one missing. The found views are stored
 * in final fields next to the root.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class DialogLogoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type relies on the cast in bind, which throws ClassCastException for
   * a root of another class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView askExit;

  @NonNull
  public final ImageView imageViewExitIcon;

  private DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull MyTextView askExit,
      @NonNull ImageView imageViewExitIcon) {
    this.rootView = rootView;
    this.askExit = askExit;
    this.imageViewExitIcon = imageViewExitIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root that bind expects. The root is attached by hand
    // afterwards, and a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id tracks the lookup in progress so the code after the block can report which one failed.
    missingId: {
      id = R.id.ask_exit;
      MyTextView askExit = ViewBindings.findChildViewById(rootView, id);
      if (askExit == null) {
        break missingId;
      }

      id = R.id.imageViewExitIcon;
      ImageView imageViewExitIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExitIcon == null) {
        break missingId;
      }

      return new DialogLogoutBinding((LinearLayout) rootView, askExit, imageViewExitIcon);
    }
    // For example, if ask_exit is present but imageViewExitIcon is not, id holds
    // R.id.imageViewExitIcon when the block exits, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
