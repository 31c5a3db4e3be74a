package app.igps.ui;

import android.view.View;
import android.widget.TextView;

import mehdi.sakout.fancybuttons.FancyButton;

import recycler.BaseViewHolder;

/**
 * These fields stay null until the adapter's onCreateViewHolder assigns them.
 */
public final class StatsViewHolder extends BaseViewHolder {
    public TextView nameText;
    public TextView codeText;
    public TextView locationText;
    public FancyButton imageButton;
    public FancyButton downloadButton;

    public StatsViewHolder(View view) {
        super(view);
    }
}
