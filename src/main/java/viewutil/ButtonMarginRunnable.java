package viewutil;

import android.view.ViewGroup;
import android.widget.Button;

/**
 * Posted to a quality button of the download dialog (DownloadQualitiesCallback, kind 1): once the
 * button is attached to the dialog's layout, it gets the margin on every side.
 */
public final class ButtonMarginRunnable implements Runnable {
    public final int margin;
    public final int kind;
    public final Button button;

    public ButtonMarginRunnable(int margin, int kind, Button button) {
        this.margin = margin;
        this.kind = kind;
        this.button = button;
    }

    @Override
    public void run() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        button.setLayoutParams(params);
    }
}
