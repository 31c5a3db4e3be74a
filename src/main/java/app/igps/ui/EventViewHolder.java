/*
 * Holds the views of one event row; the constructor does not set any of the fields.
 */
package app.igps.ui;

import android.view.View;
import android.widget.TextView;

import mehdi.sakout.fancybuttons.FancyButton;

import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public FancyButton btnMaps, btnReport;
    public TextView tvTitle, tvDate, tvType, tvDepth, tvZones;

    public EventViewHolder(View itemView) {
        super(itemView);
    }
}
