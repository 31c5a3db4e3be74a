/*
 * Shows a page of RegenActivity when clicked, chosen by the button index. Indices 0 and 1 show
 * page 1, 2 and 3 show page 2, 4 and 5 show page 3, and 6 or any other value shows page 0.
 */
package app.igps.ui2;

import android.view.View;

import app.igps.igpservicios.regen.RegenActivity;

public final class RegenButtonListener implements View.OnClickListener {

    /**
     * Any index outside 0 to 6, negative ones included, falls to the default and shows page 0.
     */
    public final int index;

    public final RegenActivity activity;

    public RegenButtonListener(RegenActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.showPage1();
                return;
            case 1:
                activity.showPage1();
                return;
            case 2:
                activity.showPage2();
                return;
            case 3:
                activity.showPage2();
                return;
            case 4:
                activity.showPage3();
                return;
            case 5:
                activity.showPage3();
                return;
            case 6:
                activity.showPage0();
                return;
            default:
                activity.showPage0();
                return;
        }
    }
}
