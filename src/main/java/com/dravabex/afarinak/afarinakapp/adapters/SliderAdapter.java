/*
 * Feeds banner items to an auto image slider. Each page loads its item's cover with Glide, fit to
 * center, with a loading drawable as placeholder and error image. A SliderClickListener carrying
 * the page position is set on the page's root view. Items are added, removed or swapped only
 * through this adapter's methods, and each call is followed by notifyDataSetChanged so the slider
 * redraws every page.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.interfaces.OnBannerClicked;
import com.dravabex.afarinak.afarinakapp.model.SliderItem;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import app.suggestion.viewholders.SliderClickListener;
import app.suggestion.viewholders.SliderViewHolder;

public class SliderAdapter extends SliderViewAdapter<SliderViewHolder> {
    public final OnBannerClicked listener;
    /**
     * Starts as an empty list; renewItems replaces it with the caller's own list, which addItem
     * and deleteItem then modify directly.
     */
    public List items = new ArrayList();

    public SliderAdapter(Context context, OnBannerClicked listener) {
        this.listener = listener;
    }

    public void addItem(SliderItem sliderItem) {
        this.items.add(sliderItem);
        this.notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // With an int argument this is List.remove by index, so an out-of-range position throws
        // IndexOutOfBoundsException.
        this.items.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    public void renewItems(List<SliderItem> sliderItems) {
        this.items = sliderItems;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SliderViewHolder viewHolder, int position) {
        SliderItem sliderItem = (SliderItem) this.items.get(position);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(viewHolder.rootView)
                .load(sliderItem.getCover())
                .fitCenter())
                .error(R.drawable.loading_2))
                .placeholder(R.drawable.loading_2))
                .into(viewHolder.imageView);
        SliderClickListener clickListener = new SliderClickListener(this, position);
        viewHolder.rootView.setOnClickListener(clickListener);
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with no parent, so the root view gets no layout params from a parent at this
        // point.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, (ViewGroup) null);
        SliderViewHolder viewHolder = new SliderViewHolder(inflate);
        viewHolder.imageView = inflate.findViewById(R.id.iv_auto_image_slider);
        viewHolder.rootView = inflate;

        return viewHolder;
    }
}
