/*
 * Lazily yields the given view first and then, for a ViewGroup, all of its descendants.
 */
package view.traversal

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

fun ViewChildrenSequence(view: View): Sequence<View> = sequence {
    yield(view)
    if (view is ViewGroup) yieldAll(view.descendants)
}
