// Stand-in for datatransport's SQLiteEventStore, reduced to the members the app's code calls. It
// works on a database holding the library's "events" (_id, backend_name, priority, payload) and
// "log_event_dropped" (log_source, reason, events_dropped_count) tables.
package eventstore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import logging.DropReason;

import transport.TransportEvent;
import transport.TransportRequest;

public final class SqliteEventStore {
    public final StoreConfig config;
    private final SQLiteDatabase database;

    public SqliteEventStore(SQLiteDatabase database, StoreConfig config) {
        this.database = database;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The stored events of the request's backend and priority, oldest first, at most limit. */
    public ArrayList<EventRecord> loadEvents(SQLiteDatabase db, TransportRequest request, int limit) {
        ArrayList<EventRecord> events = new ArrayList<>();
        Cursor cursor = db.query("events", new String[]{"_id", "payload"}, "backend_name = ? AND priority = ?",
                new String[]{request.backendName, String.valueOf(request.priority.ordinal())},
                null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                events.add(new EventRecord(cursor.getLong(0), request, new TransportEvent(cursor.getBlob(1))));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** "(1,2,3)" for the ids given. */
    public static String toIdList(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            sb.append(((Number) iterator.next()).longValue());
            if (iterator.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    /** Records count events of logSource dropped for the reason. */
    public void recordLogEvent(long count, DropReason reason, String logSource) {
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason.ordinal());
        values.put("events_dropped_count", count);
        database.insert("log_event_dropped", null, values);
    }
}
