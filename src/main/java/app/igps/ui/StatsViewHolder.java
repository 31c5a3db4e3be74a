/*
 * Holds the station row's views; StatsAdapter.onCreateViewHolder assigns every field after
 * construction, and the constructor only passes the row view to RecyclerView.ViewHolder.
 */
package app.igps.ui;

import android.view.View;
import android.widget.TextView;

import mehdi.sakout.fancybuttons.FancyButton;

import androidx.recyclerview.widget.RecyclerView;

public final class StatsViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView codeText;
    public TextView locationText;
    public FancyButton imageButton;
    public FancyButton downloadButton;

    public StatsViewHolder(View view) {
        super(view);
    }
}
