/*
 * Shows one volcanic notification (a bulletin, a lahar alert or an ash alert) as a detail card
 * above a map marker. The notification comes from the "product" argument when the screen is opened
 * from a list. Otherwise it is read from a JSON copy in SharedPreferences and later replaced by a
 * live query for the newest report, which onMapReady registers and onDestroyView removes.
 * showNotification fills the card, colors and buttons according to the notification's type.
 * showVolcanoOnMap moves the marker and camera and needs googleMap, so map work waits for
 * onMapReady; the notification field holds what is shown.
 */
package app.dortaro.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import alerts.AshAlert;
import alerts.LaharAlert;
import alerts.VolcanicBulletin;

import app.igps.igpservicios.R;
import app.igps.igpservicios.dortaro.models.CenvulNotification;
import app.igps.igpservicios.dortaro.models.CenvulNotificationSupport;

import app.igps.ui.CallbackHandler;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.igps.dispatch.ActionRunnable;

import dispatch.SettingsDispatcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.util.Objects;

import com.google.firebase.database.core.ChildEventRegistration;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.view.QuerySpec;

import mapconfig.MapConfigurator;

import app.maps.MapsHelper;

import mehdi.sakout.fancybuttons.FancyButton;

import text.TextFormatter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

public class VolcanoDetailFragment extends Fragment implements OnMapReadyCallback {

    public static final int ZERO_VALUE = 0;

    public TextView bulletinDateView;
    public TextView titleView;
    public TextView volcanoNameView;
    public TextView dateView;
    public TextView eventTypeView;
    public TextView observationView;
    public TextView drillView;
    public TextView periodView;
    public TextView quebradaView;
    public TextView infoView;

    public LinearLayout headerLayout;
    public LinearLayout ravineLayout;
    public RelativeLayout drillLayout;
    public RelativeLayout eventTypeLayout;
    public RelativeLayout periodLayout;
    public RelativeLayout quebradaLayout;

    public CardView cardView;
    public ImageView iconView;
    public TextView descriptionView;
    public ImageView volcanoImage;
    public FancyButton actionButton;
    public FancyButton reportButton;
    public FrameLayout mapContainer;
    public ProgressBar progressBar;
    public String reportUrl;
    public CenvulNotification notification;
    public Context appContext;
    public GoogleMap googleMap;
    public Marker volcanoMarker;
    /**
     * HTML text for the observations row; showNotification rebuilds it and updateDescription
     * renders it. It stays empty until a notification is shown.
     */
    public String observationText = "";
    /**
     * Reset to null at the start of every showNotification.
     */
    public String ravineKey = null;
    /**
     * While true, updateDescription shows a shortened text with a read-more hint instead of the
     * full observations.
     */
    public boolean descriptionCollapsed = true;
    /**
     * Set to false in onViewCreated when the arguments carry a notification; then neither the
     * cached copy nor the live latest-report query is used.
     */
    public boolean fetchLatest = true;
    /** The live latest-report query and its listener, while the view has them. */
    public Query reportsQuery;
    /**
     * Non-null only while the child listener is registered, so onDestroyView uses it as the flag
     * for removal.
     */
    public SettingsDispatcher reportsListener;

    /**
     * Defaults for when the arguments lack the drawable keys; onViewCreated sets both before the
     * map asks for the marker icon.
     */
    public int mapIconRes = R.drawable.volcano_map_icon_default;
    public int backgroundRes = R.drawable.volcano_header_background;

    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment is created.
     */
    public final ActivityResultLauncher resultLauncher;

    public VolcanoDetailFragment() {
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        resultLauncher = registerForActivityResult(contract, new NotificationCallback(this, 0));
    }

