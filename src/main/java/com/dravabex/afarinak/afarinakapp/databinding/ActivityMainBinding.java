/*
 * Wraps the activity_main layout in a typed holder so callers reach its toolbar, tabs, view pager,
 * floating button with its progress bar, and the parental-lock views without repeated lookups. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by ID and either returns a binding holding all seven views or throws, naming the first ID
 * not found. Fields are final and set once in the private constructor, so every binding comes from
 * bind.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutParentalLock;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar fabProgress;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtParentalRepeatedClick;

  @NonNull
  public final ViewPager viewpager;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutParentalLock, @NonNull FloatingActionButton fab,
      @NonNull ProgressBar fabProgress, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull TextView txtParentalRepeatedClick, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.constraintLayoutParentalLock = constraintLayoutParentalLock;
    this.fab = fab;
    this.fabProgress = fabProgress;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.txtParentalRepeatedClick = txtParentalRepeatedClick;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent. A given parent still supplies layout params, and attaching is done by hand just
    // after.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this labeled block leaves id holding
    // the first required view that was not found. The fixed lookup order decides which ID is
    // reported when several are absent.
    missingId: {
      id = R.id.constraintLayoutParentalLock;
      ConstraintLayout constraintLayoutParentalLock = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutParentalLock == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabProgress;
      ProgressBar fabProgress = ViewBindings.findChildViewById(rootView, id);
      if (fabProgress == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtParentalRepeatedClick;
      TextView txtParentalRepeatedClick = ViewBindings.findChildViewById(rootView, id);
      if (txtParentalRepeatedClick == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; this cast throws if the root view is not a
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, constraintLayoutParentalLock, fab,
          fabProgress, tabs, toolbar, txtParentalRepeatedClick, viewpager);
    }
    // Turns the numeric ID into its resource name so the exception message shows the layout's ID
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
