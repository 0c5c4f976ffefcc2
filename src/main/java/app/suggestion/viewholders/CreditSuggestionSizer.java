/*
 * Resizes one credit-suggestion item to its current width divided by 1.2, with a height of 7/5 of
 * the new width. Mode 0 resizes the thumbnail and any other mode resizes the card view. A measured
 * width is saved in the adapter's defaultWidth, which all holders of that adapter share. Rows that
 * still report zero width reuse the saved value. As a Runnable, it can be posted to run once the
 * view has a width.
 */
package app.suggestion.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterCreditSuggestion;

public final class CreditSuggestionSizer implements Runnable {
    public final CreditSuggestionViewHolder holder;
    public final int mode;

    public CreditSuggestionSizer(CreditSuggestionViewHolder creditSuggestionViewHolder, int mode) {
        this.mode = mode;
        holder = creditSuggestionViewHolder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                final View thumbnail = holder.thumbnail;

                int width = thumbnail.getWidth();
                ViewGroup.LayoutParams params = thumbnail.getLayoutParams();
                // Casts truncate. For example, width 300 gives 250, and 250 * 7 / 5.0 gives height
                // 350. Width 100 gives 83, then height 116.
                params.width = (int) (width / 1.2);
                params.height = (int) (params.width * 7 / 5.0);

                MovieAdapterCreditSuggestion creditSuggestionAdapter = holder.adapter;
                // An unmeasured view reports width 0, so the stored defaultWidth is used instead.
                // For example, a stored 200 gives 200 wide and 280 tall.
                if (params.width > 0) {
                    creditSuggestionAdapter.defaultWidth = params.width;
                    thumbnail.setLayoutParams(params);
                } else {
                    params.width = creditSuggestionAdapter.defaultWidth;
                    params.height = (int) (params.width * 7 / 5.0);
                    thumbnail.setLayoutParams(params);
                }
                break;
            default:
                // The card view goes through the same arithmetic and writes the same defaultWidth
                // field, so the two modes overwrite each other's saved width.
                final View view = holder.cardView;

                width = view.getWidth();
                params = view.getLayoutParams();
                params.width = (int) (width / 1.2);
                params.height = (int) (params.width * 7 / 5.0);

                creditSuggestionAdapter = holder.adapter;
                if (params.width > 0) {
                    creditSuggestionAdapter.defaultWidth = params.width;
                    view.setLayoutParams(params);
                } else {
                    // If no width has been saved yet, defaultWidth is still its initial value and
                    // sets both width and height from it.
                    params.width = creditSuggestionAdapter.defaultWidth;
                    params.height = (int) (params.width * 7 / 5.0);
                    view.setLayoutParams(params);
                }
        }
    }
}
