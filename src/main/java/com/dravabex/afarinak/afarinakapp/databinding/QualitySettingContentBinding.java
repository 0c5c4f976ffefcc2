/*
 * Binds the quality settings layout, whose ConstraintLayout root holds one CardView option and one
 * MyTextView label for each of auto, highest, 240, 360, 480 and 720. It also holds a MyTextView
 * description and the quality_setting_content RelativeLayout. bind walks fourteen ids in a fixed
 * order, stops at the first missing one and throws a NullPointerException carrying its resource
 * name. When all fourteen are found it passes them to the constructor, which only assigns fields.
 * The inflate overloads build the tree detached, optionally attach it, then call bind.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

public final class QualitySettingContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The option views come in pairs: a MyTextView label such as autoQuality and a CardView such as
   * autoQualityOption, each found by its own id.
   */
  @NonNull
  public final MyTextView autoQuality;

  @NonNull
  public final CardView autoQualityOption;

  @NonNull
  public final MyTextView highestQuality;

  @NonNull
  public final CardView highestQualityOption;

  /**
   * The numbered fields follow two id spellings: labels use quality_240 with an underscore before
   * the number, while cards use quality_option240 without one.
   */
  @NonNull
  public final MyTextView quality240;

  @NonNull
  public final MyTextView quality360;

  @NonNull
  public final MyTextView quality480;

  @NonNull
  public final MyTextView quality720;

  @NonNull
  public final CardView qualityOption240;

  @NonNull
  public final CardView qualityOption360;

  @NonNull
  public final CardView qualityOption480;

  @NonNull
  public final CardView qualityOption720;

  @NonNull
  public final MyTextView qualitySelectedDescription;

  /**
   * A RelativeLayout found below the ConstraintLayout root by its own id, separate from the root.
   */
  @NonNull
  public final RelativeLayout qualitySettingContent;

  /**
   * Parameters are in field order and bind passes them the same way. Seven share the MyTextView
   * type and six the CardView type, so a misordered argument still compiles.
   */
  public QualitySettingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView autoQuality, @NonNull CardView autoQualityOption,
      @NonNull MyTextView highestQuality, @NonNull CardView highestQualityOption,
      @NonNull MyTextView quality240, @NonNull MyTextView quality360, @NonNull MyTextView quality480,
      @NonNull MyTextView quality720, @NonNull CardView qualityOption240,
      @NonNull CardView qualityOption360, @NonNull CardView qualityOption480,
      @NonNull CardView qualityOption720, @NonNull MyTextView qualitySelectedDescription,
      @NonNull RelativeLayout qualitySettingContent) {
    this.rootView = rootView;
    this.autoQuality = autoQuality;
    this.autoQualityOption = autoQualityOption;
    this.highestQuality = highestQuality;
    this.highestQualityOption = highestQualityOption;
    this.quality240 = quality240;
    this.quality360 = quality360;
    this.quality480 = quality480;
    this.quality720 = quality720;
    this.qualityOption240 = qualityOption240;
    this.qualityOption360 = qualityOption360;
    this.qualityOption480 = qualityOption480;
    this.qualityOption720 = qualityOption720;
    this.qualitySelectedDescription = qualitySelectedDescription;
    this.qualitySettingContent = qualitySettingContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualitySettingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualitySettingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the new root is returned; parent, if given, only supplies layout params
    // until addView attaches it, which needs parent non-null.
    View root = inflater.inflate(R.layout.quality_setting_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualitySettingContentBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both auto_quality and quality_720 missing,
      // the break happens at auto_quality and the message names only that one.
      id = R.id.auto_quality;
      MyTextView autoQuality = ViewBindings.findChildViewById(rootView, id);
      if (autoQuality == null) {
        break missingId;
      }

      id = R.id.auto_quality_option;
      CardView autoQualityOption = ViewBindings.findChildViewById(rootView, id);
      if (autoQualityOption == null) {
        break missingId;
      }

      id = R.id.highest_quality;
      MyTextView highestQuality = ViewBindings.findChildViewById(rootView, id);
      if (highestQuality == null) {
        break missingId;
      }

      id = R.id.highest_quality_option;
      CardView highestQualityOption = ViewBindings.findChildViewById(rootView, id);
      if (highestQualityOption == null) {
        break missingId;
      }

      id = R.id.quality_240;
      MyTextView quality240 = ViewBindings.findChildViewById(rootView, id);
      if (quality240 == null) {
        break missingId;
      }

      id = R.id.quality_360;
      MyTextView quality360 = ViewBindings.findChildViewById(rootView, id);
      if (quality360 == null) {
        break missingId;
      }

      id = R.id.quality_480;
      MyTextView quality480 = ViewBindings.findChildViewById(rootView, id);
      if (quality480 == null) {
        break missingId;
      }

      id = R.id.quality_720;
      MyTextView quality720 = ViewBindings.findChildViewById(rootView, id);
      if (quality720 == null) {
        break missingId;
      }

      id = R.id.quality_option240;
      CardView qualityOption240 = ViewBindings.findChildViewById(rootView, id);
      if (qualityOption240 == null) {
        break missingId;
      }

      id = R.id.quality_option360;
      CardView qualityOption360 = ViewBindings.findChildViewById(rootView, id);
      if (qualityOption360 == null) {
        break missingId;
      }

      id = R.id.quality_option480;
      CardView qualityOption480 = ViewBindings.findChildViewById(rootView, id);
      if (qualityOption480 == null) {
        break missingId;
      }

      id = R.id.quality_option720;
      CardView qualityOption720 = ViewBindings.findChildViewById(rootView, id);
      if (qualityOption720 == null) {
        break missingId;
      }

      id = R.id.quality_selected_description;
      MyTextView qualitySelectedDescription = ViewBindings.findChildViewById(rootView, id);
      if (qualitySelectedDescription == null) {
        break missingId;
      }

      id = R.id.quality_setting_content;
      RelativeLayout qualitySettingContent = ViewBindings.findChildViewById(rootView, id);
      if (qualitySettingContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type passes every id check and
      // then fails with ClassCastException.
      return new QualitySettingContentBinding((ConstraintLayout) rootView, autoQuality,
          autoQualityOption, highestQuality, highestQualityOption, quality240, quality360,
          quality480, quality720, qualityOption240, qualityOption360, qualityOption480,
          qualityOption720, qualitySelectedDescription, qualitySettingContent);
    }
    // id still holds the value set before the failing lookup. getResourceName turns it into the
    // package:id/name form, e.g. ending in quality_option480 when that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
