/*
 * Holds one earthquake card's views for a RecyclerView row; the constructor only hands itemView to
 * the superclass, so every field stays null until other code assigns it.
 */
package earthquake;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class EarthquakeViewHolder extends RecyclerView.ViewHolder {
    public CardView cvEarthquake;
    public TextView tvType1;
    public TextView btnReport;
    public TextView btnMaps;
    public TextView tvDate;
    public TextView tvDepth;
    public TextView tvIntensity;
    public TextView tvCoordinates;

    public EarthquakeViewHolder(View itemView) {
        super(itemView);
    }
}
