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

    /** From the launcher to the content's page, whose play button opens the given screen. */
    private <T extends Activity> T play(int id, boolean signedIn, Class<T> screen) throws Exception {
        ContentViewActivity page = driver.openContent(id, signedIn);
        page.findViewById(R.id.detailed_play_button).performClick();
        return driver.runUntil(screen, 5000);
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
        // The stand-in's settings enable the suggestion player.
        VideoExo2Activity player = play(1, false, VideoExo2Activity.class);

        Player exo = exo(player);
        assertEquals(link(1001), uri(exo.getCurrentMediaItem()));
        // The off entry, then the item's two subtitles from the play reply.
        assertEquals(3, exo.getCurrentMediaItem().localConfiguration.subtitleConfigurations.size());
        assertNotEquals(Player.STATE_IDLE, exo.getPlaybackState());
    }

    @Test
    public void paidItemSendsToLoginThenToCharge() throws Exception {
        ContentViewActivity page = driver.openContent(2, false);
        page.findViewById(R.id.detailed_play_button).performClick();
        driver.runUntil(LoginActivity.class, 5000);

        JobFixtures.signIn();
        page.findViewById(R.id.detailed_play_button).performClick();
        driver.runUntil(ChargeActivity.class, 5000);
    }

    @Test
    public void adPlayerPlaysTheAdThenHandsOverToTheContent() throws Exception {
        VideoExoAd2Activity player = play(4, false, VideoExoAd2Activity.class);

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
        VideoExo2Activity first = play(12, false, VideoExo2Activity.class);

        // No tap: the episode ends and the next-episode panel counts down (remote setting, 8 s).
        View countdown = first.findViewById(R.id.constraintLayoutCreditEpisodeSuggestionsCompleted);
        driver.runUntil(() -> countdown.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));

        driver.runUntil(() -> driver.current() != first && driver.current() instanceof VideoExo2Activity, 5000);
        Activity top = driver.current();
        assertTrue(first.isFinishing());
        assertEquals(link(1013), uri(exo(top).getCurrentMediaItem()));
    }

    @Test
    public void qualityIsLockedWhileUnpaid() throws Exception {
        VideoExo2Activity player = play(1, true, VideoExo2Activity.class);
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
