/*
 * Binds the content_parental_control layout. inflate loads the layout and hands its root to bind.
 * bind checks eleven required child views in a fixed order: two seek bars, a switch and several
 * text views. The binding keeps only the root LinearLayout. If a view is absent, bind throws a
 * NullPointerException naming the first absent ID and checks none of the later ones, so one
 * problem is reported at a time.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class ContentParentalControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ContentParentalControlBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentParentalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the inflated root. Attachment happens
    // only through the addView below, so the root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.content_parental_control, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentParentalControlBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which ID gets reported. For example, with age_seekBar
    // present and maxAge absent, the block breaks with id set to R.id.maxAge, and the remaining
    // nine lookups never run.
    missingId: {
      id = R.id.age_seekBar;
      AppCompatSeekBar ageSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ageSeekBar == null) {
        break missingId;
      }

      id = R.id.maxAge;
      TextView maxAge = ViewBindings.findChildViewById(rootView, id);
      if (maxAge == null) {
        break missingId;
      }

      id = R.id.maxTime;
      TextView maxTime = ViewBindings.findChildViewById(rootView, id);
      if (maxTime == null) {
        break missingId;
      }

      id = R.id.swParentalControlStatus;
      Switch swParentalControlStatus = ViewBindings.findChildViewById(rootView, id);
      if (swParentalControlStatus == null) {
        break missingId;
      }

      id = R.id.time_seekBar;
      AppCompatSeekBar timeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekBar == null) {
        break missingId;
      }

      id = R.id.txtAgeLimit;
      // MyTextView and TextView lookups are distinct types: a plain TextView under an ID declared
      // as MyTextView fails the assignment with ClassCastException.
      MyTextView txtAgeLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtAgeLimit == null) {
        break missingId;
      }

      id = R.id.txtParentalControlSettingTitle;
      MyTextView txtParentalControlSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtParentalControlSettingTitle == null) {
        break missingId;
      }

      id = R.id.txtParentalSwitchDisabled;
      TextView txtParentalSwitchDisabled = ViewBindings.findChildViewById(rootView, id);
      if (txtParentalSwitchDisabled == null) {
        break missingId;
      }

      id = R.id.txtParentalSwitchEnabled;
      TextView txtParentalSwitchEnabled = ViewBindings.findChildViewById(rootView, id);
      if (txtParentalSwitchEnabled == null) {
        break missingId;
      }

      id = R.id.txtTimeLimit;
      MyTextView txtTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeLimit == null) {
        break missingId;
      }

      id = R.id.txtTitleMessageParentalControl;
      MyTextView txtTitleMessageParentalControl = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMessageParentalControl == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or a ClassCastException
      // is thrown after all eleven checks have passed.
      return new ContentParentalControlBinding((LinearLayout) rootView);
    }
    // getResourceName returns the qualified package:type/entry form, so in the example above the
    // message ends with the package name followed by id/maxAge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
