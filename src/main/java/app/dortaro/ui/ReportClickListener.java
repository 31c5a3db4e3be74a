/*
 * Opens the detail screen for one tapped report. On click it shows the activity's background
 * frame, packs the notification and two drawable ids into a Bundle, and replaces the contents of
 * frame_container with a new VolcanoDetailFragment. The adapter supplies the hosting
 * CenvulActivity.
 */
package app.dortaro.ui;

import android.os.Bundle;
import android.view.View;

import app.igps.igpservicios.R;
import app.igps.igpservicios.dortaro.CenvulActivity;
import app.igps.igpservicios.dortaro.models.CenvulNotification;

import androidx.fragment.app.FragmentManager;

public final class ReportClickListener implements View.OnClickListener {

    public final int backgroundRes;

    public final CenvulNotification clickedNotification;

    public final NotificationAdapter adapter;

    public final int mapIconRes;

    public ReportClickListener(NotificationAdapter notificationAdapter, CenvulNotification cenvulNotification, int mapIconRes, int backgroundRes) {
        this.adapter = notificationAdapter;
        this.clickedNotification = cenvulNotification;
        this.mapIconRes = mapIconRes;
        this.backgroundRes = backgroundRes;
    }

    @Override
    public final void onClick(View view) {
        CenvulActivity cenvulActivity = adapter.activity;
        cenvulActivity.flBackground.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        // These keys match what VolcanoDetailFragment reads in onViewCreated; a non-null "product"
        // makes it show this notification and skip loading the latest one.
        bundle.putParcelable("product", this.clickedNotification);
        bundle.putInt("map_icon_drawable", this.mapIconRes);
        bundle.putInt("volcano_background_drawable", this.backgroundRes);
        VolcanoDetailFragment reportFragment = new VolcanoDetailFragment();
        reportFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = cenvulActivity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // No back-stack entry is added, so Back does not undo this replacement.
        fragmentTransaction.replace(R.id.frame_container, reportFragment, null);
        fragmentTransaction.commit();
    }
}
