package earthquake;

import android.app.Activity;
import android.view.View;

import app.igps.igpservicios.censis.CensisActivity;

import com.google.android.gms.maps.CameraUpdateFactory;

/**
 * Clicks on EarthquakeDetailFragment's camera buttons and back button: 0 zooms in by one level, 1
 * zooms out by one level (both within the map's limits), and any other mode closes the detail.
 */
public final class FragmentClickListener implements View.OnClickListener {

    public final EarthquakeDetailFragment fragment;
    public final int mode;

    public FragmentClickListener(EarthquakeDetailFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                float zoomIn = fragment.map.getCameraPosition().zoom + 1.0f;
                if (zoomIn <= fragment.map.getMaxZoomLevel()) {
                    fragment.map.animateCamera(CameraUpdateFactory.zoomTo(zoomIn));
                }
                break;
            case 1:
                float zoomOut = fragment.map.getCameraPosition().zoom - 1.0f;
                if (zoomOut >= fragment.map.getMinZoomLevel()) {
                    fragment.map.animateCamera(CameraUpdateFactory.zoomTo(zoomOut));
                }
                break;
            default:
                // Closes the detail: the overlay frame is hidden and the detail fragment removed,
                // the pager staying on its page.
                Activity activity = fragment.getActivity();
                if (activity instanceof CensisActivity) {
                    ((CensisActivity) activity).frameContainer.setVisibility(View.GONE);
                }
                if (fragment.isAdded()) {
                    fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
                }
                break;
        }
    }
}
