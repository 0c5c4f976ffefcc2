/*
 * Hides VitrinFragment's static fab when the view scrolls down below the top and shows it again
 * when it scrolls up.
 */
package app.movies;

import android.view.View;

import com.dravabex.afarinak.afarinakapp.ui.main.VitrinFragment;

public final class VitrinScrollChangeListener implements View.OnScrollChangeListener {
    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Both checks compare with the previous offset, so an unchanged offset leaves the fab as
        // it is.
        if (scrollY > 0 && scrollY > oldScrollY && VitrinFragment.fab.isShown()) {
            VitrinFragment.fab.hide();
        }
        if (scrollY < oldScrollY && !VitrinFragment.fab.isShown()) {
            VitrinFragment.fab.show();
        }
    }
}
