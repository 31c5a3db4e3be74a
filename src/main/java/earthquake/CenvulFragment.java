package earthquake;

import android.view.View;

import app.igps.igpservicios.censis.models.Earthquake;
import app.igps.ui.ActionClickListener;

import com.google.android.gms.maps.GoogleMap;

/**
 * Map-loaded step of EarthquakeDetailFragment: once the map has drawn, the loading bar is hidden if
 * an earthquake was shown, and the magnitude badge shares a screenshot of the map and the sheet
 * (ActionClickListener action 2).
 */
public final class CenvulFragment implements GoogleMap.OnMapLoadedCallback {

    public final EarthquakeDetailFragment fragment;
    public final Earthquake earthquake;

    public CenvulFragment(EarthquakeDetailFragment fragment, Earthquake earthquake) {
        this.fragment = fragment;
        this.earthquake = earthquake;
    }

    @Override
    public void onMapLoaded() {
        if (earthquake == null) {
            return;
        }
        fragment.loadingBar.setVisibility(View.INVISIBLE);
        fragment.magnitudeBadge.setOnClickListener(new ActionClickListener(2, fragment, earthquake));
    }
}
