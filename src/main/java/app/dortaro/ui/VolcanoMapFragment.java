/*
 * Shows volcanoes both as map markers and as a list, narrowed by a region spinner and an
 * alert-color spinner. onCreateView inflates the layout. onViewCreated adds a child map fragment,
 * binds a RecordAdapter to filteredVolcanoes and fills both spinners. onMapReady positions the
 * camera, loads overlays and starts a Firebase query ordered by "orden". applyFilters rebuilds
 * filteredVolcanoes from volcanoes using the given region and color, then refreshes the list, the
 * count and every marker. It reads adapter, countText and googleMap, so it needs both
 * onViewCreated and onMapReady to have run first.
 */
package app.dortaro.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.igps.igpservicios.R;
import app.igps.igpservicios.dortaro.CenvulActivity;
import app.igps.igpservicios.dortaro.VolcanoFirebase;
import app.igps.ui2.RecordAdapter;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import overlay.MapOverlays;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.snapshot.PathIndex;

public class VolcanoMapFragment extends Fragment implements OnMapReadyCallback {

    public static final int INITIAL_STATE = 0;
    public ProgressBar progressBar;
    public RecordAdapter adapter;
    public GoogleMap googleMap;
    public Spinner regionSpinner;
    public Spinner colorSpinner;
    public TextView countText;

    /**
     * This is the full set that applyFilters filters. onViewCreated replaces it with an empty
     * list, and applyFilters only reads it.
     */
    public ArrayList volcanoes;
    /**
     * Final because RecordAdapter is given this exact list; applyFilters clears and refills it in
     * place so the adapter keeps seeing the current items.
     */
    public final ArrayList filteredVolcanoes = new ArrayList();

    public String selectedRegion = "Todos";
    public String selectedColor = "Todos";

