/*
 * Binds the dialog_exit_app layout to its root LinearLayout, a MyTextView and an ImageView. Both
 * inflate overloads hand the inflated root to bind. bind looks up the text view and then the icon,
 * and throws naming the first one absent. All references are final and set once in the private
 * constructor.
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

public final class DialogExitAppBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind makes a root of any other class fail with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView askExit;

  @NonNull
  public final ImageView imageViewExitIcon;

  private DialogExitAppBinding(@NonNull LinearLayout rootView, @NonNull MyTextView askExit,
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
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root itself; the root is attached afterwards only on
    // request. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id records the lookup in progress so the code after the block can report it.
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

      return new DialogExitAppBinding((LinearLayout) rootView, askExit, imageViewExitIcon);
    }
    // For example, if the layout has ask_exit but lacks imageViewExitIcon, the second check breaks
    // and the message names imageViewExitIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
