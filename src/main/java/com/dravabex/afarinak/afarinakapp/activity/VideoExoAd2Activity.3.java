package com.dravabex.afarinak.afarinakapp.activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;
import com.dravabex.afarinak.afarinakapp.model.AdData;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Subtitle;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.user.RemoteSettings;
import helper.QualityLabelFormatter;

import java.util.ArrayList;
import java.util.List;

@Keep
public class VideoExoAd2Activity extends BaseActivity implements Player.Listener, OnLanguageSelected, OnSubtitleSelected, OnQualitySelected{

    /**
     * Static, so it is shared by every instance and outlives any one activity. Code that reads it
     * must allow for a value left by an earlier screen, or for null.
     */
    private static Content currentContent;
    TextView txtQuality;
    PlayerView playerView;
    ExoPlayer simpleExoPlayer;
    Content contentNextEpisode;
    private MyTextView playerQualityBar;
    private MyTextView playerQualityBarNotCharged;
    TextView txtSubtitleLanguageSelected;

    ConstraintLayout constraintLayoutRefreshPlayer;
    ConstraintLayout constraintLayoutSuggestion;

    ConstraintLayout constraintLayoutCreditSuggestions;
    ConstraintLayout constraintLayoutCloseCreditSuggestions;

    ConstraintLayout constraintLayoutCreditEpisodeSuggestions;
    ConstraintLayout constraintLayoutCreditEpisodeSuggestionsCompleted;
    ConstraintLayout constraintLayoutCloseCreditEpisodeSuggestions;

    Content contentNextEpisodeCredit;
    ImageView imageViewFullScreen;
    ImageView imageViewEpisode;
    ImageView imageViewSettingsPlayer;
    ImageView imageViewMultiSubtitle;
    ImageView imageViewMiracast;
    ImageView setting;
    List<Subtitle> subtitleList = new ArrayList<>();
    boolean qualityIsDisable = false;
    boolean languageIsDisable = false;
    boolean episodeIsDisable = false;
    boolean miracastIsDisable = false;
    boolean subtitleIsDisable = false;

    private DefaultTrackSelector trackSelector;

    private int subtitlePositionSelected = 0;
    private boolean subtitleStatus = false;
    Integer idNextEpisode = null;
    Integer idPreviousEpisode = null;

    ImageView imageViewNextEpisode;
    ImageView imageViewPreviousEpisode;

    String coverUrlNextEpisodeForCredit = null;

    /**
     * Set through the static setter before the activity runs, not passed in the intent.
     */
    private static AdData adDataEpisode;

    public static void setAdDataEpisode(AdData adDataEpisode){
        VideoExoAd2Activity.adDataEpisode = adDataEpisode;
    }

    boolean isPreRollTabMediaItem = true;

    /**
     * These tab values are static and are filled by the setters below from outside the activity.
     */
    private static long WATCH_TIME_TAB;
    private static long SKIP_TIME_TAB;
    private static boolean SKIPPED_TAB;


    public static void setWatchTimeTab(long watchTimeTab) {
        WATCH_TIME_TAB = watchTimeTab;
    }

    public static void setSkipTimeTab(long skipTimeTab) {
        SKIP_TIME_TAB = skipTimeTab;
    }

    /**
     * The shown code only ever sets this flag to true.
     */
    public static void setSkippedTab() {
        SKIPPED_TAB = true;
    }


    private static boolean displayLogo;



    /**
     * Reuses the episode cached for the credits overlay when there is one, so no second request is
     * made. Otherwise it fetches with mode 0. currentContent must be non-null whenever
     * idNextEpisode is set, or getType() throws.
     */
    private void getNextEpisodeContent() {
        if (idNextEpisode != null){
            int orientation = getResources().getConfiguration().orientation;
            getResources().getInteger(R.integer.column_count);
            currentContent.getType();

            if (contentNextEpisodeCredit == null){
                Api.get().getContent(idNextEpisode).enqueue(new EpisodeFetchCallback(this, 0));
            }else {
                contentNextEpisode = contentNextEpisodeCredit;
                loadContentNextEpisode(contentNextEpisodeCredit);
            }
        }
    }


