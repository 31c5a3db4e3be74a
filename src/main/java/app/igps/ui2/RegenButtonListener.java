package app.igps.ui2;

import android.view.View;

import app.igps.igpservicios.regen.RegenActivity;

/**
 * index picks a page: 0 and 1 show page 1, 2 and 3 show page 2, 4 and 5 show page 3, and 6 or any
 * other value shows page 0.
 */
public final class RegenButtonListener implements View.OnClickListener {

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
                int i = RegenActivity.INITIAL_PAGE;
                activity.showPage1();
                return;
            case 1:
                int i2 = RegenActivity.INITIAL_PAGE;
                activity.showPage1();
                return;
            case 2:
                int i3 = RegenActivity.INITIAL_PAGE;
                activity.showPage2();
                return;
            case 3:
                int i4 = RegenActivity.INITIAL_PAGE;
                activity.showPage2();
                return;
            case 4:
                int i5 = RegenActivity.INITIAL_PAGE;
                activity.showPage3();
                return;
            case 5:
                int i6 = RegenActivity.INITIAL_PAGE;
                activity.showPage3();
                return;
            case 6:
                int i7 = RegenActivity.INITIAL_PAGE;
                activity.showPage0();
                return;
            default:
                int i8 = RegenActivity.INITIAL_PAGE;
                activity.showPage0();
                return;
        }
    }
}
