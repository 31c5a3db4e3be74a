/*
 * Adds one marker to the activity's map for each station stats object passed to accept, drawn with
 * the station icon and labelled with the station's name and code.
 */
package app.igps.ui;

import app.igps.igpservicios.R;
import app.igps.igpservicios.aceldat.ReportMapActivity;
import app.igps.igpservicios.aceldat.models.Register;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.function.Consumer;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.MarkerOptions;

public final class StationMarkerConsumer implements Consumer {
    public final ReportMapActivity activity;

    public StationMarkerConsumer(ReportMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object stats) {
        Register.Stats stationStats = (Register.Stats) stats;

        // A new descriptor is made on every call.
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.station_marker);

        // If the activity's googleMap is still null, addMarker throws a NullPointerException.
        GoogleMap googleMap = activity.googleMap;

        // Describe the station marker; coordinates are stored as [longitude, latitude]
        MarkerOptions markerOptions = new MarkerOptions();
        // For example, coordinates [-77.0, -12.0] place the marker at latitude -12.0 and longitude
        // -77.0.
        markerOptions.position = new LatLng(stationStats.position.coordinates[1], stationStats.position.coordinates[0]);
        markerOptions.title = "Estación: " + stationStats.name;
        markerOptions.snippet = "Código: " + stationStats.code;
        markerOptions.icon = markerIcon;
        // An anchor of 0.5, 0.5 centres the icon on the position instead of the default bottom
        // centre.
        markerOptions.anchorU = 0.5f;
        markerOptions.anchorV = 0.5f;

        // Add the marker to the map
        googleMap.addMarker(markerOptions);
    }
}
