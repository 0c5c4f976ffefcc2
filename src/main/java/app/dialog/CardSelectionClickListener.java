/*
 * Handles taps on the option cards of a settings edit screen. Each instance is created with an
 * index that picks one card. A tap marks that card through the CardSelectionManager, shows or
 * hides the section description where that section has one, and copies the card's visible label
 * into the matching field of the ItemSelectedHolder. Quality, orientation, language and subtitle
 * choices each write their own holder field, so one tap changes only one setting. The stored
 * values are the displayed label texts, so whatever reads the holder depends on those strings.
 */
package app.dialog;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.databinding.ContentSettingEditBinding;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.settingApp.CardSelectionManager;
import com.dravabex.afarinak.afarinakapp.utils.settingApp.ItemSelectedHolder;

public final class CardSelectionClickListener implements View.OnClickListener {
    /**
     * Receives each tapped card through select, which handles the visual selection.
     */
    public final CardSelectionManager selectionManager;
    public final ContentSettingEditBinding binding;
    /**
     * Written on each tap; only the field belonging to the tapped card's group changes.
     */
    public final ItemSelectedHolder holder;
    /**
     * Picks the card: 0 and 5 are language, 2 to 4 subtitle, 6 and 7 orientation, 1 and 8 to 10
     * quality, and any other value the 360 quality card.
     */
    public final int index;

    public CardSelectionClickListener(CardSelectionManager cardSelectionManager, ContentSettingEditBinding contentSettingEditBinding, ItemSelectedHolder itemSelectedHolder, int n10) {
        this.index = n10;
        this.selectionManager = cardSelectionManager;
        this.binding = contentSettingEditBinding;
        this.holder = itemSelectedHolder;
    }

