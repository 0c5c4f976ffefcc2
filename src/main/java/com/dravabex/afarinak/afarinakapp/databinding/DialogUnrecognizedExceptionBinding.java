/*
 * Wraps a view tree inflated from dialog_unrecognized_exception, giving typed access to its
 * Button, ImageView and TextView children. The inflate overloads delegate to bind, which checks
 * the three ids in order and throws on the first one absent.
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

public final class DialogUnrecognizedExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTrayAgainErrorPlayer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtErrorPlayer;

  private DialogUnrecognizedExceptionBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogUnrecognizedExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnrecognizedExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. A true attachToParent is handled by addView and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unrecognized_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnrecognizedExceptionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btnTrayAgainErrorPlayer, imageView, txtErrorPlayer. The first
    // null one breaks out with id holding its value for the message below.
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

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogUnrecognizedExceptionBinding((ConstraintLayout) rootView,
          btnTrayAgainErrorPlayer, imageView, txtErrorPlayer);
    }
    // getResourceName gives the id's package-qualified name, which makes the exception text
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
