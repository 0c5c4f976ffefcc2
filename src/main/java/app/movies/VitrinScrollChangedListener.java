/*
 * Toggles VitrinFragment's static fab from the ScrollView's absolute vertical offset, since this
 * callback carries no scroll deltas.
 */
package app.movies;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.dravabex.afarinak.afarinakapp.ui.main.VitrinFragment;

public final class VitrinScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ScrollView scrollView;

    public VitrinScrollChangedListener(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void onScrollChanged() {
        int scrollY = this.scrollView.getScrollY();
        // Any positive offset hides a shown fab. A hidden fab returns only when the offset is
        // below 22, so at 10 it is shown but at 40 it stays hidden, and offset 0 always calls
        // show.
        if (scrollY <= 0 || !VitrinFragment.fab.isShown()) {
            if (scrollY < 22) {
                VitrinFragment.fab.show();
            }
        } else if (VitrinFragment.fab.isShown()) {
            VitrinFragment.fab.hide();
        }
    }
}
