/*
 * Forwards a slider click to the adapter's listener with the URL, cover, title and fixed position
 * of the clicked item.
 */
package app.suggestion.viewholders;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.adapters.SliderAdapter;
import com.dravabex.afarinak.afarinakapp.model.SliderItem;

public final class SliderClickListener implements View.OnClickListener {
    public final SliderAdapter adapter;
    public final int position;

    public SliderClickListener(SliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is looked up on every click, so items must still hold a SliderItem at that
        // index.
        adapter.listener.onSliderItemClicked(((SliderItem) adapter.items.get(position)).getUrl(), ((SliderItem) adapter.items.get(position)).getCover(), ((SliderItem) adapter.items.get(position)).getTitle(), position);
    }
}
