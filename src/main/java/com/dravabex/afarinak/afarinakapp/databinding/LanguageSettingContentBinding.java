/*
 * Binds the language_setting_content layout and exposes a ConstraintLayout root plus five required
 * child views as final fields. inflate creates the root and passes it to bind. bind looks up the
 * ids fa, language_fa, language_original, language_setting_content and original in that order, and
 * throws naming the first one missing. Otherwise it passes the found views to the constructor,
 * whose parameter order differs from the field order. Fields are set only there.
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

public final class LanguageSettingContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyTextView faText;

  @NonNull
  public final CardView languageFaCard;

  @NonNull
  public final CardView languageOriginalCard;

  /**
   * A LinearLayout found beneath the root under language_setting_content; it is a separate view
   * from rootView.
   */
  @NonNull
  public final LinearLayout languageSettingContent;

  @NonNull
  public final MyTextView originalText;

  /**
   * Parameter order is not field order: the content LinearLayout comes first and the root fourth.
   * Both CardViews and both MyTextViews share types, so swapped arguments compile but bind the
   * wrong views.
   */
  public LanguageSettingContentBinding(@NonNull LinearLayout languageSettingContent,
      @NonNull CardView languageFaCard, @NonNull CardView languageOriginalCard,
      @NonNull ConstraintLayout rootView, @NonNull MyTextView faText,
      @NonNull MyTextView originalText) {
    this.rootView = rootView;
    this.faText = faText;
    this.languageFaCard = languageFaCard;
    this.languageOriginalCard = languageOriginalCard;
    this.languageSettingContent = languageSettingContent;
    this.originalText = originalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSettingContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // A null result breaks out with id naming that view, so with fa and original both absent the
    // message reports fa.
    missingId: {
      id = R.id.fa;
      // The local fa becomes the faText field and languageFa becomes languageFaCard; the locals
      // follow the ids while the fields carry type suffixes.
      MyTextView fa = ViewBindings.findChildViewById(rootView, id);
      if (fa == null) {
        break missingId;
      }

      id = R.id.language_fa;
      CardView languageFa = ViewBindings.findChildViewById(rootView, id);
      if (languageFa == null) {
        break missingId;
      }

      id = R.id.language_original;
      CardView languageOriginal = ViewBindings.findChildViewById(rootView, id);
      if (languageOriginal == null) {
        break missingId;
      }

      id = R.id.language_setting_content;
      // findChildViewById searches below rootView, so this id must sit on a descendant even though
      // the same name labels the layout.
      LinearLayout languageSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingContent == null) {
        break missingId;
      }

      id = R.id.original;
      MyTextView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the field order. The root is cast only here,
      // so a root of another class fails with ClassCastException after all five lookups pass.
      return new LanguageSettingContentBinding(languageSettingContent, languageFa,
          languageOriginal, (ConstraintLayout) rootView, fa, original);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LanguageSettingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSettingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams without attaching. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.language_setting_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
