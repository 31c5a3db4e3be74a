/*
 * Connects VolcanoMapFragment to two events. When the map finishes loading, it hides the
 * fragment's progress bar. When onDataLoaded runs, it attaches a SpinnerItemListener to each
 * filter spinner and applies the current region and color selections, reading only the fragment's
 * fields.
 */
package app.dortaro.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;

import callback.ResultCallback;

public final class FilterCallback implements GoogleMap.OnMapLoadedCallback, ResultCallback {

    public final VolcanoMapFragment presenter;

    public FilterCallback(VolcanoMapFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDataLoaded(Object data) {
        Spinner regionSpinner = this.presenter.regionSpinner;
        // Index 1 makes the listener update the region, and index 0 the color.
        regionSpinner.setOnItemSelectedListener(new SpinnerItemListener(this.presenter, 1));
        Spinner colorSpinner = this.presenter.colorSpinner;
        colorSpinner.setOnItemSelectedListener(new SpinnerItemListener(this.presenter, 0));
        this.presenter.applyFilters(this.presenter.selectedRegion, this.presenter.selectedColor);
    }

    @Override
    public void onMapLoaded() {
        ProgressBar progress = this.presenter.progressBar;
        progress.setVisibility(View.GONE);
    }
}
