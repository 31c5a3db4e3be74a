/*
 * Packs many unrelated callback roles into one class. The interface method the caller invokes
 * picks the role, and inside some methods mode picks further, while object and argument carry the
 * state that each role casts back to its own types. onSnapshotReady composes and saves a
 * screenshot to share, and apply loads a batch of queued events with their metadata from SQLite.
 * create builds version entries or traced components, and execute deletes or logs stored events.
 * onResult acts on permission and volcano results, handle sends a bus event to two handlers,
 * onComplete reports topic subscriptions or processes an intent, and then clears a pending request
 * key.
 */
package app.igps.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import app.igps.igpservicios.dortaro.VolcanoFirebase;
import app.igps.igpservicios.dortaro.models.CenvulNotification;

import callbacks.ResultCallback;

import com.google.firebase.FirebaseCommonRegistrar;

import androidx.fragment.app.FragmentActivity;

import components.ComponentDefinition;
import components.ComponentFactory;

import container.DependencyContainer;

import earthquake.EarthquakeDetailFragment;
import earthquakes.ScreenshotShareCallback;

import eventbus.BusEvent;
import eventbus.EventHandler;

import eventstore.DatabaseFunction;
import eventstore.EventRecord;
import eventstore.MetadataEntry;
import eventstore.SqliteEventStore;
import eventstore.StoreConfig;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.GoogleMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import logging.DropReason;

import app.maps.MapsHelper;

import messaging.IntentProcessor;
import messaging.RequestDeduplicator;

import platform.VersionEntry;

import priorities.EventPriority;

import scheduling.CriticalSection;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import transport.TransportEvent;
import transport.TransportEventBuilder;
import transport.TransportRequest;

import uploader.Uploader;

import versions.VersionExtractor;

import app.dortaro.ui.VolcanoDetailFragment;
import app.dortaro.ui.LatestReportsFragment;
import app.dortaro.ui.NotificationAdapter;
import app.igps.igpservicios.dortaro.CenvulActivity;

import dispatch.SettingsDispatcher;

public final class CallbackHandler implements ResultCallback, GoogleMap.SnapshotReadyCallback, OnCompleteListener, CriticalSection, DatabaseFunction, Continuation, ComponentFactory, EventHandler {

    /**
     * Read only by create, execute, onResult and onComplete; onSnapshotReady, apply, handle and
     * then ignore it.
     */
    public final int mode;
    public final Object object;
    public final Object argument;

    public CallbackHandler(int mode, Object object, Object argument) {
        this.mode = mode;
        this.object = object;
        this.argument = argument;
    }

    /**
     * Mode 10 (LatestReportsFragment): no argument.
     */
    public CallbackHandler(int mode, Object object) {
        this(mode, object, null);
    }

