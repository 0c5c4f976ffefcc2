/*
 * Resizes one most-searched item to its current width divided by 1.2, with a height of 7/5 of the
 * new width. Mode 0 resizes the thumbnail and any other mode resizes the card view. Each measured
 * width is saved in the adapter's itemWidth, which every holder of that adapter shares. Rows that
 * have not been laid out yet reuse the saved value instead of collapsing to zero.
 */
package app.suggestion.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.dravabex.afarinak.afarinakapp.adapters.MostSearchedAdapter;

public final class ThumbnailSizer implements Runnable {
    public final MostSearchedViewHolder holder;
    public final int mode;

    public ThumbnailSizer(MostSearchedViewHolder itemViewHolder, int mode) {
        this.mode = mode;
        holder = itemViewHolder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                final View thumbnail = holder.thumbnail;

                int width = thumbnail.getWidth();
                ViewGroup.LayoutParams params = thumbnail.getLayoutParams();
                // For example, a measured width of 180 gives 150, and the height becomes 150 * 7 /
                // 5.0 = 210. Both values are truncated to int.
                params.width = (int) (width / 1.2);
                params.height = (int) (params.width * 7 / 5.0);

                MostSearchedAdapter mostSearchedAdapter = holder.adapter;
                // A view not yet laid out reports width 0. The stored adapter width is then used
                // instead. For example, a stored 300 gives 300 wide and 420 tall.
                if (params.width > 0) {
                    mostSearchedAdapter.itemWidth = params.width;
                    thumbnail.setLayoutParams(params);
                } else {
                    params.width = mostSearchedAdapter.itemWidth;
                    params.height = (int) (params.width * 7 / 5.0);
                    thumbnail.setLayoutParams(params);
                }
                break;
            default:
                // The card view gets the same arithmetic and the same shared itemWidth, so
                // thumbnail and card modes overwrite each other's saved width.
                final View view = holder.cardView;

                width = view.getWidth();
                params = view.getLayoutParams();
                params.width = (int) (width / 1.2);
                params.height = (int) (params.width * 7 / 5.0);

                mostSearchedAdapter = holder.adapter;
                if (params.width > 0) {
                    mostSearchedAdapter.itemWidth = params.width;
                    view.setLayoutParams(params);
                } else {
                    // Until some row has saved a positive width, this fallback uses itemWidth's
                    // initial value.
                    params.width = mostSearchedAdapter.itemWidth;
                    params.height = (int) (params.width * 7 / 5.0);
                    view.setLayoutParams(params);
                }

        }
    }
}
