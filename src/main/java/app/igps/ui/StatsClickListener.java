/*
 * Handles the two buttons of a station row, with the constructor's mode choosing the action. Mode
 * 0 starts StationImageActivity with an image URL and a file name built from the adapter's
 * eventCode, baseName and the station code. Any other mode builds a text-file URL, stores a
 * CallbackHandler on EventRegistersActivity, and either runs that handler at once or asks for
 * storage permission.
 */
package app.igps.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import app.igps.igpservicios.aceldat.EventRegistersActivity;
import app.igps.igpservicios.aceldat.StationImageActivity;
import app.igps.igpservicios.aceldat.models.Register;

import androidx.core.content.ContextCompat;

public final class StatsClickListener implements View.OnClickListener {
    public final Register.Stats stats;
    // 0 opens the station image, any other value downloads the record file
    public final int mode;
    public final StatsAdapter adapter;

    public StatsClickListener(StatsAdapter statsAdapter, Register.Stats stats, int i) {
        this.mode = i;
        this.adapter = statsAdapter;
        this.stats = stats;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                StatsAdapter adapter = this.adapter;
                String baseName = adapter.baseName;
                Context context1 = adapter.context;
                Intent intent = new Intent(context1, StationImageActivity.class);
                Object eventCode = adapter.eventCode;
                // A null event code becomes the literal "undefined" in the URL.
                if (eventCode == null) {
                    eventCode = "undefined";
                }
                // With event 100, base "AB" and station "XY", the URL ends in 100_AB_XY.webp.
                intent.putExtra(
                        "IMAGE_URL",
                        String.format(
                                "http://www.igp.gob.pe/servicios/api-acelerometrica/ran/file/%s_%s_%s.webp",
                                eventCode,
                                baseName,
                                this.stats.code
                        )
                );
                // Unlike the URL, the file name leaves out the event code: AB_XY.
                intent.putExtra(
                        "FILE_NAME",
                        baseName + "_" + this.stats.code
                );
                context1.startActivity(intent);
                break;
            default:
                StatsAdapter adapter2 = this.adapter;
                Object event = adapter2.eventCode;
                if (event == null) {
                    event = "undefined";
                }
                String txt = String.format(
                        "https://www.igp.gob.pe/servicios/api-acelerometrica/ran/file/%s_%s_%s.txt",
                        event, adapter2.baseName, this.stats.code
                );
                EventRegistersActivity activity = adapter2.activity;
                // The handler is stored on the activity before the permission check, so it is in
                // place whichever branch runs.
                activity.adapter = new CallbackHandler(1, adapter2, txt);
                if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") ==
                        PackageManager.PERMISSION_GRANTED) {
                    // When permission is already granted, the stored handler runs at once with
                    // true.
                    activity.adapter.onResult(true);
                } else {
                    // Otherwise the activity's registered launcher requests the permission.
                    activity.permissionRequester.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                }
        }
    }
}
