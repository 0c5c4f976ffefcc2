/*
 * Handles a click on the auto-quality card in the quality picker. It highlights that card through
 * the shared CardSelectionManager, shows the auto-quality description, and records the card's
 * label in the holder whose value the dialog's OK handler later reports.
 */
package com.dravabex.afarinak.afarinakapp.utils.settingApp;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.databinding.ContentSettingEditBinding;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

public final class AutoQualityClickListener implements View.OnClickListener {

    public final CardSelectionManager manager;
    public final ContentSettingEditBinding binding;
    public final ItemSelectedHolder holder;

    public AutoQualityClickListener(CardSelectionManager manager, ContentSettingEditBinding binding, ItemSelectedHolder holder) {
        this.manager = manager;
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        CardView autoQualityOption = this.binding.qualitySettingSection.autoQualityOption;
        this.manager.select(autoQualityOption);

        binding.qualitySettingSection.qualitySelectedDescription
                .setVisibility(View.VISIBLE);
        binding.qualitySettingSection.qualitySelectedDescription
                .setText(RemoteConfig.getRemoteString(R.string.auto_quality_selected_description));
        // The label was set from the same RemoteConfig string that showQualitySettingDialog
        // compares with the stored quality, so the reported value matches that setting's text.
        String selectedValue = this.binding.qualitySettingSection.autoQuality.getText().toString();
        holder.selectedValue = selectedValue;
    }
}
