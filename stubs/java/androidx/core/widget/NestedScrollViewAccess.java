// Stand-in accessor for NestedScrollView's package-private members that its differential-motion
// fling target (merged into dispatch.SettingsDispatcher) uses: the vertical scroll factor, and stopping
// the fling (the target's own stop, which aborts the view's scroller).
package androidx.core.widget;

public final class NestedScrollViewAccess {
    public static float verticalScrollFactor(NestedScrollView view) {
        return view.getVerticalScrollFactorCompat();
    }

    public static void stopFling(NestedScrollView view) {
        view.mDifferentialMotionFlingTarget.stopDifferentialMotionFling();
    }
}
