/*
 * Row holder for a volcano list. Its constructor only passes the root view to
 * RecyclerView.ViewHolder, so every view field stays null until the code that creates it assigns
 * the field.
 */
package app.dortaro.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VolcanoViewHolder extends RecyclerView.ViewHolder {
  
  public ImageView iconView;
  public RelativeLayout layout;
  
  public TextView levelView, nameView, numberView;
  
  public VolcanoViewHolder(View rootView) {
    super(rootView);
  }
  
}