    /**
     * Fills the same fields as the three-argument constructor but with a different parameter
     * order: the string becomes argument and the int becomes mode.
     */
    public CallbackHandler(String link, Object object, int d) {
        this.mode = d;
        this.argument = link;
        this.object = object;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        EarthquakeDetailFragment fragment = (EarthquakeDetailFragment) object;
        ScreenshotShareCallback callback = (ScreenshotShareCallback) argument;

        try {
            // requireActivity throws IllegalStateException when the fragment is detached, and only
            // IOException is caught below.
            FragmentActivity activity = fragment.requireActivity();
            View decorView = activity.getWindow().getDecorView();
            int[] location = new int[2];
            decorView.getLocationOnScreen(location);
            Log.i("h", String.format("Position: %d, %d", location[0], location[1]));

            // The window contents are copied from the drawing cache, which is switched on only for
            // the copy.
            decorView.setDrawingCacheEnabled(true);
            Bitmap screenshot = Bitmap.createBitmap(decorView.getDrawingCache());
            decorView.setDrawingCacheEnabled(false);

            int[] sheetViewCoords = new int[2];
            fragment.sheetView.getLocationOnScreen(sheetViewCoords);
            fragment.sheetView.setDrawingCacheEnabled(true);
            Bitmap sheetViewCapture = Bitmap.createBitmap(fragment.sheetView.getDrawingCache());
            fragment.sheetView.setDrawingCacheEnabled(false);

            int[] mapViewCoords = new int[2];
            fragment.mapContainer.getLocationOnScreen(mapViewCoords);

            // Later draws cover earlier ones: first the window capture, then the map image, then
            // the sheet, which therefore ends up on top of the map image.
            Canvas canvas = new Canvas(screenshot);

            if (bitmap != null) {
                // The map image is placed at x 0 and at the map container's screen y, not at the
                // container's x.
                canvas.drawBitmap(bitmap, 0, mapViewCoords[1], null);
            }

            canvas.drawBitmap(sheetViewCapture, sheetViewCoords[0], sheetViewCoords[1], null);

            // Trim two pixels from the top and bottom
            int cropHeight = screenshot.getHeight() - 4;
            // For example, a 1920-pixel-tall capture yields 1916 rows, starting at row 2.
            Bitmap croppedScreenshot = Bitmap.createBitmap(screenshot, 0, 2, screenshot.getWidth(), cropHeight);

            // The file name carries the current time in milliseconds, and the file is written to
            // the activity's external cache directory.
            File cacheFile = new File(activity.getExternalCacheDir(), "screenshot_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(cacheFile);
            croppedScreenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            Log.i("h", String.format("NewHeight: %d", cropHeight));

            // The callback gets the file on success and null after an IOException, so it must
            // accept null.
            callback.share(cacheFile);
        } catch (IOException e) {
            Log.e("h", "IOException sharing screenshot" + e.getMessage());
            callback.share(null);
        }
    }

    /**
     * Runs with an open database and returns an ArrayList of EventRecord. It fills a batch of up
     * to loadBatchSize events, taking the request's own priority first and then other priorities,
     * and finally attaches the stored metadata to each event.
     */
    @Override
    public Object apply(Object obj) {
        SqliteEventStore queueDaoImpl = (SqliteEventStore) object;
        TransportRequest request = (TransportRequest) argument;
        SQLiteDatabase rawDb = (SQLiteDatabase) obj;

        StoreConfig configDao = queueDaoImpl.config;
        ArrayList<EventRecord> rawJobs = queueDaoImpl.loadEvents(rawDb, request, configDao.loadBatchSize);
        // Fill up the batch with events of the other priorities
        for (EventPriority priority : EventPriority.values()) {
            // The request's own priority was already loaded above, so it is skipped here.
            if (priority == request.priority) {
                continue;
            }
            // This is the room left in the batch. For example, a batch size of 200 with 150 loaded
            // leaves 50 for the next priority, in enum order, and loading stops once the room
            // reaches 0.
            int limit = configDao.loadBatchSize - rawJobs.size();
            if (limit <= 0) {
                break;
            }
            rawJobs.addAll(queueDaoImpl.loadEvents(rawDb, request.withPriority(priority), limit));
        }

        HashMap<Long, Set<MetadataEntry>> hashMap = new HashMap<>();
        // Builds a literal id list; for example, ids 4, 7 and 9 give event_id IN (4,7,9), and
        // numeric ids need no quoting.
        StringBuilder sb = (new StringBuilder()).append("event_id IN (");
        for (int i = 0; i < rawJobs.size(); i++) {
            sb.append(rawJobs.get(i).id);
            if (i < rawJobs.size() - 1) {
                sb.append(',');
            }
        }
        String s = sb.append(')').toString();
        Cursor cursor = rawDb.query("event_metadata", new String[]{"event_id", "name", "value"}, s, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Groups the metadata rows by event id, creating a set the first time an id is
                // seen.
                Set existingMetadata = hashMap.get(eventId);
                if (existingMetadata == null) {
                    existingMetadata = new HashSet<>();
                    hashMap.put(eventId, existingMetadata);
                }
                existingMetadata.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        // Rebuild each event that has metadata with that metadata attached
        ListIterator iterator = rawJobs.listIterator();
        while (iterator.hasNext()) {
            EventRecord rawJob = (EventRecord) iterator.next();
            long eventId = rawJob.id;
            // Events with no metadata rows are kept exactly as loaded.
            if (!hashMap.containsKey(eventId)) {
                continue;
            }
            TransportEventBuilder jobBuilder = rawJob.event.toBuilder();
            for (MetadataEntry metadata : hashMap.get(eventId)) {
                jobBuilder.addMetadata(metadata.name, metadata.value);
            }
            TransportRequest jobRequest = rawJob.request;
            TransportEvent builtEvent = jobBuilder.build();
            // set replaces the current element in place, so the batch keeps its load order.
            iterator.set(new EventRecord(eventId, jobRequest, builtEvent));
        }
        return rawJobs;
    }

    /**
     * Mode 11 builds a VersionEntry named by argument, with a value taken from the context
     * according to the extractor's kind. Every other mode creates the component inside a trace
     * section named by argument.
     */
    @Override
    public Object create(DependencyContainer dependencies) {
        switch (mode) {
            case 11:
                String name = (String) argument;
                VersionExtractor object = (VersionExtractor) this.object;
                Context context = (Context) dependencies.get(Context.class);
                String name1;
                // Kind 13 reads the target SDK, 14 the minimum SDK, 15 the device form factor, and
                // any other kind the installer package.
                switch (object.kind) {
                    case 13:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A null ApplicationInfo gives an empty string rather than null.
                        name1 = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    case 14:
                        applicationInfo = context.getApplicationInfo();
                        name1 = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    case 15:
                        // Features are checked in the order tv, watch, auto, embedded; the first
                        // one present wins, and if none is present the value is an empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            name1 = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            name1 = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            name1 = "auto";
                        } else {
                            name1 = context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
                        }
                        break;
                    default:
                        // A null installer name gives an empty string.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        name1 = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                }

                return new VersionEntry(name, name1);
            default:
                String name2 = (String) argument;
                ComponentDefinition object1 = (ComponentDefinition) this.object;
                try {
                    // endSection runs in finally, so the section is closed even when the factory
                    // throws, keeping begin and end paired on this thread.
                    Trace.beginSection(name2);
                    return object1.factory.create(dependencies);
                } finally {
                    Trace.endSection();
                }

        }
    }

    /**
     * Mode 5 deletes the given stored event ids. Other modes record one dropped-event log entry
     * for each map entry, passing its value widened to long and its key.
     */
    @Override
    public Object execute() {
        switch (mode) {
            case 5:
                Uploader object = (Uploader) this.object;
                Iterable iterable = (Iterable) argument;
                SqliteEventStore queueDaoImpl = (SqliteEventStore) object.guard;
                // An empty id collection skips the statement, so an empty IN list is never
                // compiled.
                if (iterable.iterator().hasNext()) {
                    queueDaoImpl.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + SqliteEventStore.toIdList(iterable)).execute();
                }
                return null;
            default:
                Uploader object1 = (Uploader) this.object;
                for (Map.Entry entry : ((HashMap<String, Integer>) argument).entrySet()) {
                    ((SqliteEventStore) object1.eventStore).recordLogEvent((long) ((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;

        }
    }

    /**
     * Modes 0 and 1 start a download only on true, and need a non-null Boolean because of
     * unboxing. Mode 10 takes the volcanoes of LatestReportsFragment. Other modes apply a volcano
     * result, and a null result changes nothing.
     */
    @Override
    public void onResult(Object result) {
        switch (mode) {
            case 1:
                StatsAdapter adapter = (StatsAdapter) this.object;
                String stats = (String) this.argument;

                // Handle storage permission result
                if ((Boolean) result) {
                    MapsHelper.downloadFile(adapter.context, stats, MapsHelper.fileNameOf(stats));
                }
                break;
            // Although default appears before cases 10 and 0, Java matches the case labels first,
            // so this branch handles only modes other than 0, 1 and 10.
            default:
                VolcanoDetailFragment fragment = (VolcanoDetailFragment) this.object;
                CenvulNotification notification = (CenvulNotification) this.argument;

                if (result != null) {
                    VolcanoFirebase volcano = (VolcanoFirebase) result;
                    int iconDrawableId = volcano.getMapIconDrawable();

                    // Convert the drawable to a Bitmap and set it on the marker
                    Bitmap iconBitmap = MapsHelper.drawableToBitmap(fragment.getContext(), iconDrawableId);
                    // A drawable that cannot be converted leaves the marker's icon unchanged.
                    if (iconBitmap != null) {
                        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(iconBitmap);
                        fragment.volcanoMarker.setIcon(markerIcon);  // Apply the custom icon
                    }

                    // Change background for the volcano info panel
                    String type = notification.getType();
                    // Bulletin notifications keep their header background; every other type,
                    // including a null type, gets the volcano's background.
                    if (!"bulletin".equals(type)) {
                        fragment.headerLayout.setBackgroundResource(volcano.getBackgroundDrawable());
                    }
                }
                break;
            case 10: {
                // The volcanoes (by code) are loaded: the reports can now be drawn with them, so the
                // adapter is made and the latest 50 reports are listened to; each snapshot fills the
                // list (SettingsDispatcher's default kind). A detached fragment shows nothing.
                LatestReportsFragment reportsFragment = (LatestReportsFragment) this.object;
                if (reportsFragment.getContext() == null) {
                    break;
                }
                // result is cast unchecked to HashMap, so a result that is not a map throws here.
                reportsFragment.reportsAdapter = new NotificationAdapter(reportsFragment.requireContext(), reportsFragment.reports,
                        (CenvulActivity) reportsFragment.requireActivity(), (HashMap) result);
                reportsFragment.reportsRef.orderByKey().limitToLast(50).addValueEventListener(new SettingsDispatcher(22, reportsFragment));
                break;
            }
            case 0:
                EventClickListener eventClickListener = (EventClickListener) this.object;
                String pdfLink = (String) this.argument;

                // Handle storage permission result
                if ((Boolean) result) {
                    MapsHelper.downloadFile(eventClickListener.adapter.context, pdfLink, MapsHelper.fileNameOf(pdfLink));
                    // The report screen shows the same PDF (PdfReportActivity reads PDF_URL).
                    eventClickListener.adapter.context.startActivity(new Intent(eventClickListener.adapter.context, app.igps.igpservicios.aceldat.PdfReportActivity.class).putExtra("PDF_URL", pdfLink));
                }
                break;

        }
    }

    @Override
    public void handle(BusEvent event) {
        // Every event goes to object first and then to argument; if the first handler throws, the
        // second never runs.
        EventHandler first = (EventHandler) object;
        EventHandler second = (EventHandler) argument;
        first.handle(event);
        second.handle(event);
    }

    @Override
    public void onComplete(Task task) {
        // In mode 4 the topic subscription outcome is passed as a Boolean to an optional callback;
        // the null checks let a caller subscribe without one.
        switch (mode) {
            case 4:
                String topic = (String) argument;
                ResultCallback callback = (ResultCallback) object;

                if (task.isSuccessful()) {
                    Log.i("g", "Subscribed:Callable successfully to " + topic + " topic");
                    if (callback != null) {
                        callback.onResult(true); // Notify success
                    }
                } else {
                    Log.w("g", "Subscribing:Callable to " + topic + " topic failed!");
                    if (callback != null) {
                        callback.onResult(false); // Notify failure
                    }
                }
                break;
            // Any other mode passes argument as an Intent to the processor once the task
            // completes, whether or not it succeeded.
            default:
                ((IntentProcessor) object).process((Intent) argument);

        }
    }

    @Override
    public Object then(Task task) {
        RequestDeduplicator cachingHelper = (RequestDeduplicator) object;
        String firebaseRequestKey = (String) argument;

        // The removal is synchronized on the deduplicator, so it cannot overlap other blocks
        // synchronized on that same object.
        synchronized (cachingHelper) {
            cachingHelper.pendingRequests.remove(firebaseRequestKey);
        }
        // The completed task itself is the value of this continuation.
        return task;
    }
}
