package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dravabex.afarinak.afarinakapp.activity.ChargeActivity;
import com.dravabex.afarinak.afarinakapp.activity.ContentViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.VideoExo2Activity;
import com.dravabex.afarinak.afarinakapp.activity.VideoExoAd2Activity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.LoginPasswordActivity;
import com.dravabex.afarinak.afarinakapp.adapters.LanguageAdapter;
import com.dravabex.afarinak.afarinakapp.model.Language;
import com.dravabex.afarinak.afarinakapp.model.Play;
import com.dravabex.afarinak.afarinakapp.ui.TrackSelectionDialog;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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

    /** The format of the track of the given type that the player plays, or null. */
    private static Format selected(Player exo, int type) {
        for (Tracks.Group group : exo.getCurrentTracks().getGroups()) {
            if (group.getType() == type && group.isSelected()) {
                return group.getTrackFormat(0);
            }
        }
        return null;
    }

    @After
    public void forgetDecoders() {
        // ExoPlayer keeps the decoders it found in a static cache, which outlives a test here.
        MediaCodecUtil.clearDecoderInfoCache();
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

    /** A guest logs in from a paid item's page; the page reloads with no stored charge, then the 402 opens the charge screen. */
    @Test
    public void paidItemSendsToLoginThenToCharge() throws Exception {
        ContentViewActivity page = driver.openContent(2, false);
        page.findViewById(R.id.detailed_play_button).performClick();
        LoginActivity login = driver.runUntil(LoginActivity.class, 5000);
        ((EditText) login.findViewById(R.id.phone_number)).setText("09120000001");
        login.okButton.performClick();
        LoginPasswordActivity password = driver.runUntil(LoginPasswordActivity.class, 5000);
        ((EditText) password.findViewById(R.id.input_password)).setText("1234abcd");
        password.okButton.performClick();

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
        // The volume icon mutes the player.
        player.findViewById(R.id.imageViewVolumeOnPlayer).performClick();
        assertEquals(0f, exo.getVolume(), 0f);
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

    @Test
    public void qualityDialogListsTheStreamsQualitiesAndTheChoiceApplies() throws Exception {
        // The VP8 decoder that a device has (Robolectric's codec list starts empty); it hands each
        // frame on as it is.
        MediaFormat vp8 = MediaFormat.createVideoFormat(MimeTypes.VIDEO_VP8, 1280, 720);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.device.vp8.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(vp8)
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        ShadowMediaCodec.addDecoder("c2.device.vp8.decoder", new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> out.put(in)));
        MediaCodecUtil.clearDecoderInfoCache();
        // A paid user: the quality is not locked.
        JobFixtures.signUp("09125559071");
        JobFixtures.setPaidCharge("09125559071", "BANK", 1);
        ContentViewActivity.actionShow(driver.openMain(), Api.get().getContent(1).execute().body());
        driver.runUntil(ContentViewActivity.class, 5000).findViewById(R.id.detailed_play_button).performClick();
        VideoExo2Activity player = driver.runUntil(VideoExo2Activity.class, 5000);
        Player exo = exo(player);
        driver.runUntil(() -> selected(exo, C.TRACK_TYPE_VIDEO) != null, 2000);
        assertEquals(720, selected(exo, C.TRACK_TYPE_VIDEO).height);

        player.findViewById(R.id.exo_track_selection_view).performClick();
        driver.run(200);
        TrackSelectionDialog dialog = (TrackSelectionDialog) player.getSupportFragmentManager().getFragments().get(0);
        ViewGroup rows = dialog.getDialog().findViewById(R.id.exo_track_selection_view2);
        assertEquals(List.of("Auto", "360p", "720p"), AppDriver.visibleTexts(rows));
        rows.getChildAt(1).performClick();
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.run(300);

        assertEquals(360, selected(exo, C.TRACK_TYPE_VIDEO).height);
        assertEquals("360p", ((TextView) player.findViewById(R.id.txtQuality)).getText().toString());
    }

    @Test
    public void languageChoiceSwitchesTheAudioTrack() throws Exception {
        VideoExo2Activity player = play(1, false, VideoExo2Activity.class);
        Player exo = exo(player);
        driver.runUntil(() -> selected(exo, C.TRACK_TYPE_AUDIO) != null, 2000);
        assertEquals("fa", selected(exo, C.TRACK_TYPE_AUDIO).language);

        player.findViewById(R.id.imageViewLanguage).performClick();
        driver.run(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerViewLanguage);
        List<String> languages = new ArrayList<>();
        for (Object language : ((LanguageAdapter) list.getAdapter()).languages) {
            languages.add(((Language) language).getLanguage());
        }
        assertEquals(List.of("fa", "en"), languages);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkedTextViewItem).performClick();
        dialog.findViewById(R.id.btnLanguageConfirm).performClick();
        driver.run(300);

        assertEquals("en", selected(exo, C.TRACK_TYPE_AUDIO).language);
    }

    @Test
    @Config(shadows = RealTimeAudioTrack.class)
    public void chosenSubtitlesCueReachesTheSubtitleView() throws Exception {
        VideoExo2Activity player = play(1, false, VideoExo2Activity.class);
        Player exo = exo(player);
        List<String> cues = new ArrayList<>();
        exo.addListener(new Player.Listener() {
            @Override
            public void onCues(CueGroup cueGroup) {
                cueGroup.cues.forEach(cue -> cues.add(cue.text.toString()));
            }
        });

        player.findViewById(R.id.imageViewMultiSubtitle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerViewSubtitle);
        driver.run(100);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.checkedTextViewItem).performClick();
        dialog.findViewById(R.id.btnSubtitleConfirm).performClick();
        driver.runUntil(() -> !cues.isEmpty(), 3000);

        assertEquals(List.of("The Little Fox [en]"), cues);
    }

    @Test
    public void secondPlayResumesFromTheReportedPosition() throws Exception {
        VideoExo2Activity first = play(30, true, VideoExo2Activity.class);
        driver.runUntil(() -> exo(first).isPlaying(), 3000);
        // Moved to one second on the time bar and paused, then back: the stream log reports the seek.
        exo(first).seekTo(1000);
        exo(first).pause();
        driver.run(200);
        first.findViewById(R.id.imageViewBack).performClick();
        assertEquals(1, JobFixtures.telemetry(driver, "track_log.jsonl", line -> {
            JsonObject log = line.getAsJsonArray("body").get(0).getAsJsonObject();
            for (JsonElement e : "stream".equals(log.get("action").getAsString()) ? log.getAsJsonObject("data").getAsJsonArray("events") : new JsonArray()) {
                if ("seek".equals(e.getAsJsonObject().get("event").getAsString()) && e.getAsJsonObject().get("offset").getAsInt() == 1) {
                    return true;
                }
            }
            return false;
        }).size());

        // The listener goes on the new player as its screen resumes, before it can play.
        List<Long> seeks = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof VideoExo2Activity && activity != first) {
                    exo(activity).addListener(new Player.Listener() {
                        @Override
                        public void onPositionDiscontinuity(Player.PositionInfo old, Player.PositionInfo now, int reason) {
                            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                                seeks.add(now.positionMs);
                            }
                        }
                    });
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        driver.runUntil(ContentViewActivity.class, 3000).findViewById(R.id.detailed_play_button).performClick();
        driver.runUntil(() -> !seeks.isEmpty(), 3000);
        assertEquals(1000L, (long) seeks.get(0));
    }
}
