/*
 * Lists the stations of one accelerometer event as rows, and each row shows the station's name,
 * code and location from a Register.Stats item. Every row's two buttons get a StatsClickListener,
 * and both listeners share this adapter, so they can read its context, activity, baseName and
 * eventCode when clicked. These values are fixed at construction.
 */
package app.igps.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.igps.igpservicios.R;
import app.igps.igpservicios.aceldat.EventRegistersActivity;
import app.igps.igpservicios.aceldat.models.Register;
import app.maps.MapsHelper;

import java.util.ArrayList;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class StatsAdapter extends RecyclerView.Adapter<ViewHolder> {
    public final ArrayList statsList;
    public final Context context;
    /**
     * Can be null; StatsClickListener then uses "undefined" in the file URLs.
     */
    public final Long eventCode;
    public final String baseName;
    public final EventRegistersActivity activity;

    public StatsAdapter(Context context, EventRegistersActivity activity, ArrayList statsList, String baseName, Long eventCode) {
        this.context = context;
        this.statsList = statsList;
        this.baseName = baseName;
        this.eventCode = eventCode;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return statsList.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        StatsViewHolder holder = (StatsViewHolder) viewHolder;
        // Uses the holder's current adapter position rather than the position argument.
        int adapterPosition = holder.getAdapterPosition();
        Register.Stats stats = (Register.Stats) statsList.get(adapterPosition);
        holder.nameText.setText(MapsHelper.toSpannedHtml(
                new StringBuilder()
                        .append("<b>Estación:</b> ")
                        .append(stats.name)
                        .toString()
        ));

        TextView textView = holder.codeText;
        StringBuilder stringBuilder = new StringBuilder()
                .append("<b>Código de estación:</b> ")
                .append(stats.code);
        textView.setText(MapsHelper.toSpannedHtml(stringBuilder.toString()));
        TextView textView2 = holder.locationText;
        // Rounds to two decimals in the default locale, so -12.0464 shows as -12.05 (or -12,05),
        // with the second coordinate element first.
        String formatStr = String.format(
                Locale.getDefault(),
                "<b>Ubicación:</b> %.2f, %.2f ",
                stats.position.coordinates[1], stats.position.coordinates[0]
        );
        textView2.setText(Html.fromHtml(formatStr, Html.FROM_HTML_MODE_COMPACT));
        // Mode 0 opens the station image, and mode 1 starts the text-record download.
        holder.imageButton.setOnClickListener(new StatsClickListener(this, stats, 0));
        holder.downloadButton.setOnClickListener(new StatsClickListener( this, stats, 1));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView adds the row itself.
        StatsViewHolder stats = new StatsViewHolder(
                view = LayoutInflater.from(context).inflate(
                        R.layout.item_aceldat_station,
                        viewGroup,
                        false
                )
        );
        stats.nameText = view.findViewById(R.id.station_name);
        stats.codeText = view.findViewById(R.id.code_text);
        stats.locationText = view.findViewById(R.id.location_text);
        stats.imageButton = view.findViewById(R.id.station_image_button);
        stats.downloadButton = view.findViewById(R.id.download_txt_button);

        return stats;
    }
}
