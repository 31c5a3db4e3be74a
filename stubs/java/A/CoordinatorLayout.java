// Stand-in for the shrunk build's CoordinatorLayout, whose window-insets state R8 renamed D (last
// insets) and E (draw the status-bar background); the served class keeps that state private, so
// the inlined insets listener (dispatch.SettingsDispatcher) keeps it here.
package A;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public N.r0_2 D;
    public boolean E;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
