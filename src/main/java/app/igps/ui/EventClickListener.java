/*
 * Handles a click on an event row. Mode 0 builds the event's PDF URL from its earthquake code and
 * identity, stores a pending download on the owning EventListFragment, then either asks for
 * storage permission or runs the download at once. Any other mode opens EventRegistersActivity for
 * the event.
 */
package app.igps.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import app.igps.igpservicios.aceldat.EventRegistersActivity;
import app.igps.igpservicios.aceldat.models.Event;

import androidx.core.content.ContextCompat;

public final class EventClickListener implements View.OnClickListener {
    public final EventAdapter adapter;
    public final Event event;
    public final int mode;

    public EventClickListener(EventAdapter adapter, Event event, int i) {
        mode = i;
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                String identity;
                identity = String.valueOf("https://www.seismic-portal.example/servicios/api-acelerometrica/ran/file/" + event.earthquakeCode + "_" + event.identity + ".pdf");

                // adapter.tag must be the EventListFragment that onCreateView sets, or the cast
                // fails.
                EventListFragment fragment = (EventListFragment) adapter.tag;
                // Kept on the fragment so the download can still run after the permission prompt
                // has returned; CallbackHandler mode 0 downloads the PDF and then opens the report
                // screen.
                fragment.pendingDownload = new CallbackHandler(0, this, identity);

                if (ContextCompat.checkSelfPermission(fragment.context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // Request permission
                    fragment.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                } else {
                    // Permission already granted, proceed to the download
                    fragment.pendingDownload.onResult(Boolean.TRUE);
                }

                break;
            default:
                // Any mode other than 0 opens the registers screen, passing the event identity as
                // the event_identity extra.
                Intent intent = new Intent(adapter.context, EventRegistersActivity.class);
                intent.putExtra("event_identity", event.identity);
                adapter.context.startActivity(intent);

        }
    }
}
