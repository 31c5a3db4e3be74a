package app.dortaro.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import u0.Y_2;

/**
 * Row holder whose view fields start null and are set after construction.
 */
public final class VolcanoViewHolder extends Y_2 {
  
  public ImageView iconView;
  public RelativeLayout layout;
  
  public TextView levelView, nameView, numberView;
  
  public VolcanoViewHolder(View rootView) {
    super(rootView);
  }
  
}
