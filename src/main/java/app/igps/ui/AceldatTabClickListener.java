/*
 * Click handler that switches an AceldatActivity between its two sets of page controls, chosen by
 * the kind fixed at construction.
 */
package app.igps.ui;

import android.view.View;

import app.igps.igpservicios.aceldat.AceldatActivity;

public final class AceldatTabClickListener implements View.OnClickListener {
    public final int kind;
    public final AceldatActivity target;

    public AceldatTabClickListener(AceldatActivity aceldatActivity, int i) {
        this.kind = i;
        this.target = aceldatActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AceldatActivity aceldatActivity = this.target;
        // Kinds 0 and 1 show the second page controls; 2 and any other value show the first. The
        // clicked view is ignored.
        switch (i) {
            case 0:
                aceldatActivity.showSecondPageControls();
                break;
            case 1:
                aceldatActivity.showSecondPageControls();
                break;
            case 2:
                aceldatActivity.showFirstPageControls();
                break;
            default:
                aceldatActivity.showFirstPageControls();
                break;
        }
    }
}
