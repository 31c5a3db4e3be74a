/*
 * Shows a list of events for a chosen year and month, with spinners to choose them. onCreate
 * stores the context and the current year in the America/Lima zone. onCreateView builds the list
 * and its adapter around one shared events list. onViewCreated fills the spinners, makes the first
 * request and only then attaches the selection listeners. requestEvents posts a JSON body with the
 * year, the month and a paging value; the response goes to a FragmentPermissionListener, a class
 * that also receives the storage permission result.
 */
package app.igps.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import common.ClickListener;

import java.time.Year;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;

import app.maps.MapsHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.igps.igpservicios.R;

public class EventListFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public Context context;
    public ArrayList events;
    public Spinner yearSpinner, monthSpinner;
    public EventAdapter eventsAdapter;
    public TextView countView;
    /**
     * Only selectedMonth has an initializer; selectedYear stays 0 until onCreate sets it.
     */
    public int selectedYear, selectedMonth = 20;
    /**
     * EventClickListener sets this before asking for permission, so the download can still be run
     * once the answer arrives.
     */
    public CallbackHandler pendingDownload;
    /**
     * Registered while the fragment is being constructed, since registerForActivityResult must be
     * called before the fragment is created.
     */
    public final ActivityResultLauncher<String> storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new FragmentPermissionListener(this));

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        this.context = getContext();
        this.selectedYear = Year.now(ZoneId.of("America/Lima")).getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aceldat_events, container, false);

        TextView errorText = view.findViewById(R.id.error_text);
        countView = view.findViewById(R.id.status_text);

        errorText.setOnClickListener(new ClickListener(2, this));

        RecyclerView recyclerView = view.findViewById(R.id.events_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));

        this.events = new ArrayList<>();

        // This replaces the manager set above. Reverse layout draws item 0 at the bottom, and
        // stack-from-end anchors the list to the bottom of the view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter holds the same list instance as events, so filling events fills the
        // adapter. The tag lets EventClickListener reach this fragment.
        EventAdapter adapter = new EventAdapter(0);
        adapter.tag = this;
        adapter.items = this.events;
        adapter.context = this.context;
        recyclerView.setAdapter(this.eventsAdapter = adapter);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        yearSpinner = view.findViewById(R.id.year_spinner);
        monthSpinner = view.findViewById(R.id.month_spinner);

        // Years offered go from the current one down to 2020
        ArrayList<Integer> years = new ArrayList();
        // If the current year is N, the list holds N down to 2020, which is N minus 2019 entries,
        // newest first.
        for (int i = Year.now(ZoneId.of("America/Lima")).getValue(); i > 2019; --i) {
            years.add(i);
        }

        // Each spinner gets an adapter only while the fragment is attached to an activity, and the
        // adapter is built with the application context.
        Context context = getActivity();
        if (context != null) {
            ArrayAdapter<Integer> yearAdapter = new ArrayAdapter<>(context.getApplicationContext(), android.R.layout.simple_spinner_item, years);
            yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            yearSpinner.setAdapter(yearAdapter);
        }

        Context context1 = getActivity();
        if (context1 != null) {
            ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(context1.getApplicationContext(), android.R.layout.simple_spinner_item, Arrays.asList("Todos", "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Setiembre", "Octubre", "Noviembre", "Diciembre"));
            monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            monthSpinner.setAdapter(monthAdapter);
        }

        // The first request uses the stored fields and is sent before the selection listeners are
        // attached.
        requestEvents(selectedYear, selectedMonth);

        yearSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(0, this));
        monthSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(1, this));
    }

    public final void requestEvents(int year, int month) {
        Log.d("i", "Request API:" + year + "/" + month);
        JSONObject json = new JSONObject();
        try {
            json.put("year", year);
            json.put("mes", month);
            // The month goes under the key mes, and paginacion is always sent as -1.
            json.put("paginacion", -1);
        } catch (JSONException e) {
            Log.w("i", "Error parsing JSON", e);
        }

        // A new FragmentPermissionListener bound to this fragment receives the response.
        MapsHelper.postJson("https://www.seismic-portal.example/servicios/api-acelerometrica/ran/breadcrumbevents", json.toString(), new FragmentPermissionListener(this));
    }
}
