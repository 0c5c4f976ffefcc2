/*
 * Asks the user to confirm removing a movie tile from the list when its remove icon is clicked.
 * With no internet connection it only shows an error toast and opens no dialog. Otherwise it
 * inflates the delete dialog, labels its buttons and shows it. The confirm button is wired to an
 * AdapterActionListener with code 3, the item's adapter position and the dialog, and the cancel
 * button to a dismiss listener.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.suggestion.viewholders.AdapterActionListener;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.DialogDismissListener;
import com.dravabex.afarinak.afarinakapp.ui.MovieAdapter;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

public final class FavoriteDeleteClickListener implements View.OnClickListener {
    public final MovieViewHolder holder;

    public FavoriteDeleteClickListener(MovieViewHolder movieViewHolder) {
        this.holder = movieViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!UiUtils.hasInternetConnection(view.getContext())) {
            UiUtils.showToast(R.string.jw_error_http_data_source_exception);
            return;
        }
        MovieViewHolder movieViewHolder = this.holder;
        MovieAdapter movieAdapter = movieViewHolder.adapter;
        Context context = movieViewHolder.itemView.getContext();
        // The position is captured when the dialog opens, not when it is confirmed, so the confirm
        // action uses the index the item had at click time.
        int adapterPosition = movieViewHolder.getAdapterPosition();
        LinearLayout content = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_delete_favorite, null, false);
        Button cancelButton = content.findViewById(R.id.btn_cancel);
        Button okButton = content.findViewById(R.id.btn_ok);
        cancelButton.setText(RemoteConfig.getRemoteString(R.string.no));
        okButton.setText(RemoteConfig.getRemoteString(R.string.yest));
        AlertDialog show = new AlertDialog.Builder(context, R.style.DefaultDialogStyle).setView((View) content).show();
        cancelButton.setOnClickListener(new DialogDismissListener(show, 13));
        cancelButton.setOnClickListener(new DialogDismissListener(show, 14));
        // The adapter, position and dialog all go to the listener, so confirming can act on the
        // adapter entry and close the dialog.
        okButton.setOnClickListener(new AdapterActionListener(movieAdapter, adapterPosition, show, 3));
    }
}
