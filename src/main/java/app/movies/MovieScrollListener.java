/*
 * Hides MovieFragment's static fab while the list scrolls down and shows it on upward scrolls. A
 * dy of 0 and a null fab leave it alone.
 */
package app.movies;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravabex.afarinak.afarinakapp.ui.main.MovieFragment;

public final class MovieScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            View view = MovieFragment.fab;
            // The isShown checks stop hide or show from being repeated on every scroll callback.
            if (view != null && view.isShown()) {
                MovieFragment.fab.hide();
            }
        } else if (dy < 0) {
            View view = MovieFragment.fab;
            if (view != null && !view.isShown()) {
                MovieFragment.fab.show();
            }
        }
    }
}
