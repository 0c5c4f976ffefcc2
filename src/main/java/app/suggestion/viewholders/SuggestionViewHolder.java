/*
 * Binds one suggestion card and opens its content when clicked. The constructor looks up the
 * title, thumbnail and card views, shows the remove-favourite icon when the adapter's parentType
 * is -2, and routes clicks on the ripple and title to onClick and clicks on the remove icon to a
 * FavoriteDeleteClickListener. onClick stores the clicked view's Activity and the item's Content
 * on the shared adapter, reports the click when the adapter has a sectionId, and hands off to
 * MovieAdapterSuggestion.openSuggestion or VideoExoActivity. Because context and content live on
 * the adapter, each click overwrites them for every holder of that adapter.
 */
package app.suggestion.viewholders;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.activity.VideoExoActivity;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;
import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterSuggestion;
import com.dravabex.afarinak.afarinakapp.log.model.EventSuggestionClickContent;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import io.appmetrica.analytics.AppMetrica;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final ImageView thumbnail;
    public final CardView cardView;
    public final View rootView;
    /**
     * Shared owner state: parentType, sectionId, sectionTitle, items, context and content are all
     * read or written through this reference.
     */
    public final MovieAdapterSuggestion suggestionAdapter;

    public SuggestionViewHolder(MovieAdapterSuggestion suggestionAdapter, View view) {
        super(view);

        this.suggestionAdapter = suggestionAdapter;
        this.rootView = view;

        this.titleView = view.findViewById(R.id.title);
        this.thumbnail = view.findViewById(com.dravabex.afarinak.afarinakapp.R.id.thumbnail);
        ImageView imageView_remove_favorite = view.findViewById(com.dravabex.afarinak.afarinakapp.R.id.imageView_remove_favorite);
        this.cardView = view.findViewById(com.dravabex.afarinak.afarinakapp.R.id.cardView_item_movie);

        // Only parentType -2 makes the icon visible; otherwise it keeps the visibility set in the
        // layout, yet its click listener is attached in every case.
        if (suggestionAdapter.parentType == -2) {
            imageView_remove_favorite.setVisibility(View.VISIBLE);
        }

        view.findViewById(com.dravabex.afarinak.afarinakapp.R.id.ripple).setOnClickListener(this);
        view.findViewById(R.id.title).setOnClickListener(this);

        view.findViewById(com.dravabex.afarinak.afarinakapp.R.id.imageView_remove_favorite)
            .setOnClickListener(new FavoriteDeleteClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Starts from the clicked view's context and unwraps ContextWrapper layers until an
        // Activity is found; a context that is neither stops the loop with no action.
        suggestionAdapter.context = v.getContext();
        while (true) {
            if (!(suggestionAdapter.context instanceof ContextWrapper)) break;
            if (suggestionAdapter.context instanceof Activity) {
                int position = this.getLayoutPosition();
                // A position of -1 (no position) or an index past the list throws here rather than
                // reading a wrong item.
                if (position < 0 || position >= suggestionAdapter.items.size()) {
                    throw new IndexOutOfBoundsException("Invalid position: " + position);
                }
                // Items must be Content objects; the cast throws otherwise.
                suggestionAdapter.content = (Content) suggestionAdapter.items.get(position);
                if (suggestionAdapter.content.getCategory() != null) {
                    // The category is a boxed number compared only after the null check, since
                    // unboxing a null to compare it with 7 would throw NullPointerException.
                    if (suggestionAdapter.content.getCategory() == 7) {
                        if (suggestionAdapter.content.getVideo() != null) {
                            // In category 7 with a video, the click is reported after
                            // openSuggestion runs, while the other paths report before opening.
                            MovieAdapterSuggestion.openSuggestion(suggestionAdapter, suggestionAdapter.context);
                            if (suggestionAdapter.sectionId != null) {
                                Report.suggestionClickContentCompleted(suggestionAdapter.sectionId, suggestionAdapter.content.getId());
                                EventSuggestionClickContent eventSuggestionClickContent = new EventSuggestionClickContent(
                                    suggestionAdapter.sectionId, suggestionAdapter.sectionTitle, suggestionAdapter.content.getId(),
                                    Report.getTitle(suggestionAdapter.content));
                                String eventSuggestionClickContentJson = new Gson().toJson(eventSuggestionClickContent);
                                AppMetrica.reportEvent("Suggestion Click Content Completed", eventSuggestionClickContentJson);
                            }

                        } else {
                            // Category 7 without a video skips openSuggestion and analytics, and
                            // starts VideoExoActivity with no video, no play and position 0.
                            VideoExoActivity.start((BaseActivity) suggestionAdapter.context, suggestionAdapter.content, null, null, 0);
                        }
                        // category 7 does not return here; the loop keeps unwrapping the context
                    } else {
                        // Reporting needs a sectionId; the same Report call and AppMetrica event,
                        // a JSON-encoded EventSuggestionClickContent, are sent on every opening
                        // path except category 7 without a video.
                        if (suggestionAdapter.sectionId != null) {
                            Report.suggestionClickContentCompleted(suggestionAdapter.sectionId, suggestionAdapter.content.getId());
                            EventSuggestionClickContent eventSuggestionClickContent = new EventSuggestionClickContent(
                                suggestionAdapter.sectionId, suggestionAdapter.sectionTitle, suggestionAdapter.content.getId(),
                                Report.getTitle(suggestionAdapter.content));
                            String eventSuggestionClickContentJson = new Gson().toJson(eventSuggestionClickContent);
                            AppMetrica.reportEvent("Suggestion Click Content Completed", eventSuggestionClickContentJson);
                        }

                        MovieAdapterSuggestion.openSuggestion(suggestionAdapter, suggestionAdapter.context);
                        return;
                    }
                } else {
                    if (suggestionAdapter.sectionId != null) {
                        Report.suggestionClickContentCompleted(suggestionAdapter.sectionId, suggestionAdapter.content.getId());
                        EventSuggestionClickContent eventSuggestionClickContent = new EventSuggestionClickContent(
                            suggestionAdapter.sectionId, suggestionAdapter.sectionTitle, suggestionAdapter.content.getId(),
                            Report.getTitle(suggestionAdapter.content));
                        String eventSuggestionClickContentJson = new Gson().toJson(eventSuggestionClickContent);
                        AppMetrica.reportEvent("Suggestion Click Content Completed", eventSuggestionClickContentJson);
                    }
                    MovieAdapterSuggestion.openSuggestion(suggestionAdapter, suggestionAdapter.context);
                    return;
                }
            }
            // Reached for non-Activity wrappers and after category 7, where it replaces the stored
            // Activity with its base context.
            suggestionAdapter.context = ((ContextWrapper) suggestionAdapter.context).getBaseContext();
        }
    }
}
