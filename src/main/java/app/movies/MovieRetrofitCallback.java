/*
 * Reacts to a request tied to one adapter position in MovieFragment. Any response, whatever its
 * status code, removes the item at position from view. A transport failure only shows an HTTP
 * error toast.
 */
package app.movies;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.ui.main.MovieFragment;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MovieRetrofitCallback implements Callback {
    public final MovieFragment fragment;
    public final int position;

    public MovieRetrofitCallback(MovieFragment movieFragment, int position) {
        this.fragment = movieFragment;
        this.position = position;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        UiUtils.showToast(R.string.jw_error_http_data_source_exception);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        MovieFragment movieFragment = this.fragment;
        // The removal notice is followed by a full data-set change, so every visible row is
        // rebound as well.
        movieFragment.adapter.notifyItemRemoved(this.position);
        movieFragment.adapter.notifyDataSetChanged();
    }
}
