/*
 * Returns a view parent's own parent; PARENT_GETTER holds one shared instance.
 */
package app.ui.views

import android.view.ViewParent

class ViewParentGetter : Function1<ViewParent, ViewParent?> {
    override fun invoke(parent: ViewParent): ViewParent? {
        return parent.parent
    }

    companion object {
        @JvmField
        val PARENT_GETTER = ViewParentGetter()
    }
}
