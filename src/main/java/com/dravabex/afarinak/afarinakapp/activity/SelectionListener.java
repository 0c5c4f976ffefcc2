/*
 * Forwards quality, audio language and subtitle picks unchanged to the matching methods of
 * VideoExoActivity. One object can then be passed wherever any of the three selection listener
 * interfaces is expected, and the activity's own methods do the actual work.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;

public final class SelectionListener implements OnQualitySelected, OnSubtitleSelected, OnLanguageSelected {
    public final VideoExoActivity activity;

    public SelectionListener(VideoExoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQualityClicked(String quality) {
        activity.onQualityClicked(quality);
    }

    @Override
    public void onLanguageClicked(String language, int rowIndex) {
        activity.onLanguageClicked(language, rowIndex);
    }

    @Override
    public void onSubtitleClicked(String subtitle, String subtitleShortLabel, int rowIndex) {
        activity.onSubtitleClicked(subtitle, subtitleShortLabel, rowIndex);
    }
}
