package com.dravabex.afarinak.afarinakapp.activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterSuggestion;
import com.dravabex.afarinak.afarinakapp.interfaces.OnLanguageSelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnQualitySelected;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSubtitleSelected;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.ui.TrackSelectionDialog;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import java.util.ArrayList;
import java.util.List;

@Keep
public class VideoExoAd2Activity extends BaseActivity implements Player.Listener, OnLanguageSelected, OnSubtitleSelected,OnQualitySelected {

    private static final String TAG;

    /**
     * Static, so the click flag outlives this activity instance.
     */
    private static boolean MORE_INFO_TAB_CLICKED;

    private static String TAB_DEEPLINK = "";
    private static boolean TAB_DEEPLINK_ENABLE = false;
    private static String CONTENT_COVER = "";
    /**
     * Milliseconds left before the ad can be skipped. It is static, so the value carries over
     * between instances of this activity.
     */
    private static long REMAIN_TIME = 10000L;

    ImageView imageViewBack;
    ImageView imageViewEpisode;
    ImageView imageViewMiracast;
    ImageView setting;
    ImageView frwBtn;
    ImageView rewBtn;
    TextView textViewTitle;
    TextView textViewTitleTab;
    ConstraintLayout constraintLayoutAdLogo;
    ConstraintLayout constraintLayoutMoreInfoTab;
    TextView txtTimeToSkip;
    TextView txtQuality;
    TextView txtLockQuality;
    ImageView imageViewContentCoverOriginal;
    ImageView imageViewContentCoverGrayScale;

    //Credit page layout views
    ImageView imageCredit1;
    ImageView imageCredit2;
    ImageView imageCredit3;
    ImageView imageCredit4;

    ImageView imageCreditEpisodeCompleted;

    ImageView imageCreditEpisode;

    boolean qualityIsLocked = false;
    boolean languageIsLocked = false;
    boolean contentIsDownloaded = false;

    ExoPlayer simpleExoPlayer;
    private MyTextView playerQualityBar;
    private MyTextView playerQualityBarNotCharged;
    private TrackSelectionDialog trackSelectionDialog;
    private Dialog dialog;
    private boolean isShowingTrackSelectionDialog;
    MovieAdapterSuggestion movieAdapterSuggestion;
    private int audioCount;

    CountDownTimer countDownTimer;
    private String languageSelected = "";
    private int languagePositionSelected = 0;
    private String subtitleLanguageSelected = "";
    private int subtitlePositionSelected = 0;

    /**
     * Static and shared by every instance, so the last activity to set it wins.
     */
    private static Content currentContent;
    Content contentPreviousEpisode;
    Integer currentContentCreditParentId;
    Integer currentContentParentId;
    List<Content> itemsSuggestion = new ArrayList<Content>();
    List<Content> itemsSuggestionsCredit = new ArrayList<Content>();
    Integer currentNumber = null;
    protected View progressView;

    private boolean isAudio(){

        // A non-null cover URL alone marks the content as audio.
        return getCoverUrl() != null;
    }

    private void removePlayerMiracast(){
        imageViewMiracast.setVisibility(View.GONE);

    }
    private void removeMoreInfoAd() {
        constraintLayoutMoreInfoTab.setVisibility(View.GONE);
    }

    private void removeAdLogo() {
        constraintLayoutAdLogo.setVisibility(View.GONE);
    }

    private void removePlayerEpisode() {
        imageViewEpisode.setVisibility(View.GONE);
    }

    private void removeJumpOption() {
        frwBtn.setVisibility(View.GONE);
        rewBtn.setVisibility(View.GONE);
    }

    private void hideQualityBar() {
        // Failures are logged instead of thrown, so hiding the bar can never interrupt playback
        // setup.
        try {
            playerQualityBar.setVisibility(View.GONE);
        } catch (Exception ex) {
            Log.e(TAG, "", ex);
        }
    }
    private void hideQualityBarNotCharged() {
        try {
            playerQualityBarNotCharged.setVisibility(View.GONE);
        } catch (Exception ex) {
            Log.e(TAG, "", ex);
        }
    }

    /**
     * This click handler hides the bar without the try/catch used by hideQualityBar.
     */
    private void hideQualityBarOnClick(View view) {
        playerQualityBar.setVisibility(View.GONE);
    }

