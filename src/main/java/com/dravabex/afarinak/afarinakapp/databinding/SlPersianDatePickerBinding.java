/*
 * Binds the sl_persian_date_picker layout. bind requires three NumberPickers (day, month, year)
 * and a description TextView below the LinearLayout root, then wraps only the root. The first
 * missing id stops binding with a NullPointerException naming it. The inflate overloads create the
 * tree detached and optionally attach it first.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class SlPersianDatePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SlPersianDatePickerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlPersianDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlPersianDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root; parent only provides layout params, and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sl_persian_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlPersianDatePickerBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // Ids here are camelCase, unlike the snake_case ids of the other layouts. They are checked
      // day, description, month, year, so a missing day picker is reported before anything else.
      id = R.id.dayNumberPicker;
      NumberPicker dayNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberPicker == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.monthNumberPicker;
      NumberPicker monthNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthNumberPicker == null) {
        break missingId;
      }

      id = R.id.yearNumberPicker;
      NumberPicker yearNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearNumberPicker == null) {
        break missingId;
      }

      // Cast after all four checks; a non-LinearLayout root throws ClassCastException here.
      return new SlPersianDatePickerBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
