/*
 * Shows one earthquake and its recording stations on a Google map. onCreate parses the "REGISTER"
 * intent extra with Moshi into a Register, adds a SupportMapFragment and asks for the map;
 * onMapReady then sets up zoom buttons and map settings, adds a marker for each station through
 * StationMarkerConsumer, centres on the epicentre and adds its marker with a pin chosen by depth.
 * If parsing fails, register is null and the map shows no markers. The zoom and centre buttons act
 * on the GoogleMap that onMapReady passes to their listeners.
 */
package app.igps.igpservicios.aceldat;

import base.BaseActivity;
import common.ClickListener;

import app.igps.ui.ActionClickListener;
import app.igps.ui.StationMarkerConsumer;
import app.igps.ui.ZoomClickListener;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.igps.igpservicios.R;
import app.igps.igpservicios.aceldat.models.Register;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import push.PushHelper;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import support.MapDelegate;

import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Implements LocationListener, but the location callback below does nothing.
 */
public class ReportMapActivity extends BaseActivity implements OnMapReadyCallback, LocationListener {

    public static final int ZERO = 0;
    /**
     * Both start at 0.0, since longitude is initialised from latitude, and are replaced in
     * onCreate when a register parses.
     */
    public Double latitude = 0.0;
    public Double longitude = latitude;
    public Button centerButton;
    public Button zoomInButton;
    public Button zoomOutButton;
    public GoogleMap googleMap;
    /**
     * Null when the extra fails to parse; onMapReady checks this before reading the earthquake.
     */
    public Register register;

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // ZERO and 1 select the two zoom directions inside ZoomClickListener.
        this.zoomInButton.setOnClickListener(new ZoomClickListener(googleMap, ZERO));
        this.zoomOutButton.setOnClickListener(new ZoomClickListener(googleMap, 1));
        // Sends an enabled flag to the map's remote delegate (transaction code 18)
        try {
            final x_2 delegate = (MapDelegate) googleMap.delegate;
            final Parcel parcel = delegate.I();
            parcel.writeInt(1);
            delegate.J(parcel, 18);
        } catch (RemoteException e) {
            // RuntimeRemoteException is unchecked, so the failure escapes onMapReady without a
            // throws clause.
            throw new RuntimeRemoteException(e);
        }
        // Zooms to 6 over 2000 ms; when a register exists, the moveCamera below stops this
        // animation, so the animation only plays out when there is nothing to show.
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(6.0F), 2000, null);
        this.googleMap.getUiSettings().setCompassEnabled(false);
        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        // The built-in controls are turned off because the layout's own buttons zoom and centre
        // the map.
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        PushHelper.configureMap(this.googleMap, this.getApplicationContext());
        // A register that failed to parse leaves the map without markers.
        if (this.register == null) {
            return;
        }
        // StationMarkerConsumer is applied to every entry in stats.
        this.register.stats.forEach(new StationMarkerConsumer(this));
        final Register.Earthquake earthquake = this.register.earthquake;
        final int depth = earthquake.depth;
        final float DEFAULT_ZOOM_LEVEL = 7.0f;

        final BitmapDescriptor pinDrawable;
        // Depth is in km. Up to 60 gets the shallow pin, 61 to 350 the intermediate pin, and over
        // 350 the deep pin, so the last branch is never taken.
        if (depth <= 60) {
            pinDrawable = BitmapDescriptorFactory.fromResource(R.drawable.white_shallow_pin_drawable);
        } else if (depth <= 350) {
            pinDrawable = BitmapDescriptorFactory.fromResource(R.drawable.white_intermediate_pin_drawable);
        } else if (depth > 350) {
            pinDrawable = BitmapDescriptorFactory.fromResource(R.drawable.black_deep_pin_drawable);
        } else {
            pinDrawable = BitmapDescriptorFactory.fromResource(R.drawable.white_shallow_pin_drawable);
        }

        // The offset formatter parses the text but LocalDateTime drops the offset and keeps the
        // clock time as written, so subtracting 5 hours gives UTC-5 only for times written in UTC,
        // e.g. 15:30:00Z becomes 10:30:00 and 03:00:00Z becomes 22:00:00 on the previous day.
        final LocalDateTime dateTime = LocalDateTime.parse(
                earthquake.dateUtc,
                DateTimeFormatter.ISO_OFFSET_DATE_TIME
        ).minusHours(5);

        // Coordinates are stored longitude first, so index 1 is the latitude and index 0 the
        // longitude.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(earthquake.position.coordinates[1], earthquake.position.coordinates[0]),
                DEFAULT_ZOOM_LEVEL
        ));

        final MarkerOptions markerData = new MarkerOptions();
        markerData.position = (
                new LatLng(earthquake.position.coordinates[1], earthquake.position.coordinates[0])
        );
        // Shown as day/month/year with 24-hour time.
        markerData.title = ("Fecha: ".concat(
                dateTime.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"))
        ));
        // The default locale sets the decimal separator, e.g. magnitude 5.43 shows as "5.4", or
        // "5,4" in a Spanish locale.
        markerData.snippet = (
                String.format(
                        Locale.getDefault(),
                        "M:%.1f  Profundidad:%s km",
                        earthquake.magnitude,
                        earthquake.depth
                )
        );
        markerData.icon = (pinDrawable);
        // Anchoring at 0.5, 0.5 puts the centre of the pin on the epicentre instead of the default
        // bottom-centre.
        markerData.anchorU = (0.5f);
        markerData.anchorV = (0.5f);

        // showInfoWindow opens the title and snippet right away without a tap.
        this.googleMap.addMarker(markerData).showInfoWindow();
        // Only attached when a register exists, because the early return above skips it.
        this.centerButton.setOnClickListener(
                new ActionClickListener(ZERO, this, googleMap)
        );
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_view_activity);

        final ImageView mapBackButton = findViewById(R.id.map_back_button);

        // createFromAsset throws if this font file is missing from the assets.
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        this.centerButton = findViewById(R.id.fullscreenBtn);
        this.centerButton.setTypeface(typeface);
        final TextView mapTitle = findViewById(R.id.serviceTitle);
        this.zoomInButton = findViewById(R.id.zoomInBtn);
        this.zoomOutButton = findViewById(R.id.zoomOutBtn);
        mapTitle.setText("Ubicación en mapa");

        final Intent intent = this.getIntent();
        final String rawText = intent.getStringExtra("REGISTER");

        // Raw adapter, so fromJson returns Object and is cast to Register.
        final JsonAdapter registerJsonAdapter = new Moshi.Builder().build().adapter(Register.class);
        Register register;

        try {
            // A missing extra throws NullPointerException, which the IOException handler below
            // does not catch.
            Objects.requireNonNull(rawText);
            register = (Register) registerJsonAdapter.fromJson(rawText);
        } catch (IOException e) {
            Log.e(this.getClass().getSimpleName(), "Error parsing JSON", e);
            register = null;
        }

        this.register = register;

        if (this.register != null) {
            // Same coordinate order as in onMapReady: index 1 is latitude, index 0 longitude.
            this.latitude = this.register.earthquake.position.coordinates[1];
            this.longitude = this.register.earthquake.position.coordinates[0];
        }

        // The fragment is added in code into R.id.map_view instead of being declared in the
        // layout.
        final SupportMapFragment mapFragment = new SupportMapFragment();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.map_view, mapFragment, null);
        // commit is asynchronous; getMapAsync still works and delivers onMapReady on the main
        // thread once the map is ready.
        transaction.commit();

        mapFragment.getMapAsync(this);
        // Index 5 with this activity chooses the back action inside ClickListener.
        mapBackButton.setOnClickListener(new ClickListener(5, this));
    }

    @Override
    public final void onLocationChanged(Location location) {
    }
}
