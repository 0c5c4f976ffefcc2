/*
 * Keeps the activity's content clear of the system bars and the keyboard. When the content root
 * receives window insets, it either pads the view on the left, right and bottom, or, if a
 * transparent navigation bar is detected, switches the window fully edge-to-edge. It also serves
 * as a fetch2 error callback that shows the downloads enqueue error message.
 */
package com.dravabex.afarinak.afarinakapp.activity.base;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dravabex.afarinak.afarinakapp.R;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.Func;

public final class EdgeToEdgeInsetsListener implements OnApplyWindowInsetsListener, Func<Error> {

    public final BaseActivity activity;

    public EdgeToEdgeInsetsListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        keepHandlingInsetsWhenKeyboardsOn(windowInsetsCompat, view);
        // Returning CONSUMED stops the insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void call(Error error) {
        activity.showToast(R.string.downloads_enqueue_error);
    }

    private void keepHandlingInsetsWhenKeyboardsOn(WindowInsetsCompat windowInsetsCompat, View view) {
        Insets systemBars = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets imeInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime());
        Insets navigationInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
        Insets tappableElementInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.tappableElement());

        int insetLeft = systemBars.left;
        int insetRight = systemBars.right;
        // The larger of the bar and keyboard insets wins. For example, bars at 48 and keyboard at
        // 800 give padding of 800, which keeps fields above the keyboard.
        int insetBottom = Math.max(systemBars.bottom, imeInsets.bottom);

        // A navigation inset taller than the tappable inset counts as transparent; for example,
        // navigation 48 and tappable 0 gives true.
        boolean hasTransparentNavigationBar = navigationInsets.bottom > tappableElementInsets.bottom;

        if (hasTransparentNavigationBar) {
            WindowCompat.enableEdgeToEdge(activity.getWindow());
        } else {
            // The top padding stays 0 so content runs under the transparent status bar.
            view.setPadding(insetLeft, 0, insetRight, insetBottom);
        }
    }


}
