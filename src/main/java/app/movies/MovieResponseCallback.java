/*
 * Handles the result of a movie-list request for MovieFragment through DefaultRetrofitCallback's
 * hooks. On success it records the total page count on the first page, advances CURRENT_PAGE,
 * appends the results to the adapter and shows the list. A failed call or an error status shows an
 * error view chosen by status code. alwaysEnd clears the fragment's loading flag.
 */
package app.movies;

import android.util.Log;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.ContentList;
import com.dravabex.afarinak.afarinakapp.ui.main.MovieFragment;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class MovieResponseCallback extends DefaultRetrofitCallback {
    public final MovieFragment fragment;

    public MovieResponseCallback(MovieFragment movieFragment) {
        this.fragment = movieFragment;
    }

    @Override
    public final void alwaysEnd(Response response) {
        this.fragment.setLoading(false);
    }

    @Override
    public final void onFailure(Throwable error) {
        MovieFragment movieFragment = this.fragment;
        // A transport failure shows the error layout only on the first page, so a partly loaded
        // list stays on screen.
        if (movieFragment.getCurrentPage() == 0) {
            movieFragment.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ContentList contentList = (ContentList) result;
        MovieFragment movieFragment = this.fragment;
        // The progress bar is hidden even if the fragment is no longer added. Everything after
        // touches arguments and views only while it is added.
        movieFragment.refreshProgressBar.setVisibility(View.GONE);
        if (movieFragment.isAdded()) {
            if (movieFragment.getCurrentPage() == 0) {
                // This runs on the first page only. A count of 45 with page size 20 gives
                // ceil(2.25) = 3 pages, and the double division keeps the remainder that int
                // division would drop.
                movieFragment.getArguments().putInt("TOTAL_PAGES", (int) Math.ceil((double) contentList.getCount().intValue() / movieFragment.getPageSize()));
            }
            // The page advances only when at least one page exists. A count of 0 gives TOTAL_PAGES
            // 0, and CURRENT_PAGE is then left as it was.
            if (movieFragment.getArguments().getInt("TOTAL_PAGES") > 0) {
                movieFragment.getArguments().putInt("CURRENT_PAGE", movieFragment.getCurrentPage() + 1);
            }
            Log.d("movie fragment ", "pagination current is : " + movieFragment.getCurrentPage());
            movieFragment.adapter.addAll(contentList.getResults());
            movieFragment.mainLayout.setVisibility(View.VISIBLE);
            // An empty page posts NoItemFoundEvent on the default EventBus, after the main layout
            // has already been made visible.
            if (contentList.getResults().isEmpty()) {
                EventBus.getDefault().post(new NoItemFoundEvent());
            }
        }
    }

    @Override
    public final void onUnsuccessful(Response response) {
        super.onUnsuccessful(response);
        int code = response.code();
        MovieFragment movieFragment = this.fragment;
        // Code 503 shows the service-unavailable layout with texts fetched from RemoteConfig.
        // Codes 502 and 500 both go to showBadGatewayError, and any other code shows the general
        // error layout.
        if (code == 503) {
            movieFragment.serviceUnavailableLayout.setVisibility(View.VISIBLE);
            movieFragment.contactUsText.setText(RemoteConfig.getRemoteString(R.string.contact_us_service_unavailable));
            movieFragment.errorMessage1Text.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable1));
            movieFragment.errorMessage2Text.setText(RemoteConfig.getRemoteString(R.string.error_msg_service_unavailable2));
        } else if (response.code() == 502) {
            MovieFragment.showBadGatewayError(movieFragment);
        } else if (response.code() == 500) {
            MovieFragment.showBadGatewayError(movieFragment);
        } else {
            movieFragment.errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
