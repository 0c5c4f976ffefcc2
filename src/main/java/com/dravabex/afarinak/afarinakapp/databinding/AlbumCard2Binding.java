/*
 * Binds the album_card2 layout, whose root is a CardView, to typed, final references for its
 * remove-favorite image, ripple wrapper, thumbnail and title. Both inflate overloads lead into
 * bind. Bind looks up each child by id in a fixed order and builds the binding only when all four
 * are found. Otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dravabex.afarinak.afarinakapp.R;

public final class AlbumCard2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewRemoveFavorite;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private AlbumCard2Binding(@NonNull CardView rootView,
      @NonNull ImageView imageViewRemoveFavorite, @NonNull MaterialRippleLayout ripple,
      @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageViewRemoveFavorite = imageViewRemoveFavorite;
    this.ripple = ripple;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the layout without parent layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView yields the layout's own root for bind.
    // Inflating with true would return the parent instead. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.album_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumCard2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in declaration order, so if several views are missing only the first in
      // this sequence is reported.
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

      // The cast requires the layout root to be a CardView; any other root type fails with
      // ClassCastException.
      return new AlbumCard2Binding((CardView) rootView, imageViewRemoveFavorite, ripple, thumbnail,
          title);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
