package earthquake;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;

/**
 * Mode 0 steps u().zoom up by 1, and any other mode steps it down by 1.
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
                // Applied only if strictly below w(). Reaching it exactly is refused: zoom 20.0 with
                // w() 21 gives 21.0, which is ignored.
                float cameraPosition = fragment.map.u().zoom + 1.0f;
                if (cameraPosition < fragment.map.w()) {
                    fragment.map.e(CameraUpdateFactory.zoomTo(cameraPosition));
                }
                break;
            default:
                QuakeMapFragment fragment2 = this.fragment;
                // Applied only if strictly above x(); a result equal to x() is ignored.
                float cameraPosition2 = fragment2.map.u().zoom - 1.0f;
                if (cameraPosition2 > fragment2.map.x()) {
                    fragment2.map.e(CameraUpdateFactory.zoomTo(cameraPosition2));
                }
                break;
        }
    }
}