    // Handles the latest activity report read from the database.
    public static void onLatestReport(VolcanoDetailFragment fragment, DataSnapshot snapshot) {
        // getValue returns null when the node holds no data, and in that case nothing changes.
        CenvulNotificationSupport support = (CenvulNotificationSupport) snapshot.getValue(CenvulNotificationSupport.class);
        if (support != null) {
            CenvulNotification latestNotification = support.getCenvulNotificationFromMe();
            String volcanoId = latestNotification.getVolcanoId();
            // Each call also registers a value listener on this volcano's own node and passes both
            // the fragment and the new notification to the callback.
            CallbackHandler volcanoCallback = new CallbackHandler(7, fragment, latestNotification);
            Query volcanoRef = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com/")
                    .getReference("actividadvolcanica/volcanoes/" + volcanoId);
            SettingsDispatcher volcanoListener = new SettingsDispatcher(24, volcanoCallback);
            volcanoRef.addEventRegistration(new ValueEventRegistration(volcanoRef.repo, new DataSnapshot(6, volcanoRef, volcanoListener),
                    new QuerySpec(volcanoRef.path, volcanoRef.params)));
            // On the first report the notification field is still null, so equals is false and the
            // report is shown; a later equal report leaves the screen as it is.
            if (!latestNotification.equals(fragment.notification)) {
                Log.i("g", "New Info: " + latestNotification.getType());
                fragment.showNotification(latestNotification);
                // showVolcanoOnMap uses googleMap without a check, so this path needs the map to
                // be ready.
                fragment.showVolcanoOnMap(latestNotification);
                fragment.progressBar.setVisibility(View.GONE);
                // Stored after rendering, so the next equal report is recognized as a repeat.
                fragment.notification = latestNotification;
                Context context = fragment.getContext();
                // getContext is null once the fragment is detached, and the follow-up work is then
                // skipped; otherwise it runs on its own thread, off the main thread.
                if (context != null) {
                    new Thread(new ActionRunnable(6, context, latestNotification)).start();
                }
            }
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The toolbar, compass and my-location button are turned off before
        // MapConfigurator.configure applies its own settings.
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.getUiSettings().setCompassEnabled(false);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        MapConfigurator.configure(this.googleMap, getContext());
        GoogleMap currentMap = this.googleMap;
        MarkerOptions markerOptions = new MarkerOptions();
        // The marker starts hidden at a fixed point and is centered on it by the 0.5 anchors;
        // showVolcanoOnMap later moves it to the volcano's coordinates.
        markerOptions.position = new LatLng(-15.8369d, -72.1326d);
        markerOptions.visible = false;
        markerOptions.anchorU = 0.5f;
        markerOptions.anchorV = 0.5f;
        this.volcanoMarker = currentMap.addMarker(markerOptions);
        int iconRes = this.mapIconRes;
        // mapIconRes was already taken from the arguments in onViewCreated, which runs before
        // onActivityCreated requests the map; a null bitmap leaves the default marker icon.
        Bitmap drawableToBitmap = MapsHelper.drawableToBitmap(getContext(), iconRes);
        if (drawableToBitmap != null) {
            this.volcanoMarker.setIcon(BitmapDescriptorFactory.fromBitmap(drawableToBitmap));
        }
        CenvulNotification cenvulNotification = this.notification;
        // A notification from the arguments or the disk cache was shown on the card earlier, but
        // its map position can only be applied now that googleMap is set.
        if (cenvulNotification != null) {
            showVolcanoOnMap(cenvulNotification);
        }
        if (this.fetchLatest) {
            Query reportsRef = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com/")
                    .getReference("actividadvolcanica/ultimosreportesdeactividades");
            reportsRef.keepSynced();
            // orderByKey with limitToLast(1) keeps only the child with the highest key, so the
            // listener sees just the newest report. The query and listener go into fields so
            // onDestroyView can remove them.
            Query lastElement = this.reportsQuery = reportsRef.orderByKey().limitToLast(1);
            SettingsDispatcher reportsListener = this.reportsListener = new SettingsDispatcher(26, this);
            lastElement.addEventRegistration(new ChildEventRegistration(lastElement.repo, reportsListener,
                    new QuerySpec(lastElement.path, lastElement.params)));
        }
        // This callback runs once the map has finished loading.
        googleMap.setOnMapLoadedCallback(new NotificationCallback(this, 2));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_volcano_detail, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showNotification reads resources through appContext without a null check, and onCreate
        // runs before the first showNotification call in onViewCreated.
        this.appContext = getContext();
    }

    /** The live query goes with the view; the next map registers it again. */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The check skips removal when no query was registered, as happens when fetchLatest was
        // false; clearing the field prevents a second removal on a later call.
        if (this.reportsListener != null) {
            this.reportsQuery.removeEventListener((ChildEventListener) this.reportsListener);
            this.reportsListener = null;
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new SupportMapFragment is added as a child into map_container; getMapAsync later calls
        // onMapReady, which sets googleMap and creates the marker.
        SupportMapFragment supportMapFragment = new SupportMapFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.map_container, supportMapFragment, null);
        fragmentTransaction.commit();
        supportMapFragment.getMapAsync(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        mapContainer = view.findViewById(R.id.map_container);
        cardView = view.findViewById(R.id.card_view);
        progressBar = view.findViewById(R.id.detail_progress);
        volcanoImage = view.findViewById(R.id.volcano_image);
        titleView = view.findViewById(R.id.volcano_title);
        bulletinDateView = view.findViewById(R.id.bulletin_id);
        volcanoNameView = view.findViewById(R.id.volcano_name);
        dateView = view.findViewById(R.id.volcano_date);
        eventTypeView = view.findViewById(R.id.event_type_text);
        observationView = view.findViewById(R.id.observations_text);
        drillView = view.findViewById(R.id.drill_text);
        periodView = view.findViewById(R.id.period_text);
        quebradaView = view.findViewById(R.id.quebrada_text);
        drillLayout = view.findViewById(R.id.drill_row);
        eventTypeLayout = view.findViewById(R.id.event_type_row);
        periodLayout = view.findViewById(R.id.period_row);
        headerLayout = view.findViewById(R.id.volcano_header);
        ravineLayout = view.findViewById(R.id.ravine_row);
        quebradaLayout = view.findViewById(R.id.quebrada_row);
        FloatingActionButton openMapButton = view.findViewById(R.id.close_detail_fab);
        reportButton = view.findViewById(R.id.report_button);
        actionButton = view.findViewById(R.id.share_report_button);
        reportButton.setEnabled(false);
        actionButton.setEnabled(false);
        Bundle arguments = getArguments();
        CenvulNotification cenvulNotification = null;
        if (arguments != null) {
            // A notification passed by the list is shown right away and turns off fetchLatest; the
            // close button becomes visible only in this case.
            cenvulNotification = arguments.getParcelable("product");
            this.mapIconRes = arguments.getInt("map_icon_drawable", R.drawable.volcano_map_icon_default);
            this.backgroundRes = arguments.getInt("volcano_background_drawable", R.drawable.volcano_header_background);
            if (cenvulNotification != null) {
                this.fetchLatest = false;
                this.notification = cenvulNotification;
                showNotification(cenvulNotification);
                openMapButton.setVisibility(View.VISIBLE);
            }
        }
        openMapButton.setOnClickListener(new VolcanoClickListener(this, 0));
        Context context = getContext();
        // Without an argument notification, the last saved copy is read as Moshi JSON from the
        // "cenvul_last_info" preference.
        if (context != null && this.fetchLatest) {
            JsonAdapter notificationAdapter = new Moshi.Builder().build().adapter(CenvulNotification.class);
            SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
            String string = sharedPreferences.getString("cenvul_last_info", null);
            Log.d("g", "getLastInfoFromDisk: " + string);
            if (string != null) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    cenvulNotification = (CenvulNotification) notificationAdapter.fromJson(string);
                    // Copies saved in an older format are dropped. For example, a stored version
                    // of 1 against a VERSION of 2 gives null, and the card stays empty until the
                    // live report arrives.
                    if (cenvulNotification != null && cenvulNotification.getVersion() < CenvulNotification.VERSION) {
                        Log.i("g", String.format("version < CenvulNotification.VERSION: %d < %d", Integer.valueOf(cenvulNotification.getVersion()), Integer.valueOf(CenvulNotification.VERSION)));
                        cenvulNotification = null;
                    }
                } catch (IOException e) {
                    // Unparseable JSON is only logged; cenvulNotification then stays null, because
                    // no argument notification exists on this path.
                    Log.w("g", "Error parsing JSON on getLastInfoFromDisk" + e.getMessage());
                }
            }
            // Assigned even when null, so onLatestReport treats the first live report as new.
            this.notification = cenvulNotification;
            if (cenvulNotification != null) {
                showNotification(cenvulNotification);
            }
        }
        observationView.setOnClickListener(new VolcanoClickListener(this, 1));
        headerLayout.setOnClickListener(new VolcanoClickListener(this, 2));
    }

    /**
     * Needs googleMap to be set, because the camera calls below use it without a check. The marker
     * is moved only if onMapReady has already created it.
     */
    public final void showVolcanoOnMap(CenvulNotification cenvulNotification) {
        VolcanoInfo byCode = VolcanoInfo.findByCode(cenvulNotification.getVolcanoId());
        // A code with no local entry has no coordinates to show.
        if (byCode == null) {
            return;
        }
        // The coordinates come from the local VolcanoInfo entry for the code, not from the
        // notification itself.
        double latitude = byCode.latitude;
        double longitude = byCode.longitude;
        Context context = getContext();
        // Only when a context exists: a DataSnapshot built from the context and the volcano name
        // is wrapped and handed to the map's delegate as a binder.
        if (context != null) {
            DataSnapshot infoWindowAdapter = new DataSnapshot(context, byCode.name);
            x_2 mapDelegate = (support.MapDelegate) this.googleMap.delegate;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                p2.k_2 adapterWrapper = new p2.k_2(infoWindowAdapter);
                Parcel parcel = mapDelegate.I();
                parcels.ParcelUtil.writeBinder(parcel, adapterWrapper);
                mapDelegate.J(parcel, 33);
            } catch (RemoteException e) {
                // A RemoteException from the delegate is rethrown unchecked as
                // RuntimeRemoteException, here and in the marker calls below.
                throw new RuntimeRemoteException(e);
            }
        }
        LatLng latLng = new LatLng(latitude, longitude);
        // The camera aims 3 degrees of latitude south of the volcano, so the volcano appears above
        // the map center; a volcano at latitude -16.0 gives a target of -19.0.
        LatLng cameraTarget = new LatLng(latitude - 3.0d, longitude);
        Marker marker = this.volcanoMarker;
        if (marker != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                x_2 markerDelegate = (m2.a_2) marker.delegate;
                Parcel parcel = markerDelegate.I();
                // The marker is moved to the volcano through its delegate before its info window
                // is opened.
                parcels.ParcelUtil.writeParcelable(parcel, latLng);
                markerDelegate.J(parcel, 3);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            Marker currentMarker = this.volcanoMarker;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                x_2 markerDelegate = (m2.a_2) currentMarker.delegate;
                Parcel parcel = markerDelegate.I();
                parcel.writeInt(1);
                markerDelegate.J(parcel, 14);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            this.volcanoMarker.showInfoWindow();
        }
        // moveCamera jumps to zoom 7 at once, then animateCamera eases out to zoom 6 over 2500 ms
        // and keeps the same target.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraTarget, 7.0f));
        this.googleMap.animateCamera(CameraUpdateFactory.zoomTo(6.0f), 2500, null);
    }

    /**
     * Renders one notification onto the card. It picks a branch by type string, which sets
     * reportUrl, dateText, drill, observationText and the visible rows. It then applies the title,
     * header background, color, drill row, report button and volcano image.
     */
    public final void showNotification(CenvulNotification cenvulNotification) {
        // The ravine row is hidden and its key cleared on every call, so nothing from the previous
        // notification remains before the lookup below.
        this.ravineKey = null;
        this.ravineLayout.setVisibility(View.GONE);
        // Only a non-null, non-empty ravine id triggers a value listener on that id's node under
        // ravines.
        if (cenvulNotification.getRavineId() != null && !cenvulNotification.getRavineId().isEmpty()) {
            String ravineId = cenvulNotification.getRavineId();
            NotificationCallback ravineCallback = new NotificationCallback(this, 3);
            Query ravineRef = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com/")
                    .getReference("actividadvolcanica/ravines/" + ravineId);
            SettingsDispatcher ravineListener = new SettingsDispatcher(25, ravineCallback);
            ravineRef.addEventRegistration(new ValueEventRegistration(ravineRef.repo, new DataSnapshot(6, ravineRef, ravineListener),
                    new QuerySpec(ravineRef.path, ravineRef.params)));
        }
        VolcanoInfo byCode = VolcanoInfo.findByCode(cenvulNotification.getVolcanoId());
        // An unknown volcano code gives an empty name here and no image at the end.
        String volcanoName = byCode != null ? byCode.name : "";
        // Default title color; only the bulletin branch replaces it and the background.
        int color = appContext.getResources().getColor(R.color.volcano_title_default, null);
        int background = this.backgroundRes;
        String dateText;
        boolean drill;
        String title;
        // The type strings "bulletin", "lahar" and "ash" are matched exactly; any other type gets
        // an empty title and no drill row.
        if (Objects.equals(cenvulNotification.getType(), "bulletin")) {
            VolcanicBulletin volcanicBulletin = cenvulNotification.getVolcanicBulletin();
            this.reportUrl = volcanicBulletin.pdfUrl;
            // normalizeDate is applied twice to the date before the time is appended with a space.
            dateText = MapsHelper.normalizeDate(MapsHelper.normalizeDate(volcanicBulletin.date)) + " " + volcanicBulletin.time;
            drill = volcanicBulletin.drill;
            this.observationText = TextFormatter.generarNuevoTextoConCambioDeFormato("<b>Conclusiones:</b> ", volcanicBulletin.observations);
            eventTypeLayout.setVisibility(View.GONE);
            quebradaLayout.setVisibility(View.GONE);
            periodLayout.setVisibility(View.VISIBLE);
            bulletinDateView.setVisibility(View.VISIBLE);
            periodView.setText(Html.fromHtml("<b>Periodo de análisis del boletín:</b> " + volcanicBulletin.analysisPeriod, Html.FROM_HTML_MODE_COMPACT));
            bulletinDateView.setText(MapsHelper.buildCenvulId(volcanicBulletin.number, volcanoName));
            // The level name maps to an index: rojo 0, naranja 1, amarillo 2, verde 3 and anything
            // else -1. A null level makes this String switch throw a NullPointerException.
            String alertLevel = volcanicBulletin.alertLevel;
            int levelIndex;
            switch (alertLevel) {
                case "amarillo":
                    levelIndex = 2;
                    break;
                case "rojo":
                    levelIndex = 0;
                    break;
                case "verde":
                    levelIndex = 3;
                    break;
                case "naranja":
                    levelIndex = 1;
                    break;
                default:
                    levelIndex = -1;
                    break;
            }
            // Index 0 gives the red background, 1 orange and 2 yellow, while both 3 and -1 fall to
            // green; for example, "amarillo" gives 2 and alert_background_amarillo.
            background = levelIndex != 0 ? levelIndex != 1 ? levelIndex != 2 ? R.drawable.alert_background_verde : R.drawable.alert_background_amarillo : R.drawable.alert_background_naranja : R.drawable.alert_background_rojo;
            Context context = this.appContext;
            if (context != null) {
                String colorLevel = volcanicBulletin.alertLevel;
                int colorIndex;
                switch (colorLevel) {
                    case "amarillo":
                        colorIndex = 2;
                        break;
                    case "rojo":
                        colorIndex = 0;
                        break;
                    case "verde":
                        colorIndex = 3;
                        break;
                    case "naranja":
                        colorIndex = 1;
                        break;
                    default:
                        colorIndex = -1;
                        break;
                }
                // The same mapping applies to the title and button color, so an unrecognized level
                // also shows green.
                color = colorIndex != 0
                        ? colorIndex != 1
                        ? colorIndex != 2 ? context.getResources().getColor(R.color.volcano_level_green, null)
                        : context.getResources().getColor(R.color.volcano_level_yellow, null)
                        : context.getResources().getColor(R.color.volcano_level_orange, null)
                        : context.getResources().getColor(R.color.volcano_level_red, null);
            }
            title = "Boletín Vulcanológico";
        } else {
            boolean isLahar = Objects.equals(cenvulNotification.getType(), "lahar");
            dateText = "";
            if (isLahar) {
                LaharAlert laharAlert = cenvulNotification.getLaharAlert();
                this.reportUrl = laharAlert.pdfUrl;
                dateText = MapsHelper.normalizeDate(MapsHelper.normalizeDate(laharAlert.date)) + " " + laharAlert.time;
                drill = laharAlert.drill;
                this.observationText = TextFormatter.generarNuevoTextoConCambioDeFormato("<b>Observaciones:</b> ", laharAlert.observations);
                eventTypeLayout.setVisibility(View.VISIBLE);
                periodLayout.setVisibility(View.GONE);
                bulletinDateView.setVisibility(View.GONE);
                eventTypeView.setText(Html.fromHtml("<b>Tipo de evento:</b> " + laharAlert.type, Html.FROM_HTML_MODE_COMPACT));
                String ravine = laharAlert.ravine;
                if (ravine != null && !ravine.isEmpty()) {
                    quebradaLayout.setVisibility(View.VISIBLE);
                    // The case-insensitive pattern removes the word and its trailing space, so
                    // "Quebrada Honda" becomes "Honda" after the bold label.
                    quebradaView.setText(Html.fromHtml("<b>Quebrada:</b> " + laharAlert.ravine.replaceAll("(?i)quebrada ", ""), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    quebradaLayout.setVisibility(View.GONE);
                }
                title = "Alerta de Lahar";
            } else if (Objects.equals(cenvulNotification.getType(), "ash")) {
                AshAlert ashAlert = cenvulNotification.getAshAlert();
                // Ash alerts carry no report link.
                this.reportUrl = null;
                dateText = MapsHelper.normalizeDate(MapsHelper.normalizeDate(ashAlert.date)) + " " + ashAlert.time;
                drill = ashAlert.drill;
                this.observationText = TextFormatter.generarNuevoTextoConCambioDeFormato("<b>Observaciones:</b> ", ashAlert.observations);
                eventTypeLayout.setVisibility(View.VISIBLE);
                quebradaLayout.setVisibility(View.GONE);
                periodLayout.setVisibility(View.GONE);
                bulletinDateView.setVisibility(View.GONE);
                eventTypeView.setText(Html.fromHtml("<b>Tipo de evento:</b> " + ashAlert.type, Html.FROM_HTML_MODE_COMPACT));
                title = "Alerta de dispersión de cenizas";
            } else {
                title = "";
                drill = false;
            }
        }
        this.titleView.setText(title);
        this.volcanoNameView.setText(Html.fromHtml("<b>Volcán:</b> ".concat(volcanoName), Html.FROM_HTML_MODE_COMPACT));
        this.dateView.setText(Html.fromHtml("<b>Fecha y hora local:</b> ".concat(dateText), Html.FROM_HTML_MODE_COMPACT));
        // Runs after observationText was set above, so the row shows the text for this
        // notification.
        updateDescription();
        // The background is backgroundRes, except for bulletins, which use the drawable for their
        // alert level.
        this.headerLayout.setBackgroundResource(background);
        this.titleView.setTextColor(color);
        this.reportButton.setBackgroundColor(color);
        this.actionButton.setBackgroundColor(color);
        if (drill) {
            this.drillLayout.setVisibility(View.VISIBLE);
            this.drillView.setText(Html.fromHtml("<b>Simulacro:</b> Sí", Html.FROM_HTML_MODE_COMPACT));
        } else {
            this.drillLayout.setVisibility(View.GONE);
        }
        String url = this.reportUrl;
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no
        // report URL, as with every ash alert.
        if (url == null || url.isEmpty()) {
            this.reportButton.setVisibility(View.INVISIBLE);
        } else {
            this.reportButton.setVisibility(View.VISIBLE);
        }
        Context context = this.appContext;
        if (context != null) {
            // The image comes from the VolcanoInfo entry's icon, and an unknown code clears it
            // with null.
            this.volcanoImage.setImageDrawable(byCode != null ? context.getDrawable(byCode.iconRes) : null);
        }
    }

    /**
     * Reads descriptionCollapsed on each call, so changing that flag and calling again switches
     * between the short and the full form.
     */
    public final void updateDescription() {
        if (this.descriptionCollapsed) {
            // MapsHelper.truncate limits the text by 100. If it returns the text unchanged,
            // nothing was cut, and the full text is shown without the hint.
            String truncate = MapsHelper.truncate(this.observationText, 100);
            if (truncate.equals(this.observationText)) {
                this.observationView.setText(MapsHelper.toSpannedHtml(this.observationText));
                return;
            } else {
                // Otherwise the cut text gets " <i>leer más</i>" appended as an italic hint.
                this.observationView.setText(Html.fromHtml(truncate.concat(" <i>leer más</i>"), Html.FROM_HTML_MODE_COMPACT));
                return;
            }
        }
        this.observationView.setText(MapsHelper.toSpannedHtml(this.observationText));
    }
}
