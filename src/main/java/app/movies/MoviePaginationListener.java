/*
 * Feeds PaginationScrollListener with MovieFragment's paging state. The last-page and loading
 * checks read the fragment's arguments bundle, and a request for more items asks the fragment to
 * load its next page.
 */
package app.movies;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dravabex.afarinak.afarinakapp.ui.PaginationScrollListener;
import com.dravabex.afarinak.afarinakapp.ui.main.MovieFragment;

public final class MoviePaginationListener extends PaginationScrollListener {
    public final MovieFragment fragment;

    public MoviePaginationListener(MovieFragment movieFragment, GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager);
        this.fragment = movieFragment;
    }

    @Override
    public final boolean isLastPage() {
        MovieFragment movieFragment = this.fragment;
        // Last page means the current page equals TOTAL_PAGES and is above 0. For example,
        // TOTAL_PAGES 3 at page 3 stops paging, while page 0 never counts as last.
        return movieFragment.getCurrentPage() == movieFragment.getArguments().getInt("TOTAL_PAGES") && movieFragment.getCurrentPage() > 0;
    }

    @Override
    public final boolean isLoading() {
        // The value is unboxed, so the arguments must hold a Boolean under LOADING or this throws.
        return (Boolean) this.fragment.getArguments().get("LOADING");
    }

    @Override
    public final void loadMoreItems() {
        this.fragment.loadNextPage();
    }
}
