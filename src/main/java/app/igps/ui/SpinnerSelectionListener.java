/*
 * Selection handler shared by three spinners, chosen by kind: 0 sets an EventListFragment's year,
 * 1 its month, and any other kind serves a ListPopup. Year and month changes reload events only
 * when the value differs, so reselecting the current item sends no request.
 */
package app.igps.ui;

import android.view.View;
import android.widget.AdapterView;

import popup.DropDownList;
import popup.ListPopup;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SpinnerSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                // The adapter must hold Integer items, because the selected item, not its
                // position, is the year.
                int year = (Integer) adapterView.getItemAtPosition(position);
                EventListFragment eventListFragment = (EventListFragment) this.target;
                if (eventListFragment.selectedYear != year) {
                    eventListFragment.selectedYear = year;
                    eventListFragment.requestEvents(year, eventListFragment.selectedMonth);
                    break;
                }
                break;
            case 1:
                int month;
                // Position 0 becomes month 20, and every later position shifts down by one; for
                // example, position 3 gives month 2.
                if (position < 1) {
                    month = 20;
                } else {
                    month = position - 1;
                }
                EventListFragment eventListFragment2 = (EventListFragment) this.target;
                if (eventListFragment2.selectedMonth != month) {
                    eventListFragment2.selectedMonth = month;
                    eventListFragment2.requestEvents(eventListFragment2.selectedYear, month);
                    break;
                }
                break;
            default:
                // For the popup, a real selection un-hides the list selection on its drop-down
                // list, when one exists.
                if (position != AdapterView.INVALID_POSITION) {
                    DropDownList dropDownList = ((ListPopup) this.target).dropDownList;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                    }
                    break;
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // No kind reacts when the selection is cleared.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
