/*
 * Connects VideoExoAdActivity to the language, subtitle and quality selection interfaces. Each
 * click is passed straight to the activity method of the same name, with the same arguments. It
 * holds no state besides the activity reference.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;

class PlayerSelectionListener implements OnLanguageSelected, OnSubtitleSelected, OnQualitySelected{
    private final VideoExoAdActivity activity;

    public PlayerSelectionListener(VideoExoAdActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLanguageClicked(String language, int position) {
        activity.onLanguageClicked(language,position);

    }

    @Override
    public void onSubtitleClicked(String title, String language, int position) {
        activity.onSubtitleClicked(title,language,position);

    }

    @Override
    public void onQualityClicked(String quality_label) {
        activity.onQualityClicked(quality_label);

    }
}
