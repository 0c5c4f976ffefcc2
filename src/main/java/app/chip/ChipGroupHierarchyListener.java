/*
 * Keeps a ChipGroup's checkable registry in group.h in step with its children. Chip children of
 * this group are registered when added and unregistered when removed. Every event, Chip or not, is
 * then passed on to the optional listener in delegateListener.
 */
package app.chip;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    /**
     * May be null. When set, it is called after the group's own handling for every add and remove.
     */
    public ViewGroup.OnHierarchyChangeListener delegateListener;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup group = this.chipGroup;
        // Only Chips whose parent is this group itself are tracked. Other views and other parents
        // just reach the delegate.
        if (parent == group && (child instanceof Chip)) {
            // -1 is View.NO_ID, so a chip without an id gets a generated one before it is
            // registered.
            if (child.getId() == -1) {
                child.setId(ViewCompat.generateViewId());
            }
            group.h.addCheckable((Chip) child);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegateListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup group = this.chipGroup;
        if (parent == group && (child instanceof Chip)) {
            group.h.removeCheckable((Chip) child);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegateListener;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
