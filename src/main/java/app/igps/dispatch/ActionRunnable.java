/*
 * Runs one deferred action picked by an integer kind, casting target and argument to the types
 * that kind expects. Kinds 2 and 3 parse Moshi JSON into a screen's views and lists, and 4 shows a
 * bitmap. Kind 5 ends a scheduled job and 6 saves a notification to shared preferences. Kinds 7,
 * 8, 9, 12 and 13 run or chain work through executors, callbacks and futures, and 10 and 11 feed
 * providers. Kind 0 requests an upload and releases a latch, and any other kind turns a flag off.
 * A kind paired with objects of other types fails with ClassCastException when run.
 */
package app.igps.dispatch;

import app.igps.igpservicios.R;
import app.igps.ui.EventListFragment;
import app.igps.ui.StatsAdapter;

import transport.TransportRegistry;
import transport.TransportSender;
import transport.TransportTarget;

import priority.PriorityLevel;

import app.igps.ui2.ResultViewHolder;

import kotlin.jvm.internal.Ref;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Process;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;

import app.igps.igpservicios.aceldat.EventRegistersActivity;
import app.igps.igpservicios.aceldat.models.Event;
import app.igps.igpservicios.aceldat.models.EventsResponse;
import app.igps.igpservicios.aceldat.models.Register;
import app.igps.igpservicios.dortaro.models.CenvulNotification;

import host.CenvulFragment;
import host.HostCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import concurrency.QueuedExecutor;
import concurrency.TaskDispatcher;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import providers.LateProvider;
import providers.LazyValueSet;

import flags.FlagStore;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import suppliers.ResultCallback;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import app.maps.MapsHelper;

import suppliers.ValueSupplier;

import injection.ProviderHandler;
import injection.ValueProvider;

import threading.CallbackFuture;
import threading.PriorityThreadFactory;

import futures.ResolvableFuture;

import tasks.FutureHolder;

