/*
 * When the text-appearance font loads, reapplies the chip's text and requests a new layout and
 * redraw so the new typeface is measured. A failed load changes nothing.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class ChipFontCallback extends TextAppearanceFontCallback {
    public final Chip chip;

    public ChipFontCallback(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        Chip chip = this.chip;
        ChipDrawable chipDrawable = chip.e;
        // When the ChipDrawable in chip.e has its L0 flag set, the text is taken from the drawable
        // rather than the chip.
        chip.setText(chipDrawable.L0 ? chipDrawable.getText() : chip.getText());
        chip.requestLayout();
        chip.invalidate();
    }
}
