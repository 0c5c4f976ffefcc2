package app.payment;

import android.view.View;

/**
 * Posted to a scroll view so that, once laid out, it shows its top. Kind 1 is the payment product
 * list's scroll view; every kind scrolls the same way.
 */
public final class ScrollToTopRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ScrollToTopRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.scrollTo(0, 0);
    }
}