// Runs one of several deferred actions, selected by kind.
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 13 have their own cases and every other value falls to the
     * default flag update.
     */
    public final int kind;
    /**
     * Receiver of the action; its required type depends on kind, as the casts in run spell out.
     */
    public final Object target;
    /**
     * Payload for the action; its required type also depends on kind.
     */
    public final Object argument;

    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Every case ends with return or throw, so no case falls through into the next.
        switch (this.kind) {
            case 1: {
                Typeface typeface = (Typeface) this.argument;
                ((FontCallback)this.target).onFontRetrieved(typeface);
                return;
            }
            case 2: {
                EventRegistersActivity eventRegistersActivity = (EventRegistersActivity) this.target;
                // The raw JSON is kept on the activity before parsing, so it stays there even when
                // parsing fails.
                eventRegistersActivity.registersJson = (String) this.argument;

                Moshi gson = new Moshi.Builder().build();
                JsonAdapter adapter = gson.adapter(Register.class);
                try {
                    // Only IOException is caught below; other runtime exceptions from parsing or
                    // from the view updates propagate out of run and skip re-enabling the button.
                    Register register = (Register) adapter.fromJson(eventRegistersActivity.registersJson);
                    // A JSON null body parses to null, and requireNonNull turns that into a
                    // NullPointerException that the IOException handler does not catch.
                    Objects.requireNonNull(register);
                    Register.Earthquake earthquake = register.earthquake;
                    // One decimal place, so 4.56 shows as M4.6; the decimal separator follows the
                    // default locale.
                    eventRegistersActivity.magnitudeView.setText(String.format(Locale.getDefault(), "M%.1f", earthquake.magnitude));

                    if (earthquake.code != null) {
                        String valueOf = String.valueOf(earthquake.code);
                        // The code text must have at least four characters or substring throws;
                        // 12345678 splits into 1234 and 5678.
                        String firstFourChars = valueOf.substring(0, 4);
                        String numberAfterFourChars = valueOf.substring(4);
                        eventRegistersActivity.codeView.setText("IGP/ACELDAT-PERU-" + firstFourChars + "-" + numberAfterFourChars + " ");
                    } else {
                        eventRegistersActivity.codeView.setText("-");
                    }

                    double magnitude = earthquake.magnitude;

                    // Below 4.5 gets the first badge, 4.5 up to and including 6 the second, above
                    // 6 the third; 6.0 takes the second and 6.1 the third. NaN matches no branch
                    // and leaves the background unchanged.
                    if (magnitude < 4.5) {
                        eventRegistersActivity.magnitudeView.setBackgroundResource(R.drawable.badge_magnitude_less_45);
                    } else if (magnitude <= 6) {
                        eventRegistersActivity.magnitudeView.setBackgroundResource(R.drawable.badge_magnitude_more_45);
                    } else if (magnitude > 6) {
                        eventRegistersActivity.magnitudeView.setBackgroundResource(R.drawable.badge_magnitude_more_6);
                    }

                    // Stats are appended, not replaced, so running this twice on one activity
                    // repeats the entries.
                    eventRegistersActivity.stats.addAll(register.stats);
                    StatsAdapter adapter1 = new StatsAdapter(eventRegistersActivity, eventRegistersActivity, eventRegistersActivity.stats, eventRegistersActivity.statsConfig, earthquake.code);
                    eventRegistersActivity.statsList.setAdapter(adapter1);
                    eventRegistersActivity.referenceView.setText(MapsHelper.toSpannedHtml("<b>Referencia: </b>" + earthquake.reference));

                    // shift the UTC time to UTC-5
                    OffsetDateTime dateUtc = OffsetDateTime.parse(earthquake.dateUtc, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                    // minusHours keeps the parsed offset, so subtracting five hours gives UTC-5
                    // wall time only when the string is in UTC; toLocalDateTime then drops the
                    // offset. A 03:00 UTC time becomes 22:00 on the previous day.
                    LocalDateTime localDateTime = dateUtc.minusHours(5).toLocalDateTime();

                    // Day first, then month and year, on a 24-hour clock with seconds.
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
                    String formattedDateTime = localDateTime.format(formatter);

                    String dateTimeString = formattedDateTime;
                    eventRegistersActivity.dateView.setText(Html.fromHtml("<b>Fecha y hora:</b> " + dateTimeString, Html.FROM_HTML_MODE_COMPACT));

                    // Index 1 is printed first as latitude and index 0 second as longitude,
                    // matching the label's order.
                    eventRegistersActivity.coordinatesView.setText(Html.fromHtml("<b>Latitud y Longitud:</b> " + earthquake.position.coordinates[1] + ", " + earthquake.position.coordinates[0] + " ", Html.FROM_HTML_MODE_COMPACT));
                    eventRegistersActivity.depthView.setText(MapsHelper.toSpannedHtml("<b>Profundidad: </b>" + earthquake.depth + " km"));
                    eventRegistersActivity.intensityView.setText(MapsHelper.toSpannedHtml("<b>Intensidad:</b> " + earthquake.intensity));
                } catch (IOException ioException) {
                    Log.e("EventRegistersActivity", "Error parsing JSON on launchRegistersActivity", ioException);
                }

                // Reached after success or after a logged IOException, so the button is re-enabled
                // in both cases.
                eventRegistersActivity.actionButton.setEnabled(true);
                return;
            }
            case 3: {
                EventListFragment eventListFragment = (EventListFragment) this.target;
                String responseJson = (String) this.argument;
                // The old size is captured before clearing so the removal notice covers every
                // previous row.
                int old_events_size = eventListFragment.events.size();
                eventListFragment.events.clear();
                // Old rows are removed before parsing, so a failed parse leaves the list empty
                // rather than stale.
                eventListFragment.eventsAdapter.notifyItemRangeRemoved(0, old_events_size);
                Moshi gson = new Moshi.Builder().build();
                JsonAdapter eventsResponseTypeAdapter = gson.adapter(EventsResponse.class);
                try {
                    EventsResponse eventsResponse = (EventsResponse) eventsResponseTypeAdapter.fromJson(responseJson);
                    Objects.requireNonNull(eventsResponse);
                    List<Event> events = eventsResponse.events;
                    Log.d("i", "Events: " + (events != null ? events.size() : "null"));
                    // An answer without events shows as an empty list.
                    if (events == null) {
                        events = Collections.emptyList();
                    }
                    // Reverses the parsed list in place; the empty replacement has nothing to
                    // swap, so it is never written to.
                    Collections.reverse(events);
                    eventListFragment.events.addAll(events);
                    int new_events_size = events.size();
                    eventListFragment.eventsAdapter.notifyItemRangeInserted(0, new_events_size);
                    // The singular word is used only when the count is exactly 1: 1 gives "1
                    // evento", while 0 and 2 give "0 eventos" and "2 eventos".
                    eventListFragment.countView.setText(String.format(Locale.getDefault(), "%d %s", events.size(), new_events_size != 0 && new_events_size <= 1 ? "evento" : "eventos"));
                } catch (IOException ioException) {
                    Log.e("i", "Error parsing JSON on processResponse", ioException);
                }
                return;
            }
            case 4: {
                ResultViewHolder resultViewHolder = (ResultViewHolder) this.target;
                // The bitmap is read from the ref's element when this runs, so whatever value the
                // ref holds at that moment is shown.
                Ref.ObjectRef downloadTask = (Ref.ObjectRef) this.argument;
                resultViewHolder.imageView.setImageBitmap((Bitmap) downloadTask.element);
                return;
            }
            case 5: {
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int schedulerMarker = JobInfoSchedulerService.q;
                // Passing false marks the job finished without asking the scheduler to reschedule
                // it.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 6: {
                Context context = (Context) this.target;
                CenvulNotification cenvulData81 = (CenvulNotification) this.argument;
                Moshi gsonSP = new Moshi.Builder().build();
                JsonAdapter jsonSP = gsonSP.adapter(CenvulNotification.class);
                SharedPreferences sharedPreferences = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The version is stamped on the passed object itself before serializing, so the
                // stored JSON carries the current VERSION value.
                cenvulData81.setVersion(CenvulNotification.VERSION);
                String json = jsonSP.toJson(cenvulData81);
                edit.putString("cenvul_last_info", json);
                // apply queues the write asynchronously; the value is stored under that key in the
                // private preferences file, replacing any earlier one.
                edit.apply();
                return;
            }
            case 7: {
                TaskDispatcher dispatcher = (TaskDispatcher) this.target;
                HostCallback callback = (HostCallback) this.argument;
                // The new task is only queued on the dispatcher's executor and runs later on
                // whatever thread that executor uses.
                dispatcher.executor.execute(new CenvulFragment(callback, dispatcher));
                return;
            }
            case 8: {
                QueuedExecutor queuedExecutor = (QueuedExecutor) this.target;
                Runnable runnable = (Runnable) this.argument;
                queuedExecutor.getClass();
                // The finally block calls scheduleNext even when the task throws, so later queued
                // tasks still run while the exception still propagates.
                try {
                    runnable.run();
                } finally {
                    queuedExecutor.scheduleNext();
                }
                return;

            }
            case 9: {
                ValueSupplier supplier = (ValueSupplier) this.target;
                ResultCallback taskApiCallback2 = (ResultCallback) this.argument;
                try {
                    // The try covers both compute and onResult, so an Exception from either one is
                    // sent to completion.fail.
                    taskApiCallback2.onResult(supplier.compute());
                    return;
                } catch (Exception exception) {
                    taskApiCallback2.completion.fail(exception);
                    return;
                }
            }
            case 10:

                LateProvider provider = (LateProvider) this.target;
                ValueProvider delegateProvider = (ValueProvider) this.argument;
                // The delegate may be set only while it still holds the NOT_PROVIDED sentinel; a
                // second call throws. This check happens before the lock is taken.
                if (provider.delegate == LateProvider.NOT_PROVIDED) {
                    ProviderHandler pendingHandler = null;
                    // The handler is taken and cleared under the lock together with setting the
                    // delegate, then invoked after the lock is released, so handler code runs
                    // without holding the provider's monitor.
                    synchronized (provider) {
                        pendingHandler = provider.handler;
                        provider.delegate = delegateProvider;
                        provider.handler = null;
                    }
                    pendingHandler.handle(delegateProvider);
                } else {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                return;

            case 11:
                LazyValueSet valuesFuture = (LazyValueSet) this.target;
                ValueProvider future = (ValueProvider) this.argument;
                synchronized (valuesFuture) {
                    // A null values set means the values are not resolved yet, so the provider is
                    // queued. Otherwise its value is fetched at once with get while the lock is
                    // held.
                    if (valuesFuture.values == null) {
                        valuesFuture.providers.add(future);
                    } else {
                        valuesFuture.values.add(future.get());
                    }
                }

                return;
            case 12: {
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Priority and policy apply to the thread executing this runnable and stay in
                // effect after the wrapped runnable returns.
                Process.setThreadPriority(threadFactory.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy untouched.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();

                return;

            }
            case 13: {
                Callable callable = (Callable) this.target;
                ResolvableFuture resultFuture = (CallbackFuture) ((FutureHolder) this.argument).future;
                try {
                    // The callable's result completes the future; an Exception from call completes
                    // it exceptionally instead, while Errors are not caught.
                    resultFuture.set(callable.call());
                } catch (Exception e) {
                    resultFuture.setException(e);
                }

                return;
            }
            case 0: {


                TransportSender sender = (TransportSender) this.target;
                CountDownLatch filenamePrefix = (CountDownLatch) this.argument;

                try {
                    // Uploads a copy of the target raised to the highest priority; any exception
                    // from building or uploading is swallowed.
                    TransportTarget prioritizedTarget = ((TransportTarget) sender.transportHandle.target).withPriority(PriorityLevel.HIGHEST);
                    TransportRegistry registry = TransportRegistry.getInstance();
                    registry.uploader.upload(prioritizedTarget, 1);
                } catch (Exception ignored) {
                }
                // Counted down outside the try, so the latch is released whether or not the upload
                // succeeded and waiters are not left blocked.
                filenamePrefix.countDown();

                return;
            }
            default:
                ((FlagStore) this.target).update((String) this.argument, Boolean.FALSE);
                return;
        }
    }
}
