/*
 * Asks the user to confirm removing an item from the favourites list before anything is removed. A
 * click first checks connectivity, then inflates a two-button dialog whose labels come from
 * RemoteConfig and shows it. The cancel button gets a DialogDismissListener, and the confirm
 * button gets an AdapterActionListener carrying the holder's adapter, its position and action code
 * 1.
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
import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterSuggestion;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

public final class FavoriteDeleteClickListener implements View.OnClickListener {
    public final SuggestionViewHolder holder;

    public FavoriteDeleteClickListener(SuggestionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Offline clicks stop here with an error toast, so no dialog is shown.
        if (!UiUtils.hasInternetConnection(v.getContext())) {
            UiUtils.showToast(R.string.jw_error_http_data_source_exception);
            return;
        }

        MovieAdapterSuggestion adapter = holder.suggestionAdapter;
        Context context = holder.itemView.getContext();
        // Read once at click time and passed to the confirm action as is; it is -1
        // (RecyclerView.NO_POSITION) when the holder has no current adapter position.
        int position = holder.getAdapterPosition();

        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_delete_favorite, null, false);

        Button btnDialogOk = view.findViewById(R.id.btn_ok);
        Button btnDialogCancel = view.findViewById(R.id.btn_cancel);

        btnDialogOk.setText(RemoteConfig.getRemoteString(R.string.yest));
        btnDialogCancel.setText(RemoteConfig.getRemoteString(R.string.no));

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.DefaultDialogStyle)
            .setView(view)
            .show();

        btnDialogCancel.setOnClickListener(new DialogDismissListener(dialog, 10));
        btnDialogCancel.setOnClickListener(new DialogDismissListener(dialog, 11));
        btnDialogOk.setOnClickListener(new AdapterActionListener(adapter, position, dialog, 1));
    }
}
