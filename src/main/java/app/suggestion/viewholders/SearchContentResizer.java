/*
 * Fixes the size of a search history thumbnail from its measured width, logging the measured
 * values. Kind 0 keeps the width and sets a 5:7 height, storing the width as the adapter's
 * defaultWidth for views that are not measured yet. Any other kind writes the current measured
 * width and height back unchanged.
 */
package app.suggestion.viewholders;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dravabex.afarinak.afarinakapp.adapters.SearchHistoryContentAdapter;

public final class SearchContentResizer implements Runnable {
    public final SearchHistoryContentAdapter.SearchHistoryContentViewHolder holder;
    public final int kind;

    public SearchContentResizer(SearchHistoryContentAdapter.SearchHistoryContentViewHolder holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                View thumbnail = holder.thumbnail;
                ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
                layoutParams.width = thumbnail.getWidth();
                Log.i("search_content_width", "ORIENTATION_LANDSCAPE width  : " + thumbnail.getWidth());
                // A 200-pixel width gives a height of 280; the log just below prints the
                // thumbnail's current height, not this new value.
                layoutParams.height = (int) (layoutParams.width * 7 / 5.0);
                Log.i("search_content_height", "ORIENTATION_LANDSCAPE height  : " + thumbnail.getHeight());
                if (layoutParams.width > 0) {
                    holder.adapter.defaultWidth = layoutParams.width;
                    thumbnail.setLayoutParams(layoutParams);
                } else {
                    // When the width is 0, for example before layout, the last stored defaultWidth
                    // is used instead: 180 gives 180 by 252.
                    layoutParams.width = holder.adapter.defaultWidth;
                    layoutParams.height = (int) (layoutParams.width * 7 / 5.0);
                    thumbnail.setLayoutParams(layoutParams);
                }
                return;
            default:
                View v = holder.thumbnail;
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                lp.width = v.getWidth();
                // Turns any match-parent or wrap-content setting into fixed pixel sizes.
                lp.height = v.getHeight();
                Log.i("search_content_width", "ORIENTATION_PORTRAIT width  : " + v.getWidth());
                Log.i("search_content_height", "ORIENTATION_PORTRAIT height  : " + v.getHeight());
                v.setLayoutParams(lp);
        }
    }
}
