package callbacks;

import com.dravabex.afarinak.afarinakapp.controller.DownloadController;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Func2;

/**
 * Runs a download action once Fetch has looked the download up (DownloadController): action 0
 * resumes, 1 cancels, 2 pauses. A cancel deletes the download with its file, whatever its status,
 * so that DownloadController.onDeleted also drops the stored record and its files.
 */
public final class FetchActionCallback implements Func2<Download> {
    public final int id;
    public final int action;
    public final DownloadController controller;

    public FetchActionCallback(int id, int action, DownloadController controller) {
        this.id = id;
        this.action = action;
        this.controller = controller;
    }

    @Override
    public void call(Download download) {
        switch (action) {
            case 0:
                controller.getFetch().resume(id);
                return;
            case 1:
                controller.getFetch().delete(id);
                return;
            default:
                controller.getFetch().pause(id);
        }
    }
}
