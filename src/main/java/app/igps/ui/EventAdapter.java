/*
 * Binds one of two kinds of seismic records into RecyclerView rows, with the kind fixed by the
 * constructor's mode. In mode 0 it inflates accelerometer-event rows, and it fills them from Event
 * items whose map and report buttons get click listeners. In any other mode it inflates earthquake
 * cards and fills them from Sismo items, and a tap on the card runs an action listener. The same
 * mode is read in each callback, so the kind of holder created always matches the cast in
 * onBindViewHolder. Before the list is shown, the caller must set context (used to inflate rows)
 * and items (read for size and binding).
 */
package app.igps.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.igps.igpservicios.R;
import app.igps.igpservicios.aceldat.models.Event;
import app.igps.igpservicios.censis.Sismo;
import app.maps.MapsHelper;

import java.text.MessageFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class EventAdapter extends RecyclerView.Adapter<ViewHolder> {
    // 0 binds accelerometer events, any other value binds earthquake reports
    public final int mode;
    /**
     * Must be set before the first onCreateViewHolder, because LayoutInflater.from reads it.
     */
    public Context context;
    public Object tag;
    /**
     * Raw list read by both modes: its elements are cast to Event in mode 0 and to Sismo
     * otherwise, so mixed contents fail with ClassCastException at bind time.
     */
    public ArrayList items;

    public EventAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Both branches return the same count; a null list throws here.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0:
                EventViewHolder holder = (EventViewHolder) viewHolder;
                // Reads the holder's current adapter position instead of the position argument.
                int i = holder.getAdapterPosition();
                TextView tvTitle = holder.tvTitle;
                TextView tvType = holder.tvType;
                Event item = (Event) items.get(i);

                // A code such as 12345678 splits after its fourth character into
                // "IGP/ACELDAT-PERU-1234-5678 "; a code shorter than four characters makes
                // substring throw.
                if (item.earthquakeCode != null) {
                    String text = String.valueOf(item.earthquakeCode);
                    tvTitle.setText(MessageFormat.format(
                            "IGP/ACELDAT-PERU-{0}-{1} ",
                            text.substring(0, 4),
                            text.substring(4)
                    ));
                } else {
                    tvTitle.setText("-");
                }

                holder.tvDepth.setText("Profundidad: " + item.depth + "km");
                // shift the UTC timestamp to UTC-5
                LocalDateTime dateTime = LocalDateTime.parse(item.dateUtc, DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")).minusHours(5L);
                holder.tvDate.setText("Fecha y hora: " + dateTime.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")));
                // Rounds to one decimal, so 4.56 shows as M4.6, using the default locale's decimal
                // separator.
                tvType.setText(String.format("M%.1f", item.magnitude));

                // Below 4.5 gets green, 4.5 through 6.0 inclusive gets yellow, and above 6.0 gets
                // red; unlike the other mode, exactly 6.0 stays yellow here.
                if (item.magnitude < 4.5) {
                    tvType.setBackgroundResource(R.drawable.alert_background_verde);
                } else if (item.magnitude <= 6.0) {
                    tvType.setBackgroundResource(R.drawable.alert_background_amarillo);
                } else if (item.magnitude > 6.0) {
                    tvType.setBackgroundResource(R.drawable.alert_background_rojo);
                }

                // Shows the second coordinate element before the first.
                holder.tvZones.setText("Ubicación: " + item.position.coordinates[1] + ", " + item.position.coordinates[0] + " ");
                // Both buttons share the same item, and the listener's int (0 or 1) chooses which
                // action a tap runs.
                holder.btnMaps.setOnClickListener(new EventClickListener(this, item, 0));
                holder.btnReport.setOnClickListener(new EventClickListener(this, item, 1));
                break;

            default:
                earthquake.EarthquakeViewHolder earthquakeViewHolder = (earthquake.EarthquakeViewHolder) viewHolder;
                ArrayList earthquakeList = items;
                int index = earthquakeViewHolder.getAdapterPosition();
                TextView tvIntensity = earthquakeViewHolder.tvIntensity;
                TextView tvType1 = earthquakeViewHolder.tvType1;
                Sismo sismo = (Sismo) earthquakeList.get(index);
                String intensidad = sismo.getIntenso();

                // Intensity text of two characters or fewer is shown as "--" instead of the raw
                // value.
                if (intensidad.length() <= 2) {
                    tvIntensity.setText(Html.fromHtml("<b>Intensidad:</b> --", Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tvIntensity.setText(MapsHelper.toSpannedHtml("<b>Intensidad:</b> " + sismo.getIntenso()));
                }

                tvType1.setText("M " + sismo.getMagnitud());
                earthquakeViewHolder.tvDate.setText(MapsHelper.toSpannedHtml("<b>Referencia: </b>" + sismo.getReferencia()));
                // In this layout btnMaps is the view bound to R.id.event_date, so it carries the
                // local date and time text.
                earthquakeViewHolder.btnMaps.setText(MapsHelper.toSpannedHtml("<b>Fecha y hora local: </b>" + sismo.getFechautc() + " " + sismo.getHorautc()));
                earthquakeViewHolder.tvDepth.setText(MapsHelper.toSpannedHtml("<b>Profundidad: </b>" + sismo.getProfundidad() + " km"));
                // The report string fills both the code text and the report button.
                earthquakeViewHolder.tvCoordinates.setText(sismo.getReporte());
                earthquakeViewHolder.btnReport.setText(sismo.getReporte());
                // The magnitude string must parse as a double or bind throws
                // NumberFormatException; for 6.0 the else branch below picks red.
                double magnitud = Double.parseDouble(sismo.getMagnitud());

                if (magnitud < 4.5) {
                    tvType1.setBackgroundResource(R.drawable.alert_background_verde);
                } else if (magnitud < 6.0) {
                    tvType1.setBackgroundResource(R.drawable.alert_background_amarillo);
                } else {
                    tvType1.setBackgroundResource(R.drawable.alert_background_rojo);
                }

                earthquakeViewHolder.cvEarthquake.setOnClickListener(new earthquake.ActionClickListener(this, sismo));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType is ignored; the mode alone picks the layout and holder class.
        switch (this.mode) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_aceldat_event, parent, false);
                EventViewHolder eventViewHolder = new EventViewHolder(view);
                eventViewHolder.tvType = (TextView) view.findViewById(R.id.badge_magnitude);
                eventViewHolder.tvTitle = (TextView) view.findViewById(R.id.event_title);
                eventViewHolder.tvDate = view.findViewById(R.id.event_date);
                TextView labelView = view.findViewById(R.id.event_label);
                eventViewHolder.tvDepth = view.findViewById(R.id.event_depth);
                eventViewHolder.tvZones = (TextView) view.findViewById(R.id.location_text);
                eventViewHolder.btnReport = (FancyButton) view.findViewById(R.id.event_registers_button);
                eventViewHolder.btnMaps = (FancyButton) view.findViewById(R.id.event_pdf_button);
                return eventViewHolder;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_earthquake, parent, false);
                earthquake.EarthquakeViewHolder earthquakeViewHolder = new earthquake.EarthquakeViewHolder(view);

                earthquakeViewHolder.btnReport = view.findViewById(R.id.quake_report);
                earthquakeViewHolder.tvIntensity = view.findViewById(R.id.quake_intensity);
                ImageView imageView = view.findViewById(R.id.quake_report_icon);
                ImageView imageView2 = view.findViewById(R.id.quake_magnitude_icon);
                ImageView imageView3 = view.findViewById(R.id.quake_depth_icon);
                ImageView imageView4 = view.findViewById(R.id.quake_intensity_icon);
                TextView textView = view.findViewById(R.id.quake_intensity_label);
                earthquakeViewHolder.tvType1 = view.findViewById(R.id.badge_magnitude);
                earthquakeViewHolder.tvDate = view.findViewById(R.id.quake_reference);
                // Reuses the event_date id for the field named btnMaps, which bind fills with the
                // date text.
                earthquakeViewHolder.btnMaps = view.findViewById(R.id.event_date);
                earthquakeViewHolder.tvDepth = view.findViewById(R.id.quake_depth);
                earthquakeViewHolder.cvEarthquake = view.findViewById(R.id.card_view);
                earthquakeViewHolder.tvCoordinates = view.findViewById(R.id.code_text);

                return earthquakeViewHolder;
        }
    }
}
