package earthquake;

import android.os.Bundle;
import android.view.View;

import app.igps.igpservicios.censis.Sismo;
import app.igps.igpservicios.censis.models.Earthquake;

import com.google.firebase.database.DataSnapshot;

/**
 * The earthquake detail screen following the latest report live: BottomSheetListener receives the
 * latest "messages" child and the map-loaded event, ZoomClickListener steps the camera zoom.
 * loadedData is the Earthquake shown, null until the first report arrives; actionButton shares it.
 */
public class QuakeMapFragment extends EarthquakeDetailFragment {
    public Object loadedData;
    public View actionButton;

    /**
     * Shows the earthquake of a "messages" child: it becomes loadedData and the "earthquake"
     * argument, and the map is redrawn with it once the map exists.
     */
    public static void handleResult(QuakeMapFragment fragment, DataSnapshot snapshot) {
        Sismo sismo = (Sismo) snapshot.getValue(Sismo.class);
        if (sismo == null) {
            return;
        }
        Earthquake earthquake = sismo.getEarthquakeFromMe();
        fragment.loadedData = earthquake;
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        arguments.putParcelable("earthquake", earthquake);
        if (fragment.map != null && fragment.getView() != null) {
            fragment.onMapReady(fragment.map);
        }
    }
}
