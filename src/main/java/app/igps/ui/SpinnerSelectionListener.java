package app.igps.ui;

import android.view.View;
import android.widget.AdapterView;

import popup.DropDownList;
import popup.ListPopup;

/**
 * Kind 0 is the year spinner, 1 the month spinner, and any other kind a list popup.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SpinnerSelectionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                // Year items must be Integers.
                int intValue = (Integer) adapterView.getItemAtPosition(i);
                EventListFragment eventListFragment = (EventListFragment) this.target;
                // Events are reloaded only when the selection changes, so reselecting the same
                // year makes no request.
                if (eventListFragment.selectedYear != intValue) {
                    eventListFragment.selectedYear = intValue;
                    eventListFragment.requestEvents(intValue, eventListFragment.selectedMonth);
                    break;
                }
                break;
            case 1:
                int i2;
                // Position 0 maps to 20 and others shift down by one: position 1 gives 0 and
                // position 12 gives 11.
                if (i < 1) {
                    i2 = 20;
                } else {
                    i2 = i - 1;
                }
                EventListFragment eventListFragment2 = (EventListFragment) this.target;
                if (eventListFragment2.selectedMonth != i2) {
                    eventListFragment2.selectedMonth = i2;
                    eventListFragment2.requestEvents(eventListFragment2.selectedYear, i2);
                    break;
                }
                break;
            default:
                // -1 is AdapterView.INVALID_POSITION.
                if (i != -1) {
                    DropDownList dropDownList = ((ListPopup) this.target).dropDownList;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                    }
                    break;
                }
                break;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        // Clearing the selection changes nothing for any kind.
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
