/*
 * Binds the album_card layout, whose root is a ConstraintLayout, to typed, final references for
 * five children: a CardView plus the remove-favorite image, ripple wrapper, thumbnail and title.
 * Both inflate overloads lead into bind. Bind resolves each child by id in a fixed order and
 * constructs the binding only if every lookup succeeds. A missing child makes bind throw a
 * NullPointerException carrying that view's resource name. The fields cannot be reassigned after
 * construction.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class AlbumCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewItemMovie;

  @NonNull
  public final ImageView imageViewRemoveFavorite;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private AlbumCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewItemMovie,
      @NonNull ImageView imageViewRemoveFavorite, @NonNull MaterialRippleLayout ripple,
      @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardViewItemMovie = cardViewItemMovie;
    this.imageViewRemoveFavorite = imageViewRemoveFavorite;
    this.ripple = ripple;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the returned root is the layout's own
    // ConstraintLayout. It is attached only afterwards through addView. When attachToParent is
    // true, a null parent throws there.
    View root = inflater.inflate(R.layout.album_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The card view is checked first, so when it and later views are all absent, the error names
      // the card view.
      id = R.id.cardView_item_movie;
      CardView cardViewItemMovie = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItemMovie == null) {
        break missingId;
      }

      id = R.id.imageView_remove_favorite;
      ImageView imageViewRemoveFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemoveFavorite == null) {
        break missingId;
      }

      id = R.id.ripple;
      MaterialRippleLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; a different root type
      // raises ClassCastException here.
      return new AlbumCardBinding((ConstraintLayout) rootView, cardViewItemMovie,
          imageViewRemoveFavorite, ripple, thumbnail, title);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null;
    // getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
