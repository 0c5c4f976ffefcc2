/*
 * Plays one video or audio stream full screen in landscape with the JW Player library, records
 * playback events for a usage log, and lets a vertical drag change the media volume. A caller
 * launches it through start, which packs the title, stream data, start position and free flag into
 * the intent. onCreate then builds the player in initPlayer, loads the playlist item in play, and
 * hides the quality bars. Player listeners feed addEvent, which appends to trackingData and sums
 * the time watched between a play event and the event after it; onDestroy sends that data as one
 * log entry. Errors are posted to an event bus, whose background handler reloads the stream at the
 * last position when a connection is available.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.longtailvideo.jwplayer.JWPlayerSupportFragment;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.ErrorEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandler;
import com.longtailvideo.jwplayer.media.captions.Caption;
import com.longtailvideo.jwplayer.media.captions.CaptionType;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;
import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.log.model.MediaTrackingData;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.MediaEvent;
import com.dravabex.afarinak.afarinakapp.model.Play;
import com.dravabex.afarinak.afarinakapp.model.Subtitle;
import com.dravabex.afarinak.afarinakapp.model.Video;
import com.dravabex.afarinak.afarinakapp.ui.MyTextView;
import com.dravabex.afarinak.afarinakapp.utils.Report;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayActivity extends BaseActivity implements View.OnTouchListener, VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnPlayListener, VideoPlayerEvents.OnSeekListener, VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnErrorListenerV2 {

    private static final String TAG = VideoPlayActivity.class.getSimpleName();

    private static final String ID = "id";
    private static final String PARAM_DATA = "data";
    private static final String COVER_URL = "cover_url";
    /**
     * Minimum finger travel, in the pixel units of MotionEvent coordinates, on either axis before
     * a move counts as one volume step.
     */
    private static final int THRESHOLD = 20;
    private static final String PLAY = "play";
    private static final String FREE = "free";
    private static final String POSITION = "position";
    public static final String HLS_STREAM_LINK = "hls_stream_link";
    private JWPlayerView mPlayerView;
    private LinearLayout topBar;
    private AudioManager audioManager;
    private View volumePanel;
    private View volumeProgress;
    private View volumeBackground;
    /**
     * Where the current drag step began; it is null when no finger is down, and handleMoveAction
     * ignores moves until an ACTION_DOWN sets it.
     */
    private MotionData lastMotion;

    private MyTextView playerQualityBar;
    private MyTextView playerQualityBarNotCharged;
    /**
     * Holds the event list and the summed watched time; it is saved in onSaveInstanceState and
     * restored in onCreate, so events survive recreation of the activity.
     */
    private MediaTrackingData trackingData =
            new MediaTrackingData();
    /**
     * Start position to seek to on the first play event, in the same unit as the player position
     * divided by 1000; onPlay resets it to 0 after seeking, and errorHandler sets it again before
     * a reload.
     */
    private int lastPosition;
    private static final String EVENT_PLAY = "play";
    private static final String EVENT_COMPLETE = "complete";
    private static final String EVENT_SEEK = "seek";
    private static final String EVENT_PAUSE = "pause";
    private static final String EVENT_ERROR = "error";

    /**
     * Falls back to the content's own video when none is given. With no video at all, it launches
     * only if the content has an HLS link, marked free and without an id, so onDestroy logs id 0;
     * otherwise nothing starts. With a video, the serialized Play, id and free flag are passed.
     * The cover URL is added only for audio, which later switches on background audio through
     * isAudio. Report.play is called only on the video branch.
     */
    public static void start(BaseActivity activity, Content content, Video video, Play play, int position) {

        if (null == video) {
            video = content.getVideo();
        }
        if (video == null) {
            if (content.getHlsLink() != null) {
                Intent intent = new Intent(activity, VideoPlayActivity.class).putExtra(HLS_STREAM_LINK, content.getHlsLink())
                        .putExtra("name", content.getTitle()).putExtra(POSITION, position).putExtra(FREE, true);

                activity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(activity, VideoPlayActivity.class).putExtra(PLAY, play)
                    .putExtra("name", content.getTitle()).putExtra(ID, video.getId()).putExtra(POSITION, position)
                    .putExtra(FREE, video.isFree());
            if (video.getAudio()) {
                intent.putExtra(COVER_URL, content.getCoverUrl());
            }
            activity.startActivity(intent);
            Report.play(content);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the recorded events across a configuration change; without this a recreated
        // activity would start an empty log.
        outState.putSerializable(PARAM_DATA, trackingData);
    }

    @Override
    protected void onPause() {
        // The player is paused before the superclass call, and a failure in super.onPause is only
        // logged so it cannot crash the activity.
        mPlayerView.pause();
        try {
            super.onPause();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(),e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey(PARAM_DATA)) {
            trackingData =
                    (MediaTrackingData) savedInstanceState.getSerializable(PARAM_DATA);
        }

        lastPosition = getIntent().getIntExtra(POSITION, 0);

        // Landscape is fixed here, and the fullscreen handler in initPlayer never leaves
        // fullscreen, so the player always fills a landscape screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        setContentView(R.layout.activity_video_play);

        topBar = findViewById(R.id.player_top_bar);
        // Every child of the top bar, title included, acts as a back button.
        for (int i = 0; i < topBar.getChildCount(); i++) {
            topBar.getChildAt(i).setOnClickListener(v -> onBackPressed());
        }

        ((TextView) findViewById(R.id.player_top_bar_title)).setText(getIntent().getStringExtra("name"));

        volumePanel = findViewById(R.id.volume_panel);
        volumeProgress = findViewById(R.id.volume_progress);
        volumeBackground = findViewById(R.id.volume_background);

        playerQualityBar = findViewById(R.id.player_quality_bar);
        playerQualityBarNotCharged = findViewById(R.id.player_quality_bar_not_charged);


        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // initPlayer must run before play, because play loads into mPlayerView, which initPlayer
        // assigns.
        initPlayer();

        play();

        handleQualityBar();
    }

    @Override
    protected void onDestroy() {

        // Nothing is sent when no player event was recorded. The id extra defaults to 0 for
        // streams started from an HLS link.
        if (!trackingData.getEvents().isEmpty()) {
            EventLog eventLog = new EventLog("stream", getIntent().getIntExtra(ID, 0));

            trackingData.setFree(getIntent().getBooleanExtra(FREE, false));
            eventLog.setData(trackingData);
            double playerDuration = mPlayerView.getDuration();
            // The guard avoids dividing by zero before the player knows the length. Example:
            // tracked duration 30 and player duration 600 give 30 * 100000 / 600 = 5000, rounded
            // up by Math.ceil.
            if (playerDuration > 0) {
                double percent = (trackingData.getDuration() * 100000.0) / playerDuration;
                trackingData.setPercent((int) Math.ceil(percent));
            }
                    MyApp.get().send(eventLog);
        }

        // Clearing the field lets errorHandler and its posted reload see that the activity is gone
        // and stop retrying.
        mPlayerView = null;
        super.onDestroy();
    }


    private void handleQualityBar() {
        // Both quality notices start hidden; only the levels listeners set in initPlayer show the
        // not-charged one, and only for three seconds.
        playerQualityBar.setVisibility(View.GONE);
        playerQualityBarNotCharged.setVisibility(View.GONE);
    }

    private void initPlayer() {
        Charge charge = getPrefManager().getCharge();

        // Initialize the player
        mPlayerView = ((JWPlayerSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.playerFragment)).getPlayer();

        // Four cases are handled: not authorized, authorized with no charge, and authorized with
        // an expired charge all get the restricted skin and a levels listener; only an authorized
        // user with a current charge gets the full skin and no listener.
        if (getPrefManager().isAuthorized()) {
            if (charge == null) {
                mPlayerView.setup(
                        new PlayerConfig.Builder()
                                .autostart(true)
                                .controls(true)
                                .skinName("afarinak")
                                .skinUrl("file:///android_asset/player_not_charged.css")
                                .image(getCoverUrl())
                                .build());

                // The set flag becomes true only when a levels change finds quality index 0, and
                // it is cleared in the same call, so each such change pins quality 0 again and
                // shows the not-charged notice. The try block covers the delayed hide, which may
                // run after the activity is destroyed.
                mPlayerView.addOnLevelsChangedListener(new VideoPlayerEvents.OnLevelsChangedListener() {
                    boolean set = false;

                    @Override
                    public void onLevelsChanged(int i) {
                        if (mPlayerView.getCurrentQuality() == 0 && !this.set) {
                            this.set = true;
                        }

                        if (this.set) {
                            this.set = false;

                            mPlayerView.setCurrentQuality(0);
                            playerQualityBarNotCharged.setVisibility(View.VISIBLE);

                            new Handler().postDelayed(() -> {
                                try {
                                    playerQualityBarNotCharged.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    Log.e(TAG, "", e);
                                }
                            }, 3000);
                        }
                    }
                });
            } else if (charge.isExpired()) {
                mPlayerView.setup(
                        new PlayerConfig.Builder()
                                .autostart(true)
                                .controls(true)
                                .skinName("afarinak")
                                .skinUrl("file:///android_asset/player_not_charged.css")
                                .image(getCoverUrl())
                                .build());
                // Same behaviour as the listener for a missing charge: pin quality 0 and show the
                // notice for three seconds.
                mPlayerView.addOnLevelsChangedListener(new VideoPlayerEvents.OnLevelsChangedListener() {
                    boolean set = false;

                    @Override
                    public void onLevelsChanged(int i) {
                        if (mPlayerView.getCurrentQuality() == 0 && !this.set) {
                            this.set = true;
                        }

                        if (this.set) {
                            this.set = false;

                            mPlayerView.setCurrentQuality(0);
                            playerQualityBarNotCharged.setVisibility(View.VISIBLE);

                            new Handler().postDelayed(() -> {
                                try {
                                    playerQualityBarNotCharged.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    Log.e(TAG, "", e);
                                }
                            }, 3000);
                        }
                    }
                });
            } else {
                mPlayerView.setup(
                        new PlayerConfig.Builder()
                                .autostart(true)
                                .controls(true)
                                .skinName("afarinak")
                                .skinUrl("file:///android_asset/player.css")
                                .image(getCoverUrl())
                                .build());
            }
        } else {
            mPlayerView.setup(
                    new PlayerConfig.Builder()
                            .autostart(true)
                            .controls(true)
                            .skinName("afarinak")
                            .skinUrl("file:///android_asset/player_not_charged.css")
                            .image(getCoverUrl())
                            .build());
            // Unauthorized users get the same quality listener as users without a current charge.
            mPlayerView.addOnLevelsChangedListener(new VideoPlayerEvents.OnLevelsChangedListener() {
                boolean set = false;

                @Override
                public void onLevelsChanged(int i) {
                    if (mPlayerView.getCurrentQuality() == 0 && !this.set) {
                        this.set = true;
                    }

                    if (this.set) {
                        this.set = false;

                        mPlayerView.setCurrentQuality(0);
                        playerQualityBarNotCharged.setVisibility(View.VISIBLE);

                        new Handler().postDelayed(() -> {
                            try {
                                playerQualityBarNotCharged.setVisibility(View.GONE);
                            } catch (Exception e) {
                                Log.e(TAG, "", e);
                            }
                        }, 3000);
                    }
                }
            });
        }

        mPlayerView.setFullscreen(true, false);
        // Background audio is switched on only when a cover URL was passed, which start does only
        // for audio content.
        mPlayerView.setBackgroundAudio(isAudio());
        mPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        mPlayerView.setFullscreenHandler(new DefaultFullscreenHandler(this, mPlayerView) {
            @Override
            public void onFullscreenExitRequested() {
                // stay in fullscreen
            }
        });
        mPlayerView.addOnControlBarVisibilityListener(event -> {
            // When the controls hide, the top bar becomes INVISIBLE, keeping its layout space, if
            // the quality bar is showing, and GONE otherwise.
            topBar.setVisibility(event.isVisible() ? View.VISIBLE : playerQualityBar.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.GONE);
        });


        // Touches reach the player through its WebView children, so the volume gesture listener is
        // attached to each of them.
        for (int i = 0; i < mPlayerView.getChildCount(); i++) {
            if (mPlayerView.getChildAt(i) instanceof WebView) {
                mPlayerView.getChildAt(i).setOnTouchListener(this);
            }
        }

        mPlayerView.addOnPlayListener(this);
        mPlayerView.addOnCompleteListener(this);
        mPlayerView.addOnSeekListener(this);
        mPlayerView.addOnPauseListener(this);
        mPlayerView.addOnErrorListener(this);
    }

    private boolean isAudio() {
        // Audio is inferred only from the presence of the cover URL extra.
        return getCoverUrl() != null;
    }

    private String getCoverUrl() {
        return getIntent().getStringExtra(COVER_URL);
    }

    private void play() {
        String hlsStreamLink = getIntent().getStringExtra(HLS_STREAM_LINK);
        // An HLS link takes priority and is loaded without subtitles; otherwise the serialized
        // Play extra supplies the stream and caption tracks.
        if (hlsStreamLink != null) {
            mPlayerView.load(Collections.singletonList(
                    new PlaylistItem.Builder()
                            .file(hlsStreamLink)
                            .image(getCoverUrl())
                            .build()
            ));
        } else {
            Play play = (Play) getIntent().getSerializableExtra("play");

            String url = play.getLinkStream();
            // Only one trailing slash is removed, so "a/b/" becomes "a/b" and "a/b//" becomes
            // "a/b/".
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            Log.d(TAG, "url is : " + url);
            List<Caption> tracks = new ArrayList<>();
            // Each subtitle becomes a captions track labelled with its language, which setDefault
            // then matches against "fa".
            if (play.getSubtitles() != null) {
                for (Subtitle subtitle : play.getSubtitles()) {
                    Caption caption = new Caption.Builder().file(subtitle.getUrl())
                            .kind(CaptionType.CAPTIONS).label(subtitle.getLanguage()).build();
                    tracks.add(caption);
                }
            }

            setDefault(tracks);

            mPlayerView.load(Collections.singletonList(
                    new PlaylistItem.Builder()
                            .file(url)
                            .image(getCoverUrl())
                            .tracks(tracks)
                            .build()
            ));
        }
    }

    /**
     * Marks the "fa" subtitle as default, otherwise the first one.
     */
    private void setDefault(List<Caption> tracks) {
        if (tracks.size() > 0) {
            // Returns at the first match, so only one track is marked default; an empty list is
            // left as it is.
            for (Caption track : tracks) {
                if ("fa".equalsIgnoreCase(track.getLabel())) {
                    track.setDefault(true);
                    return;
                }
            }

            tracks.get(0).setDefault(true);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any action other than down or move, such as up or cancel, ends the gesture and hides the
        // volume panel.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotion = new MotionData(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMoveAction(event);
                break;
            default:
                volumePanel.setVisibility(View.GONE);
                lastMotion = null;
        }
        // Returning false leaves the event unconsumed, so the player's WebView still handles taps
        // and its own controls.
        return false;
    }

    private void handleMoveAction(MotionEvent event) {
        if (lastMotion != null) {
            try {
                handleGesture(event);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    private void handleGesture(MotionEvent event) {
        float deltaY = (event.getY() - lastMotion.getY());
        float deltaX = (event.getX() - lastMotion.getX());
        Log.e("MyPlay", deltaX + " " + deltaY);
        // Once either axis passes THRESHOLD, the anchor moves to this point, so each further 20
        // pixels counts as a new step. Only mostly vertical moves change volume, and screen y
        // grows downward, so a negative deltaY means an upward drag and raises it by one step. A
        // horizontal move only resets the anchor.
        if (Math.abs(deltaX) > THRESHOLD || Math.abs(deltaY) > THRESHOLD) {
            lastMotion = new MotionData(event);
            if (Math.abs(deltaX) <= Math.abs(deltaY)) {
                volumePanel.setVisibility(View.VISIBLE);
                updateVolume(deltaY < 0);
            }
        }
    }

    private void updateVolume(boolean isUp) {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Volume is clamped between 0 and the stream maximum; at either bound the panel is still
        // redrawn with the unchanged value.
        if (isUp) {
            if (volume < maxVolume) {
                volume++;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            }
        } else {
            if (volume > 0) {
                volume--;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            }
        }
        // Integer percentage split into two layout weights. Example: maximum 15, volume 7 raised
        // to 8 gives 8 * 100 / 15 = 53, so progress weight 53 and background weight 47.
        volume = volume * 100 / maxVolume;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) volumeBackground.getLayoutParams();
        params.weight = 100 - volume;
        volumeBackground.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) volumeProgress.getLayoutParams();
        params.weight = volume;
        volumeProgress.setLayoutParams(params);
    }

    /**
     * A position of -1 means "use the current player position", divided by 1000 and truncated.
     * When the last recorded event is a play, its offset becomes this position and the positive
     * difference is added to the watched duration. Example: play at 10 and pause at 25 add 15.
     * Synchronized because the player listeners and errorHandler can touch this state from
     * different threads.
     */
    private synchronized void addEvent(String event, long position, Integer offset) {
        if (position == -1) {
            position = mPlayerView.getPosition() / 1000;
        }
        if (!trackingData.getEvents().isEmpty()) {
            MediaEvent lastEvent = trackingData.getEvents().get(trackingData.getEvents().size() - 1);
            if (EVENT_PLAY.equals(lastEvent.getEvent())) {
                lastEvent.setOffset((int) position);
                int interval = lastEvent.getOffset() - lastEvent.getPosition();
                if (interval > 0) {
                    trackingData.setDuration(trackingData.getDuration() + interval);
                }
            }
        }

        MediaEvent mediaEvent = new MediaEvent();
        mediaEvent.setEvent(event);
        mediaEvent.setPosition((int) position);
        mediaEvent.setOffset(offset);
        trackingData.getEvents().add(mediaEvent);
    }

    @Override
    public void onComplete() {
        addEvent(EVENT_COMPLETE, -1, null);
    }

    @Override
    public void onPlay(PlayerState playerState) {
        addEvent(EVENT_PLAY, -1, null);
        if (lastPosition > 0) {
            // The new position is written into the intent so a recreated activity reads 0 from the
            // POSITION extra.
            getIntent().putExtra(POSITION, 0); // avoid seeking again when the activity is recreated
            // lastPosition is held at the scale of the position divided by 1000, so it is
            // multiplied back for seek.
            mPlayerView.seek(lastPosition * 1000);
            lastPosition = 0;
        }
    }

    @Override
    public void onSeek(int i, int i1) {
        // Seek events record the listener's first argument as the position and the second as the
        // offset, instead of reading the player position.
        addEvent(EVENT_SEEK, i, i1);
    }

    @Override
    public void onPause(PlayerState playerState) {
        addEvent(EVENT_PAUSE, -1, null);
    }

    @Override
    public void onError(ErrorEvent error) {
        addEvent(EVENT_ERROR, -1, null);

        Log.e(TAG, error.getMessage(), error.getException());
        // The error is handed to errorHandler through the event bus, so the wait and retry run off
        // the UI thread.
        EventBus.getDefault().post(error);
    }

    /**
     * Runs on a background thread, waits one second, then reloads at the saved position if the
     * device is online, where onPlay seeks there once playback starts. When offline, it reposts
     * the same error, so it retries about once a second until a connection returns or onDestroy
     * clears mPlayerView. The local copy keeps the player reference stable while it is read on
     * this thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void errorHandler(ErrorEvent error) {
        try {
            if (mPlayerView != null) {
                Thread.sleep(1000);
                JWPlayerView player = mPlayerView;
                if (player == null) {
                    return;
                }
                if (UiUtils.hasInternetConnection(VideoPlayActivity.this)) {
                    lastPosition = (int) (player.getPosition() / 1000);
                    runOnUiThread(() -> {
                        if (mPlayerView != null) {
                            play();
                        }
                    });
                } else {
                    EventBus.getDefault().post(error);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);

        }
    }

    /**
     * Holds the touch point where the current drag step started, so handleGesture can measure
     * travel from it.
     */
    private class MotionData {

        private float x;
        private float y;

        public MotionData(MotionEvent event) {
            this.x = event.getX();
            this.y = event.getY();
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }

}
