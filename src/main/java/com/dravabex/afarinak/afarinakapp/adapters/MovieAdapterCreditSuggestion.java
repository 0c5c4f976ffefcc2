/*
 * Shows suggested Content items as album_card_suggestion cards and starts playback or navigation
 * for the chosen content. Items start empty and grow only through addAll, which tells RecyclerView
 * which range was inserted. Each bind sets the title, posts CreditSuggestionSizer runnables and
 * loads the cover with Glide. openSuggestion reads the adapter's content field. It either queues a
 * play request answered by PlaySuggestionCallback or, for a series, moves from the player activity
 * to the content page. Card width comes from a fixed six-and-a-half-column split of the screen.
 */
package com.dravabex.afarinak.afarinakapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.activity.ContentViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.VideoExo2Activity;
import com.dravabex.afarinak.afarinakapp.interfaces.OnRemoveFavoriteClicked;
import com.dravabex.afarinak.afarinakapp.model.AdData;
import com.dravabex.afarinak.afarinakapp.model.ApiService;
import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.ContentUtils;

import app.suggestion.viewholders.CreditSuggestionSizer;
import app.suggestion.viewholders.CreditSuggestionViewHolder;
import app.suggestion.viewholders.PlaySuggestionCallback;
import app.suggestion.viewholders.ThumbnailLoadListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MovieAdapterCreditSuggestion extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RequestOptions requestOptions;
    public final int columnWidth;
    /**
     * Raw list of Content; entries are cast back to Content when bound.
     */
    public final ArrayList items;
    /**
     * The content openSuggestion acts on; it must be set before that call, since every branch
     * dereferences it.
     */
    public Content content;
    public AdData adData;
    public int parentType = -10;
    public final Integer sectionId;
    public final String sectionTitle;
    public OnRemoveFavoriteClicked removeListener;
    public int defaultWidth = 600;
    public final View parentView;
    public Context context;

    public void setParentForSuggestion(int parentType) {

    }

    public MovieAdapterCreditSuggestion(Activity activity, View view, int i, Integer sectionId, String sectionTitle) {
        this.parentView = view;
        this.sectionId = sectionId;
        this.sectionTitle = sectionTitle;
        this.items = new ArrayList();
        this.requestOptions = new RequestOptions()
                .placeholder(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.drawable.loading);
        // No activity means no display metrics, so columnWidth is 0 and the layout's own width is
        // kept.
        if (activity == null) {
            this.columnWidth = 0;
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A fixed count of 6 is used here instead of a resource. With a 1080-pixel screen, 1080 /
        // 6.5 = 166.15, cast down to 166 pixels per card.
        int duplicateItemSys = 6;
        this.columnWidth = (int) (displayMetrics.widthPixels / (duplicateItemSys + 0.5));
    }


    public MovieAdapterCreditSuggestion(Activity activity, View view, int i, OnRemoveFavoriteClicked removeListener, int defaultWidth) {
        this.parentView = view;
        this.sectionId = null;
        this.sectionTitle = "";
        this.items = new ArrayList();
        this.removeListener = removeListener;
        this.requestOptions = new RequestOptions()
                .placeholder(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(R.drawable.loading);
        if (activity == null) {
            this.columnWidth = 0;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int duplicateItemSys = 6;
            this.columnWidth = (int) (displayMetrics.widthPixels / (duplicateItemSys + 0.5));
        }

        // Only -2 is recorded; any other value leaves parentType at -10.
        if (i == -2) {
            this.parentType = i;
        }
    }


    public static void openSuggestion(MovieAdapterCreditSuggestion movieAdapterSuggestion, final Context context) {
        // Types are matched case-sensitively and in order. "content", "SHORTVIDEO" and "item",
        // audio or not, all queue the same play request from ContentUtils.getPlay with the shared
        // ApiService. Its callback gets this adapter, the content's video, the context and 0.
        // "series" opens the content page, and any other type does nothing.
        if (movieAdapterSuggestion.content.getType().equals("content")) {
            checkAdCharge();
            ApiService service = Api.get();
            ContentUtils.getPlay(movieAdapterSuggestion.content, service)
                    .enqueue(new PlaySuggestionCallback(movieAdapterSuggestion, movieAdapterSuggestion.content.getVideo(), context, 0));
        } else if (movieAdapterSuggestion.content.getType().equals("SHORTVIDEO")) {
            checkAdCharge();
            ApiService service = Api.get();
            ContentUtils.getPlay(movieAdapterSuggestion.content, service)
                    .enqueue(new PlaySuggestionCallback(movieAdapterSuggestion, movieAdapterSuggestion.content.getVideo(), context, 0));
        } else if (movieAdapterSuggestion.content.getType().equals("item") && !ContentUtils.isAudio((Content) movieAdapterSuggestion.content)) {
            checkAdCharge();
            ApiService service = Api.get();
            ContentUtils.getPlay(movieAdapterSuggestion.content, service)
                    .enqueue(new PlaySuggestionCallback(movieAdapterSuggestion, movieAdapterSuggestion.content.getVideo(), context, 0));
        } else if (movieAdapterSuggestion.content.getType().equals("item") && ContentUtils.isAudio((Content) movieAdapterSuggestion.content)) {
            checkAdCharge();
            ApiService service = Api.get();
            ContentUtils.getPlay(movieAdapterSuggestion.content, service)
                    .enqueue(new PlaySuggestionCallback(movieAdapterSuggestion, movieAdapterSuggestion.content.getVideo(), context, 0));
        } else if (movieAdapterSuggestion.content.getType().equals("series")) {
            // The cast requires callers to pass an Activity as context on this path.
            // VideoExo2Activity.actionFinish is called before ContentViewActivity.actionShow.
            Activity activity = (Activity) context;
            VideoExo2Activity.actionFinish(activity);
            ContentViewActivity.actionShow(activity, (Content) movieAdapterSuggestion.content);
        }
    }

    /**
     * Reads the ad setting, then the stored charge, but only for an authorized user. Any exception
     * from config or preferences is printed and swallowed, so opening a suggestion carries on.
     */
    public static void checkAdCharge() {
        try {
            if (RemoteConfig.getSettings().getAdOptionEnabled()) {
                if (PrefManager.get().isAuthorized() == false) return;

                Charge accountCharge = PrefManager.get().getCharge();
                if (accountCharge != null) {
                    accountCharge.isExpired();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends in order and notifies only the new range. With 4 items and a list of 3, size becomes
     * 7 and the range starts at 7 - 3 = 4 with count 3. An empty list changes nothing and sends no
     * notification.
     */
    public void addAll(List<Content> list) {
        if (!list.isEmpty()) {
            this.items.addAll(list);
            notifyItemRangeInserted(this.items.size() - list.size(), list.size());
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        CreditSuggestionViewHolder holder = (CreditSuggestionViewHolder) viewHolder;
        try {
            Content content = (Content) this.items.get(i);

            // Only "season" in any case gets the prefix word put in front of a title that lacks
            // it; every other type shows its title as is.
            if ("season".equalsIgnoreCase(content.getType())) {
                if (!content.getTitle().contains("فصل"))
                    holder.title.setText("فصل " + content.getTitle());
                else
                    holder.title.setText(content.getTitle());
            } else {
                holder.title.setText(content.getTitle());
            }

            String coverUrl = content.getCoverUrl();

            if (coverUrl != null) {
                holder.thumbnail.post(new CreditSuggestionSizer(holder, 0));
                holder.cardView.post(new CreditSuggestionSizer(holder, 1));

                // The placeholder shows while loading and ThumbnailLoadListener observes the
                // result. requestOptions adds the error image and DATA disk caching, and the
                // cross-fade is set both before and after apply.
                Glide.with(viewHolder.itemView.getContext())
                        .load(coverUrl)
                        .placeholder(R.drawable.loading)
                        .listener(new ThumbnailLoadListener())
                        .transition(
                                DrawableTransitionOptions.withCrossFade()
                        )
                        .apply(this.requestOptions)
                        .transition(
                                DrawableTransitionOptions.withCrossFade()
                        )
                        .into(holder.thumbnail);
            } else {
                // With no cover the card is still sized, and clear drops any image left in a
                // recycled holder.
                Glide.with(viewHolder.itemView.getContext()).clear(holder.thumbnail);
                holder.thumbnail.post(new CreditSuggestionSizer(holder, 0));
                holder.cardView.post(new CreditSuggestionSizer(holder, 1));
            }
        } catch (Exception e) {
            // Any exception while binding, such as a null title reaching contains, is logged under
            // the class name, and the card is still sized.
            Log.e(getClass().getSimpleName(), "", e);
            try {
                holder.thumbnail.post(new CreditSuggestionSizer(holder, 0));
                holder.cardView.post(new CreditSuggestionSizer(holder, 1));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_card_suggestion, viewGroup, false);
        // Width is forced only when a column width was computed. Inflating with the parent but
        // without attaching is what gives the view LayoutParams to edit.
        if (this.columnWidth > 0) {
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            layoutParams.width = this.columnWidth;
            inflate.setLayoutParams(layoutParams);
        }

        return new CreditSuggestionViewHolder(this, inflate);
    }

}
