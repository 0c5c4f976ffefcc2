/*
 * Binds the dialog_delete_account layout to typed references for its root LinearLayout, one
 * ImageView and two MyTextView children. Both inflate overloads inflate the layout and then call
 * bind. bind looks up each required child by id in a fixed order and either builds an instance
 * holding all of them or throws with the name of the first id it could not find. Every field is
 * final and set once in the private constructor, so instances come only from inflate or bind.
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

public final class DialogDeleteAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout, so a layout whose top
   * element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewExitIcon;

  @NonNull
  public final MyTextView txtAlarmDeleteAccount;

  @NonNull
  public final MyTextView txtAskDeleteAccount;

  private DialogDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewExitIcon, @NonNull MyTextView txtAlarmDeleteAccount,
      @NonNull MyTextView txtAskDeleteAccount) {
    this.rootView = rootView;
    this.imageViewExitIcon = imageViewExitIcon;
    this.txtAlarmDeleteAccount = txtAlarmDeleteAccount;
    this.txtAskDeleteAccount = txtAskDeleteAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is set, so inflate returns the layout root itself
    // rather than the parent; the root is then attached by hand below. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the last id tried, so after a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.imageViewExitIcon;
      ImageView imageViewExitIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExitIcon == null) {
        break missingId;
      }

      id = R.id.txt_alarm_delete_account;
      MyTextView txtAlarmDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAlarmDeleteAccount == null) {
        break missingId;
      }

      id = R.id.txt_ask_delete_account;
      MyTextView txtAskDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAskDeleteAccount == null) {
        break missingId;
      }

      return new DialogDeleteAccountBinding((LinearLayout) rootView, imageViewExitIcon,
          txtAlarmDeleteAccount, txtAskDeleteAccount);
    }
    // For example, if only txt_ask_delete_account is absent, the first two lookups succeed, id is
    // left at R.id.txt_ask_delete_account, and the message ends with that id's resource name, such
    // as ":id/txt_ask_delete_account".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
