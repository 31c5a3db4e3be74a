package earthquake;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;

/**
 * Mode 0 steps getCameraPosition().zoom up by 1, and any other mode steps it down by 1.
 */
public final class ZoomClickListener implements View.OnClickListener {

    public final QuakeMapFragment fragment;
    public final int mode;

    public ZoomClickListener(QuakeMapFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                QuakeMapFragment fragment = this.fragment;
                // Applied only if strictly below getMaxZoomLevel(). Reaching it exactly is refused:
                // zoom 20.0 with getMaxZoomLevel() 21 gives 21.0, which is ignored.
                float cameraPosition = fragment.map.getCameraPosition().zoom + 1.0f;
                if (cameraPosition < fragment.map.getMaxZoomLevel()) {
                    fragment.map.animateCamera(CameraUpdateFactory.zoomTo(cameraPosition));
                }
                break;
            default:
                QuakeMapFragment fragment2 = this.fragment;
                // Applied only if strictly above getMinZoomLevel(); a result equal to it is ignored.
                float cameraPosition2 = fragment2.map.getCameraPosition().zoom - 1.0f;
                if (cameraPosition2 > fragment2.map.getMinZoomLevel()) {
                    fragment2.map.animateCamera(CameraUpdateFactory.zoomTo(cameraPosition2));
                }
                break;
        }
    }
}
