/*
 * Resizes a suggestion item to a 5:7 width-to-height shape derived from its measured width, using
 * the thumbnail for kind 0 and the card view for any other kind. A usable width is also stored as
 * the adapter's defaultWidth, which later runs fall back on when their view reports no width yet.
 */
package app.suggestion.viewholders;

import android.view.View;
import android.view.ViewGroup;

public final class ItemSizeRunnable implements Runnable {

    public final SuggestionViewHolder holder;
    public final int kind;

    public ItemSizeRunnable(SuggestionViewHolder holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                View thumbnail = holder.thumbnail;
                ViewGroup.LayoutParams layoutParams = thumbnail.getLayoutParams();
                // Shrinks the measured width by 1.2 and makes the height 7/5 of that, so a
                // 360-pixel thumbnail becomes 300 by 420.
                layoutParams.width = (int) (thumbnail.getWidth() / 1.2);
                layoutParams.height = (int) (layoutParams.width * 7 / 5.0);
                // A view not yet laid out reports width 0, which takes the fallback branch.
                if (layoutParams.width > 0) {
                    holder.suggestionAdapter.defaultWidth = layoutParams.width;
                    thumbnail.setLayoutParams(layoutParams);
                } else {
                    // For example, defaultWidth 250 gives 250 by 350.
                    layoutParams.width = holder.suggestionAdapter.defaultWidth;
                    layoutParams.height = (int) (layoutParams.width * 7 / 5.0);
                    thumbnail.setLayoutParams(layoutParams);
                }
                return;
            default:
                View cardView = holder.cardView;
                ViewGroup.LayoutParams cardLayoutParams = cardView.getLayoutParams();
                // Same arithmetic as the thumbnail case, applied to the card view.
                cardLayoutParams.width = (int) (cardView.getWidth() / 1.2);
                cardLayoutParams.height = (int) (cardLayoutParams.width * 7 / 5.0);

                if (cardLayoutParams.width > 0) {
                    holder.suggestionAdapter.defaultWidth = cardLayoutParams.width;
                    cardView.setLayoutParams(cardLayoutParams);
                } else {
                    cardLayoutParams.width = holder.suggestionAdapter.defaultWidth;
                    cardLayoutParams.height = (int) (cardLayoutParams.width * 7 / 5.0);
                    cardView.setLayoutParams(cardLayoutParams);
                }
        }
    }
}
