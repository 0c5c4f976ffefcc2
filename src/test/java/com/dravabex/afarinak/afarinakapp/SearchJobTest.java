package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravabex.afarinak.afarinakapp.activity.ContentViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.SearchActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Search (J3): SearchActivity, as MainActivity's search item opens it, against the backend
 * stand-in; its history lives in the two search Room databases.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void queryFindsMatchingTitlesAndHistoryKeepsKeywordAndOpenedContent() {
        driver.start(driver.launcherIntent());
        // The splash has fetched the remote configuration, whose settings enable most-searched.
        driver.runUntil(IntroActivity.class, 10000);
        SearchActivity search = openSearch();
        assertEquals(View.VISIBLE, search.moreSearchedResultLayout.getVisibility());
        assertTrue(search.moreSearchedRecycler.getAdapter().getItemCount() > 0);

        search.searchView.setQuery("lullaby", true);
        awaitRows(search.findViewById(R.id.recyclerView), R.id.title, "Stars Lullaby", "Sea Lullaby");

        ((RecyclerView) search.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.title).performClick();
        ContentViewActivity page = driver.runUntil(ContentViewActivity.class, 5000);
        assertEquals("Sea Lullaby", ((TextView) page.findViewById(R.id.detailed_title)).getText().toString());
        page.finish();
        search.finish();

        SearchActivity again = openSearch();
        again.searchView.requestFocus();
        driver.run(100);
        assertEquals(View.VISIBLE, again.searchHistoryLayout.getVisibility());
        assertEquals(Arrays.asList("lullaby"), rows(again.keyWordRecycler, R.id.txtKeyWord));
        assertEquals(Arrays.asList("Sea Lullaby"), rows(again.alreadyWatchedRecycler, R.id.title));

        // A watched entry opens its page again.
        again.alreadyWatchedRecycler.getChildAt(0).findViewById(R.id.title).performClick();
        page = driver.runUntil(ContentViewActivity.class, 5000);
        assertEquals("Sea Lullaby", ((TextView) page.findViewById(R.id.detailed_title)).getText().toString());
    }

    @Test
    public void keywordSearchedAgainFromHistoryIsKeptOnceAtTheTop() {
        SearchActivity search = openSearch();
        search.searchView.setQuery("kite", true);
        awaitRows(search.findViewById(R.id.recyclerView), R.id.title, "Kite Day");
        search.searchView.setQuery("rocket", true);
        awaitRows(search.findViewById(R.id.recyclerView), R.id.title, "Moon Rocket");
        search.finish();

        SearchActivity again = openSearch();
        assertEquals(Arrays.asList("rocket", "kite"), rows(again.keyWordRecycler, R.id.txtKeyWord));
        again.keyWordRecycler.getChildAt(1).performClick();
        awaitRows(again.findViewById(R.id.recyclerView), R.id.title, "Kite Day");
        again.finish();

        assertEquals(Arrays.asList("kite", "rocket"), rows(openSearch().keyWordRecycler, R.id.txtKeyWord));
    }

    @Test
    public void deletingHistoryEntriesRemovesThemAndTheLastOneHidesTheHistory() {
        SearchActivity search = openSearch();
        search.searchView.setQuery("garden", true);
        awaitRows(search.findViewById(R.id.recyclerView), R.id.title, "Garden Tales");
        ((RecyclerView) search.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.title).performClick();
        driver.runUntil(ContentViewActivity.class, 5000).finish();
        search.finish();

        SearchActivity again = openSearch();
        again.searchView.requestFocus();
        driver.run(100);
        again.keyWordRecycler.getChildAt(0).findViewById(R.id.imageViewRemoveKeyWord).performClick();
        awaitRows(again.keyWordRecycler, R.id.txtKeyWord);
        assertEquals(View.GONE, again.alreadySearchedText.getVisibility());
        assertEquals(View.VISIBLE, again.searchHistoryLayout.getVisibility());

        again.alreadyWatchedRecycler.getChildAt(0).findViewById(R.id.imageViewDeleteSearchContent).performClick();
        // The last entry gone, the history gives way to the first view.
        await(() -> again.searchHistoryLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, again.searchHistoryLayout.getVisibility());
        assertEquals(View.VISIBLE, again.searchFirstView.getVisibility());
        again.finish();

        SearchActivity third = openSearch();
        assertTrue(third.searchedKeyWords.isEmpty());
        assertTrue(third.searchedContents.isEmpty());
    }

    @Test
    public void unmatchedOrEmptyQueryShowsNothingFoundAndOnlyTheKeywordIsKept() {
        SearchActivity search = openSearch();
        // The search icon submits even an empty field; the stand-in finds nothing for it.
        search.findViewById(R.id.search_mag_icon).performClick();
        assertNothingFound(search);

        search.searchView.setQuery("zebra", true);
        assertNothingFound(search);
        search.finish();

        assertEquals(Arrays.asList("zebra"), rows(openSearch().keyWordRecycler, R.id.txtKeyWord));
    }

    @Test
    public void recognisedSpeechIsSearchedOnceMicrophoneIsGranted() {
        // The device's speech recognition service, which Robolectric's shadow stands in for.
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.serviceInfo = new ServiceInfo();
        recognizer.serviceInfo.packageName = "android.speech.device";
        recognizer.serviceInfo.name = "Recognizer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), recognizer);
        SearchActivity search = openSearch();

        search.voiceButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(search).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        search.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});

        ShadowSpeechRecognizer speech = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("fa-IR", speech.getLastRecognizerIntent().getStringExtra("android.speech.extra.LANGUAGE"));
        speech.triggerOnReadyForSpeech(new Bundle());
        assertEquals(View.VISIBLE, search.voiceSearchAnimationBox.getVisibility());
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("Moon", "Noon")));
        speech.triggerOnResults(heard);

        assertEquals(View.GONE, search.voiceSearchAnimationBox.getVisibility());
        assertEquals("Moon", search.searchView.getQuery().toString());
        awaitRows(search.findViewById(R.id.recyclerView), R.id.title, "Moon Rocket");
    }

    /** Opens the search screen as MainActivity's search item does and lets its history load. */
    private SearchActivity openSearch() {
        SearchActivity search = driver.start(SearchActivity.class);
        await(() -> search.searchHistoryKeyWordAdapter != null);
        return search;
    }

    /** Runs the app (the network and the databases' threads too) until the condition holds. */
    private void await(BooleanSupplier condition) {
        driver.runUntil(condition, 5000);
        driver.run(100);
    }

    private void awaitRows(View list, int textId, String... expected) {
        await(() -> rows(list, textId).equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), rows(list, textId));
    }

    private void assertNothingFound(SearchActivity search) {
        // The query shows the results view at once; no result brings the first view back.
        await(() -> search.searchResultView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, search.searchWrongLayout.getVisibility());
        assertEquals(View.VISIBLE, search.searchWrongLayout.getVisibility());
        assertEquals("Nothing found.", search.searchResultText.getText().toString());
    }

    /** The texts of the given view in each shown row of the list. */
    private static List<String> rows(View list, int textId) {
        RecyclerView recycler = (RecyclerView) list;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            out.add(((TextView) recycler.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }
}
