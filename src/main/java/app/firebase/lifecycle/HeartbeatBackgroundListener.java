package app.firebase.lifecycle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

/**
 * Background transitions are ignored.
 */
public final class HeartbeatBackgroundListener implements FirebaseApp.BackgroundStateChangeListener {

    public final FirebaseApp app;

    public HeartbeatBackgroundListener(FirebaseApp app) {
        this.app = app;
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
        // Record a heartbeat whenever the app comes to the foreground.
        if (!background) {
            app.get(DefaultHeartBeatController.class).registerHeartBeat();
            return;
        }
    }

}
