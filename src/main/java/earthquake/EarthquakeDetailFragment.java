/*
 * Shows one earthquake's details over a map. onViewCreated finds the views, onActivityCreated adds
 * a SupportMapFragment to R.id.map and asks for the map, and onMapReady fills texts, colours,
 * marker and camera from the argument before wiring the buttons. With no arguments or no
 * earthquake, the texts and map stay as they were and latitude and longitude stay 0.0. The button
 * listeners and the map-loaded callback are still installed in that case, the callback with a null
 * earthquake.
 */
package earthquake;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.igps.igpservicios.R;
import app.igps.igpservicios.censis.models.Earthquake;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.maps.MapsHelper;
import mapstyle.MapStyler;
import app.igps.ui.ActionClickListener;
import app.igps.ui.ZoomClickListener;

import java.util.Locale;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Detail screen for one earthquake, passed in as a Parcelable under the "earthquake" argument key.
 * Texts, marker and button listeners are all set in onMapReady, so nothing is filled until the map
 * object arrives there.
 */
public class EarthquakeDetailFragment extends Fragment implements OnMapReadyCallback {
    public final static int DEFAULT_MODE = 0x0;
    public TextView titleView;
    public ProgressBar loadingBar;
    public GoogleMap map;
    public View sheetView;
    public FancyButton magnitudeBadge;
    public Button iconButton;
    public Button zoomInButton;
    public Button zoomOutButton;
    public TextView reportView;
    public TextView referenceView;
    public TextView dateView;
    public TextView depthView;
    public TextView intensityView;
    public TextView coordinatesView;
    public ImageView iconView;
    public TextView magnitudeView;
    public TextView statusView;
    public FrameLayout mapContainer;
    public Button mapZoomInButton;
    public Button mapZoomOutButton;
    /**
     * Copied from the earthquake in onMapReady; both stay 0.0 when no earthquake is passed.
     */
    public double latitude;
    public double longitude;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_earthquake_detail, container, false);
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Every view is kept in a field because onMapReady runs later and writes into them; the
        // layout must contain each id, or onMapReady dereferences a null.
        loadingBar = view.findViewById(R.id.loading_card);
        magnitudeBadge = view.findViewById(R.id.magnitude_card);
        FloatingActionButton backButton = view.findViewById(R.id.back);
        backButton.setOnClickListener(
                new FragmentClickListener(this, 2));
        mapContainer = view.findViewById(R.id.map);
        sheetView = view.findViewById(R.id.play);
        // The pairing is kept as written: zoomInButton holds R.id.minus and zoomOutButton holds
        // R.id.plus. onMapReady gives them modes 0 and 1 by field, not by id.
        zoomInButton = view.findViewById(R.id.minus);
        zoomOutButton = view.findViewById(R.id.plus);
        iconButton = view.findViewById(R.id.acquire);

        // The font is applied only when getActivity() is non-null; otherwise the button keeps its default
        // typeface.
        final Context context = getActivity();
        if (context != null) {
            Typeface myfont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
            iconButton.setTypeface(myfont);
        }

        // These two take the R.id.oc_date and R.id.pd_number views; onMapReady gives them
        // FragmentClickListener modes 0 and 1.
        mapZoomInButton = view.findViewById(R.id.oc_date);
        mapZoomOutButton = view.findViewById(R.id.pd_number);
        reportView = view.findViewById(R.id.period_time);
        referenceView = view.findViewById(R.id.included);
        dateView = view.findViewById(R.id.quake_datetime);
        depthView = view.findViewById(R.id.star);
        intensityView = view.findViewById(R.id.label);
        coordinatesView = view.findViewById(R.id.outlined_dropdown);
        statusView = view.findViewById(R.id.dsi_number);
        magnitudeView = view.findViewById(R.id.earthquake_magnitude);

    }
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SupportMapFragment mapFragment = new SupportMapFragment();
        FragmentManager p = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = p.beginTransaction();
        // The map fragment goes into R.id.map, the same container kept in mapContainer. This
        // fragment is handed to getMapAsync, and onMapReady below is its OnMapReadyCallback.
        fragmentTransaction.add(R.id.map, mapFragment, null);
        fragmentTransaction.commit();
        // onMapReady runs on the main thread once the map is ready, so until then every text view
        // shows its layout text.
        mapFragment.getMapAsync(this);
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        this.map = map;
        // Stays null unless both the bundle and its "earthquake" entry exist; it is still handed
        // to CenvulFragment at the end.
        Earthquake earthquake = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            earthquake = bundle.getParcelable("earthquake");
            if (earthquake != null) {
                latitude = earthquake.getLatitude();
                longitude = earthquake.getLongitude();
                // Each label is bold HTML followed by the raw getter value, for example a depth of
                // 35 gives "<b>Profundidad:</b> 35 km".
                referenceView.setText(MapsHelper.toSpannedHtml(
                        "<b>Referencia:</b> " + earthquake.getReference()));
                dateView.setText(
                        MapsHelper.toSpannedHtml(
                                "<b>Fecha y hora local:</b> " + earthquake.getDateTimeForUi()));
                depthView.setText(MapsHelper.toSpannedHtml(
                        "<b>Profundidad:</b> " + earthquake.getDepth() + " km"));
                intensityView.setText(
                        MapsHelper.toSpannedHtml(
                                "<b>Intensidad:</b> " + earthquake.getIntensities()));
                // The report is set as plain text, with no HTML parsing.
                reportView.setText(earthquake.getReport());
                // Two decimals in the device locale, e.g. -12.0567 and -77.0431 give "-12.06,
                // -77.04", or "-12,06, -77,04" where the locale uses decimal commas.
                coordinatesView.setText(Html.fromHtml(String.format(Locale.getDefault(),
                        "<b>Latitud y longitud:</b> %.2f, %.2f", earthquake.getLatitude(),
                        earthquake.getLongitude()), Html.FROM_HTML_MODE_COMPACT));
                // One decimal, so a magnitude of 4.56 shows as "M4.6".
                magnitudeView.setText(String.format(Locale.getDefault(), "M%.1f",
                        earthquake.getMagnitude()));
                magnitudeView.setBackgroundResource(
                        earthquake.getMagnitudeBackground());
                magnitudeBadge.setBackgroundResource(earthquake.getRoundedBackground());
                // Both text colours are set only when getContext() is non-null; otherwise they keep the
                // layout colours.
                final Context context = getContext();
                if (context != null) {
                    // The same getMagnitudeColor value colours both the report and the status
                    // text.
                    reportView.setTextColor(earthquake.getMagnitudeColor(context));
                    statusView.setTextColor(earthquake.getMagnitudeColor(context));
                }
                // getIconMap() must return a drawable resource id, because fromResource loads the
                // marker icon from it.
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(earthquake.getIconMap());
                LatLng position = new LatLng(latitude, longitude);
                // Camera target sits south of the marker so the marker shows above the sheet
                LatLng positionCentered = new LatLng(latitude - 2.225, longitude);
                // clear() removes anything drawn on the map before, so only this one marker
                // remains.
                this.map.clear();
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position = position;
                markerOptions.icon = bitmapDescriptor;
                // Anchor 0.5, 0.5 puts the icon's centre, not its bottom edge, on the epicentre.
                markerOptions.anchorU = 0.5f;
                markerOptions.anchorV = 0.5f;
                Marker marker = this.map.addMarker(markerOptions);
                // The returned marker may be null, and showInfoWindow() is called only on a non-null
                // one.
                if (marker != null) {
                    marker.showInfoWindow();
                }
                // The camera jumps to zoom 6.0 at the shifted point, then animates to 6.1 over
                // 2250 ms; latitude -12.0, for example, gives a camera target of -14.225.
                this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(positionCentered, 6.0f));
                this.map.animateCamera(CameraUpdateFactory.zoomTo(6.1f), 2250, null);
                // All four built-in map controls are switched off, leaving zoom and actions to
                // this layout's own buttons.
                this.map.getUiSettings().setMapToolbarEnabled(false);
                this.map.getUiSettings().setZoomControlsEnabled(false);
                this.map.getUiSettings().setCompassEnabled(false);
                this.map.getUiSettings().setMyLocationButtonEnabled(false);
                MapStyler.applyStyle(this.map, getContext());
            }
        }
        // ZoomClickListener and ActionClickListener here are the app.igps.ui classes, which take
        // the map, not the earthquake-package ones; they are wired even when no earthquake was
        // passed.
        zoomInButton.setOnClickListener(new ZoomClickListener((GoogleMap) map, 0));
        zoomOutButton.setOnClickListener(new ZoomClickListener((GoogleMap) map, 1));
        iconButton.setOnClickListener(new ActionClickListener(1, this, map));

        mapZoomInButton.setOnClickListener(new FragmentClickListener(this, 0));
        mapZoomOutButton.setOnClickListener(new FragmentClickListener(this, 1));
        // CenvulFragment receives this fragment and the earthquake, which is null when the
        // argument was missing.
        map.setOnMapLoadedCallback(new CenvulFragment(this, earthquake));
    }
}
