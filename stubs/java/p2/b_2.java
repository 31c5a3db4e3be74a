// Stand-in: obfuscated name of the Maps SDK's GoogleMap.OnMapLoadedCallback; c() is onMapLoaded.
package p2;

import map.fragment.ViewReadyListener;

public interface b_2 extends ViewReadyListener {
    void c();

    @Override
    default void onViewReady() {
        c();
    }
}
