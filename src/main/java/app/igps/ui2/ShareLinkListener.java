/*
 * Shares a publication's PDF link from a result row. On click it takes the record at the stored
 * position from the owning adapter's list and starts an ACTION_SEND activity with a plain-text
 * message.
 */
package app.igps.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import common.PublicationRecord;

import java.util.List;

public final class ShareLinkListener implements View.OnClickListener {

    public final RecordAdapter owner;
    public final int position;

    public ShareLinkListener(RecordAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RecordAdapter owner = this.owner;

        List<PublicationRecord> items = owner.items;

        // A null list or null element leaves record null and the click does nothing. A position
        // past the end of the list makes get throw.
        PublicationRecord record = null;

        if (items != null) {
            record = items.get(position);
        }
        if (record != null) {
            // For a urlPdf of U the text is "*Repositorio Geofísico Nacional*\nLeer más: U\n". A
            // null urlPdf appears as "null".
            String string = "*Repositorio Geofísico Nacional*\nLeer más: " + record.urlPdf + "\n";
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", string);
            // A new task is needed because the adapter's context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Context context = owner.context;

            if (context != null) {
                context.startActivity(intent);
            }
        }
    }
}
