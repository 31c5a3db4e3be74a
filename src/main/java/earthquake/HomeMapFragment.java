package earthquake;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import app.igps.igpservicios.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import dispatch.SettingsDispatcher;
import mapstyle.MapStyler;

import com.google.firebase.database.FirebaseDatabase;

/**
 * Start map screen. Button listeners and the data query are set only in onMapReady, so the buttons
 * do nothing before the map arrives.
 */
public class HomeMapFragment extends Fragment implements OnMapReadyCallback {
    public Button expandButton;
    public Button collapseButton;
    public Button centerButton;
    public ProgressBar loadingBar;
    public GoogleMap map;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_images, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        loadingBar = view.findViewById(R.id.loading_card);
        centerButton = view.findViewById(R.id.acquire);
        final Context context = getActivity();
        if (context != null) {
            // The font is applied only when getActivity() is non-null.
            Typeface myfont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
            centerButton.setTypeface(myfont);
        }
        collapseButton = view.findViewById(R.id.minus);
        expandButton = view.findViewById(R.id.plus);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SupportMapFragment mapFragment = new SupportMapFragment();
        FragmentManager p = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = p.beginTransaction();
        // The map fragment goes into R.id.polaroid, and this fragment is handed to getMapAsync so
        // that onMapReady receives the map.
        fragmentTransaction.add(R.id.polaroid, mapFragment, null);
        fragmentTransaction.commit();
        mapFragment.getMapAsync(this);
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
    @Override
    public final void onMapReady(GoogleMap map) {
        this.map = map;

        // Same point and zoom 5 as the default mode of MapSheetClickListener; keep both in step.
        LatLng location = new LatLng(-11.544259, -75.81665);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 5f));

        this.map.animateCamera(CameraUpdateFactory.zoomTo(5f), 2000, null);
        this.map.getUiSettings().setMapToolbarEnabled(false);

        MapStyler.applyStyle(this.map, getContext());
        collapseButton.setOnClickListener(new MapSheetClickListener(this, 0));
        expandButton.setOnClickListener(new MapSheetClickListener(this, 1));
        centerButton.setOnClickListener(new MapSheetClickListener(this, 2));

        // Reads "messages" with limitToLast(50), the same path and count as
        // EarthquakeListFragment. It passes code 11 with this fragment where the list passes 10.
        FirebaseDatabase.getInstance("https://quakes-db.example/")
                .getReference("messages")
                .orderByKey()
                .limitToLast(50)
                .addValueEventListener(new SettingsDispatcher(11, this));

        this.map.setOnMapLoadedCallback(new markers.MarkerCallbacks(4));
    }
}
