/*
 * Fills notification rows for a RecyclerView from a list of CenvulNotification objects. Each row's
 * volcano code is looked up twice: in VolcanoInfo's fixed table for name and icon, and in the
 * firebaseVolcanoes map for the row background and the drawables handed to the click listener.
 * onCreateViewHolder inflates a row and caches its child views in a ReportViewHolder.
 * onBindViewHolder then writes texts and visibility into those views and attaches a
 * ReportClickListener.
 */
package app.dortaro.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.igps.igpservicios.R;
import app.igps.igpservicios.dortaro.CenvulActivity;
import app.igps.igpservicios.dortaro.VolcanoFirebase;
import app.igps.igpservicios.dortaro.models.CenvulNotification;
import app.maps.MapsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds one notification per row. Bulletins show a report id and alert level, other rows hide the
 * status line, and any type other than lahar or ash gets "--" as its label.
 */
public final class NotificationAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Raw list whose elements are cast to CenvulNotification on bind; its size is the item count.
     */
    public final ArrayList notifications;
    public final CenvulActivity activity;
    /**
     * Keyed by volcano code, with values cast to VolcanoFirebase; a code with no entry leads to
     * the "--" alert level line.
     */
    public final Map firebaseVolcanoes;

    public NotificationAdapter(Context context, ArrayList notifications,
                               CenvulActivity activity, HashMap firebaseVolcanoes) {
        this.context = context;
        this.notifications = notifications;
        this.activity = activity;
        this.firebaseVolcanoes = firebaseVolcanoes;
    }

    @Override
    public final int getItemCount() {
        return this.notifications.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so it names a slot in the list rather than a particular
        // notification.
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder viewHolder = (ReportViewHolder) holder;
        CenvulNotification notification = (CenvulNotification) this.notifications.get(position);

        String volcanoId = notification.getVolcanoId();
        VolcanoInfo volcanoInfo = VolcanoInfo.findByCode(volcanoId);
        VolcanoFirebase volcanoData = (VolcanoFirebase) this.firebaseVolcanoes.get(volcanoId);

        String date = notification.getDate();
        String time = notification.getTime();
        String typeLabel;
        // These defaults go to ReportClickListener when the volcano has no Firebase entry: the
        // default map icon and 0 for the overlay.
        int iconRes = R.drawable.volcano_map_icon_default;
        int iconOverlay = 0;

        // Rows are recycled, so the alert line is cleared first; only bulletins, or rows lacking
        // Firebase data, write it again.
        viewHolder.typeView.setText("");
        if ("bulletin".equals(notification.getType())) {
            // The report id combines the report number with the volcano name, using an empty name
            // when the code is not in VolcanoInfo's table.
            String reportId = MapsHelper.buildCenvulId(notification.getReportNumber(),
                    volcanoInfo != null ? volcanoInfo.name : "");
            viewHolder.statusView.setText(reportId);
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.typeView.setText(MapsHelper.toSpannedHtml(
                    "<b>Nivel de alerta volcánica: </b>" + notification.getAlertLevel()));
            typeLabel = "Boletín vulcanológico";
        } else if ("lahar".equals(notification.getType())) {
            viewHolder.statusView.setVisibility(View.GONE);
            typeLabel = "Alerta de lahar";
        } else if ("ash".equals(notification.getType())) {
            viewHolder.statusView.setVisibility(View.GONE);
            typeLabel = "Alerta de dispersión de cenizas";
        } else {
            viewHolder.statusView.setVisibility(View.GONE);
            typeLabel = "--";
        }

        // timeView receives the type label, and volcanoView below receives the normalized date
        // followed by the raw time.
        viewHolder.timeView.setText(typeLabel);
        viewHolder.volcanoView.setText(Html.fromHtml(
                "<b>Fecha y hora: </b>  " + MapsHelper.normalizeDate(date) + "  " + time,
                Html.FROM_HTML_MODE_COMPACT));

        if (volcanoInfo != null) {
            viewHolder.iconView.setImageResource(volcanoInfo.iconRes);
            viewHolder.detailView.setText(Html.fromHtml(
                    "<b>Volcán: </b> " + volcanoInfo.name, Html.FROM_HTML_MODE_COMPACT));
        }

        // Firebase data supplies the click listener's icon and the row background. Without it the
        // alert line becomes "--" and replaces the level a bulletin set above, so a bulletin for a
        // volcano missing from the map shows "--".
        if (volcanoData != null) {
            iconRes = volcanoData.getMapIconDrawable();
            iconOverlay = volcanoData.getBackgroundDrawable();
            viewHolder.containerLayout.setBackgroundResource(iconOverlay);
        } else {
            viewHolder.typeView.setText(Html.fromHtml(
                    "<b>Nivel de alerta volcánica: </b> --", Html.FROM_HTML_MODE_COMPACT));
        }

        viewHolder.itemView.setOnClickListener(
                new ReportClickListener(this, notification, iconRes, iconOverlay));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves it to the RecyclerView to add the row to the
        // parent.
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.item_volcano_notification, parent, false);
        ReportViewHolder holder = new ReportViewHolder(view);
        // Child views are found once per holder here, so each bind reuses them instead of
        // searching the layout again.
        holder.containerLayout = view.findViewById(R.id.notification);
        holder.iconView = view.findViewById(R.id.notificacion_icono);
        holder.timeView = view.findViewById(R.id.notif_hora);
        holder.statusView = view.findViewById(R.id.notif_estado);
        holder.detailView = view.findViewById(R.id.notif_volcan);
        holder.volcanoView = view.findViewById(R.id.notif_fecha);
        holder.typeView = view.findViewById(R.id.notif_tipo);
        return holder;
    }
}
