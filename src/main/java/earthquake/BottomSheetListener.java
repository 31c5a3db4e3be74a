package earthquake;

import com.google.android.gms.maps.GoogleMap;

import handlers.DispatchClickListener;

/**
 * h and o both forward the same argument to QuakeMapFragment.handleResult.
 */
public final class BottomSheetListener implements G3.m_2, GoogleMap.OnMapLoadedCallback {
    public final QuakeMapFragment fragment;

    public BottomSheetListener(QuakeMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapLoaded() {
        QuakeMapFragment fragment = this.fragment;
        // 4 is View.INVISIBLE, so the bar keeps its space. It is hidden only once loadedData is
        // set, while the action button is enabled either way.
        if (fragment.loadedData != null) {
            fragment.loadingBar.setVisibility(4);
        }
        fragment.actionButton.setOnClickListener(new DispatchClickListener(2, this));
        fragment.actionButton.setEnabled(true);
    }

    @Override
    public void h(C0.h locationClient) {
        QuakeMapFragment.handleResult(this.fragment, locationClient);
    }
    @Override
    public void o(C0.h locationClient) {
        QuakeMapFragment.handleResult(this.fragment, locationClient);
    }
}
