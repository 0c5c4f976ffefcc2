/*
 * Handles a tap on a credit-suggestion row's remove icon. Without an internet connection it only
 * shows a toast. Otherwise it shows a confirmation dialog whose button labels come from
 * RemoteConfig. OK is wired to AdapterActionListener with action 0, which notifies the remove
 * listener, removes the item and dismisses the dialog.
 */
package app.suggestion.viewholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.DialogDismissListener;
import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterCreditSuggestion;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

public final class RemoveFavoriteClickListener implements View.OnClickListener {
    public final CreditSuggestionViewHolder holder;

    public RemoveFavoriteClickListener(CreditSuggestionViewHolder creditSuggestionViewHolder) {
        holder = creditSuggestionViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (!UiUtils.hasInternetConnection(view.getContext())) {
            UiUtils.showToast(R.string.jw_error_http_data_source_exception);
        }
        else {
            MovieAdapterCreditSuggestion adapterCreditSuggestion = holder.adapter;
            Context context = holder.itemView.getContext();
            // The position is captured when the dialog opens, and OK later removes whatever item
            // is at that index.
            int position = holder.getAdapterPosition();

            LinearLayout layoutDeleteFavorite = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_delete_favorite, null, false);

            Button okButton = layoutDeleteFavorite.findViewById(R.id.btn_ok);
            Button cancelButton = layoutDeleteFavorite.findViewById(R.id.btn_cancel);

            okButton.setText(RemoteConfig.getRemoteString(R.string.yest));
            cancelButton.setText(RemoteConfig.getRemoteString(R.string.no));

            // show() builds and displays the dialog in one step. The returned dialog is handed to
            // the button listeners so they can dismiss it.
            AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DefaultDialogStyle)
                    .setView(layoutDeleteFavorite)
                    .show();

            // A view keeps only one click listener, so the code-9 listener set on the next line
            // replaces this one.
            cancelButton.setOnClickListener(new DialogDismissListener(alertDialog, 8));
            cancelButton.setOnClickListener(new DialogDismissListener(alertDialog, 9));

            // This uses the four-argument constructor, so action 0 casts the adapter to
            // MovieAdapterCreditSuggestion.
            okButton.setOnClickListener(new AdapterActionListener(adapterCreditSuggestion, position, alertDialog, 0));
        }
    }
}
