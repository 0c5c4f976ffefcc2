/*
 * Binds the dialog_response_code_exception layout to typed fields for a retry button, an image and
 * an error text view. inflate loads the layout and hands its root to bind. bind needs all three
 * children and a ConstraintLayout root. A missing child is reported as a NullPointerException with
 * that child's resource name.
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

public final class DialogResponseCodeExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTrayAgainErrorPlayer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtErrorPlayer;

  /**
   * Private, so every instance comes from bind after all three lookups succeeded.
   */
  private DialogResponseCodeExceptionBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogResponseCodeExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResponseCodeExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done separately so that root is
    // always the inflated layout. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_response_code_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResponseCodeExceptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Resolves btnTrayAgainErrorPlayer, imageView, then txtErrorPlayer; with both imageView and
    // txtErrorPlayer missing, only imageView is named, since the block is left at the first
    // failure.
    missingId: {
      id = R.id.btnTrayAgainErrorPlayer;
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

      // If the root is not a ConstraintLayout this throws ClassCastException, even though all
      // children were found.
      return new DialogResponseCodeExceptionBinding((ConstraintLayout) rootView,
          btnTrayAgainErrorPlayer, imageView, txtErrorPlayer);
    }
    // Converts the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
