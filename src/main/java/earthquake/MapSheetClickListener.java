package earthquake;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * Modes 0 and 1 pass 4 and 3 to map.setMapType. Any other mode returns to the same point and zoom 5
 * that HomeMapFragment.onMapReady starts with. HomeMapFragment wires collapse, expand and centre to
 * 0, 1 and 2.
 */
public final class MapSheetClickListener implements View.OnClickListener  {

    public final HomeMapFragment fragment;
    public final int mode;

    public MapSheetClickListener(HomeMapFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                this.fragment.map.setMapType(4);
                break;
            case 1:
                this.fragment.map.setMapType(3);
                break;
            default:
                this.fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(-11.544259, -75.81665), 5f));
                break;
        }
    }
}
