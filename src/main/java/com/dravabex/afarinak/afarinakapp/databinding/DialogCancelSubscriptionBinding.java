/*
 * Inflates or wraps the cancel-subscription dialog layout and exposes a progress bar and a text
 * view as typed fields on top of the root. Both inflate overloads end in bind. bind finds the
 * progress bar first, then the text, and either returns the holder or throws naming the missing
 * id. The root must be a LinearLayout.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class DialogCancelSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, so it is present in any holder returned by bind.
   */
  @NonNull
  public final ProgressBar cancelSubscriptionProgress;

  @NonNull
  public final MyTextView cancelSubscriptionText;

  private DialogCancelSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar cancelSubscriptionProgress,
      @NonNull MyTextView cancelSubscriptionText) {
    this.rootView = rootView;
    this.cancelSubscriptionProgress = cancelSubscriptionProgress;
    this.cancelSubscriptionText = cancelSubscriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent but does not attach; the view is added below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cancel_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelSubscriptionBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id looked up last.
    int id;
    missingId: {
      // The progress bar is checked first, so if both views are missing the exception names
      // cancel_subscription_progress.
      id = R.id.cancel_subscription_progress;
      ProgressBar cancelSubscriptionProgress = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionProgress == null) {
        break missingId;
      }

      id = R.id.cancel_subscription_text;
      MyTextView cancelSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionText == null) {
        // Leaves id as R.id.cancel_subscription_text, so the error names the text view.
        break missingId;
      }

      // The root is cast only here, after both children are found, so a root that is not a
      // LinearLayout throws ClassCastException.
      return new DialogCancelSubscriptionBinding((LinearLayout) rootView, cancelSubscriptionProgress,
          cancelSubscriptionText);
    }
    // getResourceName turns the int id into its resource name so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
