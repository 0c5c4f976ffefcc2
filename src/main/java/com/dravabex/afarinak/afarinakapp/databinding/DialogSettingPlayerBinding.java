/*
 * Binds the dialog_setting_player layout to typed fields: a confirm button, a close image, two
 * LinearLayouts, two Switches, five TextViews and a plain View. Either inflate overload loads the
 * layout and passes its root to bind. bind resolves the twelve ids one by one in field order and
 * builds the binding only when every lookup succeeds, casting the root to ConstraintLayout. The
 * first missing child stops the work and is reported by id in a NullPointerException, so a layout
 * edit that drops or renames any of these ids breaks every caller of bind.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class DialogSettingPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmSettingPlayer;

  @NonNull
  public final ImageView imageViewCloseDialog;

  /**
   * Both LinearLayout fields share a type, so only their ids, not their types, tell them apart in
   * bind.
   */
  @NonNull
  public final LinearLayout linearLayoutPlanSetting;

  @NonNull
  public final LinearLayout linearLayoutSpeedItems;

  /**
   * android.widget.Switch, not a compat switch; the lookup in bind throws ClassCastException if
   * the view with this id has an unrelated type.
   */
  @NonNull
  public final Switch swPlayNextAuto;

  @NonNull
  public final Switch swRePlayAuto;

  /**
   * txt05Speed, txt15xSpeed, txt2xSpeed, txtNormalSpeed and txtTitleSpeedPlayBack are all
   * TextViews, so a mix-up between them compiles and only shows as the wrong text being changed.
   */
  @NonNull
  public final TextView txt05Speed;

  @NonNull
  public final TextView txt15xSpeed;

  @NonNull
  public final TextView txt2xSpeed;

  @NonNull
  public final TextView txtNormalSpeed;

  @NonNull
  public final TextView txtTitleSpeedPlayBack;

  /**
   * Typed as plain View, so it offers only View methods unless cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, and built only from bind. Parameters of the same type sit side by side (two
   * LinearLayouts, two Switches, five TextViews), so the argument order in bind must match this
   * list exactly: swapping two of them would still compile but wire the fields to the wrong views.
   */
  private DialogSettingPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmSettingPlayer, @NonNull ImageView imageViewCloseDialog,
      @NonNull LinearLayout linearLayoutPlanSetting, @NonNull LinearLayout linearLayoutSpeedItems,
      @NonNull Switch swPlayNextAuto, @NonNull Switch swRePlayAuto, @NonNull TextView txt05Speed,
      @NonNull TextView txt15xSpeed, @NonNull TextView txt2xSpeed, @NonNull TextView txtNormalSpeed,
      @NonNull TextView txtTitleSpeedPlayBack, @NonNull View view) {
    this.rootView = rootView;
    this.btnConfirmSettingPlayer = btnConfirmSettingPlayer;
    this.imageViewCloseDialog = imageViewCloseDialog;
    this.linearLayoutPlanSetting = linearLayoutPlanSetting;
    this.linearLayoutSpeedItems = linearLayoutSpeedItems;
    this.swPlayNextAuto = swPlayNextAuto;
    this.swRePlayAuto = swRePlayAuto;
    this.txt05Speed = txt05Speed;
    this.txt15xSpeed = txt15xSpeed;
    this.txt2xSpeed = txt2xSpeed;
    this.txtNormalSpeed = txtNormalSpeed;
    this.txtTitleSpeedPlayBack = txtTitleSpeedPlayBack;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must attach it, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root and not the
    // parent. The parent, if given, only supplies layout params. attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_setting_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Twelve lookups in field order; if, say, txt15xSpeed and view are both missing, the message
    // names txt15xSpeed only, because the block is left at the first null.
    missingId: {
      id = R.id.btnConfirmSettingPlayer;
      Button btnConfirmSettingPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSettingPlayer == null) {
        break missingId;
      }

      id = R.id.imageViewCloseDialog;
      ImageView imageViewCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseDialog == null) {
        break missingId;
      }

      id = R.id.linearLayoutPlanSetting;
      LinearLayout linearLayoutPlanSetting = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPlanSetting == null) {
        break missingId;
      }

      id = R.id.linearLayoutSpeedItems;
      LinearLayout linearLayoutSpeedItems = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSpeedItems == null) {
        break missingId;
      }

      id = R.id.swPlayNextAuto;
      // The generic lookup casts to the declared type on assignment, so a view with this id that
      // is not a Switch throws ClassCastException here instead of taking the missing-view path.
      Switch swPlayNextAuto = ViewBindings.findChildViewById(rootView, id);
      if (swPlayNextAuto == null) {
        break missingId;
      }

      id = R.id.swRePlayAuto;
      Switch swRePlayAuto = ViewBindings.findChildViewById(rootView, id);
      if (swRePlayAuto == null) {
        break missingId;
      }

      id = R.id.txt05Speed;
      TextView txt05Speed = ViewBindings.findChildViewById(rootView, id);
      if (txt05Speed == null) {
        break missingId;
      }

      id = R.id.txt15xSpeed;
      TextView txt15xSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txt15xSpeed == null) {
        break missingId;
      }

      id = R.id.txt2xSpeed;
      TextView txt2xSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txt2xSpeed == null) {
        break missingId;
      }

      id = R.id.txtNormalSpeed;
      TextView txtNormalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtNormalSpeed == null) {
        break missingId;
      }

      id = R.id.txtTitleSpeedPlayBack;
      TextView txtTitleSpeedPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSpeedPlayBack == null) {
        break missingId;
      }

      // This id is also used by DialogQualityBinding and DialogSubtitleBinding, but each lookup
      // searches only under its own root, so the shared name does not cross between dialogs.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve children are non-null; the root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogSettingPlayerBinding((ConstraintLayout) rootView, btnConfirmSettingPlayer,
          imageViewCloseDialog, linearLayoutPlanSetting, linearLayoutSpeedItems, swPlayNextAuto,
          swRePlayAuto, txt05Speed, txt15xSpeed, txt2xSpeed, txtNormalSpeed, txtTitleSpeedPlayBack,
          view);
    }
    // id holds the failed lookup, so the message ends in its resource name, for example
    // "...:id/swRePlayAuto".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
