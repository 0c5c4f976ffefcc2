/*
 * Wraps the snack bar layout that carries a clickable word and exposes its root, an info bar and
 * that bar's text view as typed fields. Either inflate overload inflates the layout and hands it
 * to bind. bind checks the two children in a set order and either returns the holder or throws
 * with the name of the id it could not find. The root must be a ConstraintLayout.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class CustomSnackBarWithClickableWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout infoBar;

  @NonNull
  public final MyTextView infoBarText;

  private CustomSnackBarWithClickableWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout infoBar,
      @NonNull MyTextView infoBarText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.infoBar = infoBar;
    this.infoBarText = infoBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackBarWithClickableWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackBarWithClickableWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params; attachToParent true then adds
    // the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_snack_bar_with_clickable_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackBarWithClickableWordBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id looked up last.
    int id;
    missingId: {
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.info_bar;
      // Both lookups search from rootView, so info_bar_text is found even when it is not inside
      // info_bar.
      LinearLayout infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }

      id = R.id.info_bar_text;
      // The result is cast to MyTextView by assignment, so a view of another type with this id
      // throws ClassCastException rather than reaching the null check.
      MyTextView infoBarText = ViewBindings.findChildViewById(rootView, id);
      if (infoBarText == null) {
        break missingId;
      }

      return new CustomSnackBarWithClickableWordBinding((ConstraintLayout) rootView,
          constraintLayout, infoBar, infoBarText);
    }
    // Reached only through a break, so id names the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
