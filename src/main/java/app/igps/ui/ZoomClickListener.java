/*
 * Switches the map type on click: index 0 selects satellite and any other index selects normal.
 */
package app.igps.ui;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

public final class ZoomClickListener implements View.OnClickListener {
    public final int index;
    public final GoogleMap map;

    public ZoomClickListener(GoogleMap map, int index) {
        this.index = index;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // 2 and 1 are the values of GoogleMap's satellite and normal map-type constants.
                map.setMapType(2);
                return;
            default:
                map.setMapType(1);
        }
    }
}
