// Stand-in for Play services' DeferredLifecycleHelper create/start/resume steps (state 1, 4, 5).
package dynamic;

import android.os.Bundle;

import map.fragment.MapFragmentHost;

public final class LifecycleStep implements PendingStep {
    private final int state;
    private final MapFragmentHost host;
    private final Bundle savedState;

    public LifecycleStep(int state, MapFragmentHost host, Bundle savedState) {
        this.state = state;
        this.host = host;
        this.savedState = savedState;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void run() {
        switch (state) {
            case 1:
                host.delegate.onCreate(savedState);
                break;
            case 4:
                host.delegate.onStart();
                break;
            default:
                host.delegate.onResume();
                break;
        }
    }
}
