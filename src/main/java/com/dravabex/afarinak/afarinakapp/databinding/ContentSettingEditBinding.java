/*
 * Binds the content_setting_edit layout, which is made of four included sections. bind finds each
 * section's root view among the layout's descendants and passes it to that section's own binding
 * class, then stores the four section bindings beside the root. Sections are handled in a fixed
 * order: language, orientation, quality, subtitle. A missing section root stops binding with a
 * NullPointerException naming its ID, so later sections are never looked up or bound. The section
 * fields are this class's only references below the root.
 */
package com.dravabex.afarinak.afarinakapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.afarinak.afarinakapp.R;

public final class ContentSettingEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set once in the constructor. When built through bind, it is never null, because bind returns
   * only after all four sections are found and bound.
   */
  @NonNull
  public final LanguageSettingContentBinding languageSettingSection;

  @NonNull
  public final OrientationSettingContentBinding orientationSettingSection;

  @NonNull
  public final QualitySettingContentBinding qualitySettingSection;

  @NonNull
  public final SubtitleSettingContentBinding subtitleSettingSection;

  /**
   * The constructor assigns its arguments directly and checks nothing. bind is the path that
   * verifies the views before calling it.
   */
  public ContentSettingEditBinding(@NonNull LinearLayout rootView,
      @NonNull LanguageSettingContentBinding languageSettingSection,
      @NonNull OrientationSettingContentBinding orientationSettingSection,
      @NonNull QualitySettingContentBinding qualitySettingSection,
      @NonNull SubtitleSettingContentBinding subtitleSettingSection) {
    this.rootView = rootView;
    this.languageSettingSection = languageSettingSection;
    this.orientationSettingSection = orientationSettingSection;
    this.qualitySettingSection = qualitySettingSection;
    this.subtitleSettingSection = subtitleSettingSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_setting_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.language_setting_section;
      // Looked up as a plain View and handed whole to the section's binding, which receives the
      // section root rather than this layout's root.
      View languageSettingSection = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingSection == null) {
        break missingId;
      }
      // Binding right after each lookup means any exception thrown by a section's bind leaves this
      // method before the next section is searched. For example, a failure in the language section
      // stops orientation from ever being looked up.
      LanguageSettingContentBinding binding_languageSettingSection = LanguageSettingContentBinding.bind(languageSettingSection);

      id = R.id.orientation_setting_section;
      View orientationSettingSection = ViewBindings.findChildViewById(rootView, id);
      if (orientationSettingSection == null) {
        break missingId;
      }
      OrientationSettingContentBinding binding_orientationSettingSection = OrientationSettingContentBinding.bind(orientationSettingSection);

      id = R.id.quality_setting_section;
      View qualitySettingSection = ViewBindings.findChildViewById(rootView, id);
      if (qualitySettingSection == null) {
        break missingId;
      }
      QualitySettingContentBinding binding_qualitySettingSection = QualitySettingContentBinding.bind(qualitySettingSection);

      id = R.id.subtitle_setting_section;
      View subtitleSettingSection = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSettingSection == null) {
        break missingId;
      }
      // Subtitle is last, so it is bound only once the other three sections have been found and
      // bound.
      SubtitleSettingContentBinding binding_subtitleSettingSection = SubtitleSettingContentBinding.bind(subtitleSettingSection);

      // The four section bindings are passed in the same order as the constructor's parameters.
      // The root cast requires a LinearLayout.
      return new ContentSettingEditBinding((LinearLayout) rootView, binding_languageSettingSection,
          binding_orientationSettingSection, binding_qualitySettingSection,
          binding_subtitleSettingSection);
    }
    // Only a break reaches this point, and only when a section root is absent, with id naming that
    // section. Failures inside a section's own bind leave by their own path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