    /**
     * Sets up the map, the volcano list and the filter spinners.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.volcanoes = new ArrayList();
        this.progressBar = view.findViewById(R.id.volcan_progress);
        countText = view.findViewById(R.id.tvbox_info);

        SupportMapFragment mapFragment = new SupportMapFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The map lives in a child fragment placed in content_mapView. getMapAsync delivers the
        // map to onMapReady later, so googleMap is still null when this method returns.
        transaction.add(R.id.content_mapView, mapFragment, null);
        transaction.commit();
        mapFragment.getMapAsync(this);

        regionSpinner = view.findViewById(R.id.spinner_region);
        colorSpinner = view.findViewById(R.id.spinner_color);

        RecyclerView recyclerView = view.findViewById(R.id.view_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        Context context = getContext();
        CenvulActivity activity = (CenvulActivity) getActivity();
        this.adapter = new RecordAdapter(context, this.filteredVolcanoes);
        recyclerView.setAdapter(this.adapter);

        ArrayList regionNames = new ArrayList();

        // Region filtering compares these names with each volcano's getRegion by exact equality,
        // so a spelling difference excludes that volcano.
        regionNames.add("Todos");
        regionNames.add("Moquegua");
        regionNames.add("Arequipa");
        regionNames.add("Ayacucho");
        regionNames.add("Tacna");
        regionNames.add("Cusco");

        ArrayAdapter regionAdapter = new ArrayAdapter(getActivity().getApplicationContext(),
                android.R.layout.simple_spinner_item, regionNames);
        regionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        regionSpinner.setAdapter(regionAdapter);

        ArrayList colorNames = new ArrayList();

        colorNames.add("Todos");
        colorNames.add("Verde");
        colorNames.add("Amarillo");
        colorNames.add("Naranja");
        colorNames.add("Rojo");

        ArrayAdapter colorAdapter = new ArrayAdapter(getActivity().getApplicationContext(),
                android.R.layout.simple_spinner_item, colorNames);
        colorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        colorSpinner.setAdapter(colorAdapter);

    }

    public final void applyFilters(String region, String color) {

        // The old size is taken before clearing so the removal notification covers every row that
        // was shown.
        int previousSize = filteredVolcanoes.size();
        filteredVolcanoes.clear();
        adapter.notifyItemRangeRemoved(0, previousSize);

        Iterator i = volcanoes.iterator();
        while (i.hasNext()) {
            VolcanoFirebase v = (VolcanoFirebase) i.next();

            if ( Objects.equals(region, "Todos") || (Objects.equals(region, v.getRegion()))) {
                if ("Todos".equals(color)) {
                    filteredVolcanoes.add(v);
                } else {
                    String color_code = "4";

                    if (Objects.equals(color, "Verde")) {
                        color_code = "1";
                    } else if (Objects.equals(color, "Amarillo")) {
                        color_code = "2";
                    } else if (Objects.equals(color, "Naranja")) {
                        color_code = "3";
                    }

                    if (v.getEstado().equals(color_code)) {
                        filteredVolcanoes.add(v);
                    }
                }
            }
        }

        // All filtered rows are announced as inserted from position 0 after the earlier removal,
        // matching a list rebuilt from scratch.
        adapter.notifyItemRangeInserted(0, filteredVolcanoes.size());

        // Clearing removes all markers from the previous pass before one marker per filtered
        // volcano is added below.
        googleMap.clear();

        // Only exactly one gives "volcán". For example 0 gives "0 dortaro", 1 gives "1 volcán"
        // and 3 gives "3 dortaro".
        countText.setText(String.format(Locale.getDefault(), "%d %s", filteredVolcanoes.size(),
                filteredVolcanoes.size() != 0 && filteredVolcanoes.size() <= 1 ? "volcán" : "dortaro"));

        Iterator m = filteredVolcanoes.iterator();
        while (m.hasNext()) {
            VolcanoFirebase v = (VolcanoFirebase) m.next();

            // A coordinate that fails to parse stays 0.0, so the marker is still added at that
            // default.
            double latitude = 0.0,longitude = 0.0;

            try{
                latitude = Double.parseDouble(v.getLatitud());
            } catch (NumberFormatException e) {

            }

            try{
                longitude = Double.parseDouble(v.getLongitud());
            } catch (NumberFormatException e) {

            }

            String volcanoStatus = v.getEstado();
            String volcanoId = v.getCodigo();

            //Obtener datos adicionales
            if(getActivity()!=null){
                // A name from VolcanoInfo's fixed table takes precedence over the Firebase name.
                VolcanoInfo volcan_info = VolcanoInfo.findByCode(volcanoId);

                BitmapDescriptor markerIcon;
                    String name = volcan_info != null ? volcan_info.name : v.getNombre();

                    Bitmap markerImage = null;

                    // Create the marker view
                    Activity activity = getActivity();
                    if (activity != null) {
                        View markerView = activity.getLayoutInflater().inflate(R.layout.view_volcano_marker, null);
                        TextView titleView = markerView.findViewById(R.id.tv_tituloicon);
                        titleView.setText(name);

                        // Estado must be an integer string here, or parseInt throws. Values of 1
                        // or less show green, 2 yellow, 3 orange and 4 red. Above 4, for example
                        // 5, the default marker set just below stays.
                        int status = Integer.parseInt(volcanoStatus);

                        ImageView imageView = markerView.findViewById(R.id.tv_iconmarcador);
                        imageView.setImageResource(R.drawable.volcano_marker_default);

                        if (status <= 1) {
                            imageView.setImageResource(R.drawable.volcano_marker_verde);
                        } else if (status == 2) {
                            imageView.setImageResource(R.drawable.volcano_marker_amarillo);
                        } else if (status == 3) {
                            imageView.setImageResource(R.drawable.volcano_marker_naranja);
                        } else if (status == 4) {
                            imageView.setImageResource(R.drawable.volcano_marker_rojo);
                        }

                        // Measuring with UNSPECIFIED lets the marker layout take its natural size,
                        // and layout assigns those bounds. Both must come before the bitmap is
                        // created and drawn, since an unmeasured view reports zero size.
                        markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());

                        // Convert the marker view to bitmap
                        markerImage = Bitmap.createBitmap(markerView.getMeasuredWidth(), markerView.getMeasuredHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(markerImage);
                        markerView.draw(canvas);
                    }

                    // Use the bitmap as the marker icon
                    if (markerImage != null) {
                        markerIcon = BitmapDescriptorFactory.fromBitmap(markerImage);

                        String alt = String.format(v.getAltura());

                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position = new LatLng(latitude, longitude);
                        markerOptions.title = name;
                        markerOptions.snippet = alt;
                        markerOptions.icon = markerIcon;
                        // Anchoring at 0.5, 0.5 centers the bitmap on the volcano's coordinates
                        // instead of placing its bottom edge there.
                        markerOptions.anchorU = 0.5f;
                        markerOptions.anchorV = 0.5f;
                        this.googleMap.addMarker(markerOptions);
                    }
            }
        }

    }

    @Override
    public final void onMapReady(GoogleMap map) {
        this.googleMap = map;

        // The camera jumps to these coordinates, the same as Huambo in VolcanoInfo, at zoom 5. It
        // then animates to zoom 6 over 1750 milliseconds.
        LatLng south = new LatLng(-15.8369, -72.1326);

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(south, 5f));
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(6.0f), 1750, null);

        MapOverlays.load(googleMap, getContext());

        // The map-loaded callback only hides the progress bar; a separate FilterCallback goes to
        // the data listener below.
        this.googleMap.setOnMapLoadedCallback(new FilterCallback(this));

        FilterCallback callback = new FilterCallback(this);

        //Creando query de dortaro ordenada por "orden"
        Query volcanoesRef = FirebaseDatabase.getInstance("https://PROJECT_ID.firebaseio.com/").getReference("actividadvolcanica/volcanoes");
        volcanoesRef.keepSynced();
        Validation.validatePathString("orden");
        // The query is ordered by the child "orden". The path is validated, wrapped in a PathIndex
        // and set on a copy of the reference's params, so volcanoesRef itself stays unordered.
        Path orderPath = new Path("orden");
        if (orderPath.size() == 0) {
            throw new IllegalArgumentException("Can't use empty path, use orderByValue() instead!");
        }
        PathIndex orderIndex = new PathIndex(orderPath);
        Repo repo = volcanoesRef.repo;
        Path path = volcanoesRef.path;
        QueryParams params = volcanoesRef.params.copy();
        params.index = orderIndex;
        // A listener built from this fragment and the FilterCallback is attached to the ordered
        // query, which is created from the reference's repo and path.
        new Query(repo, path, params, true).addValueEventListener(new DataSnapshot(23, this, callback));
    }

    /**
     * Inflates the fragment layout into the container.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated properly.
        View v = inflater.inflate(R.layout.fragment_volcano_map, container, false);
        return v;
    }
}
