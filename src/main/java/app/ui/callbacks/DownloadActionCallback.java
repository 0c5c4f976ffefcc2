/*
 * Handles a download looked up by id, and the action code picks what happens: code 0 refreshes the
 * fragment's displayed state from the download, and any other code opens a confirmation dialog.
 * The dialog's wording and icons depend on whether the download has completed. Its confirm button
 * passes the fragment, dialog and download to a PopupActionClickListener with code 2, and its
 * cancel button dismisses the dialog. DownloadClickListener creates one with code 1 as the result
 * callback of a download lookup.
 */
package app.ui.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.DialogDismissListener;
import com.dravabex.afarinak.afarinakapp.activity.PopupActionClickListener;
import com.dravabex.afarinak.afarinakapp.ui.DownloadItemFragment;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Func2;

public final class DownloadActionCallback implements Func2 {
    public final int action;
    public final DownloadItemFragment fragment;

    public DownloadActionCallback(DownloadItemFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // Func2
    public final void call(Object obj) {
        int action = this.action;
        Download download = (Download) obj;
        // Only 0 has its own case, so 1 and every other value open the dialog.
        switch (action) {
            case 0:
                this.fragment.updateState(download);
                return;
            default:
                DownloadItemFragment fragment = this.fragment;
                // The layout is inflated without a parent and is attached only when the builder
                // sets it as the dialog's view.
                LinearLayout content = (LinearLayout) LayoutInflater.from(fragment.getActivity()).inflate(R.layout.dialog_delete_download, null, false);
                Button okButton = content.findViewById(R.id.btn_ok);
                Button cancelButton = content.findViewById(R.id.btn_cancel);
                ImageView deleteIcon = content.findViewById(R.id.imageViewDeleteIcon);
                ImageView cancelIcon = content.findViewById(R.id.imageViewCancelIcon);
                // For any status other than COMPLETED, the prompt text changes to the cancel
                // question and the delete icon is swapped for the cancel icon. A completed
                // download keeps the layout's default delete wording and icon.
                if (!Status.COMPLETED.equals(((Download) download).getStatus())) {
                    ((TextView) content.findViewById(R.id.ask_cancel_download)).setText(RemoteConfig.getRemoteString(R.string.ask_cancel_download));
                    deleteIcon.setVisibility(View.GONE);
                    cancelIcon.setVisibility(View.VISIBLE);
                }
                okButton.setText(RemoteConfig.getRemoteString(R.string.yest));
                cancelButton.setText(RemoteConfig.getRemoteString(R.string.no));
                // The listeners are attached after show() because they are built with the dialog
                // instance, which exists only once show() returns.
                AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity(), R.style.DefaultDialogStyle).setView((View) content).setCancelable(true).show();
                okButton.setOnClickListener(new PopupActionClickListener(fragment, dialog, download, 2));
                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 12));
                return;
        }
    }
}
