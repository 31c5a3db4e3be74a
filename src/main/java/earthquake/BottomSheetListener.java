package earthquake;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import handlers.DispatchClickListener;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;

/**
 * onChildAdded and onChildChanged both forward the same argument to QuakeMapFragment.handleResult.
 */
public final class BottomSheetListener implements ChildEventListener, GoogleMap.OnMapLoadedCallback {
    public final QuakeMapFragment fragment;

    public BottomSheetListener(QuakeMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapLoaded() {
        QuakeMapFragment fragment = this.fragment;
        // Invisible, so the bar keeps its space. It is hidden only once loadedData is set, while
        // the action button is enabled either way.
        if (fragment.loadedData != null) {
            fragment.loadingBar.setVisibility(View.INVISIBLE);
        }
        fragment.actionButton.setOnClickListener(new DispatchClickListener(2, this));
        fragment.actionButton.setEnabled(true);
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot) {
        QuakeMapFragment.handleResult(this.fragment, snapshot);
    }
    @Override
    public void onChildChanged(DataSnapshot snapshot) {
        QuakeMapFragment.handleResult(this.fragment, snapshot);
    }
}
