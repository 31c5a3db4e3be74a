/*
 * Turns a view click into one of five behaviours, picked by the action code given at construction,
 * and casts source and target to the types that action expects. Actions 0, 1 and 3 move a
 * GoogleMap camera to a stored point. Action 2 hides a fragment's title, shows its icon and asks
 * the map for a snapshot, which a CallbackHandler turns into a shared screenshot. Any other code
 * opens a record's URL through an adapter's context. If an action is paired with the wrong source
 * or target types, the click throws a ClassCastException.
 */
package app.igps.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.igps.igpservicios.R;
import app.igps.igpservicios.aceldat.ReportMapActivity;
import app.igps.igpservicios.censis.models.Earthquake;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import earthquake.EarthquakeDetailFragment;
import earthquakes.EarthquakeHolder;
import earthquakes.ScreenshotShareCallback;

import com.google.android.gms.maps.GoogleMap;

import common.PublicationRecord;

import app.igps.ui2.RecordAdapter;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Used only to pick the branch in onClick; source and target have no fixed type and each
     * branch casts them itself.
     */
    public final int action;
    public final Object source;
    public final Object target;

    public ActionClickListener(int action, Object source, Object callback) {
        this.action = action;
        this.source = source;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object source = this.source;
        Object target = this.target;
        switch (action) {
            // Zoom 7, centred exactly on the coordinates stored on the activity.
            case 0:
                ((GoogleMap) target).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(((ReportMapActivity) source).latitude, ((ReportMapActivity) source).longitude), 7.0F));
                return;
            // The centre sits 2.225 degrees of latitude south of the point, at zoom 6; for
            // example, latitude -12.0 puts the camera at -14.225.
            case 1:
                ((GoogleMap) target).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(((EarthquakeDetailFragment) source).latitude - 2.225, ((EarthquakeDetailFragment) source).longitude), 6.0F));
                return;
            case 2:
                final EarthquakeDetailFragment fragment = (EarthquakeDetailFragment) source;
                final Earthquake currentDataRef = (Earthquake) target;
                Activity activity = fragment.getActivity();

                // When the fragment is attached, both views are looked up again on every click;
                // when it is detached, the views stored earlier are used.
                if (activity != null) {
                    fragment.titleView = activity.findViewById(R.id.censis_title);
                    fragment.iconView = activity.findViewById(R.id.censis_icon);
                }

                View titleView = fragment.titleView;
                // If either view is missing, nothing is toggled, which avoids a null dereference.
                if (titleView != null && fragment.iconView != null) {
                    titleView.setVisibility(View.GONE);
                    fragment.iconView.setVisibility(View.VISIBLE);
                }

                // Take a map snapshot and share it together with the earthquake
                ScreenshotShareCallback callback = new ScreenshotShareCallback(fragment, currentDataRef);
                // The snapshot arrives later in CallbackHandler.onSnapshotReady, which builds the
                // image file and passes it, or null, to the share callback.
                fragment.map.snapshot(new CallbackHandler(2, fragment, callback));
                break;
            case 3:
                final EarthquakeHolder holder = (EarthquakeHolder) source;
                final GoogleMap map = (GoogleMap) target;
                // A holder with no earthquake bound to it makes the click do nothing.
                if (holder.earthquake != null) {
                    // Pan the map to the epicenter of the earthquake
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(holder.earthquake.getLatitude() - 2.325, holder.earthquake.getLongitude()),
                            6.0f));
                }
                break;
            default:
                // Every code other than 0 to 3 lands here, so source must be a PublicationRecord
                // and target a RecordAdapter.
                final PublicationRecord record = (PublicationRecord) source;
                final RecordAdapter adapter = (RecordAdapter) target;
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // The BROWSABLE category limits the match to activities that accept links
                    // opened from a browser.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(record.url));
                    Context context = adapter.context;
                    // With a null context nothing is started and no toast appears.
                    if (context != null) {
                        context.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed activity can handle the parsed URL.
                    Toast.makeText(adapter.context, "No se ha encontrado un navegador compatible", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
