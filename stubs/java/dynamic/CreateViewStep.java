// Stand-in for Play services' DeferredLifecycleHelper create-view step: puts the delegate's view
// into the host's frame.
package dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import map.fragment.MapFragmentHost;

public final class CreateViewStep implements PendingStep {
    private final MapFragmentHost host;
    private final FrameLayout frame;
    private final LayoutInflater inflater;
    private final ViewGroup container;
    private final Bundle savedState;

    public CreateViewStep(MapFragmentHost host, FrameLayout frame, LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        this.host = host;
        this.frame = frame;
        this.inflater = inflater;
        this.container = container;
        this.savedState = savedState;
    }

    @Override
    public int getState() {
        return 2;
    }

    @Override
    public void run() {
        frame.removeAllViews();
        frame.addView(host.delegate.onCreateView(inflater, container, savedState));
    }
}
