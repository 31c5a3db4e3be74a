/*
 * Routes ViewPager page selections to one of three activities, chosen by kind: 0 for
 * AceldatActivity, 1 for RegenActivity, any other value for CenvulActivity. The target is held as
 * BaseActivity and cast on each selection, so the kind must match the activity passed in. Only
 * onPageSelected acts: it logs the new position beside the pager's current item, then shows that
 * page's controls.
 */
package app.igps.ui;

import android.util.Log;

import app.igps.igpservicios.aceldat.AceldatActivity;
import app.igps.igpservicios.regen.RegenActivity;
import app.igps.igpservicios.dortaro.CenvulActivity;

import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;

public final class PageSelectionListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final BaseActivity target;

    public PageSelectionListener(BaseActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    /**
     * Scroll state and offset changes are ignored for every kind.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (this.kind) {
            default:
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int px) {
        switch (this.kind) {
            default:
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                AceldatActivity aceldatActivity = (AceldatActivity) this.target;
                Log.d("AceldatActivity", String.format("onPageSelected: %d . Position: %d", new Object[]{Integer.valueOf(position), Integer.valueOf(aceldatActivity.pager.getCurrentItem())}));
                // Position 0 shows the first page controls; every other position shows the second.
                if (position != 0) {
                    aceldatActivity.showSecondPageControls();
                    break;
                } else {
                    aceldatActivity.showFirstPageControls();
                    break;
                }
            case 1:
                RegenActivity regenActivity = (RegenActivity) this.target;
                Log.d("RegenActivity", String.format("onPageSelected: %d . Position: %d", new Object[]{Integer.valueOf(position), Integer.valueOf(regenActivity.viewPager.getCurrentItem())}));
                // Positions 0, 1 and 2 call showPage0, showPage1 and showPage2; 3 and anything
                // else call showPage3.
                if (position == 0) {
                    regenActivity.showPage0();
                    break;
                } else if (position == 1) {
                    regenActivity.showPage1();
                    break;
                } else if (position != 2) {
                    if (position != 3) {
                        regenActivity.showPage3();
                        break;
                    } else {
                        regenActivity.showPage3();
                        break;
                    }
                } else {
                    regenActivity.showPage2();
                    break;
                }
            default:
                CenvulActivity cenvulActivity = (CenvulActivity) this.target;
                Log.d("CenvulActivity", String.format("onPageSelected: %d . Position: %d", new Object[]{Integer.valueOf(position), Integer.valueOf(cenvulActivity.viewPager.getCurrentItem())}));
                // Positions 1 to 4 call the matching showPage method, and every other position
                // falls back to showPage0. For example, position 5 fails all four tests and shows
                // page 0.
                if (position == 1) {
                    cenvulActivity.showPage1();
                    break;
                } else if (position == 2) {
                    cenvulActivity.showPage2();
                    break;
                } else if (position != 3) {
                    if (position != 4) {
                        cenvulActivity.showPage0();
                        break;
                    } else {
                        cenvulActivity.showPage4();
                        break;
                    }
                } else {
                    cenvulActivity.showPage3();
                    break;
                }
        }
    }
}
