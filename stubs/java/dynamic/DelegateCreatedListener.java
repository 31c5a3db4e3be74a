// Stand-in for Play services' DeferredLifecycleHelper listener: keeps the new delegate on the map
// host and runs the steps queued before it existed.
package dynamic;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

import map.fragment.MapFragmentHost;

public final class DelegateCreatedListener implements OnDelegateCreatedListener<LifecycleDelegate> {
    public final int kind;
    public final Object host;

    public DelegateCreatedListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onDelegateCreated(LifecycleDelegate delegate) {
        MapFragmentHost mapHost = (MapFragmentHost) this.host;
        mapHost.delegate = delegate;
        if (mapHost.pendingCallbacks != null) {
            for (Object step : mapHost.pendingCallbacks) {
                ((PendingStep) step).run();
            }
            mapHost.pendingCallbacks.clear();
        }
        mapHost.savedState = null;
    }
}
