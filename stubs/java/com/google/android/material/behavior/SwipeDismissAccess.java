// Stand-in accessor for SwipeDismissBehavior's package-private viewDragHelper, which the
// behavior's settle runnable (merged into common.TaskRunnable kind 4) reads.
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

public final class SwipeDismissAccess {
    public static ViewDragHelper viewDragHelper(SwipeDismissBehavior behavior) {
        return behavior.viewDragHelper;
    }

    /** The package-private swipeDirection, read by the behavior's dismiss accessibility action. */
    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }
}
