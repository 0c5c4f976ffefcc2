/*
 * Runs the search screen. A query that is typed, picked from history or spoken is submitted
 * through the SearchView and posted on the EventBus as a SearchQuerySubmitted event, while a
 * MovieFragment sits in the result container. Numbered background tasks for history entries run on
 * threads of their own. The screen switches between a first view (history, most-searched list and
 * start image), the result view and a no-result state, driven by submitQuery and the NoItemFound
 * event. Voice search needs RECORD_AUDIO: the recognizer is built in onCreate when that permission
 * is already granted, otherwise on first use, and it is released in onDestroy.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.adapters.MostSearchedAdapter;
import com.dravabex.afarinak.afarinakapp.adapters.SearchHistoryContentAdapter;
import com.dravabex.afarinak.afarinakapp.adapters.SearchHistoryKeyWordAdapter;
import com.dravabex.afarinak.afarinakapp.events.NoItemFound;
import com.dravabex.afarinak.afarinakapp.events.SearchQuerySubmitted;
import com.dravabex.afarinak.afarinakapp.interfaces.OnDeleteSearchHistoryContentListener;
import com.dravabex.afarinak.afarinakapp.interfaces.OnDeleteSearchedKeyWordListener;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSearchHistoryContentListener;
import com.dravabex.afarinak.afarinakapp.interfaces.OnSearchHistoryKeyWordListener;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.SearchedContent;
import com.dravabex.afarinak.afarinakapp.model.SearchedKeyWord;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.ui.main.MovieFragment;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import app.dialog.ActionClickListener;
import app.dialog.PlayerMessageTarget;
import app.tasks.BackgroundTaskRunnable;
import app.tasks.RunnableDispatcher;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity implements SearchView.OnQueryTextListener, OnSearchHistoryKeyWordListener, OnSearchHistoryContentListener, OnDeleteSearchHistoryContentListener, OnDeleteSearchedKeyWordListener {

    public static final int DEFAULT_STATE = 0;
    public ConstraintLayout searchWrongLayout, searchHistoryLayout, moreSearchedResultLayout, voiceSearchAnimationBox;
    public MyTextView searchResultText, alreadySearchedText, alreadyWatchedText, searchWrongText, moreSearchedText, voiceSearchPermissionDescription;
    public SearchView searchView;
    public Intent recognizerIntent;
    public ImageButton voiceButton;
    public RecyclerView alreadyWatchedRecycler, keyWordRecycler, moreSearchedRecycler;
    public View mainProgress;
    public ImageView voiceAnimationDisableStatus, startSearchImage, searchWrongImage;
    public Button tryAgainButton;
    public LinearLayout searchFirstView;
    public RelativeLayout searchResultView;
    public SearchHistoryKeyWordAdapter searchHistoryKeyWordAdapter;
    public LottieAnimationView voiceSearchAnimation;
    public SpeechRecognizer speechRecognizer;
    public SearchHistoryContentAdapter searchHistoryContentAdapter;
    public MostSearchedAdapter mostSearchedAdapter;
    public List<SearchedKeyWord> searchedKeyWords = new ArrayList<>();
    public List<SearchedContent> searchedContents = new ArrayList<>();

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Registering later, such as from a click, throws an exception.
     * The grant result goes to a PlayerMessageTarget of kind 13 that holds this activity.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            new PlayerMessageTarget(this, 13));

    /**
     * Sets both the icon filter and the background tint on every call, so each call fully replaces
     * the previous style. With true the icon is white on the search_icons_color tint. With false
     * it is black on a light gray tint.
     */
    public static void setVoiceButtonStyle(SearchActivity activity, boolean condition) {
        if (condition) {
            int white = ContextCompat.getColor(activity.getApplicationContext(), R.color.white);
            activity.voiceButton.setColorFilter(white, PorterDuff.Mode.SRC_IN);
            int custCl = ContextCompat.getColor(activity.getApplicationContext(), R.color.search_icons_color);
            activity.voiceButton.setBackgroundTintList(ColorStateList.valueOf(custCl));
        } else {
            int white = ContextCompat.getColor(activity.getApplicationContext(), R.color.black);
            activity.voiceButton.setColorFilter(white, PorterDuff.Mode.SRC_IN);
            int custCl = ContextCompat.getColor(activity.getApplicationContext(), R.color.lightgray);
            activity.voiceButton.setBackgroundTintList(ColorStateList.valueOf(custCl));
        }
    }

    /**
     * Showing history hides the first view and the start image. Hiding history brings the first
     * view back, but the start image is turned on again only when remote settings disable the
     * most-searched list. Otherwise the image keeps whatever visibility it already had.
     */
    public static void setSearchHistoryVisible(SearchActivity activity, boolean visible) {
        if (visible) {
            activity.searchHistoryLayout.setVisibility(View.VISIBLE);
            activity.searchFirstView.setVisibility(View.GONE);
            activity.startSearchImage.setVisibility(View.GONE);
        } else {
            activity.searchHistoryLayout.setVisibility(View.GONE);
            activity.searchFirstView.setVisibility(View.VISIBLE);
            if (RemoteConfig.getSettings().getMostSearchedDisabled()) {
                activity.startSearchImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates the platform recognizer and the intent that every startListening call reuses: the
     * free-form model and the Persian (Iran) locale fa-IR. Results and errors go to a
     * SearchSpeechListener that holds this activity.
     */
    public final void initSpeechRecognizer() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);

        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa-IR");

        // Set up the recognition listener
        speechRecognizer.setRecognitionListener(new SearchSpeechListener(this));
    }

    @Override
    @SuppressLint("Range")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_2);
        UiUtils.setupToolbar(this, true);
        // Linking the searchable info connects the SearchView to this activity's searchable setup.
        // With iconified-by-default turned off, the field stays expanded instead of collapsing to
        // an icon.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = findViewById(R.id.simpleSearchView);
        searchView.setIconifiedByDefault(false);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        // The magnifier icon inside the SearchView's own layout is re-centred and given a click
        // listener, so tapping it does more than decorate the field.
        ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.CENTER;
        searchIcon.setLayoutParams(layoutParams);

        // Set click listener on the search icon
        searchIcon.setOnClickListener(new ScreenActionClickListener(this, 5));
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        // IME_FLAG_NO_EXTRACT_UI stops the keyboard from opening its full-screen editor, for
        // example in landscape.
        searchEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Added only on a fresh start. After recreation the fragment manager restores the existing
        // MovieFragment, and adding another would stack a second one in the same container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.search_result_view, MovieFragment.newInstance(-1)).commit();
        }
        searchFirstView = findViewById(R.id.search_first_view);
        searchResultView = findViewById(R.id.search_result_view);
        searchResultText = findViewById(R.id.search_result);
        searchWrongText = findViewById(R.id.txtSearchResultWrong);
        searchWrongLayout = findViewById(R.id.constraintLayoutWrong);
        searchHistoryLayout = findViewById(R.id.nestedScrollViewSearchHistory);
        alreadySearchedText = findViewById(R.id.txtAlreadySearchedKeyWord);
        keyWordRecycler = findViewById(R.id.recyclerViewKeyWordSearched);
        alreadyWatchedText = findViewById(R.id.txtAlreadyWatchedContent);
        alreadyWatchedRecycler = findViewById(R.id.recyclerViewAlreadyWatchedContent);
        mainProgress = findViewById(R.id.main_progress);
        voiceButton = findViewById(R.id.voice_btn);
        voiceSearchAnimationBox = findViewById(R.id.voice_search_animation_box);
        MyTextView infoBarText = findViewById(R.id.info_bar_text);
        LinearLayout infoBar = findViewById(R.id.info_bar);
        voiceAnimationDisableStatus = findViewById(R.id.voice_animation_disable_status);
        tryAgainButton = findViewById(R.id.tryAgain);
        voiceSearchAnimation = findViewById(R.id.voice_search_animation);
        voiceSearchPermissionDescription = findViewById(R.id.voice_search_permission_description);
        moreSearchedResultLayout = findViewById(R.id.more_searched_result);
        moreSearchedRecycler = findViewById(R.id.recyclerView_more_searched);
        moreSearchedText = findViewById(R.id.more_searched_text);
        searchWrongImage = findViewById(R.id.imageViewSearchWrong);

        // Each label is replaced with the remote-config string for its resource id. From then on
        // the text no longer comes from the layout.
        moreSearchedText.setText(RemoteConfig.getRemoteString(R.string.more_searched));
        searchWrongText.setText(RemoteConfig.getRemoteString(R.string.search_wrong));
        alreadySearchedText.setText(RemoteConfig.getRemoteString(R.string.already_searched));
        alreadyWatchedText.setText(RemoteConfig.getRemoteString(R.string.already_watched_search));
        searchResultText.setText(RemoteConfig.getRemoteString(R.string.search_description));
        startSearchImage = findViewById(R.id.startSearchImageView);

        // With permission already granted the recognizer is ready before the first tap. Otherwise
        // startVoiceListening builds it when it is needed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // Permission is already granted, initialize speech recognizer
            initSpeechRecognizer();
        }
        voiceButton.setOnClickListener(new VoiceSearchClickListener(this, 1));
        voiceSearchAnimationBox.setOnClickListener(new BottomControllerClickListener(1));


        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, 3));


        tryAgainButton.setOnClickListener(new VoiceSearchClickListener(this, 0));

        // MostSearchedLayoutListener is called on global layout passes of the view tree, so its
        // work runs only after the first view has been laid out and measured.
        searchFirstView.getViewTreeObserver().addOnGlobalLayoutListener(new MostSearchedLayoutListener(this));
        // Both history lists are emptied before the dispatcher thread starts. A failure to start
        // that thread is only printed, so onCreate still finishes.
        try {
            searchedKeyWords.clear();
            searchedContents.clear();
            try {
                new Thread(new RunnableDispatcher(this, 23)).start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds the recognizer on first use when onCreate skipped it. If the device reports no
     * recognition service, the call does nothing and gives no feedback.
     */
    public final void startVoiceListening() {
        if (speechRecognizer == null) {
            initSpeechRecognizer();
        }
        if (SpeechRecognizer.isRecognitionAvailable(this)) {
            speechRecognizer.startListening(recognizerIntent);
        }
    }

    /**
     * Hides the first view and the start image, shows the results and takes focus from the search
     * field. The event is posted even for an empty query, but only a non-empty query starts
     * background task 25 with the query text.
     */
    public final void submitQuery(String query) {
        searchFirstView.setVisibility(View.GONE);
        startSearchImage.setVisibility(View.GONE);
        searchResultView.setVisibility(View.VISIBLE);
        searchView.clearFocus();
        EventBus.getDefault().post(new SearchQuerySubmitted(query));
        if (!query.isEmpty()) {
            try {
                new Thread(new BackgroundTaskRunnable(25, this, query)).start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, and then the keyboard is closed using the first view's
        // window token.
        super.onBackPressed();
        hideKeyboard(searchFirstView);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        submitQuery(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves text changes to SearchView's default handling, so a search starts
        // only on submit, not on each keystroke.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (speechRecognizer != null) {
            // Releases the recognizer. It may still be null if voice search was never
            // used.
            speechRecognizer.destroy();
        }
        // Stops the Lottie animation so it does not keep running after the activity is destroyed.
        voiceSearchAnimation.cancelAnimation();
    }

    @Override
    public void OnSearchHistoryKeyWordClicked(SearchedKeyWord searchedKeyWord) {
        // Passing true submits the query, so onQueryTextSubmit and submitQuery run exactly as if
        // the user had typed the keyword.
        searchView.setQuery(searchedKeyWord.getKeyWord(), true);

        String keyWord = searchedKeyWord.getKeyWord();
        // Logging happens after the search has started and sits inside its own try block, so a
        // failure in JSON conversion or in sending the event does not undo or stop the search.
        try {
            EventLog eventLog = new EventLog("search_history_keyword_click", keyWord);
            AppMetrica.reportEvent("Search History KeyWord Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void OnSearchHistoryContentClick(SearchedContent searchedContent) {
        // The progress bar is shown before the connection check. Offline it is hidden again with a
        // toast. Online, the SearchContentCallback is given this activity and the clicked entry to
        // handle the response.
        showProgressBar();
        int id = searchedContent.getId();
        try {
            EventLog eventLog = new EventLog("search_history_content_click", Integer.valueOf(id));
            AppMetrica.reportEvent("Search History Content Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (UiUtils.hasInternetConnection(this)) {

            Api.get().getContent(searchedContent.getId()).enqueue(new SearchContentCallback(this, searchedContent));

        } else {
            // Skips UI updates when the activity is finishing or already destroyed, which avoids
            // touching views that are being torn down.
            if (!isFinishing() && !isDestroyed()) {
                hideProgressBar();
                showToast(R.string.error_msg_no_internet);
            }
        }
    }

    @Override
    public void OnDeleteSearchHistoryContentClick(SearchedContent searchedContent) {
        try {
            // The delete runs on its own thread as task 24. The log event is sent whether or not
            // starting that thread failed, because the two steps sit in separate try blocks.
            new Thread(new BackgroundTaskRunnable(24, this, searchedContent)).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        int id = searchedContent.getId();
        try {
            EventLog eventLog = new EventLog("search_history_content_delete_click", Integer.valueOf(id));
            AppMetrica.reportEvent("Search History Content Delete Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void OnDeleteSearchedKeyWordClick(SearchedKeyWord searchedKeyWord) {
        try {
            // The same pattern as content deletion, but as task 26 with the keyword entry. Logging
            // is kept separate so an analytics error cannot block the delete request.
            new Thread(new BackgroundTaskRunnable(26, this, searchedKeyWord)).start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String keyWord = searchedKeyWord.getKeyWord();
        try {
            EventLog eventLog = new EventLog("search_history_keyword_delete_click", keyWord);
            AppMetrica.reportEvent("Search History keyWord Delete Click", new Gson().toJson(eventLog));
            MyApp.get().send(eventLog);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showProgressBar() {
        mainProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        mainProgress.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoResult(NoItemFound event) {
        searchFirstView.setVisibility(View.VISIBLE);
        searchResultView.setVisibility(View.GONE);
        searchResultText.setText(RemoteConfig.getRemoteString(R.string.search_no_result));
        searchWrongLayout.setVisibility(View.VISIBLE);
        searchWrongImage.setVisibility(View.VISIBLE);
        searchHistoryLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the microphone-permission dialog from a layout. The dialog is shown first and only
     * then filled in with remote-config texts and an image, and a show event is logged. The image
     * loads only when remote config returns a non-null URL, with the bundled drawable used as
     * placeholder and on load failure. The confirm button gets an ActionClickListener of kind 1
     * with the dialog, and the cancel icon a ButtonClickListener of kind 3.
     */
    public final void showVoicePermissionDialog() {
        LinearLayout notice = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_voice_search_permission, null, false);
        Button okButton = notice.findViewById(R.id.btn_ok);
        MyTextView titleDescription = notice.findViewById(R.id.voice_search_permission_title);
        ImageView cancelButton = notice.findViewById(R.id.btn_cancel);

        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.DefaultDialogStyle)
                .setView(notice)
                .show();

        MyApp.get().send(new EventLog("popup_microphonePermission_show"));
        ImageView imageView = notice.findViewById(R.id.voice_search_permission_img);
        if (RemoteConfig.getRemoteString(R.string.voice_search_permission_image_url) != null) {
            Glide.with(this).load(RemoteConfig.getRemoteString(R.string.voice_search_permission_image_url))
                    .error(R.drawable.ic_ask_update_app_image)
                    .placeholder(R.drawable.ic_ask_update_app_image)
                    .into(imageView);
        }

        okButton.setText(RemoteConfig.getRemoteString(R.string.confirm_dialog));
        titleDescription.setText(RemoteConfig.getRemoteString(R.string.voice_search_permission));
        okButton.setOnClickListener(new ActionClickListener(1, this, alertDialog));
        cancelButton.setOnClickListener(new ButtonClickListener(alertDialog, 3));
    }


}
