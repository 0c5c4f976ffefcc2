/*
 * Fans one CompoundButton check change out to the chip's two optional listeners. First comes the
 * MaterialCheckable listener in chip.j, which receives the chip itself. Then comes the plain
 * listener in chip.i, which receives the original button. Either may be null and is then skipped.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Chip chip = this.chip;
        MaterialCheckable.OnCheckedChangeListener onCheckedChangeListener = chip.j;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(chip, isChecked);
        }
        CompoundButton.OnCheckedChangeListener buttonListener = chip.i;
        if (buttonListener != null) {
            buttonListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
