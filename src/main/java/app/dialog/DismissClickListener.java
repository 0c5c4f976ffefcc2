/*
 * Closes the given dialog on click; index 0 and every other value take the same dismiss path.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int index;

    public DismissClickListener(Dialog dialog, int n10) {
        this.index = n10;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            default: {
                this.dialog.dismiss();
                return;
            }
            // Index 0 leaves the switch and reaches the dismiss below, the same result as the
            // default branch.
            case 0:
        }
        this.dialog.dismiss();
    }
}
