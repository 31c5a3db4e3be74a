package earthquake;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import u0.Y_2;

/**
 * Row holder whose constructor only passes itemView up. All view fields stay null until assigned.
 */
public final class EarthquakeViewHolder extends Y_2 {
    public CardView cardView;
    public TextView magnitudeView;
    public TextView reportView;
    public TextView dateView;
    public TextView referenceView;
    public TextView depthView;
    public TextView intensityView;
    public TextView coordinatesView;

    public EarthquakeViewHolder(View itemView) {
        super(itemView);
    }
}
