/*
 * Binds the subtitle settings layout, whose ConstraintLayout root holds three option cards (smart,
 * off, on), a MyTextView label for each, a selected-description MyTextView and the
 * subtitle_setting_content LinearLayout. bind looks up these eight ids in order and throws a
 * NullPointerException naming the first one missing. Otherwise it hands every view to the
 * constructor. The inflate overloads build the tree detached, optionally attach it to a parent,
 * then bind it.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class SubtitleSettingContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each option is a CardView with a separately found MyTextView label: smartSubtitle with
   * smartSubtitleText, subtitleOff with subtitleOffText, and subtitleOn with subtitleOnText.
   */
  @NonNull
  public final CardView smartSubtitle;

  @NonNull
  public final MyTextView smartSubtitleText;

  @NonNull
  public final CardView subtitleOff;

  @NonNull
  public final MyTextView subtitleOffText;

  @NonNull
  public final CardView subtitleOn;

  @NonNull
  public final MyTextView subtitleOnText;

  @NonNull
  public final MyTextView subtitleSelectedDescription;

  @NonNull
  public final LinearLayout subtitleSettingContent;

  /**
   * Arguments follow field order and bind passes them the same way. The three CardViews share a
   * type, as do the four MyTextViews, so swapping two of a kind still compiles.
   */
  public SubtitleSettingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView smartSubtitle, @NonNull MyTextView smartSubtitleText,
      @NonNull CardView subtitleOff, @NonNull MyTextView subtitleOffText,
      @NonNull CardView subtitleOn, @NonNull MyTextView subtitleOnText,
      @NonNull MyTextView subtitleSelectedDescription, @NonNull LinearLayout subtitleSettingContent) {
    this.rootView = rootView;
    this.smartSubtitle = smartSubtitle;
    this.smartSubtitleText = smartSubtitleText;
    this.subtitleOff = subtitleOff;
    this.subtitleOffText = subtitleOffText;
    this.subtitleOn = subtitleOn;
    this.subtitleOnText = subtitleOnText;
    this.subtitleSelectedDescription = subtitleSelectedDescription;
    this.subtitleSettingContent = subtitleSettingContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleSettingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleSettingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the new root; addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subtitle_setting_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleSettingContentBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // Card and label ids alternate in this order, so for a layout missing both subtitle_off and
      // subtitle_on the message names subtitle_off.
      id = R.id.smart_subtitle;
      CardView smartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (smartSubtitle == null) {
        break missingId;
      }

      id = R.id.smart_subtitle_text;
      MyTextView smartSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (smartSubtitleText == null) {
        break missingId;
      }

      id = R.id.subtitle_off;
      CardView subtitleOff = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOff == null) {
        break missingId;
      }

      id = R.id.subtitle_off_text;
      MyTextView subtitleOffText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOffText == null) {
        break missingId;
      }

      id = R.id.subtitle_on;
      CardView subtitleOn = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOn == null) {
        break missingId;
      }

      id = R.id.subtitle_on_text;
      MyTextView subtitleOnText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOnText == null) {
        break missingId;
      }

      id = R.id.subtitle_selected_description;
      MyTextView subtitleSelectedDescription = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSelectedDescription == null) {
        break missingId;
      }

      id = R.id.subtitle_setting_content;
      LinearLayout subtitleSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSettingContent == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root that is not a ConstraintLayout gets
      // ClassCastException instead of the missing-id error.
      return new SubtitleSettingContentBinding((ConstraintLayout) rootView, smartSubtitle,
          smartSubtitleText, subtitleOff, subtitleOffText, subtitleOn, subtitleOnText,
          subtitleSelectedDescription, subtitleSettingContent);
    }
    // Only a break reaches this line, and id then holds the failing lookup's id, which
    // getResourceName renders as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