    @Override
    public final void onClick(View view) {
        ContentSettingEditBinding contentSettingEditBinding;
        CardView cardView;
        String value;

        switch (this.index) {
            // Any index outside 0 to 10 selects the 360 card, so an unexpected index picks a
            // quality instead of failing.
            default: {
                contentSettingEditBinding = this.binding;
                cardView = contentSettingEditBinding.qualitySettingSection.qualityOption360;
                this.selectionManager.select(cardView);
                // Plain resolutions hide the quality description; only the highest-quality case
                // shows it.
                contentSettingEditBinding.qualitySettingSection.qualitySelectedDescription.setVisibility(View.GONE);
                value = contentSettingEditBinding.qualitySettingSection.quality360.getText().toString();
                // Only selectedValue changes; the other holder fields keep their earlier
                // choices.
                this.holder.selectedValue = value;
                break;
            }
            // 480 follows the same steps as the other plain resolutions, writing selectedValue.
            case 10: {
                contentSettingEditBinding = this.binding;
                cardView = contentSettingEditBinding.qualitySettingSection.qualityOption480;
                this.selectionManager.select(cardView);
                contentSettingEditBinding.qualitySettingSection.qualitySelectedDescription.setVisibility(View.GONE);
                value = contentSettingEditBinding.qualitySettingSection.quality480.getText().toString();
                this.holder.selectedValue = value;
                break;
            }
            case 9: {
                contentSettingEditBinding = this.binding;
                cardView = contentSettingEditBinding.qualitySettingSection.qualityOption720;
                this.selectionManager.select(cardView);
                contentSettingEditBinding.qualitySettingSection.qualitySelectedDescription.setVisibility(View.GONE);
                value = contentSettingEditBinding.qualitySettingSection.quality720.getText().toString();
                this.holder.selectedValue = value;
                break;
            }
            case 8: {
                contentSettingEditBinding = this.binding;
                cardView = contentSettingEditBinding.qualitySettingSection.highestQualityOption;
                this.selectionManager.select(cardView);
                // The description text comes from remote config here, while the smart subtitle
                // case uses a local string resource.
                contentSettingEditBinding.qualitySettingSection.qualitySelectedDescription.setVisibility(View.VISIBLE);
                contentSettingEditBinding.qualitySettingSection.qualitySelectedDescription.setText(RemoteConfig.getRemoteString(R.string.high_quality_selected_description));
                value = contentSettingEditBinding.qualitySettingSection.highestQuality.getText().toString();
                this.holder.selectedValue = value;
                break;
            }
            // Orientation cards have no description line, so only the selection and
            // selectedOrientation change.
            case 7: {
                contentSettingEditBinding = this.binding;
                cardView = contentSettingEditBinding.orientationSettingSection.portraitOrientation;
                this.selectionManager.select(cardView);
                value = contentSettingEditBinding.orientationSettingSection.portrait.getText().toString();
                this.holder.selectedOrientation = value;
                break;
            }
            case 6: {
                contentSettingEditBinding = this.binding;
                cardView = contentSettingEditBinding.orientationSettingSection.landscapeOrientation;
                this.selectionManager.select(cardView);
                value = contentSettingEditBinding.orientationSettingSection.landscape.getText().toString();
                this.holder.selectedOrientation = value;
                break;
            }
            // Language cards have no description either; the label text becomes selectedLanguage.
            case 5: {
                contentSettingEditBinding = this.binding;
                cardView = contentSettingEditBinding.languageSettingSection.languageFaCard;
                this.selectionManager.select(cardView);
                value = contentSettingEditBinding.languageSettingSection.faText.getText().toString();
                this.holder.selectedLanguage = value;
                break;
            }
            case 4: {
                contentSettingEditBinding = this.binding;
                cardView = contentSettingEditBinding.subtitleSettingSection.subtitleOff;
                this.selectionManager.select(cardView);
                // Off and on hide the subtitle description, which only the smart option shows.
                contentSettingEditBinding.subtitleSettingSection.subtitleSelectedDescription.setVisibility(View.GONE);
                value = contentSettingEditBinding.subtitleSettingSection.subtitleOffText.getText().toString();
                this.holder.selectedSubtitle = value;
                break;
            }
            case 3: {
                contentSettingEditBinding = this.binding;
                cardView = contentSettingEditBinding.subtitleSettingSection.subtitleOn;
                this.selectionManager.select(cardView);
                contentSettingEditBinding.subtitleSettingSection.subtitleSelectedDescription.setVisibility(View.GONE);
                value = contentSettingEditBinding.subtitleSettingSection.subtitleOnText.getText().toString();
                this.holder.selectedSubtitle = value;
                break;
            }
            case 2: {
                contentSettingEditBinding = this.binding;
                cardView = contentSettingEditBinding.subtitleSettingSection.smartSubtitle;
                this.selectionManager.select(cardView);
                // Shows a fixed local explanation when smart subtitles are chosen.
                contentSettingEditBinding.subtitleSettingSection.subtitleSelectedDescription.setVisibility(View.VISIBLE);
                contentSettingEditBinding.subtitleSettingSection.subtitleSelectedDescription.setText(R.string.smart_subtitle_description);
                value = contentSettingEditBinding.subtitleSettingSection.smartSubtitleText.getText().toString();
                this.holder.selectedSubtitle = value;
                break;
            }
            // 240 follows the same steps as the other plain resolutions.
            case 1: {
                contentSettingEditBinding = this.binding;
                cardView = contentSettingEditBinding.qualitySettingSection.qualityOption240;
                this.selectionManager.select(cardView);
                contentSettingEditBinding.qualitySettingSection.qualitySelectedDescription.setVisibility(View.GONE);
                value = contentSettingEditBinding.qualitySettingSection.quality240.getText().toString();
                this.holder.selectedValue = value;
                break;
            }
            case 0: {
                contentSettingEditBinding = this.binding;
                cardView = contentSettingEditBinding.languageSettingSection.languageOriginalCard;
                this.selectionManager.select(cardView);
                value = contentSettingEditBinding.languageSettingSection.originalText.getText().toString();
                this.holder.selectedLanguage = value;
                break;
            }
        }
    }
}
