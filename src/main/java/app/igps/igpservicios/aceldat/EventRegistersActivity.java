/*
 * Screen for the station records of one accelerometric event. onCreate binds the title and detail
 * views, sets up a vertical list and posts the event identity from the launching intent as JSON to
 * the stations service. A PermissionListener bound to this activity receives the response, and the
 * public fields are left for it and the ClickListener to fill and use. The action button starts
 * disabled.
 */
package app.igps.igpservicios.aceldat;

import base.BaseActivity;
import common.ClickListener;

import app.igps.ui.CallbackHandler;
import app.igps.ui.PermissionListener;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.maps.MapsHelper;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.igps.igpservicios.R;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRegistersActivity extends BaseActivity {

    public static final int ZERO = 0;


    /**
     * The same listener class is used for the permission result and, below, for the network
     * response.
     */
    public final ActivityResultLauncher<String> permissionRequester = this.registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PermissionListener(this)
    );

    /**
     * Raw list, created empty in onCreate.
     */
    public ArrayList stats;
    /**
     * The "event_identity" intent extra, sent to the service as the request's "datetime" value.
     */
    public String statsConfig;
    public CallbackHandler adapter;
    public String registersJson;
    public TextView dateView;
    public TextView magnitudeView, codeView, referenceView, coordinatesView, depthView, intensityView;
    public FancyButton actionButton;
    public TextView titleView;
    public RecyclerView statsList;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_registers);
        this.titleView = findViewById(R.id.serviceTitle);
        this.dateView = findViewById(R.id.serviceDescription);
        this.magnitudeView = findViewById(R.id.serviceSubDescription);
        this.codeView = findViewById(R.id.serviceSubtitle);
        this.referenceView = findViewById(R.id.leyendaRegistrosReporte);
        this.coordinatesView = findViewById(R.id.fecha_reg_regenometro);
        this.depthView = findViewById(R.id.firstTitle);
        this.intensityView = findViewById(R.id.mostrar_informe);
        this.actionButton = findViewById(R.id.mostrar_informe_boton);
        // Disabled before any data arrives; nothing in this method enables it.
        this.actionButton.setEnabled(false);
        this.titleView.setText(R.string.records_title);

        this.statsList = findViewById(R.id.rvFechasDiferidas);
        // A LinearLayoutManager lays the records out as a vertical scrolling list.
        this.statsList.setLayoutManager(new LinearLayoutManager(this));
        this.stats = new ArrayList<>();
        // Null when the intent has no such extra.
        this.statsConfig = this.getIntent().getStringExtra("event_identity");

        final JSONObject requestBody = new JSONObject();

        try {
            // org.json removes the key when put is given null, so a missing extra produces an
            // empty body "{}".
            requestBody.put("datetime", this.statsConfig);
        } catch (JSONException e) {
            Log.w(this.getClass().getSimpleName(), "Error parsing JSON", e);
        }

        // The body is sent as a string; a new PermissionListener bound to this activity receives
        // the result.
        MapsHelper.postJson("https://www.seismic-service.example/servicios/api-acelerometrica/ran/breadcrumbstations2", requestBody.toString(), new PermissionListener(this));
        // Index 1 with this activity chooses the action inside ClickListener.
        this.actionButton.setOnClickListener(new ClickListener(1, this));
    }

}
