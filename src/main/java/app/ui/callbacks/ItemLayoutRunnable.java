/*
 * Posted to the thumbnail view so that it runs after layout, and fixes the thumbnail's size from
 * its measured width. MovieViewHolder posts action 0 for two-column grids, which forces a 5:7
 * width-to-height ratio. It posts any other action for one column, which pins the current measured
 * width and height as fixed layout sizes.
 */
package app.ui.callbacks;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravabex.afarinak.afarinakapp.ui.MovieAdapter;

public final class ItemLayoutRunnable implements Runnable {
    public final int action;
    public final MovieViewHolder holder;

    public ItemLayoutRunnable(MovieViewHolder movieViewHolder, int i) {
        this.action = i;
        this.holder = movieViewHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ImageView imageView = this.holder.thumbnail;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                int width = imageView.getWidth();
                layoutParams.width = width;
                // The height is the width times 7/5, truncated to an int: a width of 300 gives
                // 420, and 301 gives 421.
                layoutParams.height = (int) ((((double) width) * 7.0d) / 5.0d);
                MovieAdapter movieAdapter = this.holder.adapter;
                // A width of zero means the view has not been measured yet, so the adapter's last
                // recorded positive width is used instead. Every positive width is stored there
                // for such later items.
                if (width > 0) {
                    movieAdapter.maxWidth = width;
                    imageView.setLayoutParams(layoutParams);
                    return;
                } else {
                    layoutParams.width = movieAdapter.maxWidth;
                    layoutParams.height = (int) ((((double) layoutParams.width) * 7.0d) / 5.0d);
                    imageView.setLayoutParams(layoutParams);
                    return;
                }
            default:
                ImageView imageView2 = this.holder.thumbnail;
                ViewGroup.LayoutParams layoutParams2 = imageView2.getLayoutParams();
                layoutParams2.width = imageView2.getWidth();
                layoutParams2.height = imageView2.getHeight();
                imageView2.setLayoutParams(layoutParams2);
                return;
        }
    }
}
