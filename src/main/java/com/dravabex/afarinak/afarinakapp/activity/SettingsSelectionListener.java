/*
 * Receives the value picked in SettingsActivity's language, subtitle, quality and orientation
 * dialogs, shows it in the matching row and stores it in PrefManager. A null value means nothing
 * was picked: the row is refilled from the stored preference and nothing is written. The four
 * handlers work the same way, each on its own row and preference.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.utils.settingApp.DialogHelper;

public final class SettingsSelectionListener implements DialogHelper.onLanguageSubmit, DialogHelper.onSubtitleSubmit, DialogHelper.onQualitySubmit, DialogHelper.onorientationSubmit {
    public final SettingsActivity activity;

    public SettingsSelectionListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLanguageSelected(String value) {
        // Null refreshes the label from the stored setting, so the row and the preference stay in
        // agreement.
        if (value == null) {
            activity.binding.languageValueText.setText(PrefManager.get().getLanguageConfiguration());
        } else {
            // The label is updated first, then the new value replaces the stored language.
            activity.binding.languageValueText.setText(value);
            PrefManager.get().setLanguageConfiguration(value);
        }
    }

    @Override
    public void onSubtitleSelected(String value) {
        // For example, a null subtitle result shows the previously saved subtitle setting
        // unchanged.
        if (value == null) {
            activity.binding.subtitleValueText.setText(PrefManager.get().getSubtitleConfiguration());
        } else {
            activity.binding.subtitleValueText.setText(value);
            PrefManager.get().setSubtitleConfiguration(value);
        }
    }

    @Override
    public void onQualitySelected(String value) {
        if (value == null) {
            activity.binding.qualityValueText.setText(PrefManager.get().getQualityConfiguration());
        } else {
            activity.binding.qualityValueText.setText(value);
            PrefManager.get().setQualityConfiguration(value);
        }
    }

    @Override
    public void onorientationSelected(String value) {
        if (value == null) {
            activity.binding.orientationValueText.setText(PrefManager.get().getOrientationConfiguration());
        } else {
            activity.binding.orientationValueText.setText(value);
            PrefManager.get().setOrientationConfiguration(value);
        }
    }

}
