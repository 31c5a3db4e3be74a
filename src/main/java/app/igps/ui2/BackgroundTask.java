/*
 * Runs one of three background jobs chosen by kind, with its four inputs passed as untyped objects
 * that the branch casts. Kind 0 downloads a publication thumbnail, decodes it into a Ref holder,
 * and posts a runnable carrying that holder and the row's view holder to the given handler. Kind 1
 * hands a transport event to a registered backend and reports the outcome through a callback. Any
 * other kind writes session metadata files through a crash-reporting metadata store. Failures
 * inside each branch's try blocks are logged or reported rather than thrown from run.
 */
package app.igps.ui2;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import backends.Backend;
import callbacks.ScheduleCallback;
import kotlin.jvm.internal.Ref;
import crash.MetadataWriter;
import delivery.DeliveryBackend;
import app.igps.dispatch.ActionRunnable;
import guards.StoreGuard;
import io.IoUtils;
import common.PublicationRecord;
import persist.MetadataStore;
import persist.UserDataJson;
import persistence.EventStore;
import runtime.TransportEvent;
import runtime.TransportRequest;
import scheduling.EventScheduler;
import scheduling.PersistEventRunnable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class BackgroundTask implements Runnable {

    /**
     * Selects the branch and fixes how first to fourth are cast: 0 and 1 have their own branches,
     * and every other value writes metadata.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BackgroundTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PublicationRecord record = (PublicationRecord) first;
                Ref.ObjectRef holder = (Ref.ObjectRef) second;
                Handler handler = (Handler) third;
                ResultViewHolder viewHolder = (ResultViewHolder) fourth;

                String thumbnailUrl = null;

                if (record != null) {
                    thumbnailUrl = record.thumbnail;
                }

                // This runs on the executor thread because URL.openStream does network I/O, which
                // Android forbids on the main thread.
                // A null record leaves thumbnailUrl null. new URL(null) then throws
                // MalformedURLException, which is caught below, and nothing is posted.
                // The stream is closed once the bitmap is posted, also when decoding fails.
                try (InputStream inputStream = new URL(thumbnailUrl).openStream()) {

                    // decodeStream returns null when the data is not a decodable image. The
                    // runnable is posted in either case, so the receiver gets a null bitmap rather
                    // than no call at all.
                    holder.element = BitmapFactory.decodeStream(inputStream);

                    handler.post(new ActionRunnable(4, viewHolder, holder));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                EventScheduler scheduler = (EventScheduler) first;
                TransportRequest event = (TransportRequest) second;
                String backendName = event.backendName;
                final ScheduleCallback callback = (ScheduleCallback) third;
                TransportEvent payload = (TransportEvent) fourth;
                // Dereferences the scheduler outside the try, so a null scheduler throws from run
                // instead of reaching the callback.
                scheduler.getClass();
                Logger logger = EventScheduler.logger;
                try {
                    Backend backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        String errorMessage = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(errorMessage);
                        // An unknown backend is reported to the callback as an
                        // IllegalArgumentException, not thrown, and nothing is persisted.
                        callback.onResult(new IllegalArgumentException(errorMessage));
                    } else {
                        // The payload first goes through the backend's decorate method, and the
                        // decorated event is the one that gets persisted.
                        TransportEvent encodedPayload = ((DeliveryBackend) backend).decorate(payload);
                        // Persisting goes through the guard's runCritical, and onResult(null) is
                        // called only after that call returns. A null exception is the success
                        // signal.
                        StoreGuard executor = scheduler.guard;
                        ((EventStore) executor).runCritical(new PersistEventRunnable(scheduler, event, encodedPayload, 0));
                        callback.onResult((Exception) null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onResult(e);
                }
                return;
            default:
                MetadataWriter dispatcher = (MetadataWriter) first;
                String sessionId = (String) second;
                Map<String, String> userData = (Map) third;
                List metadataFields = (List) fourth;

                MetadataStore fileStore = (MetadataStore) dispatcher.store;
                AtomicMarkableReference atomicRef = (AtomicMarkableReference) dispatcher.userIdRef;
                String loggedUserId = (String) atomicRef.getReference();
                BufferedWriter bW = null;

                // The user-data file is written only when a user id is set. Otherwise any existing
                // file is left as it is on disk.
                if (loggedUserId != null) {
                    String idValue = (String) atomicRef.getReference();
                    File userFile = fileStore.files.getSessionFile(sessionId, "user-data");

                    BufferedWriter writer3 = null;

                    try {
                        JSONObject json = new UserDataJson();
                        json.put("userId", idValue);
                        String data = json.toString();
                        // FileOutputStream truncates an existing file, so each write replaces the
                        // previously stored user id.
                        FileOutputStream fos3 = new FileOutputStream(userFile);

                        writer3 = new BufferedWriter(new OutputStreamWriter(fos3, MetadataStore.CHARSET));

                        writer3.write(data);
                        writer3.flush();
                    } catch (Exception e) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        // Closing happens in finally, so the file is released whether or not
                        // serialization failed.
                        IoUtils.closeOrLog(writer3, "Failed to close user metadata file.");
                    }
                }

                // Empty maps and lists skip their writes, which leaves files from earlier calls
                // untouched.
                if (!userData.isEmpty()) {
                    fileStore.writeKeyData(sessionId, userData, false);
                }
                if (!metadataFields.isEmpty()) {
                    File rolloutFile = fileStore.files.getSessionFile(sessionId, "rollouts-state");

                    if (metadataFields.isEmpty()) {
                        MetadataStore.deleteWithReason(rolloutFile, "Rollout state is empty for session: " + sessionId);
                    } else {
                        try {
                            String data = MetadataStore.rolloutsToJson(metadataFields);
                            FileOutputStream fos4 = new FileOutputStream(rolloutFile);

                            bW = new BufferedWriter(new OutputStreamWriter(fos4, MetadataStore.CHARSET));
                            bW.write(data);
                            bW.flush();
                        } catch (Exception e) {
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                            // On a serialization or write failure the rollout file is deleted, so
                            // no partly written file is left behind.
                            MetadataStore.delete(rolloutFile);
                        } finally {
                            IoUtils.closeOrLog(bW, "Failed to close rollouts state file.");
                        }
                    }
                }
        }
    }
}
