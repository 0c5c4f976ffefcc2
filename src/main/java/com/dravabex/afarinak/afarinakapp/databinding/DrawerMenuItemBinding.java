/*
 * Binds the three views of the drawer_menu_item layout (an image and two text views) under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which looks up the image, then
 * the status text, then the menu text. bind returns a binding only when all three are found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class DrawerMenuItemBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView drawerMenuImage;

  @NonNull
  public final TextView drawerMenuStatus;

  @NonNull
  public final TextView drawerMenuText;

  /**
   * Private; bind passes it only non-null views.
   */
  private DrawerMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView drawerMenuImage, @NonNull TextView drawerMenuStatus,
      @NonNull TextView drawerMenuText) {
    this.rootView = rootView;
    this.drawerMenuImage = drawerMenuImage;
    this.drawerMenuStatus = drawerMenuStatus;
    this.drawerMenuText = drawerMenuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params fit parent while the return
    // value stays the new root.
    View root = inflater.inflate(R.layout.drawer_menu_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks to the throw. id keeps the id being looked up at that moment,
    // so if drawer_menu_status and drawer_menu_text are both absent, drawer_menu_status is named.
    missingId: {
      id = R.id.drawer_menu_image;
      AppCompatImageView drawerMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuImage == null) {
        break missingId;
      }

      id = R.id.drawer_menu_status;
      TextView drawerMenuStatus = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuStatus == null) {
        break missingId;
      }

      id = R.id.drawer_menu_text;
      TextView drawerMenuText = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DrawerMenuItemBinding((ConstraintLayout) rootView, drawerMenuImage,
          drawerMenuStatus, drawerMenuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name, e.g.
    // "com.dravabex.afarinak.afarinakapp:id/drawer_menu_text".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
