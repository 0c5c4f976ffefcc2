/*
 * Builds the settings-edit dialogs: a shared dialog shell and four pickers for language, video
 * quality, subtitle and orientation. Each picker inflates the same ContentSettingEditBinding,
 * shows its own section, hides the other three and registers its option cards with a fresh
 * CardSelectionManager. It then highlights the card that matches the value stored in PrefManager
 * and attaches click listeners that write into a fresh ItemSelectedHolder. The built view goes to
 * showCustomDialog, whose OK button runs a lambda that reads the picker's holder field, passes it
 * to the caller's submit interface and dismisses the dialog. Per-dialog state lives only in those
 * two local objects.
 */
package com.dravabex.afarinak.afarinakapp.utils.settingApp;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;

import app.dialog.CardSelectionClickListener;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.databinding.ContentSettingEditBinding;
import com.dravabex.afarinak.afarinakapp.databinding.CustomDialogEditSettingBinding;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import java.util.Objects;

public class DialogHelper {

    /**
     * Called from the OK button with the open dialog, and the implementation decides whether to
     * dismiss it, since OK itself does not.
     */
    public interface OnDialogResultListener {
        void onResult(Dialog dialog);
    }

    /**
     * Wraps contentView in the shared dialog layout, sizes the window to a share of the screen
     * width and wires the three buttons. The dialog is shown before the method returns, and
     * callers learn the outcome only through the listener.
     */
    public static void showCustomDialog(
            Context context,
            View contentView,
            @StringRes int title,
            OnDialogResultListener onDialogResultListener) {

        CustomDialogEditSettingBinding customDialogEditSettingBinding =
                CustomDialogEditSettingBinding.inflate(LayoutInflater.from(context));
        // With the dialog cancelable, the back key can dismiss it without going through OK.
        Dialog dialog = new Dialog(context, R.style.CustomDialogEditProfile);
        dialog.setContentView(customDialogEditSettingBinding.getRoot());
        dialog.setCancelable(true);
        // title is a string resource id, so setText(int) resolves it from local resources, not
        // through RemoteConfig.
        customDialogEditSettingBinding.txtTitle.setText(title);

        Window window = dialog.getWindow();
        // Without a window, the background and sizing steps are skipped and the style's defaults
        // apply.
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.edge);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copying the current attributes first means setAttributes below changes only the
            // width and height and keeps the other window values.
            layoutParams.copyFrom(window.getAttributes());

            int width = context.getResources().getDisplayMetrics().widthPixels;

