package app.igps.ui;

import android.view.View;
import android.widget.TextView;

import mehdi.sakout.fancybuttons.FancyButton;

import recycler.BaseViewHolder;

/**
 * Row views for one event. The constructor assigns none of these fields, so they stay null until
 * set elsewhere.
 */
public final class EventViewHolder extends BaseViewHolder {
    public FancyButton mapButton, reportButton;
    public TextView titleText, dateText, magnitudeText, depthText, locationText;

    public EventViewHolder(View itemView) {
        super(itemView);
    }
}