    /**
     * Mode 1 fetch. When the episode is already cached, only the stored cover URL is reused, and
     * contentNextEpisode is not reassigned.
     */
    private void getNextEpisodeContentForCredit() {
        if (idNextEpisode != null){
            int orientation = getResources().getConfiguration().orientation;
            getResources().getInteger(R.integer.column_count);
            currentContent.getType();

            if (contentNextEpisodeCredit == null){
                Api.get().getContent(idNextEpisode).enqueue(new EpisodeFetchCallback(this, 1));

            }else {
                loadContentHandlerNextEpisodeForCredit(coverUrlNextEpisodeForCredit);
            }
        }
    }


    /**
     * Mode 2 fetch. It follows the same cache rule as the credit variant above.
     */
    private void getNextEpisodeContentForCreditCompleted() {
        if (idNextEpisode != null){
            int orientation = getResources().getConfiguration().orientation;
            getResources().getInteger(R.integer.column_count);
            currentContent.getType();

            if (contentNextEpisodeCredit == null){
                Api.get().getContent(idNextEpisode).enqueue(new EpisodeFetchCallback(this, 2));

            }else {
                loadContentHandlerNextEpisodeForCreditCompleted(coverUrlNextEpisodeForCredit);
            }
        }
    }

    /**
     * The previous episode is never cached, so every call sends a new mode 3 request.
     */
    private void getPreviousEpisodeContent() {
        if (idPreviousEpisode != null){
            int orientation = getResources().getConfiguration().orientation;
            getResources().getInteger(R.integer.column_count);
            currentContent.getType();
            Api.get().getContent(idPreviousEpisode).enqueue(new EpisodeFetchCallback(this, 3));
        }
    }


    /**
     * Requests the audio count only when the subtitle count reaches the remote threshold. For
     * example, with a threshold of 2 and one subtitle, no request is sent.
     */
    private void getAudioCountContent(int episodeId) {
        if (subtitleList.size() >= RemoteConfig.getSettings().getSubtitleAutoEnableSubtitleLanguageCount()){
            Api.get().getAudioCount(episodeId).enqueue(new AudioCountCallback(this));
        }
    }



    private String getCoverUrl(){
        return getIntent().getStringExtra("cover_url");
    }


    private void disableFullScreenOption() {
        imageViewFullScreen.setEnabled(false);
        imageViewFullScreen.setClickable(false);
        imageViewFullScreen.setAlpha(0.30f);
    }




    /**
     * Disabled controls stay visible and are dimmed to 30% instead of being hidden. The flag
     * records the state for later checks.
     */
    private void disableEpisodePlayer() {
        episodeIsDisable = true;
        imageViewEpisode.setVisibility(View.VISIBLE);
        imageViewEpisode.setAlpha(0.30f);
    }


    /**
     * During pre-roll, the cast icon's visibility follows the settings icon, so it is hidden only
     * when settings is GONE. It is always dimmed.
     */
    private void disableMiracastPlayer() {
        miracastIsDisable = true;
        if (isPreRollTabMediaItem) {
            if (imageViewSettingsPlayer.getVisibility() == View.GONE) {
                imageViewMiracast.setVisibility(View.GONE);
            } else {
                imageViewMiracast.setVisibility(View.VISIBLE);
            }
        }else {
            imageViewMiracast.setVisibility(View.VISIBLE);
        }
        imageViewMiracast.setAlpha(0.30f);
    }


    private void disablePlayerLanguage() {
        languageIsDisable = true;
        showLanguageFreePlayer();
    }

    /**
     * The quality text is hidden and the settings icon is shown dimmed in its place.
     */
    private void disablePlayerQuality() {
        qualityIsDisable = true;
        setting.setVisibility(View.VISIBLE);
        txtQuality.setVisibility(View.GONE);
        setting.setAlpha(0.30f);
    }

    private void disableSubtitlePlayer() {
        subtitleIsDisable = true;
        imageViewMultiSubtitle.setVisibility(View.VISIBLE);
        imageViewMultiSubtitle.setAlpha(0.30f);
    }


    /**
     * INVISIBLE, not GONE, so the icon keeps its space in the layout.
     */
    private void hideNextEpisodeIcon() {
        if (imageViewNextEpisode.getVisibility() == View.VISIBLE) {
            imageViewNextEpisode.setVisibility(View.INVISIBLE);
        }
    }

