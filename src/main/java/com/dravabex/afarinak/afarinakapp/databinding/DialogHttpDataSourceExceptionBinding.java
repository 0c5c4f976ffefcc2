/*
 * Binds the dialog_http_data_source_exception layout to its root ConstraintLayout and three
 * children: a Button, an ImageView and a TextView. Both inflate overloads pass the inflated root
 * to bind. bind checks the children in the order button, image, text and throws on the first one
 * absent. On success all three are stored in final fields beside the root.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class DialogHttpDataSourceExceptionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout with another root
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTrayAgainErrorPlayer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtErrorPlayer;

  private DialogHttpDataSourceExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTrayAgainErrorPlayer, @NonNull ImageView imageView,
      @NonNull TextView txtErrorPlayer) {
    this.rootView = rootView;
    this.btnTrayAgainErrorPlayer = btnTrayAgainErrorPlayer;
    this.imageView = imageView;
    this.txtErrorPlayer = txtErrorPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHttpDataSourceExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so no container layout parameters reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHttpDataSourceExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself. The manual addView throws
    // NullPointerException when parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_http_data_source_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHttpDataSourceExceptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each lookup first stores its id here, which is how the exception below knows which view
    // failed.
    missingId: {
      id = R.id.btnTrayAgainErrorPlayer;
      // The returned view is cast to Button on assignment. A view with this id but of another
      // class therefore throws ClassCastException here rather than taking the missing-view path.
      Button btnTrayAgainErrorPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnTrayAgainErrorPlayer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtErrorPlayer;
      TextView txtErrorPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorPlayer == null) {
        break missingId;
      }

      return new DialogHttpDataSourceExceptionBinding((ConstraintLayout) rootView,
          btnTrayAgainErrorPlayer, imageView, txtErrorPlayer);
    }
    // Only the first gap is reported. If btnTrayAgainErrorPlayer is missing, imageView and
    // txtErrorPlayer are never looked up, and the message names btnTrayAgainErrorPlayer alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
