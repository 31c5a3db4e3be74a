// Stand-in for the Maps SDK's GoogleMap.OnMapLoadedCallback as MapCallbackStub calls it.
package map.fragment;

public interface ViewReadyListener {
    void onViewReady();
}
