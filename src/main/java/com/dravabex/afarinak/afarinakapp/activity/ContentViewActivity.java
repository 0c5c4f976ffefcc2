/*
 * Android screen that shows the detail page for one Content item received through the intent extra
 * "card". onCreate binds the views, fills the title, age badge, cover and rating hint from that
 * item and routes every button click to the single onClick. Each onResume calls loadContentData,
 * which asks Api.get().getContent for the full record and hands the reply to ContentViewCallback.
 * Play, trailer, download and like actions each show the progress bar and then enqueue their own
 * Retrofit callback. The fields content and selectedVideo are shared by the click handlers,
 * onActivityResult and the saved-state methods, and the static helpers take the activity as a
 * parameter so they can reach its views.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.tasks.RunnableDispatcher;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseFormActivity;
import com.dravabex.afarinak.afarinakapp.events.ContentBackgroundHandler;
import com.dravabex.afarinak.afarinakapp.log.model.EventDownloadLimit;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.AdData;
import com.dravabex.afarinak.afarinakapp.model.ApiService;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Track;
import com.dravabex.afarinak.afarinakapp.model.Video;
import com.dravabex.afarinak.afarinakapp.ui.ExpandableTextView;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.user.RemoteSettings;
import com.dravabex.afarinak.afarinakapp.utils.ContentUtils;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Implements View.OnClickListener so that the play, subscription, season, thumbnail, trailer and
 * rating views all share one onClick, which switches on the view id.
 */
public class ContentViewActivity extends BaseFormActivity implements View.OnClickListener {

    public CardView thumbnailCard;
    public ImageView thumbnail;
    public Button expiredButton;
    public Button playButton;
    public Button subscriptionButton;
    public Button seasonButton;
    /**
     * Holds exactly three buttons; each one's position in the array is the track index it passes
     * to playTrailer.
     */
    public Button[] trailerButtons;
    public RatingBar userRateBar;
    public RatingBar afarinakRateBar;
    public TextView rateCountText;
    public LinearLayout detailsContainer;
    public ExpandableTextView description;
    /**
     * Read from the "card" extra in onCreate and replaced by the saved copy in
     * onRestoreInstanceState; most methods dereference it without a null check.
     */
    public Content content;
    public AdData adData;
    /**
     * The video waiting to play across a login or result round trip; onActivityResult either
     * replays it or clears it, and it is saved under "SELECTED_VIDEO".
     */
    public Video selectedVideo;
    public TextView ageText;
    public ImageView ageImage;
    /**
     * Holds only the download-limit dialog, so onResume and onDestroy can dismiss it; the rating
     * dialog in onClick is a local and is not tracked here.
     */
    public AlertDialog dialog;
    public ConstraintLayout descriptionContainer;
    public ContentViewActivity activityInstance;
    public TextView viewMore;
    public ConstraintLayout ageContainer;
    /**
     * Assigned in onCreate from contentContainer's parent; onClick reads its scroll offset to size
     * the season scroll animation.
     */
    public ScrollView scrollView;
    public LinearLayout returnToParentBox;
    public TextView parentTitle;
    /**
     * Handed to the suggestion adapters as their parent view; nothing sets it.
     */
    public View suggestionParent;

    /**
     * Returns null until content has been set, otherwise the content id.
     */
    @Override
    public Integer getScreenId() {
        if (content == null)
            return null;

        return content.getId();
    }

    @Override
    public int getChildContentViewId() {
        return R.layout.content_view;
    }

    public static void actionFinish(Activity activity) {
        activity.finish();
    }