            // Width is a share of the current screen width in pixels, truncated by the int cast: a
            // 1080 px portrait screen gives (int)(1080*0.8) = 864, and a 2340 px landscape screen
            // gives (int)(2340*0.5) = 1170.
            int orientation = context.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = (int) (width * 0.5);
            } else {
                layoutParams.width = (int) (width * 0.8);
            }

            // Height follows the content, so the visible picker section decides the dialog's
            // height.
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        ViewGroup viewData = customDialogEditSettingBinding.viewData;
        // Clears anything the shell layout placed in the container so that only contentView is
        // shown.
        viewData.removeAllViews();

        // A View may have only one parent, and addView throws IllegalStateException for a view
        // that is still attached, so contentView is detached first.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }

        viewData.addView(contentView);

        // OK leaves dismissal to the listener, and every picker below dismisses after reporting
        // its choice.
        customDialogEditSettingBinding.btnOk.setOnClickListener(
                v -> onDialogResultListener.onResult(dialog)
        );

        // Cancel and close both dismiss without calling the listener, so the caller receives no
        // result.
        customDialogEditSettingBinding.btnCancel.setOnClickListener(
                v -> dialog.dismiss()
        );

        customDialogEditSettingBinding.btnClose.setOnClickListener(
                v -> dialog.dismiss()
        );


        dialog.show();
    }

    public interface onLanguageSubmit {
        void onLanguageSelected(String result);
    }

    /**
     * Shows the language picker with two cards. The stored language only sets the initial
     * highlight, and the reported result comes from holder.selectedLanguage.
     */
    public static void showLanguageSettingDialog(
            Context context,
            @StringRes int title,
            onLanguageSubmit onLanguageSubmit) {

        ItemSelectedHolder holder = new ItemSelectedHolder();
        CardSelectionManager manager = new CardSelectionManager();

        ContentSettingEditBinding contentSettingEditBinding =
                ContentSettingEditBinding.inflate(LayoutInflater.from(context));
        // The shared layout holds all four sections: this picker makes the language content
        // visible and hides the roots of the other three.
        contentSettingEditBinding.languageSettingSection.languageSettingContent.setVisibility(View.VISIBLE);
        contentSettingEditBinding.qualitySettingSection.getRoot().setVisibility(View.GONE);
        contentSettingEditBinding.subtitleSettingSection.getRoot().setVisibility(View.GONE);
        contentSettingEditBinding.orientationSettingSection.getRoot().setVisibility(View.GONE);

        // These labels come from local resources, while the comparison below uses RemoteConfig
        // strings for the same ids, so the initial highlight appears only when the stored value
        // equals the remote string.
        contentSettingEditBinding.languageSettingSection.faText.setText(R.string.language_fa_text);
        contentSettingEditBinding.languageSettingSection.originalText.setText(R.string.language_original_text);

        CardView originalLanguage = contentSettingEditBinding.languageSettingSection.languageOriginalCard;
        manager.registerCard(originalLanguage);

        CardView faLanguage = contentSettingEditBinding.languageSettingSection.languageFaCard;
        manager.registerCard(faLanguage);

        // Objects.equals accepts a null stored value, and a value that matches neither option
        // leaves both cards plain.
        if (Objects.equals(PrefManager.get().getLanguageConfiguration(), RemoteConfig.getRemoteString(R.string.language_fa_text))) {
            manager.select(faLanguage);
        } else if (Objects.equals(PrefManager.get().getLanguageConfiguration(), RemoteConfig.getRemoteString(R.string.language_original_text))) {
            manager.select(originalLanguage);
        }

        // the last argument tells the listener which option the card stands for
        originalLanguage.setOnClickListener(new CardSelectionClickListener(
                manager,
                contentSettingEditBinding,
                holder,
                0));

        faLanguage.setOnClickListener(new CardSelectionClickListener(
                manager,
                contentSettingEditBinding,
                holder,
                5));

        View contentView = contentSettingEditBinding.getRoot();

        // The OK lambda reads the holder when OK is clicked, so it sees whatever the card
        // listeners wrote last.
        showCustomDialog(context,
                contentView,
                title,
                dialog -> {
                    // Nothing in this method prefills holder.selectedLanguage, so pressing OK
                    // without clicking a card passes null.
                    onLanguageSubmit.onLanguageSelected(holder.selectedLanguage);
                    dialog.dismiss();
                }
        );
    }

    public interface onQualitySubmit {
        void onQualitySelected(String value);
    }

    /**
     * Shows the quality picker with six cards. Its result field, selectedValue, holds the chosen
     * card's label text, and it is prefilled from the matching label when the stored setting is
     * the highest quality or a fixed resolution.
     */
    public static void showQualitySettingDialog(
            Context context,
            @StringRes int title,
            onQualitySubmit onQualitySubmit) {

        ItemSelectedHolder itemSelectedHolder = new ItemSelectedHolder();
        CardSelectionManager manager = new CardSelectionManager();

        ContentSettingEditBinding contentSettingEditBinding =
                ContentSettingEditBinding.inflate(LayoutInflater.from(context));
        contentSettingEditBinding.qualitySettingSection.qualitySettingContent.setVisibility(View.VISIBLE);
        contentSettingEditBinding.languageSettingSection.getRoot().setVisibility(View.GONE);
        contentSettingEditBinding.subtitleSettingSection.getRoot().setVisibility(View.GONE);
        contentSettingEditBinding.orientationSettingSection.getRoot().setVisibility(View.GONE);

        // The labels use the same RemoteConfig strings that the comparisons below use, so a
        // prefilled selectedValue matches the stored setting text.
        contentSettingEditBinding.qualitySettingSection.highestQuality
                .setText(RemoteConfig.getRemoteString(R.string.highest_quality));

        contentSettingEditBinding.qualitySettingSection.autoQuality
                .setText(RemoteConfig.getRemoteString(R.string.auto_quality_player));

        contentSettingEditBinding.qualitySettingSection.quality720
                .setText(RemoteConfig.getRemoteString(R.string.quality_720p));

        contentSettingEditBinding.qualitySettingSection.quality480
                .setText(RemoteConfig.getRemoteString(R.string.quality_480p));

        contentSettingEditBinding.qualitySettingSection.quality360
                .setText(RemoteConfig.getRemoteString(R.string.quality_360p));

        contentSettingEditBinding.qualitySettingSection.quality240
                .setText(RemoteConfig.getRemoteString(R.string.quality_240p));

        // All six cards are registered, and the auto card gets a different click listener below.
        CardView autoQualityOption = contentSettingEditBinding.qualitySettingSection.autoQualityOption;
        manager.registerCard(autoQualityOption);

        CardView highestQualityOption = contentSettingEditBinding.qualitySettingSection.highestQualityOption;
        manager.registerCard(highestQualityOption);

        CardView qualityOption720 = contentSettingEditBinding.qualitySettingSection.qualityOption720;
        manager.registerCard(qualityOption720);

        CardView qualityOption480 = contentSettingEditBinding.qualitySettingSection.qualityOption480;
        manager.registerCard(qualityOption480);

        CardView qualityOption360 = contentSettingEditBinding.qualitySettingSection.qualityOption360;
        manager.registerCard(qualityOption360);

        CardView qualityOption240 = contentSettingEditBinding.qualitySettingSection.qualityOption240;
        manager.registerCard(qualityOption240);

        // The checks run auto first, then highest, then each fixed resolution from 720p down, and
        // the first equal string wins. A value that matches none leaves every card plain and
        // selectedValue null.
        if (PrefManager.get().getQualityConfiguration()
                .equals(RemoteConfig.getRemoteString(R.string.auto_quality_player))) {

            // The auto branch shows the description and highlights the card, and selectedValue is
            // written only when the auto card is clicked.
            contentSettingEditBinding.qualitySettingSection.qualitySelectedDescription
                    .setVisibility(View.VISIBLE);
            manager.select(autoQualityOption);
            contentSettingEditBinding.qualitySettingSection.qualitySelectedDescription
                    .setText(RemoteConfig.getRemoteString(R.string.auto_quality_selected_description));

            manager.select(autoQualityOption);
        } else {
            if (PrefManager.get().getQualityConfiguration()
                    .equals(RemoteConfig.getRemoteString(R.string.highest_quality))) {

                manager.select(highestQualityOption);

                contentSettingEditBinding.qualitySettingSection.qualitySelectedDescription
                        .setVisibility(View.VISIBLE);
                contentSettingEditBinding.qualitySettingSection.qualitySelectedDescription
                        .setText(RemoteConfig.getRemoteString(R.string.high_quality_selected_description));

                // Storing the label here means that pressing OK without touching a card reports
                // the current setting unchanged.
                itemSelectedHolder.selectedValue = contentSettingEditBinding.qualitySettingSection.highestQuality
                        .getText().toString();

            } else if (PrefManager.get().getQualityConfiguration()
                    .equals(RemoteConfig.getRemoteString(R.string.quality_720p))) {

                // Trace for a stored 720p string: it fails the auto and highest checks and matches
                // quality_720p, so the 720 card is highlighted, the description is hidden and
                // selectedValue takes the 720 label, which OK then reports if no card is clicked.
                manager.select(qualityOption720);

                // Fixed resolutions have no description, so the description view is hidden.
                contentSettingEditBinding.qualitySettingSection.qualitySelectedDescription
                        .setVisibility(View.GONE);

                itemSelectedHolder.selectedValue = contentSettingEditBinding.qualitySettingSection.quality720
                        .getText().toString();

            } else if (PrefManager.get().getQualityConfiguration()
                    .equals(RemoteConfig.getRemoteString(R.string.quality_480p))) {

                manager.select(qualityOption480);

                contentSettingEditBinding.qualitySettingSection.qualitySelectedDescription
                        .setVisibility(View.GONE);

                itemSelectedHolder.selectedValue = contentSettingEditBinding.qualitySettingSection.quality480
                        .getText().toString();

            } else if (PrefManager.get().getQualityConfiguration()
                    .equals(RemoteConfig.getRemoteString(R.string.quality_360p))) {

                manager.select(qualityOption360);

                contentSettingEditBinding.qualitySettingSection.qualitySelectedDescription
                        .setVisibility(View.GONE);

                itemSelectedHolder.selectedValue = contentSettingEditBinding.qualitySettingSection.quality360
                        .getText().toString();

            } else if (PrefManager.get().getQualityConfiguration()
                    .equals(RemoteConfig.getRemoteString(R.string.quality_240p))) {

                manager.select(qualityOption240);

                contentSettingEditBinding.qualitySettingSection.qualitySelectedDescription
                        .setVisibility(View.GONE);

                itemSelectedHolder.selectedValue = contentSettingEditBinding.qualitySettingSection.quality240
                        .getText().toString();
            }
        }

        // Each fixed option gets a CardSelectionClickListener with its own code, while the auto
        // card uses AutoQualityClickListener, which writes selectedValue itself and shows the auto
        // description.
        highestQualityOption.setOnClickListener(
                new CardSelectionClickListener(manager,
                        contentSettingEditBinding,
                        itemSelectedHolder,
                        8));

        qualityOption720.setOnClickListener(
                new CardSelectionClickListener(manager,
                        contentSettingEditBinding,
                        itemSelectedHolder,
                        9));

        qualityOption480.setOnClickListener(
                new CardSelectionClickListener(manager,
                        contentSettingEditBinding,
                        itemSelectedHolder,
                        10));

        qualityOption360.setOnClickListener(
                new CardSelectionClickListener(manager,
                        contentSettingEditBinding,
                        itemSelectedHolder,
                        11));

        qualityOption240.setOnClickListener(
                new CardSelectionClickListener(manager,
                        contentSettingEditBinding,
                        itemSelectedHolder,
                        1));

        autoQualityOption.setOnClickListener(new AutoQualityClickListener(manager, contentSettingEditBinding, itemSelectedHolder));

        View contentView = contentSettingEditBinding.getRoot();

        showCustomDialog(context,
                contentView,
                title,
                dialog -> {
                    // Reports selectedValue, the field that the prefill branches and
                    // AutoQualityClickListener write.
                    onQualitySubmit.onQualitySelected(itemSelectedHolder.selectedValue);
                    dialog.dismiss();
                }
        );
    }

    public interface onSubtitleSubmit {
        void onSubtitleSelected(String value);
    }

    /**
     * Shows the subtitle picker with three cards. The initial highlight follows the stored
     * subtitle setting, and OK reports holder.selectedSubtitle, which this method does not
     * prefill.
     */
    public static void showSubtitleSettingDialog(
            Context context,
            @StringRes int title,
            onSubtitleSubmit onSubtitleSubmit) {

        ItemSelectedHolder holder = new ItemSelectedHolder();
        CardSelectionManager manager = new CardSelectionManager();

        ContentSettingEditBinding contentSettingEditBinding =
                ContentSettingEditBinding.inflate(LayoutInflater.from(context));
        contentSettingEditBinding.subtitleSettingSection.subtitleSettingContent.setVisibility(View.VISIBLE);
        contentSettingEditBinding.qualitySettingSection.getRoot().setVisibility(View.GONE);
        contentSettingEditBinding.languageSettingSection.getRoot().setVisibility(View.GONE);
        contentSettingEditBinding.orientationSettingSection.getRoot().setVisibility(View.GONE);

        // These labels use local resources, while the comparisons below use RemoteConfig strings
        // for the same ids.
        contentSettingEditBinding.subtitleSettingSection.smartSubtitleText
                .setText(R.string.smart_subtitle_text);

        contentSettingEditBinding.subtitleSettingSection.subtitleOnText
                .setText(R.string.subtitle_enable_text);

        contentSettingEditBinding.subtitleSettingSection.subtitleOffText
                .setText(R.string.subtitle_disable_text);

        CardView subtitleSmart = contentSettingEditBinding.subtitleSettingSection.smartSubtitle;
        manager.registerCard(subtitleSmart);

        CardView subtitleOn = contentSettingEditBinding.subtitleSettingSection.subtitleOn;
        manager.registerCard(subtitleOn);

        CardView subtitleOff = contentSettingEditBinding.subtitleSettingSection.subtitleOff;
        manager.registerCard(subtitleOff);

        // Only the smart option shows a description, and on and off hide it. An unmatched stored
        // value highlights no card and leaves the description's visibility as inflated.
        if (Objects.equals(PrefManager.get().getSubtitleConfiguration(), RemoteConfig.getRemoteString(R.string.smart_subtitle_text))) {
            manager.select(subtitleSmart);
            contentSettingEditBinding.subtitleSettingSection.subtitleSelectedDescription
                    .setVisibility(View.VISIBLE);
            contentSettingEditBinding.subtitleSettingSection.subtitleSelectedDescription
                    .setText(R.string.smart_subtitle_description);
        } else if (Objects.equals(PrefManager.get().getSubtitleConfiguration(), RemoteConfig.getRemoteString(R.string.subtitle_enable_text))) {
            manager.select(subtitleOn);
            contentSettingEditBinding.subtitleSettingSection.subtitleSelectedDescription
                    .setVisibility(View.GONE);
        } else if (Objects.equals(PrefManager.get().getSubtitleConfiguration(), RemoteConfig.getRemoteString(R.string.subtitle_disable_text))) {
            manager.select(subtitleOff);
            contentSettingEditBinding.subtitleSettingSection.subtitleSelectedDescription.
                    setVisibility(View.GONE);
        }

        subtitleSmart.setOnClickListener(new CardSelectionClickListener(manager, contentSettingEditBinding, holder, 2));
        subtitleOn.setOnClickListener(new CardSelectionClickListener(manager, contentSettingEditBinding, holder, 3));
        subtitleOff.setOnClickListener(new CardSelectionClickListener(manager, contentSettingEditBinding, holder, 4));

        View contentView = contentSettingEditBinding.getRoot();

        showCustomDialog(context,
                contentView,
                title,
                dialog -> {
                    onSubtitleSubmit.onSubtitleSelected(holder.selectedSubtitle);
                    dialog.dismiss();
                }
        );
    }

    public interface onorientationSubmit {
        void onorientationSelected(String result);
    }

    /**
     * Shows the orientation picker with two cards. Landscape is checked first, and OK reports
     * holder.selectedOrientation, which this method does not prefill.
     */
    public static void showorientationSettingDialog(
            Context context,
            @StringRes int title,
            onorientationSubmit onorientationSubmit) {

        ItemSelectedHolder holder = new ItemSelectedHolder();
        CardSelectionManager manager = new CardSelectionManager();

        ContentSettingEditBinding contentSettingEditBinding =
                ContentSettingEditBinding.inflate(LayoutInflater.from(context));
        contentSettingEditBinding.orientationSettingSection.orientationSettingContent.setVisibility(View.VISIBLE);
        contentSettingEditBinding.qualitySettingSection.getRoot().setVisibility(View.GONE);
        contentSettingEditBinding.subtitleSettingSection.getRoot().setVisibility(View.GONE);
        contentSettingEditBinding.languageSettingSection.getRoot().setVisibility(View.GONE);

        // Unlike the language and subtitle pickers, these labels come from RemoteConfig, the same
        // source as the comparisons below.
        contentSettingEditBinding.orientationSettingSection.portrait
                .setText(RemoteConfig.getRemoteString(R.string.portrait_orientation_text));

        contentSettingEditBinding.orientationSettingSection.landscape
                .setText(RemoteConfig.getRemoteString(R.string.landscape_orientation_text));

        CardView portrait = contentSettingEditBinding.orientationSettingSection.portraitOrientation;
        manager.registerCard(portrait);

        CardView landscape = contentSettingEditBinding.orientationSettingSection.landscapeOrientation;
        manager.registerCard(landscape);

        if (Objects.equals(PrefManager.get().getOrientationConfiguration(), RemoteConfig.getRemoteString(R.string.landscape_orientation_text))) {
            manager.select(landscape);
        } else if (Objects.equals(PrefManager.get().getOrientationConfiguration(), RemoteConfig.getRemoteString(R.string.portrait_orientation_text))) {
            manager.select(portrait);
        }

        landscape.setOnClickListener(new CardSelectionClickListener(manager, contentSettingEditBinding, holder, 6));
        portrait.setOnClickListener(new CardSelectionClickListener(manager, contentSettingEditBinding, holder, 7));

        View contentView = contentSettingEditBinding.getRoot();

        showCustomDialog(context,
                contentView,
                title,
                dialog -> {
                    onorientationSubmit.onorientationSelected(holder.selectedOrientation);
                    dialog.dismiss();
                }
        );
    }

}
