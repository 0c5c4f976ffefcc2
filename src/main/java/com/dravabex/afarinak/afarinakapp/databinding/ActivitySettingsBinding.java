/*
 * Binds the settings layout and exposes its cards, titles, descriptions and selected-value texts
 * as final fields. bind looks up thirty-three ids in a fixed order inside a labelled block, stops
 * at the first one that is absent and reports it by resource name. When all are found, it passes
 * thirty of them, plus the root, to the constructor. The constructor also fills seven alias fields
 * with objects it has already stored, so two names reach the same view and a change made through
 * either is seen through both. Three views are required but not kept: the two disable-mode layouts
 * and update_app_title.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;

@SuppressWarnings("unused")
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * This is the layout's root view, which bind casts to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyTextView appOrientationDescription;

  /**
   * This is a plain TextView, unlike the MyTextView title and description next to it. The
   * constructor also stores it as orientationValueText.
   */
  @NonNull
  public final TextView appOrientationSelected;

  @NonNull
  public final MyTextView appOrientationTitle;

  /**
   * This card is stored here, but the auto_bazaar_update_disable_mode layout that bind also
   * requires is not.
   */
  @NonNull
  public final CardView autoBazaarUpdateBox;

  @NonNull
  public final MyTextView autoBazaarUpdateDescription;

  @NonNull
  public final MyTextView autoBazaarUpdateTitle;

  /**
   * Like every field here, this is assigned once in the constructor and cannot be replaced
   * afterwards; only the view's own state can change.
   */
  @NonNull
  public final Button btnBuyCharge;

  @NonNull
  public final CardView languageBox;

  /**
   * This is one of three RelativeLayout disable layers, alongside qualityDisable and
   * subtitleDisable, each paired with the CardView of the same setting.
   */
  @NonNull
  public final RelativeLayout languageDisable;

  @NonNull
  public final CardView orientationBox;

  @NonNull
  public final MyTextView playLanguageDescription;

  /**
   * This is the same object as languageValueText.
   */
  @NonNull
  public final TextView playLanguageSelected;

  @NonNull
  public final MyTextView playLanguageTitle;

  @NonNull
  public final MyTextView playQualityDescription;

  /**
   * This is the same object as qualityValueText.
   */
  @NonNull
  public final TextView playQualitySelected;

  @NonNull
  public final MyTextView playQualityTitle;

  @NonNull
  public final MyTextView playSettingTitle;

  @NonNull
  public final MyTextView playSubtitleDescription;

  /**
   * This is the same object as subtitleValueText.
   */
  @NonNull
  public final TextView playSubtitleSelected;

  @NonNull
  public final MyTextView playSubtitleTitle;

  @NonNull
  public final LinearLayout premiumAfarinakBox;

  @NonNull
  public final MyTextView premiumNeedTitle;

  @NonNull
  public final CardView qualityBox;

  @NonNull
  public final RelativeLayout qualityDisable;

  @NonNull
  public final MyTextView settingAppTitle;

  @NonNull
  public final CardView subtitleBox;

  @NonNull
  public final RelativeLayout subtitleDisable;

  /**
   * This is the same object as versionShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout textShimmer;

  /**
   * This is the same object as versionCheckLayout.
   */
  @NonNull
  public final CardView updateAppBox;

  /**
   * This is the same object as versionStatusText.
   */
  @NonNull
  public final MyTextView updateAppDescription;

  /**
   * The same views under the names the version check (AppVersionCallback) and the selection
   * listener (SettingsSelectionListener) read.
   */
  @NonNull
  public final CardView versionCheckLayout;

  /**
   * The constructor assigns this from textShimmer, so it is never a separate view.
   */
  @NonNull
  public final ShimmerFrameLayout versionShimmer;

  /**
   * The constructor assigns this from updateAppDescription. Text set through either field shows up
   * in the same widget.
   */
  @NonNull
  public final MyTextView versionStatusText;

  /**
   * The constructor assigns this from playLanguageSelected.
   */
  @NonNull
  public final TextView languageValueText;

  /**
   * The constructor assigns this from playSubtitleSelected.
   */
  @NonNull
  public final TextView subtitleValueText;

  /**
   * The constructor assigns this from playQualitySelected.
   */
  @NonNull
  public final TextView qualityValueText;

  /**
   * The constructor assigns this from appOrientationSelected.
   */
  @NonNull
  public final TextView orientationValueText;

  /**
   * Takes the root and thirty views in the same order as the call in bind. The arguments are
   * positional and several share a type, so swapping two arguments of the same type would still
   * compile but would bind the wrong views.
   */
  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView appOrientationDescription, @NonNull TextView appOrientationSelected,
      @NonNull MyTextView appOrientationTitle, @NonNull CardView autoBazaarUpdateBox,
      @NonNull MyTextView autoBazaarUpdateDescription, @NonNull MyTextView autoBazaarUpdateTitle,
      @NonNull Button btnBuyCharge, @NonNull CardView languageBox,
      @NonNull RelativeLayout languageDisable, @NonNull CardView orientationBox,
      @NonNull MyTextView playLanguageDescription, @NonNull TextView playLanguageSelected,
      @NonNull MyTextView playLanguageTitle, @NonNull MyTextView playQualityDescription,
      @NonNull TextView playQualitySelected, @NonNull MyTextView playQualityTitle,
      @NonNull MyTextView playSettingTitle, @NonNull MyTextView playSubtitleDescription,
      @NonNull TextView playSubtitleSelected, @NonNull MyTextView playSubtitleTitle,
      @NonNull LinearLayout premiumAfarinakBox, @NonNull MyTextView premiumNeedTitle,
      @NonNull CardView qualityBox, @NonNull RelativeLayout qualityDisable,
      @NonNull MyTextView settingAppTitle, @NonNull CardView subtitleBox,
      @NonNull RelativeLayout subtitleDisable, @NonNull ShimmerFrameLayout textShimmer,
      @NonNull CardView updateAppBox, @NonNull MyTextView updateAppDescription) {
    this.rootView = rootView;
    this.appOrientationDescription = appOrientationDescription;
    this.appOrientationSelected = appOrientationSelected;
    this.appOrientationTitle = appOrientationTitle;
    this.autoBazaarUpdateBox = autoBazaarUpdateBox;
    this.autoBazaarUpdateDescription = autoBazaarUpdateDescription;
    this.autoBazaarUpdateTitle = autoBazaarUpdateTitle;
    this.btnBuyCharge = btnBuyCharge;
    this.languageBox = languageBox;
    this.languageDisable = languageDisable;
    this.orientationBox = orientationBox;
    this.playLanguageDescription = playLanguageDescription;
    this.playLanguageSelected = playLanguageSelected;
    this.playLanguageTitle = playLanguageTitle;
    this.playQualityDescription = playQualityDescription;
    this.playQualitySelected = playQualitySelected;
    this.playQualityTitle = playQualityTitle;
    this.playSettingTitle = playSettingTitle;
    this.playSubtitleDescription = playSubtitleDescription;
    this.playSubtitleSelected = playSubtitleSelected;
    this.playSubtitleTitle = playSubtitleTitle;
    this.premiumAfarinakBox = premiumAfarinakBox;
    this.premiumNeedTitle = premiumNeedTitle;
    this.qualityBox = qualityBox;
    this.qualityDisable = qualityDisable;
    this.settingAppTitle = settingAppTitle;
    this.subtitleBox = subtitleBox;
    this.subtitleDisable = subtitleDisable;
    this.textShimmer = textShimmer;
    this.updateAppBox = updateAppBox;
    this.updateAppDescription = updateAppDescription;
    // The last seven assignments reuse arguments instead of taking new ones. For example,
    // versionCheckLayout == updateAppBox holds, so calling setVisibility(View.GONE) through either
    // field hides the same card.
    this.versionCheckLayout = updateAppBox;
    this.versionShimmer = textShimmer;
    this.versionStatusText = updateAppDescription;
    this.languageValueText = playLanguageSelected;
    this.subtitleValueText = playSubtitleSelected;
    this.qualityValueText = playQualitySelected;
    this.orientationValueText = appOrientationSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it.
    // bind then gets the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root ConstraintLayout of this layout. Otherwise the cast in the return
   * throws ClassCastException after all thirty-three lookups succeed.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Every required child view must exist; on failure `id` holds the missing one.
    int id;
    // Each check sets id first and breaks out on null. Falling past the final return therefore
    // always leaves id naming the first absent view in this order.
    missingId: {
      id = R.id.app_orientation_description;
      MyTextView appOrientationDescription = ViewBindings.findChildViewById(rootView, id);
      if (appOrientationDescription == null) {
        break missingId;
      }

      id = R.id.app_orientation_selected;
      // The three selected-value views and the title and description views are looked up with
      // different types, TextView and MyTextView respectively.
      TextView appOrientationSelected = ViewBindings.findChildViewById(rootView, id);
      if (appOrientationSelected == null) {
        break missingId;
      }

      id = R.id.app_orientation_title;
      MyTextView appOrientationTitle = ViewBindings.findChildViewById(rootView, id);
      if (appOrientationTitle == null) {
        break missingId;
      }

      id = R.id.auto_bazaar_update_box;
      CardView autoBazaarUpdateBox = ViewBindings.findChildViewById(rootView, id);
      if (autoBazaarUpdateBox == null) {
        break missingId;
      }

      id = R.id.auto_bazaar_update_description;
      MyTextView autoBazaarUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (autoBazaarUpdateDescription == null) {
        break missingId;
      }

      // This view is checked for presence only. It is a local variable and goes out of scope when
      // bind returns.
      id = R.id.auto_bazaar_update_disable_mode;
      RelativeLayout autoBazaarUpdateDisableMode = ViewBindings.findChildViewById(rootView, id);
      if (autoBazaarUpdateDisableMode == null) {
        break missingId;
      }

      id = R.id.auto_bazaar_update_title;
      MyTextView autoBazaarUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoBazaarUpdateTitle == null) {
        break missingId;
      }

      id = R.id.btn_buy_charge;
      Button btnBuyCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCharge == null) {
        break missingId;
      }

      id = R.id.language_box;
      CardView languageBox = ViewBindings.findChildViewById(rootView, id);
      if (languageBox == null) {
        break missingId;
      }

      id = R.id.language_disable;
      RelativeLayout languageDisable = ViewBindings.findChildViewById(rootView, id);
      if (languageDisable == null) {
        break missingId;
      }

      id = R.id.orientation_box;
      CardView orientationBox = ViewBindings.findChildViewById(rootView, id);
      if (orientationBox == null) {
        break missingId;
      }

      id = R.id.play_language_description;
      MyTextView playLanguageDescription = ViewBindings.findChildViewById(rootView, id);
      if (playLanguageDescription == null) {
        break missingId;
      }

      id = R.id.play_language_selected;
      TextView playLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (playLanguageSelected == null) {
        break missingId;
      }

      id = R.id.play_language_title;
      MyTextView playLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (playLanguageTitle == null) {
        break missingId;
      }

      id = R.id.play_quality_description;
      MyTextView playQualityDescription = ViewBindings.findChildViewById(rootView, id);
      if (playQualityDescription == null) {
        break missingId;
      }

      id = R.id.play_quality_selected;
      TextView playQualitySelected = ViewBindings.findChildViewById(rootView, id);
      if (playQualitySelected == null) {
        break missingId;
      }

      id = R.id.play_quality_title;
      MyTextView playQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (playQualityTitle == null) {
        break missingId;
      }

      id = R.id.play_setting_title;
      MyTextView playSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (playSettingTitle == null) {
        break missingId;
      }

      id = R.id.play_subtitle_description;
      MyTextView playSubtitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (playSubtitleDescription == null) {
        break missingId;
      }

      id = R.id.play_subtitle_selected;
      TextView playSubtitleSelected = ViewBindings.findChildViewById(rootView, id);
      if (playSubtitleSelected == null) {
        break missingId;
      }

      id = R.id.play_subtitle_title;
      MyTextView playSubtitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (playSubtitleTitle == null) {
        break missingId;
      }

      id = R.id.premium_afarinak_box;
      LinearLayout premiumAfarinakBox = ViewBindings.findChildViewById(rootView, id);
      if (premiumAfarinakBox == null) {
        break missingId;
      }

      id = R.id.premium_need_title;
      MyTextView premiumNeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumNeedTitle == null) {
        break missingId;
      }

      id = R.id.quality_box;
      CardView qualityBox = ViewBindings.findChildViewById(rootView, id);
      if (qualityBox == null) {
        break missingId;
      }

      id = R.id.quality_disable;
      RelativeLayout qualityDisable = ViewBindings.findChildViewById(rootView, id);
      if (qualityDisable == null) {
        break missingId;
      }

      id = R.id.setting_app_title;
      MyTextView settingAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingAppTitle == null) {
        break missingId;
      }

      id = R.id.subtitle_box;
      CardView subtitleBox = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBox == null) {
        break missingId;
      }

      id = R.id.subtitle_disable;
      RelativeLayout subtitleDisable = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDisable == null) {
        break missingId;
      }

      id = R.id.textShimmer;
      // ShimmerFrameLayout comes from a third-party library. Its presence is checked like any
      // other view.
      ShimmerFrameLayout textShimmer = ViewBindings.findChildViewById(rootView, id);
      if (textShimmer == null) {
        break missingId;
      }

      id = R.id.update_app_box;
      CardView updateAppBox = ViewBindings.findChildViewById(rootView, id);
      if (updateAppBox == null) {
        break missingId;
      }

      id = R.id.update_app_description;
      MyTextView updateAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (updateAppDescription == null) {
        break missingId;
      }

      // This view, like the one at auto_bazaar_update_disable_mode, is required here but not
      // passed on.
      id = R.id.update_app_disable_mode;
      RelativeLayout updateAppDisableMode = ViewBindings.findChildViewById(rootView, id);
      if (updateAppDisableMode == null) {
        break missingId;
      }

      // This is the last lookup and is required but not stored. If only this view is missing, the
      // message ends in "id/update_app_title".
      id = R.id.update_app_title;
      MyTextView updateAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateAppTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. The three
      // presence-only views are left out here.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, appOrientationDescription,
          appOrientationSelected, appOrientationTitle, autoBazaarUpdateBox,
          autoBazaarUpdateDescription, autoBazaarUpdateTitle, btnBuyCharge, languageBox,
          languageDisable, orientationBox, playLanguageDescription, playLanguageSelected,
          playLanguageTitle, playQualityDescription, playQualitySelected, playQualityTitle,
          playSettingTitle, playSubtitleDescription, playSubtitleSelected, playSubtitleTitle,
          premiumAfarinakBox, premiumNeedTitle, qualityBox, qualityDisable, settingAppTitle,
          subtitleBox, subtitleDisable, textShimmer, updateAppBox, updateAppDescription);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "com.dravabex.afarinak.afarinakapp:id/update_app_title" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind, or out of inflate through bind, to
    // whoever created the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
