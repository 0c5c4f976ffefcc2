/*
 * Runs one of four adapter operations when a view is clicked, picked by an integer action code
 * that is fixed at construction. Codes 0 and 1, and any code other than 2, tell the adapter's
 * remove listener which item is being removed, take that item out of the content list, and close
 * the confirmation dialog held in target. Code 2 marks a payment product as selected and passes it
 * to the adapter's listener. The adapter and target fields are loosely typed, so each branch casts
 * them. A code that does not match the adapter type fails with ClassCastException only when the
 * click happens.
 */
package app.suggestion.viewholders;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterCreditSuggestion;
import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterSuggestion;
import com.dravabex.afarinak.afarinakapp.adapters.PaymentProductAdapter;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.PaymentProduct;
import com.dravabex.afarinak.afarinakapp.ui.MovieAdapter;

import java.util.ArrayList;

public final class AdapterActionListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object target;
    public final int action;

    /**
     * Payment constructor: the action is always 2, and target is the row's view holder so its
     * current binding position can be read when the click happens.
     */
    public AdapterActionListener(PaymentProductAdapter paymentProductAdapter, PaymentProductAdapter.PaymentProductViewHolder paymentProductViewHolder, int position) {
        action = 2;
        adapter = paymentProductAdapter;
        target = paymentProductViewHolder;
        this.position = position;
    }

    /**
     * The adapter must match the code: MovieAdapterCreditSuggestion for 0, MovieAdapterSuggestion
     * for 1, MovieAdapter for any code other than 2. Code 2 here would make onClick cast the
     * dialog to a view holder.
     */
    public AdapterActionListener(RecyclerView.Adapter adapterCreditSuggestion, int position, AlertDialog alertDialog, int action) {
        this.action = action;
        adapter = adapterCreditSuggestion;
        this.position = position;
        target = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                MovieAdapterCreditSuggestion movieAdapterCreditSuggestion = (MovieAdapterCreditSuggestion) adapter;
                final ArrayList<Content> items = movieAdapterCreditSuggestion.items;

                // The id is read before the removal, so the listener receives the removed item's
                // id together with the position stored when this listener was built.
                int contentId = items.get(position).getId();
                movieAdapterCreditSuggestion.removeListener.onRemoveItemClicked(contentId, position);

                items.remove(position);

                AlertDialog alertDialog = (AlertDialog) target;
                alertDialog.dismiss();
                break;
            }
            case 1: {
                MovieAdapterSuggestion movieAdapterSuggestion = (MovieAdapterSuggestion) adapter;
                final ArrayList<Content> items = movieAdapterSuggestion.items;

                int contentId = items.get(position).getId();
                movieAdapterSuggestion.removeListener.onRemoveItemClicked(contentId, position);

                items.remove(position);

                AlertDialog alertDialog = (AlertDialog) target;
                alertDialog.dismiss();
                break;
            }
            case 2: {

                PaymentProductAdapter paymentProductAdapter = (PaymentProductAdapter) adapter;
                int getPosition = ((PaymentProductAdapter.PaymentProductViewHolder) target).getBindingAdapterPosition();
                paymentProductAdapter.selectedPosition = getPosition;
                paymentProductAdapter.notifyDataSetChanged();

                PaymentProduct product = paymentProductAdapter.products.get(position);
                paymentProductAdapter.listener.OnPaymentProductClick(product);
                break;
            }
            default:
                // Reached for every code except 0, 1 and 2, so the adapter must then be a
                // MovieAdapter.
                MovieAdapter movieAdapter = (MovieAdapter) adapter;
                final ArrayList<Content> items = movieAdapter.items;

                int contentId = items.get(position).getId();
                movieAdapter.removeFavoriteListener.onRemoveItemClicked(contentId, position);

                items.remove(position);

                AlertDialog alertDialog = (AlertDialog) target;
                alertDialog.dismiss();
                break;
        }
    }
}
