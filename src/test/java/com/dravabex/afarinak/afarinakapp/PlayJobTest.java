package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.activity.ChargeActivity;
import com.dravabex.afarinak.afarinakapp.activity.ContentViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.VideoExo2Activity;
import com.dravabex.afarinak.afarinakapp.activity.VideoExoAd2Activity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.IntroActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.model.Play;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Playing an item from its page: the player that the settings and the item pick, and its controls. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobTest {

    private final AppDriver driver = new AppDriver();

    private static void signIn() throws Exception {
        PrefManager.get().setToken(Api.get().login("09120000001", "1234abcd").execute().body().getToken());
    }

    /** From the launcher (remote settings fetched) to the page of a content. */
    private ContentViewActivity openContent(int id, boolean signedIn) throws Exception {
        driver.start(driver.launcherIntent());
        Activity intro = driver.runUntil(IntroActivity.class, 10000);
        if (signedIn) {
            signIn();
        }
        ContentViewActivity.actionShow(intro, Api.get().getContent(id).execute().body());
        ContentViewActivity page = driver.runUntil(ContentViewActivity.class, 5000);
        driver.run(500);
        return page;
    }

    private static Player exo(Activity player) {
        return ((PlayerView) player.findViewById(R.id.exoPlayerView)).getPlayer();
    }

    private static String link(int videoId) throws Exception {
        return Api.get().getPlay(videoId).execute().body().getLinkStream();
    }

    private static String uri(MediaItem item) {
        return item.localConfiguration.uri.toString();
    }

    @Test
    public void playButtonOpensTheSuggestionPlayerOnTheStreamWithSubtitles() throws Exception {
        ContentViewActivity page = openContent(1, false);
        page.findViewById(R.id.detailed_play_button).performClick();
        // The stand-in's settings enable the suggestion player.
        VideoExo2Activity player = driver.runUntil(VideoExo2Activity.class, 5000);

        Player exo = exo(player);
        assertEquals(link(1001), uri(exo.getCurrentMediaItem()));
        // The off entry, then the item's two subtitles from the play reply.
        assertEquals(3, exo.getCurrentMediaItem().localConfiguration.subtitleConfigurations.size());
        assertNotEquals(Player.STATE_IDLE, exo.getPlaybackState());
    }

    @Test
    public void paidItemSendsToLoginThenToCharge() throws Exception {
        ContentViewActivity page = openContent(2, false);
        page.findViewById(R.id.detailed_play_button).performClick();
        driver.runUntil(LoginActivity.class, 5000);

        signIn();
        page.findViewById(R.id.detailed_play_button).performClick();
        driver.runUntil(ChargeActivity.class, 5000);
    }

    @Test
    public void adPlayerPlaysTheAdThenHandsOverToTheContent() throws Exception {
        ContentViewActivity page = openContent(4, false);
        page.findViewById(R.id.detailed_play_button).performClick();
        VideoExoAd2Activity player = driver.runUntil(VideoExoAd2Activity.class, 5000);

        Player exo = exo(player);
        Play play = Api.get().getPlay(1004).execute().body();
        assertEquals(2, exo.getMediaItemCount());
        assertEquals(play.getAdData().getLinkStream(), uri(exo.getMediaItemAt(0)));
        assertEquals(play.getLinkStream(), uri(exo.getMediaItemAt(1)));

        // The ad (two seconds) plays to its end; then the content plays in content mode.
        driver.run(3000);
        assertEquals(1, exo.getCurrentMediaItemIndex());
        assertEquals(View.GONE, player.findViewById(R.id.constraintLayoutSkipTabOptions).getVisibility());
    }

    @Test
    public void episodeEndCountsDownToTheNextEpisode() throws Exception {
        ContentViewActivity page = openContent(12, false);
        page.findViewById(R.id.detailed_play_button).performClick();
        VideoExo2Activity first = driver.runUntil(VideoExo2Activity.class, 5000);

        // No tap: the episode ends and the next-episode panel counts down (remote setting, 8 s).
        View countdown = first.findViewById(R.id.constraintLayoutCreditEpisodeSuggestionsCompleted);
        for (int t = 0; t < 5000 && countdown.getVisibility() != View.VISIBLE; t += 100) {
            driver.run(100);
        }
        assertEquals(View.VISIBLE, countdown.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));

        Activity top = first;
        for (int t = 0; t < 5000 && (top == first || !(top instanceof VideoExo2Activity)); t += 100) {
            driver.run(100);
            top = driver.current();
        }
        assertTrue(first.isFinishing());
        assertEquals(link(1013), uri(exo(top).getCurrentMediaItem()));
    }

    @Test
    public void qualityIsLockedWhileUnpaid() throws Exception {
        ContentViewActivity page = openContent(1, true);
        page.findViewById(R.id.detailed_play_button).performClick();
        VideoExo2Activity player = driver.runUntil(VideoExo2Activity.class, 5000);
        View quality = player.findViewById(R.id.exo_track_selection_view);

        quality.performClick();
        assertEquals("Buy a subscription to change the quality.", ShadowToast.getTextOfLatestToast());
        // No track choice opens.
        assertTrue(player.getSupportFragmentManager().getFragments().isEmpty());

        PrefManager.get().setToken(null);
        quality.performClick();
        assertEquals("Log in to change the quality.", ShadowToast.getTextOfLatestToast());
    }
}
