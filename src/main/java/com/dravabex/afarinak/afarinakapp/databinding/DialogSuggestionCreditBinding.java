/*
 * Wraps a view tree inflated from dialog_suggestion_credit and exposes its four required children
 * as typed final fields. Both inflate overloads end in bind, which looks each child up by id in a
 * fixed order and either returns a complete instance or throws naming the first id it could not
 * find.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class DialogSuggestionCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutSuggestion;

  @NonNull
  public final ImageView imageViewCloseDialog;

  @NonNull
  public final RecyclerView suggestedMoviesPlayer;

  @NonNull
  public final TextView suggestedMoviesTextPlayer;

  private DialogSuggestionCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutSuggestion, @NonNull ImageView imageViewCloseDialog,
      @NonNull RecyclerView suggestedMoviesPlayer, @NonNull TextView suggestedMoviesTextPlayer) {
    this.rootView = rootView;
    this.constraintLayoutSuggestion = constraintLayoutSuggestion;
    this.imageViewCloseDialog = imageViewCloseDialog;
    this.suggestedMoviesPlayer = suggestedMoviesPlayer;
    this.suggestedMoviesTextPlayer = suggestedMoviesTextPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestionCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuggestionCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. Attaching is left to the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_suggestion_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuggestionCreditBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still set to
    // that lookup. If both constraintLayoutSuggestion and imageViewCloseDialog are absent, the
    // message names constraintLayoutSuggestion.
    missingId: {
      id = R.id.constraintLayoutSuggestion;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ConstraintLayout constraintLayoutSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSuggestion == null) {
        break missingId;
      }

      id = R.id.imageViewCloseDialog;
      ImageView imageViewCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseDialog == null) {
        break missingId;
      }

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

      // Reached only when all four lookups succeed; the cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogSuggestionCreditBinding((ConstraintLayout) rootView,
          constraintLayoutSuggestion, imageViewCloseDialog, suggestedMoviesPlayer,
          suggestedMoviesTextPlayer);
    }
    // Turns the numeric id into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
