package handlers;

import android.view.View;

import app.igps.igpservicios.censis.models.Earthquake;
import app.igps.ui.ActionClickListener;

import earthquake.BottomSheetListener;

/**
 * Click on QuakeMapFragment's action button (action 2): shares a screenshot of the map and sheet
 * with the earthquake shown, as the detail screen's share does. Nothing happens before an
 * earthquake is loaded.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DispatchClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        BottomSheetListener listener = (BottomSheetListener) target;
        Object loaded = listener.fragment.loadedData;
        if (loaded instanceof Earthquake) {
            new ActionClickListener(action, listener.fragment, loaded).onClick(view);
        }
    }
}
