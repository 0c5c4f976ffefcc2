package app.tasks;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.activity.ActivityActionRunnable;
import com.dravabex.afarinak.afarinakapp.activity.SearchActivity;
import com.dravabex.afarinak.afarinakapp.log.appDatabase.EventLogItem;
import com.dravabex.afarinak.afarinakapp.model.SearchedContent;
import com.dravabex.afarinak.afarinakapp.model.SearchedKeyWord;
import com.dravabex.afarinak.afarinakapp.roomdatabase.RoomDBSearchContent;
import com.dravabex.afarinak.afarinakapp.roomdatabase.RoomDBSearchKeyWord;

/**
 * Background and post-layout work picked by kind: 22 stores an event log item and queues its
 * upload (MyApp.send), 23 sizes the drawer header image to its picture once laid out
 * (MainActivity), 24 to 26 change the search history (SearchActivity): 24 deletes a watched
 * content, 25 stores a searched keyword, 26 deletes a keyword. The deletions then update the
 * lists on the UI thread.
 */
public final class BackgroundTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public BackgroundTaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                MyApp.insertEventLogItem((MyApp) target, (EventLogItem) payload);
                return;
            case 23: {
                ImageView image = (ImageView) payload;
                Drawable drawable = image.getDrawable();
                if (drawable == null || drawable.getIntrinsicWidth() <= 0 || image.getWidth() == 0) {
                    return;
                }
                ViewGroup.LayoutParams params = image.getLayoutParams();
                params.height = image.getWidth() * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                image.setLayoutParams(params);
                return;
            }
            case 24: {
                SearchActivity activity = (SearchActivity) target;
                RoomDBSearchContent.getInstance(activity.getApplicationContext())
                        .daoInterfaceSearchContent().delete((SearchedContent) payload);
                activity.runOnUiThread(new ActivityActionRunnable(activity, payload, 4));
                return;
            }
            case 25: {
                SearchActivity activity = (SearchActivity) target;
                RoomDBSearchKeyWord.getInstance(activity.getApplicationContext())
                        .daoInterfaceSearchKeyWord().insert(new SearchedKeyWord(0, (String) payload));
                return;
            }
            default: {
                SearchActivity activity = (SearchActivity) target;
                RoomDBSearchKeyWord.getInstance(activity.getApplicationContext())
                        .daoInterfaceSearchKeyWord().delete((SearchedKeyWord) payload);
                activity.runOnUiThread(new ActivityActionRunnable(activity, payload, 5));
            }
        }
    }
}
