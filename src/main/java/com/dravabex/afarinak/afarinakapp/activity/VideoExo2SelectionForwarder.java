/*
 * Lets one object act as the subtitle, language and quality selection listener. Each callback is
 * passed on, with its arguments unchanged, to the method of the same name on VideoExo2Activity.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;

public final class VideoExo2SelectionForwarder implements OnSubtitleSelected, OnLanguageSelected, OnQualitySelected {

    /**
     * The activity stays reachable for as long as anything holding this forwarder keeps it.
     */
    public final VideoExo2Activity activity;

    public VideoExo2SelectionForwarder(VideoExo2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLanguageClicked(String str, int i) {
        this.activity.onLanguageClicked(str, i);
    }

    @Override
    public void onQualityClicked(String str) {
        this.activity.onQualityClicked(str);
    }

    @Override
    public void onSubtitleClicked(String str, String str2, int i) {
        this.activity.onSubtitleClicked(str, str2, i);
    }
}
