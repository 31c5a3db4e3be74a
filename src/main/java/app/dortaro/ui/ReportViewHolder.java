/*
 * Holds the views of one report row for the RecyclerView; the constructor only stores itemView, so
 * the public view fields stay null until the code that binds rows assigns them.
 */
package app.dortaro.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportViewHolder extends RecyclerView.ViewHolder {

    public TextView volcanoView;
    public TextView timeView;
    public TextView typeView;
    public TextView detailView;
    public TextView statusView;
    public ImageView iconView;
    public RelativeLayout containerLayout;

    public ReportViewHolder(View itemView) {
        super(itemView);
    }
}