    private void enableNextEpisodeIcon() {
        imageViewNextEpisode.setClickable(true);
        imageViewNextEpisode.setEnabled(true);
        imageViewNextEpisode.setAlpha(1.0f);
    }

    private void disableNextEpisodeIcon() {
        imageViewNextEpisode.setClickable(false);
        imageViewNextEpisode.setEnabled(false);
        imageViewNextEpisode.setAlpha(0.30f);
    }

    private void hidePreviousEpisodeIcon() {
        if (imageViewPreviousEpisode.getVisibility() == View.VISIBLE) {
            imageViewPreviousEpisode.setVisibility(View.INVISIBLE);
        }
    }

    private void enablePreviousEpisodeIcon() {
        imageViewPreviousEpisode.setClickable(true);
        imageViewPreviousEpisode.setEnabled(true);
        imageViewPreviousEpisode.setAlpha(1.0f);
    }

    private void disablePreviousEpisodeIcon() {
        imageViewPreviousEpisode.setClickable(false);
        imageViewPreviousEpisode.setEnabled(false);
        imageViewPreviousEpisode.setAlpha(0.30f);
    }


    private void enableSettingPlayer() {
        imageViewSettingsPlayer.setVisibility(View.VISIBLE);
        imageViewSettingsPlayer.setAlpha(1.0f);
        imageViewSettingsPlayer.setClickable(true);
        imageViewSettingsPlayer.setEnabled(true);
    }

    private void disableSettingPlayer() {
        imageViewSettingsPlayer.setVisibility(View.VISIBLE);
        imageViewSettingsPlayer.setAlpha(0.30f);
        imageViewSettingsPlayer.setClickable(false);
        imageViewSettingsPlayer.setEnabled(false);
    }

    /**
     * subtitlePositionSelected must be a valid index into subtitleList. The first get() is outside
     * the try, so an empty list throws here. An entry whose language equals the fixed label below
     * counts as subtitles off.
     */
    private void enableSubtitleInPlayer() {
        if (!subtitleList.get(subtitlePositionSelected).getLanguage().equals("خاموش")) {
            txtSubtitleLanguageSelected.setVisibility(View.VISIBLE);
            playerView.getSubtitleView().setVisibility(View.VISIBLE);
            subtitleStatus = true;
            try {
                txtSubtitleLanguageSelected.setText(subtitleList.get(subtitlePositionSelected).getShort_label());
            } catch (Exception e){
                e.printStackTrace();
            }

        }else{
            subtitleStatus = false;
            txtSubtitleLanguageSelected.setVisibility(View.GONE);
        }
    }




    /**
     * If either overlay is visible, both are hidden together.
     */
    private void hideCreditSuggestionAnimation() {
        if (constraintLayoutCreditSuggestions.getVisibility() == View.VISIBLE || constraintLayoutCloseCreditSuggestions.getVisibility() == View.VISIBLE) {
            constraintLayoutCreditSuggestions.setVisibility(View.GONE);
            constraintLayoutCloseCreditSuggestions.setVisibility(View.GONE);
        }
    }


    private void hideCreditEpisodeSuggestion() {
        if (constraintLayoutCreditEpisodeSuggestions.getVisibility() == View.VISIBLE || constraintLayoutCloseCreditEpisodeSuggestions.getVisibility() == View.VISIBLE) {
            constraintLayoutCreditEpisodeSuggestions.setVisibility(View.GONE);
            constraintLayoutCloseCreditEpisodeSuggestions.setVisibility(View.GONE);
        }
    }

    private void hideCreditEpisodeSuggestionsCompleted() {
        if (constraintLayoutCreditEpisodeSuggestionsCompleted.getVisibility() == View.VISIBLE) {
            constraintLayoutCreditEpisodeSuggestionsCompleted.setVisibility(View.GONE);
        }
    }

    private void hideRefreshPlayer() {
        if (constraintLayoutRefreshPlayer.getVisibility() == View.VISIBLE){
            constraintLayoutRefreshPlayer.setVisibility(View.GONE);
        }
    }


    private void hideSuggestionListCompleted() {
        if (constraintLayoutSuggestion.getVisibility() == View.VISIBLE){
            constraintLayoutSuggestion.setVisibility(View.GONE);
        }
    }


