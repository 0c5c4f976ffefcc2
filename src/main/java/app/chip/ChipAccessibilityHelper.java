/*
 * Exposes a Chip to accessibility services as two virtual views through ExploreByTouchHelper: id 0
 * is the chip body and id 1 its close icon. Hit testing, the visible-view list, click actions,
 * node contents and keyboard focus all key on these two ids. Id 1 exists only while chip.c() is
 * true, and it is listed only when the icon is visible and chip.h is set.
 */
package app.chip;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.R;
import com.google.android.material.chip.Chip;

import java.util.List;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    /**
     * host is handed to ExploreByTouchHelper as the host view, while chip is the one read and
     * acted on by every callback.
     */
    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        int i = Chip.x;
        Chip chip = this.chip;
        // Returns 1 only when c() holds and the point lies inside the area Chip.a returns. Any
        // other touch maps to the body id 0.
        return (!chip.c() || !Chip.a(chip).contains(x, y)) ? 0 : 1;
    }

    @Override
    public final void getVisibleVirtualViews(List virtualViewIds) {
        // The body id 0 is listed unconditionally, so the list is never empty.
        virtualViewIds.add(0);
        int i = Chip.x;
        Chip chip = this.chip;
        if (chip.c() && chip.isCloseIconVisible() && chip.h != null) {
            virtualViewIds.add(1);
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // 16 is the standard accessibility click action. Every other action is declined with
        // false, as is any id besides 0 and 1.
        if (action != 16) {
            return false;
        }
        Chip chip = this.chip;
        if (virtualViewId == 0) {
            return chip.performClick();
        }
        if (virtualViewId != 1) {
            return false;
        }
        return chip.performCloseIconClick();
    }

    @Override
    public final void onPopulateNodeForHost(AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        Chip chip = this.chip;
        accessibilityNodeInfoCompat.setCheckable(chip.isCheckable());
        accessibilityNodeInfoCompat.setClickable(chip.isClickable());
        accessibilityNodeInfoCompat.setClassName(chip.getAccessibilityClassName());
        CharSequence text = chip.getText();
        // From API 23 the label goes in the node text, and older versions get it as the content
        // description instead.
        if (Build.VERSION.SDK_INT >= 23) {
            accessibilityNodeInfoCompat.setText(text);
        } else {
            accessibilityNodeInfoCompat.setContentDescription(text);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        Context context;
        int resId;
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfoCompat.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context chipContext = chip.getContext();
                // Null or empty text is replaced by "" as the format argument. trim() then strips
                // any surrounding whitespace the formatted string is left with.
                if (TextUtils.isEmpty(text)) {
                    resId = R.string.mtrl_chip_close_icon_content_description;
                    context = chipContext;
                    text = "";
                } else {
                    resId = R.string.mtrl_chip_close_icon_content_description;
                    context = chipContext;
                }
                accessibilityNodeInfoCompat.setContentDescription(context.getString(resId, new Object[]{text}).trim());
            }
            // Bounds come from Chip.b. Action g is added and the enabled state mirrors the chip,
            // so the icon node reflects whether it can be used.
            accessibilityNodeInfoCompat.setBoundsInParent(Chip.b(chip));
            accessibilityNodeInfoCompat.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.g);
            accessibilityNodeInfoCompat.setEnabled(chip.isEnabled());
            return;
        }
        // Every id other than 1, including the body id 0, gets an empty description and the bounds
        // in Chip.y. ExploreByTouchHelper requires bounds to be set on each virtual node it
        // populates.
        accessibilityNodeInfoCompat.setContentDescription("");
        accessibilityNodeInfoCompat.setBoundsInParent(Chip.y);
    }

    @Override
    public final void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus) {
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            // Close-icon focus is stored in chip.n and the drawable state is refreshed so the icon
            // redraws with it. Focus changes on id 0 are ignored.
            chip.n = hasFocus;
            chip.refreshDrawableState();
        }
    }
}