    // Sends the device id with every HTTP request of the player
    private static DataSource
    createHttpDataSource() {
        HttpDataSource httpDataSource = new DefaultHttpDataSource.Factory().createDataSource();
        // The device id header is added only when an id is stored; otherwise requests go out
        // without it.
        if (PrefManager.get().getDeviceId() != null) {
            httpDataSource.setRequestProperty("AppDeviceId", PrefManager.get().getDeviceId());
        }

        return httpDataSource;
    }

    /**
     * Both transition arguments are ignored; any transition shows the credit suggestions.
     */
    private void showCreditSuggestionsOnTransition(int reason, Object transtionReason) throws ExoPlaybackException {
        showCreditSuggestions();
    }

    private void openDeeplinkAd() {
        // Opens only when enabled and the link is non-null and non-empty.
        if (TAB_DEEPLINK_ENABLE && TAB_DEEPLINK != null && !TAB_DEEPLINK.equals("")) {
            Intent intent;
            try {
                // Set before startActivity, so it stays true even if no app can handle the link
                // and the exception is caught.
                MORE_INFO_TAB_CLICKED = true;
                intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(TAB_DEEPLINK));
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void loadContentCoverAd() {
        // An empty cover URL skips the countdown text and both images.
        if (!CONTENT_COVER.equals("")) {
            loadDefaultTimeAd();
            // The gray-scale view is marked disabled before its image is requested.
            setDisabledAdCover(imageViewContentCoverGrayScale);
            // No Glide loads are started once the activity is finishing.
            if (!isFinishing()) {
                Glide.with(this).load(CONTENT_COVER).into(imageViewContentCoverGrayScale);
                Glide.with(this).load(CONTENT_COVER).into(imageViewContentCoverOriginal);
            }
        }
    }

    private void loadDefaultTimeAd() {
        // Shows whole seconds using integer division, so 10000 displays as "10" and 9500 as "9".
        txtTimeToSkip.setText(String.valueOf(REMAIN_TIME / 1000));
    }

    private void loadImageAudioCover(String imageUrl) {

        // The cover is handled on a new background thread, not on the UI thread.
        new Thread(new ActivityActionRunnable(this, imageUrl, 2)).start();
    }

    private void loadRecycleData(View view, List<Content> contents, String groupName, String type) {

        // Cleared before anything else, so an early return for null or empty input leaves no stale
        // items behind.
        itemsSuggestion.clear();
        showSuggestionListCompleted();

        // Null or empty input hides the whole suggestion section.
        if (contents == null || contents.isEmpty()) {

            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);

        TextView suggesionsTitle = view.findViewById(R.id.suggested_movies_text_player);
        suggesionsTitle.setText(groupName);

        int orientation = getResources().getConfiguration().orientation;
        LinearLayoutManager linearLayoutManager;
        movieAdapterSuggestion = new MovieAdapterSuggestion(getThis(), progressView, orientation, getCurrentContentId(), Report.getTitle(currentContent));
        // Only the player's own suggestion layout gets the current content as its parent.
        if (view.getId() == R.id.suggested_movies_layout_player) {
            movieAdapterSuggestion.setParentForSuggestion(getCurrentContentId());
        }
        RecyclerView recyclerView = view.findViewById(R.id.suggested_movies_player);
        linearLayoutManager = new LinearLayoutManager(getThis(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        recyclerView.setAdapter(movieAdapterSuggestion);
        recyclerView.scheduleLayoutAnimation();

        if ("item".equalsIgnoreCase(type) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {
            if (contents.size() >= 4) {

                for (int i = 0; i < 4; i++) {
                    // Only the first four entries are checked, and null ids and the current
                    // content are skipped. The result can therefore hold fewer than four items,
                    // for example three when the current content is among them.
                    if (contents.get(i).getId() != null) {
                        if (!contents.get(i).getId().equals(getCurrentContentId())) {

                            itemsSuggestion.add(contents.get(i));
                        }
                    }
                }
            } else if (contents.size() == 0) {

                Log.i("result_size_zero1", 0 + "");
            } else {
                for (Content content : contents) {
                    if (content.getId() != null) {
                        if (!content.getId().equals(getCurrentContentId())) {

                            itemsSuggestion.add(content);
                        }
                    }
                }
            }
        } else {
            if (currentContentParentId != null) {

                if (contents.size() >= 4) {

                    for (int i = 0; i < 4; i++) {
                        if (contents.get(i).getId() != null) {
                            if (!contents.get(i).getId().equals(getCurrentContentId())) {

                                itemsSuggestion.add(contents.get(i));
                            }
                        }
                    }
                } else if (contents.size() == 0) {

                    Log.i("result_size_zero2", 0 + "");
                } else {
                    for (Content content : contents) {
                        if (content.getId() != null) {
                            if (!content.getId().equals(getCurrentContentId())) {

                                itemsSuggestion.add(content);
                            }
                        }
                    }
                }
            } else {
                if (contents.size() >= 4) {
                    for (int i = 0; i < 4; i++) {
                        if (contents.get(i).getId() != null) {
                            if (!contents.get(i).getId().equals(getCurrentContentId())) {

                                itemsSuggestion.add(contents.get(i));
                            }
                        }
                    }
                } else if (contents.size() != 0) {
                    for (Content content : contents) {
                        if (content.getId() != null) {
                            if (!content.getId().equals(getCurrentContentId())) {

                                itemsSuggestion.add(content);
                            }
                        }
                    }
                }
            }
        }

        // Items are added only after the adapter is attached to the RecyclerView.
        movieAdapterSuggestion.addAll(itemsSuggestion);
    }

    private void loadContentPreviousEpisode(Content contentPlay) {

        if (contentPlay.getType().equals("content")) {
            checkChargeStatusTabHandle();
            // Every non-series branch requests contentPreviousEpisode; contentPlay only chooses
            // the branch. Other types do nothing.
            com.google.android.gms.measurement.internal.a_2.v(contentPreviousEpisode, Api.get())
                    .enqueue(new EpisodePlayCallback(this, contentPreviousEpisode.getVideo(), 1));
        } else if (contentPlay.getType().equals("item") && !com.google.android.gms.measurement.internal.a_2.C(contentPlay)) {
            checkChargeStatusTabHandle();
            com.google.android.gms.measurement.internal.a_2.v(contentPreviousEpisode, Api.get())
                    .enqueue(new EpisodePlayCallback(this, contentPreviousEpisode.getVideo(), 1));
        } else if (contentPlay.getType().equals("item") && com.google.android.gms.measurement.internal.a_2.C(contentPlay)) {
            checkChargeStatusTabHandle();
            com.google.android.gms.measurement.internal.a_2.v(contentPreviousEpisode, Api.get())
                    .enqueue(new EpisodePlayCallback(this, contentPreviousEpisode.getVideo(), 1));
        } else if (contentPlay.getType().equals("series")) {
            // The player is finished before the content page opens, so back does not return to it.
            actionFinish(this);
            ContentViewActivity.actionShow(this, contentPlay);
        }

    }

    private void loadContentNextEpisode(Content contentPlay) {

        if (contentPlay.getType().equals("content")) {
            checkChargeStatusTabHandle();
            // Unlike the previous-episode path, this requests contentPlay itself and passes 0 to
            // the callback instead of 1.
            com.google.android.gms.measurement.internal.a_2.v(contentPlay, Api.get())
                    .enqueue(new EpisodePlayCallback(this, contentPlay.getVideo(), 0));
        } else if (contentPlay.getType().equals("item") && !com.google.android.gms.measurement.internal.a_2.C(contentPlay)) {
            checkChargeStatusTabHandle();
            com.google.android.gms.measurement.internal.a_2.v(contentPlay, Api.get())
                    .enqueue(new EpisodePlayCallback(this, contentPlay.getVideo(), 0));
        } else if (contentPlay.getType().equals("item") && com.google.android.gms.measurement.internal.a_2.C(contentPlay)) {
            checkChargeStatusTabHandle();
            com.google.android.gms.measurement.internal.a_2.v(contentPlay, Api.get())
                    .enqueue(new EpisodePlayCallback(this, contentPlay.getVideo(), 0));
        } else if (contentPlay.getType().equals("series")) {
            actionFinish(this);
            ContentViewActivity.actionShow(this, contentPlay);
        }

    }

    private void loadContentHandlerNextEpisodeForCredit(String coverUrl) {
        if (!isFinishing()) {
            // The next-episode cover goes into both credit views, and the progress bar starts only
            // after the refresh control and suggestion are shown.
            Glide.with(this).load(coverUrl).placeholder(R.drawable.loading).into(imageCreditEpisode);
            Glide.with(this).load(coverUrl).placeholder(R.drawable.loading).into(imageCreditEpisodeCompleted);
        }

        showRefreshPlayer();

        showCreditEpisodeSuggestion();

        startProgressBarCreditNextEpisode();
    }

    private void loadContentHandlerNextEpisodeForCreditCompleted(String coverUrl) {
        if (!isFinishing()) {
            Glide.with(this).load(coverUrl).placeholder(R.drawable.loading).into(imageCreditEpisodeCompleted);
        }

        showRefreshPlayer();

        showAutoPlayNextEpisodeCredit();
    }

    private void loadSuggestionsDataContentCompleted() {
        try {
            int orientation = getResources().getConfiguration().orientation;
            int count = orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 2;

            int columnCount = getResources().getInteger(R.integer.column_count);
            // Suggestion count is rows times columns, for example 3 rows in portrait times a
            // column_count of 2 gives 6. Landscape uses 2 rows.
            int numberOfItem = count * columnCount;

            String type = currentContent.getType();

            if ("content".equalsIgnoreCase(type) || "series".equalsIgnoreCase(type)) {

                checkIdForSuggestion(getCurrentContentId(), type, numberOfItem);
            } else {
                // A season asks for suggestions by its parent's id rather than its own.
                if ("season".equalsIgnoreCase(type) && currentContent.getParent() != null) {

                    checkIdForSuggestion(currentContent.getParent().getId(), type, numberOfItem);
                } else if ("SHORTVIDEO".equalsIgnoreCase(type)) {

                    checkIdForSuggestion(getCurrentContentId(), type, numberOfItem);
                } else if ("item".equalsIgnoreCase(type) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {


                    // When an episode number is known, the next-episode autoplay credit is shown
                    // instead of a suggestion list.
                    if (currentNumber != null) {

                        showAutoPlayNextEpisodeCredit();
                    } else {
                        checkIdForSuggestion(getCurrentContentId(), type, numberOfItem);
                    }
                } else if ("item".equalsIgnoreCase(type) && currentContent.getParent() == null) {


                    if (currentNumber != null) {
                        showAutoPlayNextEpisodeCredit();
                    } else {


                        checkIdForSuggestion(getCurrentContentId(), type, numberOfItem);
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadSuggestedCreditDataAnimation() {
        int orientation = getResources().getConfiguration().orientation;
        int count = orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 2;

        int columnCount = getResources().getInteger(R.integer.column_count);
        int numberOfItem = count * columnCount;

        String type = currentContent.getType();

        if ("content".equalsIgnoreCase(type) || "series".equalsIgnoreCase(type)) {


            checkIdForSuggestionCredit(getCurrentContentId(), type, numberOfItem);

        } else if ("season".equalsIgnoreCase(type) && currentContent.getParent() != null) {

            checkIdForSuggestionCredit(currentContent.getParent().getId(), type, numberOfItem);
        } else if ("SHORTVIDEO".equalsIgnoreCase(type)) {

            checkIdForSuggestionCredit(getCurrentContentId(), type, numberOfItem);
        } else if ("item".equalsIgnoreCase(type) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {

            // An item with a grandparent asks for suggestions by the grandparent's id.
            checkIdForSuggestionCredit(currentContent.getParent().getParent().getId(), type, numberOfItem);
        } else if ("item".equalsIgnoreCase(type) && currentContent.getParent() == null) {

            // An item with no parent is fetched again so its parent id can be resolved in the
            // callback.
            Api.get().getContent(getCurrentContentId()).enqueue(new ParentIdCallback(this, type, numberOfItem, 1));
        }
    }

    private void loadRecycleCreditSuggestionsDialog(List<Content> contents, String groupName, String type) {

        itemsSuggestionsCredit.clear();
        showCreditSuggestionAnimation();

        if ("item".equalsIgnoreCase(type) && currentContent.getParent() != null && currentContent.getParent().getParent() != null) {

            if (contents.size() >= 4) {

                for (int i = 0; i < 4; i++) {
                    // Same rule as the player list: at most the first four entries, skipping null
                    // ids and the current content.
                    if (contents.get(i).getId() != null) {
                        if (!contents.get(i).getId().equals(getCurrentContentId())) {

                            itemsSuggestionsCredit.add(contents.get(i));
                        }
                    }
                }
            } else if (contents.size() == 0) {

                Log.i("result_size_zero1", 0 + "");
            } else {

                for (Content content : contents) {
                    if (content.getId() != null) {
                        if (!content.getId().equals(getCurrentContentId())) {

                            itemsSuggestionsCredit.add(content);
                        }
                    }
                }
            }
        } else {
            if (currentContentCreditParentId != null) {

                if (contents.size() >= 4) {

                    for (int i = 0; i < 4; i++) {
                        if (contents.get(i).getId() != null) {
                            if (!contents.get(i).getId().equals(getCurrentContentId())) {

                                itemsSuggestionsCredit.add(contents.get(i));
                            }
                        }
                    }
                } else if (contents.size() == 0) {

                    Log.i("result_size_zero2", 0 + "");
                } else {

                    for (Content content : contents) {
                        if (content.getId() != null) {
                            if (!content.getId().equals(getCurrentContentId())) {

                                itemsSuggestionsCredit.add(content);
                            }
                        }
                    }
                }
            } else {

                if (contents.size() >= 4) {
                    for (int i = 0; i < 4; i++) {
                        if (contents.get(i).getId() != null) {
                            if (!contents.get(i).getId().equals(getCurrentContentId())) {

                                itemsSuggestionsCredit.add(contents.get(i));
                            }
                        }
                    }
                } else if (contents.size() != 0) {
                    for (Content content : contents) {
                        if (content.getId() != null) {
                            if (!content.getId().equals(getCurrentContentId())) {

                                itemsSuggestionsCredit.add(content);
                            }
                        }
                    }
                }
            }
        }

        try {
            // Covers are loaded only while the activity is not finishing; exceptions from this
            // block are caught and printed.
            if (itemsSuggestionsCredit.size() > 0) {

                if (!isFinishing()) {
                    Glide.with(this).load(itemsSuggestionsCredit.get(0).getCoverUrl()).placeholder(R.drawable.loading).into(imageCredit1);
                    Glide.with(this).load(itemsSuggestionsCredit.get(1).getCoverUrl()).placeholder(R.drawable.loading).into(imageCredit2);
                    Glide.with(this).load(itemsSuggestionsCredit.get(2).getCoverUrl()).placeholder(R.drawable.loading).into(imageCredit3);
                    Glide.with(this).load(itemsSuggestionsCredit.get(3).getCoverUrl()).placeholder(R.drawable.loading).into(imageCredit4);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshVideoAndSeekToFirst() {
        try {
            // Seeks to the start, then prepares again so the player can leave the idle or error
            // state before play resumes. Failures are printed, not thrown.
            simpleExoPlayer.seekTo(0);
            simpleExoPlayer.prepare();
            simpleExoPlayer.play();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * INVISIBLE rather than GONE, so the title keeps its space in the layout.
     */
    private void removeContentTitle() {
        textViewTitle.setVisibility(View.INVISIBLE);
    }

    private void removeAdTitle() {
        textViewTitleTab.setVisibility(View.INVISIBLE);
    }

    private void removeBackOption() {
        imageViewBack.setVisibility(View.GONE);
    }

    private void pauseCountDownAd() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                // Stores the remaining ad time in milliseconds, rebuilt from the whole seconds
                // shown on screen (for example "7" gives 7000), so any part of a second is
                // dropped. If the text is not a number, the exception is caught and REMAIN_TIME
                // keeps its old value.
                REMAIN_TIME = Long.parseLong(txtTimeToSkip.getText().toString()) * 1000;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void lockedPlayerQuality() {
        qualityIsLocked = true;
        // Not-downloaded content shows the lock label instead of the quality. Downloaded content
        // keeps its quality label. The settings button stays visible either way.
        if (!contentIsDownloaded) {


            txtQuality.setVisibility(View.GONE);
            txtLockQuality.setVisibility(View.VISIBLE);
            setting.setVisibility(View.VISIBLE);

        } else {
            txtQuality.setVisibility(View.VISIBLE);
            txtLockQuality.setVisibility(View.GONE);
            setting.setVisibility(View.VISIBLE);
        }
    }

    private void lockedPlayerLanguage() {
        // The flag is set before the free-language player view is shown.
        languageIsLocked = true;
        showLanguageFreePlayer();
    }
}
