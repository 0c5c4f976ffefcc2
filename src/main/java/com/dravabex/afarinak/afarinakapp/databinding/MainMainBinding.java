/*
 * Binds the main_main layout, whose root must be a DrawerLayout, and requires no child views.
 * inflate creates the root and passes it to bind, which only checks for null and casts the root.
 * The root is the binding's only state.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.dravabex.afarinak.afarinakapp.R;

public final class MainMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  public MainMainBinding(@NonNull DrawerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMainBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but a null argument still reaches this check and throws
    // a NullPointerException whose message is "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are checked, so any DrawerLayout root binds and a root of another class throws
    // ClassCastException.
    return new MainMainBinding((DrawerLayout) rootView);
  }

  @NonNull
  public static MainMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent provides LayoutParams only. When attachToParent is true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.main_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
