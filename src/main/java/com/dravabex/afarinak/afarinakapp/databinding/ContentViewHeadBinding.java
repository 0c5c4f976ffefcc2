/*
 * Inflates or wraps the content_view_head layout and checks, before returning a binding, that
 * every required child view exists under the root. Both inflate overloads end in bind. bind
 * searches the hierarchy in a fixed order and stops at the first required view it cannot find,
 * reporting that view's resource name in a NullPointerException. The binding holds only the root
 * view, so callers reach child views through getRoot. The include2 child, when present, is checked
 * by ContentViewRateBinding.bind, so this layout's check also depends on the rating layout's
 * required views.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyButton;

public final class ContentViewHeadBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ContentViewHeadBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentViewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams from its XML
    // attributes. Attaching is always refused here and done by addView below, so the value handed
    // to bind is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.content_view_head, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewHeadBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its id.
    // include2 and linearLayoutAgeBg are optional.
    int id;
    // The labeled block gives a single failure exit: each failed lookup breaks out with id still
    // holding the id of the view just searched for, and only reaching the end returns a binding.
    // Example: if age_title is present but cardViewThumbnail is not, id equals
    // R.id.cardViewThumbnail when the throw below runs.
    missingId: {
      id = R.id.age_title;
      TextView ageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ageTitle == null) {
        break missingId;
      }

      id = R.id.cardViewThumbnail;
      CardView cardViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewThumbnail == null) {
        break missingId;
      }

      id = R.id.coming_soon_button;
      MyButton comingSoonButton = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonButton == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAge;
      ConstraintLayout constraintLayoutAge = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAge == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.detailed_expired_button;
      MyButton detailedExpiredButton = ViewBindings.findChildViewById(rootView, id);
      if (detailedExpiredButton == null) {
        break missingId;
      }

      id = R.id.detailed_play_button;
      MyButton detailedPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (detailedPlayButton == null) {
        break missingId;
      }

      id = R.id.detailed_season_button;
      MyButton detailedSeasonButton = ViewBindings.findChildViewById(rootView, id);
      if (detailedSeasonButton == null) {
        break missingId;
      }

      id = R.id.detailed_subs_button;
      MyButton detailedSubsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailedSubsButton == null) {
        break missingId;
      }

      id = R.id.detailed_title;
      TextView detailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailedTitle == null) {
        break missingId;
      }

      id = R.id.detailed_title_latin;
      TextView detailedTitleLatin = ViewBindings.findChildViewById(rootView, id);
      if (detailedTitleLatin == null) {
        break missingId;
      }

      id = R.id.frameLayoutShadow;
      FrameLayout frameLayoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutShadow == null) {
        break missingId;
      }

      id = R.id.imageViewAge;
      ImageView imageViewAge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAge == null) {
        break missingId;
      }

      id = R.id.include2;
      // When include2 exists, the nested bind throws if any rating view inside it is missing, so a
      // broken include fails here with the rating layout's view id rather than one of this
      // layout's.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 != null) {
        ContentViewRateBinding.bind(include2);
      }

      id = R.id.linearLayoutAgeBg;
      // No null check follows, so a missing linearLayoutAgeBg never stops binding. Its id is
      // overwritten by the next lookup, so it can never appear in the error message.
      LinearLayout linearLayoutAgeBg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.parent_title;
      TextView parentTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.return_to_parent_box;
      LinearLayout returnToParentBox = ViewBindings.findChildViewById(rootView, id);
      if (returnToParentBox == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.top_green_panel;
      LinearLayout topGreenPanel = ViewBindings.findChildViewById(rootView, id);
      if (topGreenPanel == null) {
        break missingId;
      }

      id = R.id.trailer0_button;
      MyButton trailer0Button = ViewBindings.findChildViewById(rootView, id);
      if (trailer0Button == null) {
        break missingId;
      }

      id = R.id.trailer1_button;
      MyButton trailer1Button = ViewBindings.findChildViewById(rootView, id);
      if (trailer1Button == null) {
        break missingId;
      }

      id = R.id.trailer2_button;
      MyButton trailer2Button = ViewBindings.findChildViewById(rootView, id);
      if (trailer2Button == null) {
        break missingId;
      }

      return new ContentViewHeadBinding(rootView);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message names the
    // view, e.g. ending in id/parent_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