    /**
     * Each remote value is applied in its own try, so one bad setting falls back alone and the
     * others still apply.
     */
    private void handleCustomDesignPlayerQualityBar(RemoteSettings remoteSettings) {
        try {
            // The cast comes before the division, so a percentage such as 75 gives 0.75 rather
            // than 0. Values outside 0..100 fall back to fully opaque.
            float playerQualityBarOpacity = (float) remoteSettings.getPlayerQualityBarOpacity() / 100;
            if (playerQualityBarOpacity >= 0.0 && playerQualityBarOpacity <= 1.0) {
                playerQualityBar.setAlpha(playerQualityBarOpacity);
            } else {
                playerQualityBar.setAlpha(1.0f);
            }
        } catch (Exception e){
            playerQualityBar.setAlpha(1.0f);
            e.printStackTrace();
        }

        try {
            // TextView.setTextSize(float) takes scaled pixels. The fallback is 14sp.
            playerQualityBar.setTextSize(remoteSettings.getPlayerQualityBarTextSize());
        } catch (Exception e){
            playerQualityBar.setTextSize(14f);
            e.printStackTrace();
        }

        try {
            // Color.parseColor throws on a malformed string, and the catch then uses white.
            playerQualityBar.setTextColor(Color.parseColor(remoteSettings.getPlayerQualityBarTextColor()));
        } catch (Exception e){
            playerQualityBar.setTextColor(Color.parseColor("#FFFFFF"));
            e.printStackTrace();
        }

        try {
            // Tints a shared background with the remote color. Any failure uses the local default
            // background instead.
            Drawable playerQualityBarDrawable = AppCompatResources.getDrawable(this, R.drawable.bg_quality_bar_player_remote);
            DrawableCompat.setTint(DrawableCompat.wrap(playerQualityBarDrawable), Color.parseColor(remoteSettings.getPlayerQualityBarBackgroundColor()));
            playerQualityBar.setBackgroundDrawable(playerQualityBarDrawable);
        }catch (Exception e){
            playerQualityBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_quality_bar_player));
            e.printStackTrace();
        }

    }


    /**
     * Same rules as the charged bar above, applied to the not-charged bar's own remote values.
     */
    private void handleCustomDesignPlayerQualityBarNotCharged(RemoteSettings remoteSettings) {
        try {
            float playerQualityBarNotChargedOpacity = (float) remoteSettings.getPlayerQualityBarNotChargedOpacity() / 100;
            if (playerQualityBarNotChargedOpacity >= 0.0 && playerQualityBarNotChargedOpacity <= 1.0) {
                playerQualityBarNotCharged.setAlpha(playerQualityBarNotChargedOpacity);
            } else {
                playerQualityBarNotCharged.setAlpha(1.0f);
            }
        } catch (Exception e){
            playerQualityBarNotCharged.setAlpha(1.0f);
            e.printStackTrace();
        }

        try {
            playerQualityBarNotCharged.setTextSize(remoteSettings.getPlayerQualityBarNotChargedTextSize());
        } catch (Exception e){
            playerQualityBarNotCharged.setTextSize(14f);
            e.printStackTrace();
        }

        try {
            playerQualityBarNotCharged.setTextColor(Color.parseColor(remoteSettings.getPlayerQualityBarNotChargedTextColor()));
        } catch (Exception e){
            playerQualityBarNotCharged.setTextColor(Color.parseColor("#FFFFFF"));
            e.printStackTrace();
        }

        try {
            Drawable playerQualityBarNotChargedDrawable = AppCompatResources.getDrawable(this, R.drawable.bg_quality_bar_player_remote);
            DrawableCompat.setTint(DrawableCompat.wrap(playerQualityBarNotChargedDrawable), Color.parseColor(remoteSettings.getPlayerQualityBarNotChargedBackgroundColor()));
            playerQualityBarNotCharged.setBackgroundDrawable(playerQualityBarNotChargedDrawable);
        }catch (Exception e){
            playerQualityBarNotCharged.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_quality_bar_player));
            e.printStackTrace();
        }

    }


    /**
     * Audio hides every quality control and blocks full screen. Both branches then run the charge
     * and download check.
     */
    private void handleQualityBar(){
        if (isAudio()){

            loadImageAudioCover(getCoverUrl());
            txtQuality.setVisibility(View.GONE);
            setting.setVisibility(View.GONE);
            playerQualityBar.setVisibility(View.GONE);
            playerQualityBarNotCharged.setVisibility(View.GONE);

            // Full screen is not offered for audio
            disableFullScreenOption();
            checkChargeAndDownloadStatus();

        }else{

            checkChargeAndDownloadStatus();

        }
    }


    /**
     * Returns -1 as a sentinel when there is no current content or it has no id.
     */
    private Integer getCurrentContentId() {
        if (currentContent == null || currentContent.getId() == null) {
            return -1;
        }
        return currentContent.getId();
    }




    /**
     * Reads only the first video renderer. With no manual override it returns the remote "auto"
     * label. With an override it formats the height of the first overridden track. Returns
     * "Unknown" when there is no selector, no mapping, or no known height.
     */
    private String getCurrentSelectedQuality() {

        if (trackSelector == null) {
            return "Unknown";
        }

        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return "Unknown";
        }

        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_VIDEO) {

                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);

                // Check if a manual override is in place
                if (parameters.hasSelectionOverride(i, trackGroups)) {

                    DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, trackGroups);

                    if (override != null && override.length > 0) {

                        int selectedGroupIndex = override.groupIndex;
                        // Only the first track of the override is read, even if the override holds
                        // several.
                        int selectedTrackIndex = override.tracks[0];

                        TrackGroup trackGroup = trackGroups.get(selectedGroupIndex);
                        Format format = trackGroup.getFormat(selectedTrackIndex);

                        // Check resolution
                        if (format.height != Format.NO_VALUE) {
                            return QualityLabelFormatter.format(new StringBuilder(), format.height, "p");
                        }

                    }
                    // Only the first video renderer is inspected
                    break;
                } else {
                    // Auto selected
                    return RemoteConfig.getRemoteString(R.string.auto_option);
                }
            }
        }

        return "Unknown";
    }


    /**
     * Splits whole seconds into zero-padded fields. For example, 3725 gives "01:02:05". %02d is a
     * minimum width, so 360000 gives "100:00:00".
     */
    public static String convertToTimeString(int seconds) {
        Log.i("player_event_time" ,"time : " + seconds);
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;
        return String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", remainingSeconds);
    }

    public static boolean isDisplayLogo() {
        return displayLogo;
    }

    /**
     * Jumps 10 000 ms past the current position.
     */
    private void doForwardPlayer() {
        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() + 10000);
    }

    /**
     * Clamps at the start. For example, at 4000 ms a rewind seeks to 0 instead of -6000.
     */
    private void doRewindPlayer() {
        if (simpleExoPlayer.getCurrentPosition() - 10000 < 0) {
            simpleExoPlayer.seekTo(0);
            return;
        }
        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() - 10000);
    }

    /**
     * The static invoke helpers forward to the given activity, which must be non-null.
     */
    public static void invokeRemoveSettingsPlayer(VideoExoAd2Activity activity) {
        activity.removeSettingsPlayer();
    }

    public static void invokeSendAdLogSkipped(VideoExoAd2Activity activity) {
        activity.sendAdLogSkipped();
    }

    public static DataSource createPlayerDataSource() {
        return buildPlayerDataSource();
    }

    public static void invokeSendBackIconClickEvent(VideoExoAd2Activity activity) {
        activity.sendBackIconClickEvent();
    }

    public static void invokeChargeAndDownloadStatusSecondAction(VideoExoAd2Activity activity) {
        activity.chargeAndDownloadStatusSecondAction();
    }

    public static void invokeSendCloseLanguageDialogEvent(VideoExoAd2Activity activity) {
        activity.sendCloseLanguageDialogEvent();
    }

    public static void invokeChargeAndDownloadStatusFirstAction(VideoExoAd2Activity activity) {
        activity.chargeAndDownloadStatusFirstAction();
    }

    public static void invokeSendCloseSettingsPlayerEvent(VideoExoAd2Activity activity) {
        activity.sendCloseSettingsPlayerEvent();
    }

    // Passes any exception on unchecked, so callers need not declare it
    public static void invokeMediaItemTransitionMessage(VideoExoAd2Activity activity, int messageType, Object payload) {
        try {
            activity.handleMediaItemTransitionMessage(messageType, payload);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void invokeSendCloseSubtitleDialogEvent(VideoExoAd2Activity activity) {
        activity.sendCloseSubtitleDialogEvent();
    }

}
