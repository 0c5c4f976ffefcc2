package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

/**
 * Binding for suggested_movies_layout_player, the suggestion list included in the players'
 * layouts. bind requires the suggested_movies_player list and its title text.
 */
public final class SuggestedMoviesLayoutPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SuggestedMoviesLayoutPlayerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedMoviesLayoutPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.suggested_movies_player;
      RecyclerView suggestedMoviesPlayer = ViewBindings.findChildViewById(rootView, id);
      if (suggestedMoviesPlayer == null) {
        break missingId;
      }

      id = R.id.suggested_movies_text_player;
      TextView suggestedMoviesTextPlayer = ViewBindings.findChildViewById(rootView, id);
      if (suggestedMoviesTextPlayer == null) {
        break missingId;
      }

      return new SuggestedMoviesLayoutPlayerBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
