package app.ui.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// The view itself, followed by all of its descendants.
fun View.descendants() = sequence<View> {
    yield(this@descendants)
    if (this@descendants is ViewGroup)
        // Only a ViewGroup has children; any other view yields just itself.
        yieldAll(this@descendants.descendants)
}
