/*
 * Sends clicks on a download item's controls to its fragment, and the action code given at
 * construction selects what a click does. Code 0 looks up the current download by the fragment's
 * id and hands it to DownloadActionCallback with code 1, which opens the delete/cancel dialog.
 * Code 1 pauses, codes 2 and 3 resume, and 4 or any other code plays.
 */
package app.ui.callbacks;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.controller.DownloadController;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.ui.DownloadItemFragment;

public final class DownloadClickListener implements View.OnClickListener {
    public final int action;
    public final DownloadItemFragment fragment;

    public DownloadClickListener(DownloadItemFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DownloadItemFragment fragment = this.fragment;
                DownloadController.get().getFetch().getDownload(fragment.downloadId, new DownloadActionCallback(fragment, 1));
                return;
            case 1:
                DownloadItemFragment fragment2 = this.fragment;
                // The progress indicator is shown before the event is logged and the pause is
                // requested. The log carries the content id of the fragment's current download.
                fragment2.setProgressVisible(true);
                MyApp.get().send(new EventLog("download_click_pause", Integer.valueOf(fragment2.getDownload().getContentId())));
                DownloadController.get().pause(fragment2.downloadId);
                return;
            case 2:
                this.fragment.resumeDownload();
                return;
            case 3:
                this.fragment.resumeDownload();
                return;
            case 4:
                this.fragment.playDownload();
                return;
            default:
                this.fragment.playDownload();
                return;
        }
    }
}
