/*
 * Takes quality, audio-language and subtitle choices from the selection interfaces and forwards
 * each, with the same arguments, to the matching method on one VideoExoAd2Activity. This lets a
 * single object be given wherever any of the three listeners is needed.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;

public final class PlayerSelectionForwarder implements OnQualitySelected, OnLanguageSelected, OnSubtitleSelected {


    /**
     * All three callbacks go to this one activity. Each forwarding call is made directly, with no
     * checks or thread switching of its own.
     */
    public final VideoExoAd2Activity activity;

    public PlayerSelectionForwarder(VideoExoAd2Activity videoExoAd2Activity) {
        activity = videoExoAd2Activity;
    }

    @Override
    public void onQualityClicked(final String qualityName) {
        activity.onQualityClicked(qualityName);
    }

    @Override
    public void onLanguageClicked(final String languageName, final int languageId) {
        activity.onLanguageClicked(languageName, languageId);
    }

    @Override
    public void onSubtitleClicked(final String subtitleName, final String subtitlePath, final int subtitleId) {
        activity.onSubtitleClicked(subtitleName, subtitlePath, subtitleId);
    }
}
