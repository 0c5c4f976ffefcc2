package app.tasks;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;

/**
 * Tasks still running, by key, so that requests for one key share a task. CallbackDispatcher's
 * continuation removes a key once its task completes.
 */
public class TaskRegistry {
    public final ArrayMap<String, Task<?>> pendingTasks = new ArrayMap<>();
}
