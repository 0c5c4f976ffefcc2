/*
 * Holds the views of one credit-suggestion row and opens the item when the ripple area or the
 * title is tapped. The remove icon has its own RemoveFavoriteClickListener. On a click, the
 * adapter's shared context field steps down the wrapper chain until it reaches an Activity. The
 * tapped Content is then stored in adapter.content, and after that the adapter is passed to
 * MovieAdapterCreditSuggestion.openSuggestion, so those fields must be set before the call. When
 * sectionId is set, the click is also recorded through Report and as an AppMetrica event whose
 * payload is built with Gson.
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
import com.dravabex.afarinak.afarinakapp.adapters.MovieAdapterCreditSuggestion;
import com.dravabex.afarinak.afarinakapp.log.model.EventSuggestionClickContent;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.utils.Report;

import io.appmetrica.analytics.AppMetrica;

public final class CreditSuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MovieAdapterCreditSuggestion adapter;
    public final CardView cardView;
    public final View view;
    public final TextView title;
    public final ImageView thumbnail;

    public CreditSuggestionViewHolder(MovieAdapterCreditSuggestion creditSuggestionAdapter, View view) {
        super(view);

        adapter = creditSuggestionAdapter;
        this.view = view;
        // The title id comes from the imported androidx.media R class, while the other views use
        // the app's R class. Changing that import changes which id is looked up.
        title = view.findViewById(R.id.title);
        thumbnail = view.findViewById(com.dravabex.afarinak.afarinakapp.R.id.thumbnail);
        ImageView imageRemoveFav = view.findViewById(com.dravabex.afarinak.afarinakapp.R.id.imageView_remove_favorite);

        cardView = view.findViewById(com.dravabex.afarinak.afarinakapp.R.id.cardView_item_movie);

        if (creditSuggestionAdapter.parentType == -2) {
            imageRemoveFav.setVisibility(View.VISIBLE);
        }

        view.findViewById(com.dravabex.afarinak.afarinakapp.R.id.ripple).setOnClickListener(this);
        view.findViewById(R.id.title).setOnClickListener(this);
        // This finds the same view as imageRemoveFav above.
        View imageView_remove_Fav = view.findViewById(com.dravabex.afarinak.afarinakapp.R.id.imageView_remove_favorite);
        imageView_remove_Fav.setOnClickListener(new RemoveFavoriteClickListener(this));
    }

    @Override
    public final void onClick(View view) {


        // The adapter's context is overwritten on every click and then moved down the wrapper
        // chain. If no Activity is found, it is left holding the innermost context.
        adapter.context = view.getContext();
        while (adapter.context instanceof ContextWrapper) {
            if (adapter.context instanceof Activity) {
                // An out-of-range layout position throws instead of being ignored.
                int ePosition = getLayoutPosition();
                if (ePosition < 0 || ePosition >= adapter.items.size())
                    throw new IndexOutOfBoundsException("Invalid position: " + ePosition);

                adapter.content = (Content) adapter.items.get(ePosition);


                if (adapter.content.getCategory() != null) {
                    // Category 7 with a video opens the suggestion and then reports it. Without a
                    // video, the context is cast to BaseActivity, VideoExoActivity is started
                    // directly, and nothing is reported.
                    if (adapter.content.getCategory().intValue() == 7) {


                        if (adapter.content.getVideo() != null) {
                            MovieAdapterCreditSuggestion.openSuggestion(adapter, adapter.context);
                            if (adapter.sectionId != null) {

                                Report.suggestionClickPlayerCredit(adapter.sectionId, adapter.content.getId());

                                EventSuggestionClickContent eventSuggestionClickContent = new EventSuggestionClickContent(adapter.sectionId, adapter.sectionTitle, adapter.content.getId(), Report.getTitle(adapter.content));
                                AppMetrica.reportEvent("Suggestion Click Content Credit", new Gson().toJson(eventSuggestionClickContent));

                            }
                        } else {
                            VideoExoActivity.start((BaseActivity) adapter.context, adapter.content, null, null, 0);
                        }

                        // Category 7 does not return: the context keeps being unwrapped below.
                    } else {

                        // In these branches the report comes before openSuggestion, which is the
                        // reverse of the category 7 order.
                        if (adapter.sectionId != null) {

                            Report.suggestionClickPlayerCredit(adapter.sectionId, adapter.content.getId());

                            EventSuggestionClickContent eventSuggestionClickContent = new EventSuggestionClickContent(adapter.sectionId, adapter.sectionTitle, adapter.content.getId(), Report.getTitle(adapter.content));
                            AppMetrica.reportEvent("Suggestion Click Content Credit", new Gson().toJson(eventSuggestionClickContent));

                        }

                        MovieAdapterCreditSuggestion.openSuggestion(adapter, adapter.context);
                        return;
                    }
                } else {
                    if (adapter.sectionId != null) {

                        Report.suggestionClickPlayerCredit(adapter.sectionId, adapter.content.getId());

                        EventSuggestionClickContent eventSuggestionClickContent = new EventSuggestionClickContent(adapter.sectionId, adapter.sectionTitle, adapter.content.getId(), Report.getTitle(adapter.content));
                        AppMetrica.reportEvent("Suggestion Click Content Credit", new Gson().toJson(eventSuggestionClickContent));

                    }

                    MovieAdapterCreditSuggestion.openSuggestion(adapter, adapter.context);
                    return;
                }

            }

            // Steps one level down the chain. The loop stops when the context is no longer a
            // ContextWrapper, so a chain without an Activity does nothing.
            adapter.context = ((ContextWrapper) adapter.context).getBaseContext();
        }

    }
}
