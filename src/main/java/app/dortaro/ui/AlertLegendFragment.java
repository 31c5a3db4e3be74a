/*
 * Shows a static legend screen: onCreateView inflates the legend layout, looks up each text view
 * by id and fills it with a fixed Spanish heading or definition. Each string goes through
 * Html.fromHtml in compact mode, so the bold tags render as bold spans instead of showing as
 * literal markup. Nothing is read from arguments or saved state, so every instance shows the same
 * text.
 */
package app.dortaro.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.igps.igpservicios.R;

public class AlertLegendFragment extends Fragment {

    /**
     * Assigned only in onCreateView; they stay null until the view is created, so reading them
     * earlier fails.
     */
    public TextView levelTitleView;
    public TextView drillDefView;
    public TextView dateDefView;
    public TextView eventTypeDefView;
    public TextView periodDefView;
    public TextView locationDefView;
    public TextView termsTitleView;
    public TextView referenceDefView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View itemView = inflater.inflate(R.layout.fragment_alert_legend, container, false);
        levelTitleView = itemView.findViewById(R.id.legend_level_title);
        drillDefView = itemView.findViewById(R.id.legend_drill);
        dateDefView = itemView.findViewById(R.id.legend_date);
        referenceDefView = itemView.findViewById(R.id.legend_reference);
        eventTypeDefView = itemView.findViewById(R.id.legend_event_type);
        periodDefView = itemView.findViewById(R.id.legend_period);
        locationDefView = itemView.findViewById(R.id.legend_location);
        termsTitleView = itemView.findViewById(R.id.legend_terms_title);
        // The two titles are wholly bold, while the definitions below bold only their label before
        // the colon.
        levelTitleView.setText(Html.fromHtml("<b>Nivel de alerta volcánica</b>", Html.FROM_HTML_MODE_COMPACT));
        termsTitleView.setText(Html.fromHtml("<b>Términos y conceptos de iconografía </b>", Html.FROM_HTML_MODE_COMPACT));
        drillDefView.setText(Html.fromHtml("<b>Simulacro: </b> Acción que se realiza para tomar las medidas necesarias de seguridad en caso ocurra realmente.", Html.FROM_HTML_MODE_COMPACT));
        dateDefView.setText(Html.fromHtml("<b>Fecha y hora local: </b>Día, mes, año y hora local de ocurrencia del sismo.", Html.FROM_HTML_MODE_COMPACT));
        referenceDefView.setText(Html.fromHtml("<b>Referencia: </b>Ubicación del volcán", Html.FROM_HTML_MODE_COMPACT));
        eventTypeDefView.setText(Html.fromHtml("<b>Tipo de evento: </b> Puede ser de tipo lahar, cenizas o boletín.", Html.FROM_HTML_MODE_COMPACT));
        periodDefView.setText(Html.fromHtml("<b>Periodo de análisis del beletín: </b>  Indica el rango de fecha del estudio hecho para generar el boletín vulcanológico.", Html.FROM_HTML_MODE_COMPACT));
        locationDefView.setText(Html.fromHtml("<b>Ubicación: </b>Indica el nombre del distrito, pueblo, o localidad.", Html.FROM_HTML_MODE_COMPACT));
        return itemView;
    }

}
