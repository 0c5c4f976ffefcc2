package location;

import android.location.Location;
import android.location.LocationListener;

import androidx.annotation.Nullable;

/**
 * A location listener that waits for an update with a timeout: timeoutTask is the pending
 * timeout. When it fires (RunnableDispatcher kind 27), the task is cleared and a null location is
 * reported.
 */
public abstract class LocationUpdateListener implements LocationListener {
    public Runnable timeoutTask;

    /** Gets the update, or null when the timeout fired first. */
    @Override
    public abstract void onLocationChanged(@Nullable Location location);
}
