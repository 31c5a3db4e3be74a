/*
 * Switches a CenvulActivity to one of five pages when a view is clicked, with the page chosen by
 * the index given at construction.
 */
package app.dortaro.ui;

import android.view.View;

import app.igps.igpservicios.dortaro.CenvulActivity;

/**
 * Maps an action index to a CenvulActivity page: 0 and 5 show page 0, 1 and 6 show page 1, 2 and 7
 * show page 2, 3 and 8 show page 3, and 4 or any other value shows page 4.
 */
public final class VolcanoActionListener implements View.OnClickListener {
    /**
     * Both fields are fixed at construction, so each listener instance always opens the same page.
     */
    public final CenvulActivity activity;
    public final int action;

    public VolcanoActionListener(CenvulActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.action;
        CenvulActivity activity = this.activity;
        // Each case returns right after its single call, so exactly one page method runs per
        // click. For example, 6 runs showPage1. Values outside 0 to 8, negatives included, reach
        // default.
        switch (index) {
            case 0:
                activity.showPage0();
                return;
            case 1:
                activity.showPage1();
                return;
            case 2:
                activity.showPage2();
                return;
            case 3:
                activity.showPage3();
                return;
            case 4:
                activity.showPage4();
                return;
            case 5:
                activity.showPage0();
                return;
            case 6:
                activity.showPage1();
                return;
            case 7:
                activity.showPage2();
                return;
            case 8:
                activity.showPage3();
                return;
            default:
                activity.showPage4();
                return;
        }
    }
}