    /**
     * The extra key "card" must match the key that onCreate reads with getSerializableExtra, or
     * the new screen starts with a null content.
     */
    public static void actionShow(Activity activity, Content content) {
        Intent intent = new Intent(activity, ContentViewActivity.class);
        intent.putExtra("card", content);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Hides the service-unavailable layout, but only when it is currently visible.
     */
    public static void hideServiceUnavailableError(ContentViewActivity activity) {
        if (activity.errorLayoutServiceUnavailable.getVisibility() == View.VISIBLE) {
            activity.errorLayoutServiceUnavailable.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the content area for the error layout and fills its three text views with the
     * bad-gateway remote strings; it differs from showServiceUnavailableError only in which
     * strings are used.
     */
    public static void showBadGatewayError(ContentViewActivity activity) {
        activity.errorLayoutServiceUnavailable.setVisibility(View.VISIBLE);
        activity.contentContainer.setVisibility(View.GONE);
        TextView contactUs = activity.errorLayoutServiceUnavailable.findViewById(R.id.txt_contact_us_service_unavailable);
        TextView message1 = activity.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage1);
        TextView message2 = activity.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage2);
        contactUs.setText(RemoteConfig.getRemoteString(R.string.contact_us_bad_gateway));
        message1.setText(RemoteConfig.getRemoteString(R.string.error_msg_bad_gateway1));
        message2.setText(RemoteConfig.getRemoteString(R.string.error_msg_bad_gateway2));
    }

    /**
     * Uses the same layout and the same three views as showBadGatewayError, filled with the
     * service-unavailable strings instead.
     */
    public static void showServiceUnavailableError(ContentViewActivity activity) {
        activity.errorLayoutServiceUnavailable.setVisibility(View.VISIBLE);
        activity.contentContainer.setVisibility(View.GONE);
        TextView contactUs = activity.errorLayoutServiceUnavailable.findViewById(R.id.txt_contact_us_service_unavailable);
        TextView message1 = activity.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage1);
        TextView message2 = activity.errorLayoutServiceUnavailable.findViewById(R.id.txtErrorMessage2);
        contactUs.setText(RemoteConfig.getRemoteString(R.string.contact_us_service_unavailable));
        message1.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable1));
        message2.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable2));
    }

    /**
     * Returns the same errorLayout field as getErrorLayoutView.
     */
    public static View getErrorLayout(ContentViewActivity activity) {
        return activity.errorLayout;
    }

    public static View getErrorLayoutView(ContentViewActivity activity) {
        return activity.errorLayout;
    }

    /**
     * True only when a video exists, the item is not coming soon and its type is "item", "content"
     * or "SHORTVIDEO", compared without regard to case; a type of "Season", for example, gives
     * false.
     */
    public final boolean isPlayableContent() {
        return content.getVideo() != null && !content.isComingSoon() &&
                ("item".equalsIgnoreCase(content.getType()) || "content".equalsIgnoreCase(content.getType()) || "SHORTVIDEO".equalsIgnoreCase(content.getType()));
    }

    /**
     * The window feature is requested before super.onCreate because features must be requested
     * before the layout is installed, and the findViewById calls below show the layout already
     * exists once super returns; a failure there is only printed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            supportRequestWindowFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        activityInstance = this;
        playButton = findViewById(R.id.detailed_play_button);
        expiredButton = findViewById(R.id.detailed_expired_button);
        subscriptionButton = findViewById(R.id.detailed_subs_button);
        seasonButton = findViewById(R.id.detailed_season_button);
        detailsContainer = findViewById(R.id.details_container);
        userRateBar = findViewById(R.id.user_rateBar);
        rateCountText = findViewById(R.id.user_rate);
        afarinakRateBar = findViewById(R.id.afarinak_rateBar);
        ageText = findViewById(R.id.age_title);
        ageImage = findViewById(R.id.imageViewAge);
        ageContainer = findViewById(R.id.constraintLayoutAge);
        viewMore = findViewById(R.id.view_more);
        description = findViewById(R.id.description_web_view);
        description.setBackgroundColor(Color.TRANSPARENT);
        descriptionContainer = findViewById(R.id.constraintLayoutDescription);
        // Casts contentContainer's direct parent, so the layout must nest it straight inside a
        // ScrollView or this throws ClassCastException.
        scrollView = (ScrollView) contentContainer.getParent();
        trailerButtons = new Button[]{findViewById(R.id.trailer0_button), findViewById(R.id.trailer1_button), findViewById(R.id.trailer2_button)};
        returnToParentBox = findViewById(R.id.return_to_parent_box);
        parentTitle = findViewById(R.id.parent_title);

        subscriptionButton.setText(RemoteConfig.getRemoteString(R.string.subscription));

        description.setWebViewClient(new BlockUrlWebViewClient());

        // Must run before any binding below, because every later step reads content.
        content = (Content) getIntent().getSerializableExtra("card");

        TextView titleTextView = findViewById(R.id.detailed_title);
        TextView latinTitleTextview = findViewById(R.id.detailed_title_latin);

        // The portrait and landscape branches do the same work; only the landscape season branch
        // substitutes an empty string for a null title before adding the prefix.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if ("season".equalsIgnoreCase(content != null ? content.getType() : null)) {
                // The prefix word is added only when the title does not already contain it, so it
                // is never doubled; a title that already has it leaves titleTextView unchanged and
                // the return box untouched.
                if (content != null && content.getTitle() != null && !content.getTitle().contains("فصل")) {
                    titleTextView.setText("فصل " + content.getTitle());
                    if (returnToParentBox != null) {
                        returnToParentBox.setVisibility(View.GONE);
                    }
                }
            } else {
                titleTextView.setText(content != null ? content.getTitle() : null);
                // The "item" check here is case-sensitive, unlike the case-insensitive season
                // check; an item hides the Latin title and shows the return-to-parent box.
                if ((content != null) && "item".equals(content.getType())) {
                    latinTitleTextview.setVisibility(View.GONE);
                    if (returnToParentBox != null)
                        returnToParentBox.setVisibility(View.VISIBLE);
                } else {
                    latinTitleTextview.setText(content != null ? content.getTitleLatin() : null);
                    // For any other type, the Latin title is restored and the return box is hidden
                    // only if it was showing.
                    if (returnToParentBox != null && returnToParentBox.getVisibility() == View.VISIBLE) {
                        returnToParentBox.setVisibility(View.GONE);
                        latinTitleTextview.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            if ("season".equalsIgnoreCase(content != null ? content.getType() : null)) {
                String title = content != null && content.getTitle() != null ? content.getTitle() : "";
                if (!title.contains("فصل")) {
                    titleTextView.setText("فصل " + title);
                    if (returnToParentBox != null) {
                        returnToParentBox.setVisibility(View.GONE);
                    }
                }
            } else {
                titleTextView.setText(content != null ? content.getTitle() : null);
                if ((content != null) && "item".equals(content.getType())) {
                    latinTitleTextview.setVisibility(View.GONE);
                    if (returnToParentBox != null)
                        returnToParentBox.setVisibility(View.VISIBLE);
                } else {
                    latinTitleTextview.setText(content != null ? content.getTitleLatin() : null);
                    if (returnToParentBox != null && returnToParentBox.getVisibility() == View.VISIBLE) {
                        returnToParentBox.setVisibility(View.GONE);
                        latinTitleTextview.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        bindAgeRating();

        // The hint appears on the first ten openings: counts 0 through 9 pass and are incremented,
        // and from 10 on it stays hidden.
        if (getPrefManager().getRateHintCount() < 10) {
            getPrefManager().incrementRateHintCount();
            final TextView rateAlert = findViewById(R.id.user_rate_hint);
            rateAlert.setVisibility(View.VISIBLE);
            ObjectAnimator colorAnim = ObjectAnimator.ofInt(rateAlert, "textColor", ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.yellow));
            colorAnim.setEvaluator(new ArgbEvaluator());
            colorAnim.setDuration(1000);
            // A repeat count of 10 in REVERSE mode gives 11 one-second runs, so the text
            // alternates between white and yellow for about eleven seconds.
            colorAnim.setRepeatCount(10);
            colorAnim.setRepeatMode(ValueAnimator.REVERSE);
            colorAnim.start();
        }

        thumbnail = findViewById(R.id.thumbnail);
        thumbnailCard = findViewById(R.id.cardViewThumbnail);

        String coverUrl = content.getCoverUrl();
        // Glide is called only for a non-null URL; otherwise the thumbnail keeps whatever the
        // layout gives it.
        if (coverUrl != null) {
            Glide.with(this).load(coverUrl).into(thumbnail);
        }

        thumbnail.setOnClickListener(this);
        // This must come after setOnClickListener, which makes the view clickable again; expired
        // content then ignores taps on the cover.
        if (content.getExpired()) {
            thumbnail.setClickable(false);
        }

        // Makes the cover 1.4 times as tall as it is wide, for example width 200 gives height 280;
        // this is only meaningful when the layout params hold a fixed pixel width.
        ViewGroup.LayoutParams params = thumbnail.getLayoutParams();
        params.height = (int) (params.width * 1.4);
        thumbnail.setLayoutParams(params);

        thumbnailCard.setAnimation(AnimationUtils.loadAnimation(ContentViewActivity.this, R.anim.slide_down));

        findViewById(R.id.rating_panel).setOnClickListener(this);
        playButton.setOnClickListener(this);
        subscriptionButton.setOnClickListener(this);
        seasonButton.setOnClickListener(this);
        for (Button btnTrailer : trailerButtons) {
            btnTrailer.setOnClickListener(this);
        }

        // Places the play icon at the end of each trailer button; setPadding also zeroes the left,
        // top and bottom padding, leaving 20 px on the right only.
        for (Button btnTrailer : new ArrayList<>(Arrays.asList(trailerButtons))) {
            btnTrailer.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_play_main), null);
            btnTrailer.setPadding(0, 0, 20, 0);
        }

        seasonButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_play_seasons), null);
        seasonButton.setPadding(0, 0, 20, 0);

        playButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_play_main), null);
        playButton.setPadding(0, 0, 20, 0);

        subscriptionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_sale), null);


        setMainContentContainerGravity(Gravity.TOP);

        returnToParentBox.setOnClickListener(new ButtonClickListener(this, 0));
    }

    /**
     * Runs only when remote settings enable the ad option and the user is authorized, and returns
     * early when no charge is stored; any exception is printed and swallowed.
     */
    public final void checkChargeStatusTabHandle() {
        try {
            RemoteSettings settings = RemoteConfig.getSettings();
            if (settings.getAdOptionEnabled()) {
                if (getPrefManager().isAuthorized()) {
                    Charge charge = PrefManager.get().getCharge();
                    if (charge == null)
                        return;

                    charge.isExpired();
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Shows the age badge only for a positive age, with its digits passed through persianDigits
     * (for example 12); a null or zero age hides the whole container.
     */
    public final void bindAgeRating() {
        try {
            if (content.getAge() != null && content.getAge() > 0) {
                ageContainer.setVisibility(View.VISIBLE);
                ageText.setVisibility(View.VISIBLE);
                ageImage.setVisibility(View.VISIBLE);
                ageText.setText(UiUtils.persianDigits(String.valueOf(content.getAge())));
            } else {
                ageContainer.setVisibility(View.GONE);
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * When the screen was started with FLAG_ACTIVITY_NEW_TASK, it finishes the whole task and
     * opens MainActivity instead of just popping this screen.
     */
    @Override
    public void onBackPressed() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
            super.onBackPressed();
        } else {
            finishAffinity();
            MainActivity.start(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 102 retries playback whenever the user is now authorized, whatever the result
        // code. Request 103 needs RESULT_OK. In either case a failed condition clears
        // selectedVideo so a stale choice is never replayed.
        if (requestCode == 102) {
            if (getPrefManager().isAuthorized() && selectedVideo != null) {
                showProgressBar();
                // Only the 102 path shows the progress bar before the request; the 103 path
                // enqueues without it.
                Api.get().getPlay(selectedVideo.getId()).enqueue(new PlayAdCallback(this, selectedVideo));
            } else {
                selectedVideo = null;
            }
        } else if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK && selectedVideo != null) {
                Api.get().getPlay(selectedVideo.getId()).enqueue(new PlayAdCallback(this, selectedVideo));
            } else {
                selectedVideo = null;
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The index must exist in content.getTrackItems(), and that element must be a Track; the
     * buttons only pass 0 to 2. The progress bar is shown before the play request.
     */
    public final void playTrailer(int index) {
        showProgressBar();
        Video trailerItemVideo = ((Track) content.getTrackItems().get(index)).getVideo();
        Api.get().getPlay(trailerItemVideo.getId()).enqueue(new PlayCallback(this, trailerItemVideo));
    }

    public final boolean isAudio() {
        return ContentUtils.isAudio(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detailed_play_button:
            case R.id.detailed_subs_button:
            case R.id.detailed_season_button:
            case R.id.thumbnail:
                // All four views take the same path. Content with a video asks
                // ContentUtils.getPlay for a play request, and PlayAdCallback receives the reply.
                // Content without a video scrolls toward the seasons only when the season button
                // is visible.
                if (content.getVideo() != null) {
                    showProgressBar();
                    ApiService service = Api.get();
                    ContentUtils.getPlay(content, service).enqueue(new PlayAdCallback(this, content.getVideo()));
                } else if (seasonButton.getVisibility() == View.VISIBLE) {
                    int viewHeight = findViewById(R.id.content_view_head).getHeight();
                    // The animation length scales with how much of the header is still on screen:
                    // a 1000 px header scrolled by 200 gives (800 / 1000) * 250 = 200.
                    int offset = (int) ((double) (viewHeight - scrollView.getScrollY()) / viewHeight * 250);

                    new ContentScrollTimer(this, offset, viewHeight).start();
                }
                break;
            case R.id.trailer0_button:
                playTrailer(0);
                break;
            case R.id.trailer1_button:
                playTrailer(1);
                break;
            case R.id.trailer2_button:
                playTrailer(2);
                break;
            case R.id.rating_panel:
                // Authorized users get a rating dialog whose OK button hands the bar and dialog to
                // PopupActionClickListener; anyone else gets a toast offering login.
                if (PrefManager.get().isAuthorized()) {
                    LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false);
                    Button ok = layout.findViewById(R.id.btn_ok);
                    ImageView imageViewCancel = layout.findViewById(R.id.imageview_cancel_rate);

                    ok.setText(RemoteConfig.getRemoteString(R.string.rate_save));
                    // This local description shadows the description field inside this case.
                    TextView description = layout.findViewById(R.id.rate_title);
                    description.setText(String.format(RemoteConfig.getRemoteString(R.string.rate_description), content.getTitle()));
                    RatingBar ratingBar = layout.findViewById(R.id.rating_bar);
                    AlertDialog dialog = new AlertDialog.Builder(this, R.style.DefaultDialogStyle)
                            .setView(layout)
                            .show();

                    imageViewCancel.setOnClickListener(new DialogDismissListener(dialog, 0));
                    ok.setOnClickListener(new PopupActionClickListener(this, ratingBar, dialog));
                } else {
                    showToastWithAction(R.string.you_should_login, this, LoginActivity.class, R.string.login_to_account_snack_bar, null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detailed, menu);
        RemoteSettings settings = RemoteConfig.getSettings();

        // Both branches run identical checks: "remove" hides the download item, while "disable"
        // and "locked" swap its icon. Any other value, such as "enable", keeps the default icon.
        if (getPrefManager().isAuthorized()) {
            if (settings.getDownloadConfig().equals("remove")) {
                menu.findItem(R.id.download).setVisible(false);
            } else if (settings.getDownloadConfig().equals("disable")) {
                menu.findItem(R.id.download).setIcon(R.drawable.ic_download_disabled);
            } else if (settings.getDownloadConfig().equals("locked")) {
                menu.findItem(R.id.download).setIcon(R.drawable.ic_download_locked);
            }
            if (settings.isShareOptionDisabled()) {
                menu.findItem(R.id.share).setVisible(false);
            }
        } else {
            if (settings.getDownloadConfig().equals("remove")) {
                menu.findItem(R.id.download).setVisible(false);
            } else if (settings.getDownloadConfig().equals("disable")) {
                menu.findItem(R.id.download).setIcon(R.drawable.ic_download_disabled);
            } else if (settings.getDownloadConfig().equals("locked")) {
                menu.findItem(R.id.download).setIcon(R.drawable.ic_download_locked);
            }
            if (settings.isShareOptionDisabled()) {
                menu.findItem(R.id.share).setVisible(false);
            }
        }

        // Titles are set even on a hidden download item, which is still present in the menu.
        menu.findItem(R.id.download).setTitle(RemoteConfig.getRemoteString(R.string.download));
        menu.findItem(R.id.share).setTitle(RemoteConfig.getRemoteString(R.string.share));
        menu.findItem(R.id.like).setTitle(RemoteConfig.getRemoteString(R.string.like));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.share:
                // Shares plain text with the title as subject and the content URL as body;
                // Report.share is called before the chooser opens.
                Intent intent = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, content.getTitle())
                        .putExtra(Intent.EXTRA_TEXT, content.getUrl());
                Report.share(content);
                startActivity(Intent.createChooser(intent, RemoteConfig.getRemoteString(R.string.share_options)));
                return true;
            case R.id.download:
                // With no video the item is consumed silently at the end of this branch; all other
                // outcomes show a message, a dialog or start a request.
                if (content.getVideo() != null) {
                    RemoteSettings settings = RemoteConfig.getSettings();
                    if (getPrefManager().isAuthorized()) {
                        if (settings.getDownloadConfig().equals("enable")) {
                            List<Integer> downloads = getPrefManager().getDownloadList();
                            Calendar calendar = Calendar.getInstance();
                            // day key: year * 1000 + day of year
                            int today = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
                            int count = 0;
                            // If this content is already in the download list, the user is sent to
                            // DownloadActivity with a repeat flag and nothing else is checked.
                            // Otherwise the loop counts entries stamped with today's key.
                            for (Integer id : downloads) {
                                PrefManager.Download value = getPrefManager().getDownload(id);
                                if (value.getContentId() == content.getId().intValue()) {
                                    Intent downloadIntent = new Intent(this, DownloadActivity.class);
                                    downloadIntent.putExtra("SHOW_REPEAT_TOAST", true);
                                    startActivity(downloadIntent);
                                    return true;
                                }
                                if (value.getDay() == today)
                                    count++;
                            }
                            // The total limit is checked before the daily one and triggers at size
                            // >= limit: with a limit of 5, the fifth stored download already
                            // blocks the sixth.
                            if (downloads.size() == RemoteConfig.getSettings().getDownloadLimit() || downloads.size() > RemoteConfig.getSettings().getDownloadLimit()) {
                                LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_download_limitation, null, false);
                                Button ok = layout.findViewById(R.id.btn_ok);
                                Button cancel = layout.findViewById(R.id.btn_cancel);

                                ImageView cancelBtn = layout.findViewById(R.id.btn_close);
                                MyTextView close = layout.findViewById(R.id.download_limit_description_2);
                                ok.setText(RemoteConfig.getRemoteString(R.string.got_to_download_text_dialog));
                                cancel.setText(RemoteConfig.getRemoteString(R.string.got_to_subscription_text_dialog));

                                TextView description = layout.findViewById(R.id.download_limit_description_1);
                                // With no charge or an expired one, the dialog also shows the
                                // subscription button and a second line stating the
                                // subscription-mode count. An active charge hides both and shows
                                // only the plain limit text.
                                if (getPrefManager().getCharge() == null || getPrefManager().getCharge().isExpired()) {
                                    cancel.setVisibility(View.VISIBLE);
                                    close.setVisibility(View.VISIBLE);

                                    close.setText(String.format(RemoteConfig.getRemoteString(R.string.download_limit_not_authorized_text_dialog_2), RemoteConfig.getSettings().getMostDownloadCountInSubscriptionMode()));
                                    description.setText(UiUtils.loadSubscriptionDescriptionText(String.format(RemoteConfig.getRemoteString(R.string.download_limit_not_authorized_text_dialog_1), RemoteConfig.getSettings().getDownloadLimit()), this));


                                    showDownloadLimitDialog(layout);
                                } else {
                                    cancel.setVisibility(View.GONE);
                                    close.setVisibility(View.GONE);

                                    description.setText(String.format(RemoteConfig.getRemoteString(R.string.download_limit_text_dialog)));
                                    showDownloadLimitDialog(layout);
                                }
                                // The two analytics reports sit in separate try blocks so that a
                                // failure in one does not prevent the other.
                                try {
                                    EventDownloadLimit eventDownloadLimit = new EventDownloadLimit("download_limit", RemoteConfig.getSettings().getDownloadLimit());
                                    AppMetrica.reportEvent("Download Limit", new Gson().toJson(eventDownloadLimit));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    EventLog eventDownloadLimit = new EventLog("download_limit", String.valueOf(RemoteConfig.getSettings().getDownloadLimit()));
                                    MyApp.get().send(eventDownloadLimit);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return true;
                            } else if (count >= RemoteConfig.getSettings().getDownloadDayLimit()) {
                                showToast(RemoteConfig.getRemoteString(R.string.download_day_limit, UiUtils.persianDigits(String.valueOf(RemoteConfig.getSettings().getDownloadDayLimit()))));
                                return true;
                            }
                            showProgressBar();
                            // Audio asks for a direct download and video asks for the quality list
                            // first, each with its own callback.
                            if (ContentUtils.isAudio(content)) {
                                Api.get().getAudioDownload(content.getVideo().getId()).enqueue(new AudioDownloadCallback(this));
                            } else {
                                Api.get().getVideoQualities(content.getVideo().getId()).enqueue(new DownloadQualitiesCallback(this));
                            }
                            return true;
                        } else if (settings.getDownloadConfig().equals("disable")) {
                            if (isAudio())
                                showToast(RemoteConfig.getRemoteString(R.string.download_disabled_audio));
                            else showToast(RemoteConfig.getRemoteString(R.string.download_disabled));
                            return true;
                        } else if (settings.getDownloadConfig().equals("locked")) {
                            if (isAudio())
                                showToast(RemoteConfig.getRemoteString(R.string.download_disabled_audio));
                            else showToast(RemoteConfig.getRemoteString(R.string.download_disabled));
                            return true;
                        } else {
                            if (isAudio())
                                showToast(RemoteConfig.getRemoteString(R.string.download_disabled_audio));
                            else showToast(RemoteConfig.getRemoteString(R.string.download_disabled));
                            return true;
                        }
                    } else {
                        // Unauthorized users with downloads enabled are prompted to log in; every
                        // other setting gives the same toasts as the authorized path.
                        if (settings.getDownloadConfig().equals("enable")) {
                            showToastWithAction(R.string.force_login_dialog_message, this, LoginActivity.class, R.string.login_to_account_snack_bar, null);
                            return true;
                        }
                        if (settings.getDownloadConfig().equals("disable")) {
                            if (isAudio())
                                showToast(RemoteConfig.getRemoteString(R.string.download_disabled_audio));
                            else showToast(RemoteConfig.getRemoteString(R.string.download_disabled));
                            return true;
                        } else if (settings.getDownloadConfig().equals("locked")) {
                            if (isAudio())
                                showToast(RemoteConfig.getRemoteString(R.string.download_disabled_audio));
                            else showToast(RemoteConfig.getRemoteString(R.string.download_disabled));
                            return true;
                        } else {
                            if (isAudio())
                                showToast(RemoteConfig.getRemoteString(R.string.download_disabled_audio));
                            else showToast(RemoteConfig.getRemoteString(R.string.download_disabled));
                            return true;
                        }
                    }
                } else {
                    return true;
                }
            case R.id.like:
                getPrefManager().getCharge();
                Call call;
                // Toggles the like: postUnlike when the content is already liked, postLike
                // otherwise. ModeRetrofitCallback receives the result with mode 1.
                if (getPrefManager().isAuthorized()) {
                    if (content.isLiked()) {
                        call = Api.get().postUnlike(content.getId());
                    } else {
                        call = Api.get().postLike(content.getId());
                    }
                    showProgressBar();
                    call.enqueue(new ModeRetrofitCallback(this, 1));
                } else {
                    // The else branch checks again through PrefManager.get(); if that reports
                    // authorized, a favourites toast is shown, otherwise a login prompt.
                    if (PrefManager.get().isAuthorized()) {
                        showToastWithAction(content.isLiked() ? R.string.like_text : R.string.unlike_text, this, MovieListActivity.class, R.string.go_to_favourites_snack_bar, "FAVORITES");
                    } else {
                        showToastWithAction(R.string.you_should_login, this, LoginActivity.class, R.string.login_to_account_snack_bar, null);
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Fills both rating bars from content and builds the count line as number + space + label
     * before persianDigits converts the whole string, so a count of 42 is shown in converted
     * digits.
     */
    public static void bindRatings(ContentViewActivity activity) {
        activity.afarinakRateBar.setRating(activity.content.getAfarinakRate());
        activity.userRateBar.setRating(activity.content.getAverageRate());
        activity.rateCountText.setText(UiUtils.persianDigits(activity.content.getCountRate() + " " + RemoteConfig.getRemoteString(R.string.count_rate)));
    }

    /**
     * Skips showing when the activity is finishing or destroyed, because a dialog cannot be
     * attached to a dead window. The dialog is stored in the field so onResume and onDestroy can
     * close it. OK and cancel share one listener class with modes 0 and 1.
     */
    public final void showDownloadLimitDialog(LinearLayout layout) {
        if (!isFinishing() && !isDestroyed()) {
            dialog = new AlertDialog.Builder(ContentViewActivity.this, R.style.DefaultDialogStyle).setView(layout).create();
            dialog.show();
            ContentUtils.sendEvent("popup_download_limit", "show", MyApp.get());
            AlertDialog finalDialog = dialog;
            layout.findViewById(R.id.btn_ok).setOnClickListener(new DownloadLimitClickListener(this, 0));
            layout.findViewById(R.id.btn_cancel).setOnClickListener(new DownloadLimitClickListener(this, 1));
            layout.findViewById(R.id.btn_close).setOnClickListener(new DialogDismissListener(finalDialog, 1));
        }
    }

    /**
     * EventBus runs this on a background thread. It polls every millisecond until the toolbar menu
     * contains the like item, meaning onCreateOptionsMenu has run, then posts RunnableDispatcher
     * with code 20 to the UI thread. An exception is logged and the post still happens.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onContentBackgroundHandler(ContentBackgroundHandler event) {
        try {
            // wait until the toolbar menu has been inflated
            while (getToolbar().getMenu().findItem(R.id.like) == null) {
                Thread.sleep(1);
            }
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
        }
        runOnUiThread(new RunnableDispatcher(this, 20));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "content", not the intent's "card" key; selectedVideo is written only when
        // set, so a restore without it yields null.
        outState.putSerializable("content", content);
        if (selectedVideo != null) {
            outState.putSerializable("SELECTED_VIDEO", selectedVideo);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate and before onResume, so the saved content replaces the intent
        // copy before loadContentData uses it.
        super.onRestoreInstanceState(savedInstanceState);
        content = (Content) savedInstanceState.getSerializable("content");
        selectedVideo = (Video) savedInstanceState.getSerializable("SELECTED_VIDEO");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any open download-limit dialog is closed, and the content is reloaded on every resume,
        // including the return from login or playback.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        loadContentData();
    }

    public final void loadContentData() {
        Log.d("ContentViewActivity", "entered main cover data");
        showProgressBar();
        try {
            // Each type check calls the same method. For "item" the two checks cover both audio
            // values, so any item with a video calls it. An item without a video throws inside the
            // try, which is caught, and the request below still runs.
            if (content.getType().equals("content")) {
                checkChargeStatusTabHandle();
            }
            if (content.getType().equals("SHORTVIDEO")) {
                checkChargeStatusTabHandle();
            }
            if (content.getType().equals("item") && !content.getVideo().getAudio()) {
                checkChargeStatusTabHandle();
            }
            if (content.getType().equals("item") && content.getVideo().getAudio()) {
                checkChargeStatusTabHandle();
            }
        } catch (Exception error){
            error.printStackTrace();
        }
        // The progress bar shown above stays up until ContentViewCallback handles this reply.
        Api.get().getContent(content.getId()).enqueue(new ContentViewCallback(this));
    }

    @Override
    public void enableButtons(boolean enable) {
        super.enableButtons(enable);
        playButton.setClickable(enable);
        subscriptionButton.setClickable(enable);
        for (Button btn : trailerButtons) {
            btn.setClickable(enable);
        }

        Menu menu = getToolbar().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(enable);
        }
    }

    @Override
    public void onDestroy() {
        // The tracked dialog is dismissed before super.onDestroy so its window is not left
        // attached to a destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRetryClick() {
        loadContentData();
    }
}
