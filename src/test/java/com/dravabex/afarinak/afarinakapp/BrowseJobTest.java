package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravabex.afarinak.afarinakapp.activity.ContentViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.activity.MovieListActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.ui.BaseFragmentPagerAdapter;
import com.dravabex.afarinak.afarinakapp.ui.main.MovieFragment;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Browsing: the home screen's showcase, a content's page with its like and rate, the category tabs
 * and the drawer's lists, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobTest {

    @Test
    public void homeShowsTheRowsAnItemOpensItsPageAndALikeShowsInFavourites() throws IOException {
        AppDriver driver = new AppDriver();
        JobFixtures.signIn();
        MainActivity main = driver.openMain();

        View home = main.findViewById(R.id.vitrin_content_layout);
        assertTrue(AppDriver.visibleTexts(home).containsAll(Arrays.asList("New", "Free to watch", "Songs", "Collections",
                "The Little Fox", "Night Songs", "Family Favourites")));

        RecyclerView firstRow = (RecyclerView) AppDriver.find(home, RecyclerView.class::isInstance);
        firstRow.getChildAt(0).findViewById(R.id.title).performClick();
        ContentViewActivity page = driver.runUntil(ContentViewActivity.class, 3000);
        driver.run(1000);
        List<String> pageTexts = AppDriver.visibleTexts(page);
        assertEquals("The Little Fox", pageTexts.get(0));
        assertTrue(pageTexts.contains("Moon Rocket"));

        page.getToolbar().getMenu().performIdentifierAction(R.id.like, 0);
        driver.run(1000);
        assertTrue(AppDriver.visibleTexts(page).contains("Added to favorites."));

        page.onBackPressed();
        driver.run(300);
        MovieListActivity favourites = driver.openFromDrawer(main, R.id.drawer_favorites, MovieListActivity.class);
        assertTrue(AppDriver.visibleTexts(favourites).contains("The Little Fox"));
    }

    /** A category tab loads its next page on scroll and asks for none past the last. */
    @Test
    public void categoryPagingStopsAtTheLastPage() {
        AppDriver driver = new AppDriver();
        // A guest who has put the login off once goes straight to the home screen.
        PrefManager.get().setFirstLogin();
        MainActivity main = driver.openMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(0);
        driver.run(1000);
        MovieFragment learn = (MovieFragment) ((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertEquals(15, learn.adapter.getItemCount());

        learn.recyclerView.scrollBy(0, 10000);
        driver.run(1000);
        assertEquals(16, learn.adapter.getItemCount());

        learn.recyclerView.scrollBy(0, 10000);
        driver.run(1000);
        assertEquals(16, learn.adapter.getItemCount());
        assertEquals(View.GONE, learn.errorLayout.getVisibility());
    }

    /** A user who has liked nothing sees the empty-list message in place of the favourites. */
    @Test
    public void emptyFavouritesShowTheNoItemMessage() throws IOException {
        AppDriver driver = new AppDriver();
        JobFixtures.signUp("09125550501");
        MovieListActivity favourites = driver.openFromDrawer(driver.openMain(), R.id.drawer_favorites, MovieListActivity.class);

        assertTrue(AppDriver.visibleTexts(favourites).contains("Your favorites list is empty."));
        assertEquals(View.GONE, favourites.findViewById(R.id.favorites_container).getVisibility());
    }

    /** A guest's like and rate ask for a login, whose action opens the login screen. */
    @Test
    public void likeAndRateRequireLogin() {
        AppDriver driver = new AppDriver();
        PrefManager.get().setFirstLogin();
        MainActivity main = driver.openMain();
        ((RecyclerView) AppDriver.find(main.findViewById(R.id.vitrin_content_layout), RecyclerView.class::isInstance))
                .getChildAt(0).findViewById(R.id.title).performClick();
        ContentViewActivity page = driver.runUntil(ContentViewActivity.class, 3000);
        driver.run(1000);

        page.getToolbar().getMenu().performIdentifierAction(R.id.like, 0);
        driver.run(300);
        List<String> texts = AppDriver.visibleTexts(page);
        assertTrue(texts.containsAll(Arrays.asList("Please log in first.", "Log in")));
        assertFalse(texts.contains("Added to favorites."));
        page.findViewById(R.id.textViewAction).performClick();
        driver.runUntil(LoginActivity.class, 3000);
        assertFalse(AppDriver.visibleTexts(page).contains("Log in"));

        page.findViewById(R.id.rating_panel).performClick();
        driver.run(300);
        assertTrue(AppDriver.visibleTexts(page).contains("Log in"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || dialog.findViewById(R.id.rating_bar) == null);
    }
}
