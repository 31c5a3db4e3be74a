/*
 * Handles selections in both filter spinners of VolcanoMapFragment. The position field picks which
 * fragment selection the chosen item replaces, then applyFilters reruns with both current
 * selections.
 */
package app.dortaro.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {

    public final VolcanoMapFragment fragment;
    /**
     * This chooses the spinner role, not an item index: 0 means the color spinner, and any other
     * value means the region spinner.
     */
    public final int position;

    public SpinnerItemListener(VolcanoMapFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.position) {
            case 0:
                // The color item must be a String or the cast fails; the region branch uses
                // toString instead.
                fragment.selectedColor = (String) parent.getItemAtPosition(position);
                fragment.applyFilters(fragment.selectedRegion, fragment.selectedColor);
                break;
            default:
                fragment.selectedRegion = parent.getItemAtPosition(position).toString();
                Log.i("p", String.format("Seleccionado: %s in %d with id %d", fragment.selectedRegion, position, id ));
                fragment.applyFilters(fragment.selectedRegion, fragment.selectedColor);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
