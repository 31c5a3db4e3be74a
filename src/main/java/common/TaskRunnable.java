/*
 * Runs one of many unrelated jobs picked by the integer kind. The fields payload and target hold
 * that job's two arguments, and run() casts them to the types that kind expects. Most constructors
 * fix the kind; the two generic ones take it as an argument. Kinds 4 and 26 can repost this same
 * object, kind 22 keeps replacing target with the next polled task, and kind 25 hands off to
 * drainTasks(), which stores the running task in target so toString() can report it. Kind 28 runs
 * initializeMeasurement(), a long ordered start-up sequence, and every kind outside 0 to 28 falls
 * into the default branch.
 */
package common;

import C.d_2;
import C.e_2;

import com.google.firebase.database.Query;

import app.igps.ui.CallbackHandler;

import com.google.firebase.database.core.Constants;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.SyncTree;
import com.google.firebase.database.core.view.Event;
import com.google.firebase.database.core.view.QuerySpec;

import V1.n_2;
import V1.o_2;

import W4.S_2;
import W4.u_2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.InstantApps;
import com.google.android.gms.common.wrappers.Wrappers;

import h3.b_2;
import callbacks.SubscriptionListener;

import prefs.SettingsLogger;

import android.app.Application;
import android.app.DownloadManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.igps.igpservicios.MainActivity;
import app.igps.igpservicios.censis.models.Earthquake;

import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.coroutines.EmptyCoroutineContext;

import g.y_2;

import androidx.fragment.app.SpecialEffectsController;

import java.io.EOFException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import m5.c_2;

import q3.i_2;

import u2.A0_2;
import u2.B0_2;
import u2.D0_2;
import u2.F0_2;
import u2.F_2;
import u2.J1_2;
import u2.N_2;
import u2.O1_2;
import u2.P0_2;
import u2.P_2;
import u2.Q0_2;
import u2.Q1_2;
import u2.V0;
import u2.c0_2;
import u2.d0_2;
import u2.e0_2;
import u2.f0_2;
import u2.g_2;
import u2.k1_2;
import u2.m0_2;
import u2.o0_2;
import u2.p_2;
import u2.q_2;
import u2.r_2;
import u2.t1_2;
import u2.u0_2;
import u2.w0_2;
import u2.x0_2;
import u2.x1_2;
import u2.z0_2;

import com.squareup.moshi.JsonAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.connection.WebsocketConnection;
import com.google.firebase.database.tubesock.WebSocketException;
import com.google.firebase.database.snapshot.ChildKey;

public final class TaskRunnable implements Runnable {
    /**
     * First argument of the job, cast per kind in run(). It is final, so only target can change
     * after construction.
     */
    public final Object payload;
    /**
     * Selects the switch branch in run() and toString(). It is fixed at construction.
     */
    public final int kind;

    /**
     * Second argument of the job. It is mutable because kind 22 overwrites it with each next task,
     * and kind 25 keeps the currently running task here between the poll and the finally block in
     * drainTasks().
     */
    public Object target;
    /**
     * Kind 4: whether the settled view is dismissed.
     */
    public boolean dismiss;
    /**
     * Stores kind, payload and target exactly as given, and leaves dismiss false. Note the
     * argument order: payload comes before target here, but after it in the three-argument
     * constructor.
     */
    public TaskRunnable(Object payload, Object target, int kind, boolean unused){
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The executor becomes the payload that drainTasks() locks on and polls. target starts null,
     * so toString() reports the executor's state until a task is taken.
     */
    public TaskRunnable(i_2 executor) {
        kind = 25;
        payload = executor;
    }
    /**
     * Kind 4 needs the behavior as payload, to get its drag helper and listener, and the view as
     * target, to repost onto and to hand to onDismiss.
     */
    public TaskRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean dismiss) {
        kind = 4;
        payload = swipeDismissBehavior;
        target = view;
        this.dismiss = dismiss;
    }
    /**
     * The binder becomes the target that kind 27 casts to C_2, and info is the payload that
     * supplies the package name and owner.
     */
    public TaskRunnable(e0_2 info, C_2 binder, e0_2 ignored) {
        kind = 27;
        target = binder;
        payload = info;
    }
    /**
     * Generic constructor for the kinds without a dedicated one. Unlike the four-argument form,
     * target is given before payload.
     */
    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The list is the target. Kind 23 removes the operation from it only if it is still present,
     * then applies the operation's final state.
     */
    public TaskRunnable(SpecialEffectsController controller, ArrayList target, SpecialEffectsController.Operation operation) {
        kind = 23;
        this.target = target;
        payload = operation;
    }

    /**
     * Kind 28 start-up, with payload cast to o0_2 and target to D0_2. Components are built and
     * stored on the service in a fixed order. Several have one-shot init blocks guarded by an r
     * flag that throws IllegalStateException on a second call and otherwise bumps service.S. After
     * that come logging, the trigger receiver, consent defaults, the app id check, session setup
     * and a delayed trigger fetch. Later steps read fields such as service.J and service.K, so the
     * order cannot be shuffled.
     */
    private void initializeMeasurement() {
        o0_2 service = (o0_2) this.payload;
        D0_2 params = (D0_2) target;
        m0_2 worker = service.w;
        u2.V log = service.v;
        d0_2 prefs = service.u;
        O1_2 utils = service.y;
        // This check and worker.k() run before any component is built; the same pair is repeated
        // on worker2 before the job-state step further down.
        o0_2.l(worker);
        worker.k();
        g_2 config = service.t;
        ((o0_2) config.q).getClass();
        // Each component follows the same pattern: construct it with the service, call n() or m(),
        // then publish it in a service field. Later code reads those fields, for example service.J
        // and service.K.
        r_2 fetchConfigService = new r_2(service);
        fetchConfigService.n();
        service.I = fetchConfigService;
        W_2 launchInfo = params.d;
        // Without launch info, 0 is passed in its place; params.c is always passed as given.
        long launchValue = launchInfo == null ? 0L : launchInfo.q;
        long paramsValue = params.c;
        N_2 identity = new N_2(service, paramsValue, launchValue);
        identity.m();
        service.J = identity;
        P_2 storageComponent = new P_2(service);
        storageComponent.m();
        service.G = storageComponent;
        k1_2 connectionComponent = new k1_2(service);
        connectionComponent.m();
        service.H = connectionComponent;
        boolean utilsInitialized = utils.r;
        o0_2 utilsOwner = (o0_2) utils.q;
        // The r flag makes the utils init block one-shot. A second run reaches the throw before
        // any state is touched.
        if (utilsInitialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        utils.k();
        Random random = new SecureRandom();
        // A zero draw is retried once. If the retry is also zero, the fallback message is logged
        // and the zero is stored anyway. Example: draws 0 then 42 store 42 and log nothing, while
        // 0 then 0 store 0 and log.
        long nextLong = random.nextLong();
        if (nextLong == 0L) {
            nextLong = random.nextLong();
            if (nextLong == 0L) {
                u2.V utilsLog = ((o0_2) utils.q).v;
                o0_2.l(utilsLog);
                utilsLog.y.b("Utils falling back to Random for random id");
            }
        }
        utils.t.set(nextLong);
        // Each one-shot block adds one to the shared S counter. The total is compared with
        // service.Q after the startup logs.
        utilsOwner.S.incrementAndGet();
        utils.r = true;
        if (prefs.r) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The prefs init block opens the private measurement preferences file through the owner's
        // context. Code further down reads and writes this field s directly.
        prefs.s = ((o0_2) prefs.q).q.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        // H captures the flag before it is written, so it is false only on the first launch with
        // this file. That launch then writes true.
        prefs.H = prefs.s.getBoolean("has_been_opened", false);
        if (!prefs.H) {
            SharedPreferences.Editor openedEditor = prefs.s.edit();
            openedEditor.putBoolean("has_been_opened", true);
            openedEditor.apply();
        }
        // Negative flag values clamp to 0, and the checkArgument below then throws
        // IllegalArgumentException. For example, -5 becomes 0 and fails; 60 passes and becomes the
        // monitor's q.
        long max = Math.max(0L, ((Long) F_2.d.a(null)).longValue());
        U0.b_2 healthMonitor = new U0.b_2();
        healthMonitor.u = prefs;
        Preconditions.checkNotEmpty("health_monitor");
        Preconditions.checkArgument(max > 0L);
        // The three preference keys share the health_monitor prefix that checkNotEmpty was given
        // just above.
        healthMonitor.r = "health_monitor:start";
        healthMonitor.s = "health_monitor:count";
        healthMonitor.t = "health_monitor:value";
        healthMonitor.q = max;
        prefs.u = healthMonitor;
        ((o0_2) prefs.q).S.incrementAndGet();
        prefs.r = true;

        N_2 identityService = service.J;
        if (identityService.r) {
            throw new IllegalStateException("Can't initialize twice");
        }
        o0_2 identityOwner = (o0_2) identityService.q;
        u2.V versionLog = identityOwner.v;
        u2.V identityLog = identityOwner.v;
        o0_2.l(versionLog);
        // Logs the z and y fields of the identity service with the bundled-version message, before
        // any package lookup.
        versionLog.D.d(identityService.z, identityService.y, "sdkVersion bundled with app, dynamiteVersion");
        Context context = identityOwner.q;
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        String emptyAppId = "";
        String versionName = "Unknown";
        String installer = "unknown";
        int versionCode;
        String appName;
        // Without a PackageManager, versionCode falls back to Integer.MIN_VALUE, both names to
        // "Unknown", and installer keeps "unknown".
        if (packageManager == null) {
            o0_2.l(identityLog);
            identityLog.v.c(u2.V.s(packageName), "PackageManager is null, app identity information might be inaccurate. appId");
            versionCode = Integer.MIN_VALUE;
            appName = "Unknown";
            versionName = "Unknown";
        } else {
            try {
                // If the lookup throws IllegalArgumentException, it is logged and installer keeps
                // "unknown"; that value then passes both checks below unchanged.
                installer = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                o0_2.l(identityLog);
                identityLog.v.c(u2.V.s(packageName), "Error retrieving app installer package name. appId");
            }
            // A null installer becomes "manual_install", the com.android.vending package becomes
            // an empty string, and any other installer name is kept as returned.
            if (installer == null) {
                installer = "manual_install";
            } else if ("com.android.vending".equals(installer)) {
                installer = "";
            }
            appName = "Unknown";
            try {
                // Looks up the package by name with no flags. NameNotFoundException jumps to the
                // catch with appName still "Unknown" and sets versionCode to Integer.MIN_VALUE.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    // An empty or null label keeps appName as "Unknown". The version fields are
                    // copied from the package info unchanged.
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    } else {
                        appName = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } else {
                    versionCode = Integer.MIN_VALUE;
                    appName = "Unknown";
                    versionName = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException e) {
                o0_2.l(identityLog);
                identityLog.v.d(u2.V.s(packageName), appName, "Error retrieving package info. appId, appName");
                versionCode = Integer.MIN_VALUE;
            }
        }
        // All identity fields are written together after the lookup, whichever branch produced
        // them.
        identityService.s = packageName;
        identityService.v = installer;
        identityService.t = versionName;
        identityService.u = versionCode;
        identityService.w = appName;
        identityService.x = 0L;

        // Only state 0 logs as enabled. States 1, 3, 4, 6, 7 and 8 each log their own reason, and
        // any other value logs a generic disabled message plus an invalid-state error.
        int scionState = identityOwner.e();
        if (scionState == 0) {
            o0_2.l(identityLog);
            identityLog.D.b("App measurement collection enabled");
        } else if (scionState == 3) {
            o0_2.l(identityLog);
            identityLog.B.b("App measurement disabled by setAnalyticsCollectionEnabled(false)");
        } else if (scionState == 4) {
            o0_2.l(identityLog);
            identityLog.B.b("App measurement disabled via the manifest");
        } else if (scionState == 6) {
            o0_2.l(identityLog);
            identityLog.A.b("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
        } else if (scionState == 7) {
            o0_2.l(identityLog);
            identityLog.B.b("App measurement disabled via the global data collection setting");
        } else if (scionState == 8) {
            o0_2.l(identityLog);
            identityLog.B.b("App measurement disabled due to denied storage consent");
        } else if (scionState != 1) {
            o0_2.l(identityLog);
            identityLog.B.b("App measurement disabled");
            o0_2.l(identityLog);
            identityLog.w.b("Invalid scion state in identity");
        } else {
            o0_2.l(identityLog);
            identityLog.B.b("App measurement deactivated via the manifest");
        }
        // D starts empty. It stays empty when the lookup returns an empty value or throws
        // IllegalStateException, which is logged with the package name.
        identityService.D = "";
        try {
            String googleAppId = B0_2.b(context, identityOwner.F);
            identityService.D = !TextUtils.isEmpty(googleAppId) ? googleAppId : emptyAppId;
            // The enabled-for-app message is only logged in state 0, and only when the lookup did
            // not throw.
            if (scionState == 0) {
                o0_2.l(identityLog);
                identityLog.D.d(identityService.s, identityService.D, "App measurement enabled for app package, google app id");
            }
        } catch (IllegalStateException e) {
            o0_2.l(identityLog);
            identityLog.v.d(u2.V.s(packageName), e, "Fetching Google App Id failed with exception. appId");
        }
        List list = null;
        identityService.A = null;
        g_2 identityConfig = identityOwner.t;
        o0_2 configOwner = (o0_2) identityConfig.q;
        Preconditions.checkNotEmpty("analytics.safelisted_events");
        // The safelist comes from a metadata entry holding a string-array resource id. A null
        // bundle or a missing key leaves safelistResId null, so identityService.A stays null.
        BaseBundle metadata = identityConfig.v();
        Integer safelistResId;
        if (metadata == null) {
            u2.V metadataLog = configOwner.v;
            o0_2.l(metadataLog);
            metadataLog.v.b("Failed to load metadata: Metadata bundle is null");
            safelistResId = null;
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            safelistResId = metadata.getInt("analytics.safelisted_events");
        } else {
            safelistResId = null;
        }
        if (safelistResId != null) {
            try {
                // A missing resource is logged and list stays null, so no safelist is set.
                String[] safelistedEvents = configOwner.q.getResources().getStringArray(safelistResId);
                if (safelistedEvents != null) {
                    list = Arrays.asList(safelistedEvents);
                }
            } catch (Resources.NotFoundException e) {
                u2.V metadataLog = configOwner.v;
                o0_2.l(metadataLog);
                metadataLog.v.c(e, "Failed to load string array from metadata: resource not found");
            }
        }

        // The safelist is kept only when it is non-empty and every entry is a valid event name.
        if (list != null) {
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        identityService.A = list;
                        break;
                    }
                    String eventName = (String) it.next();
                    O1_2 eventUtils = identityOwner.y;
                    o0_2.j(eventUtils);
                    // One invalid name breaks the loop before A is assigned. For example, ["a",
                    // "b"] with "b" rejected by l0 leaves A null.
                    if (!eventUtils.l0("safelisted event", eventName)) {
                        break;
                    }
                }
            } else {
                // An empty array is logged and ignored, so A stays null.
                o0_2.l(identityLog);
                identityLog.A.b("Safelisted event list is empty. Ignoring");
            }
        }
        // C is 1 for an instant app and 0 otherwise. A null PackageManager forces 0 without
        // asking.
        if (packageManager != null) {
            identityService.C = InstantApps.isInstantApp(context) ? 1 : 0;
        } else {
            identityService.C = 0;
        }
        ((o0_2) identityService.q).S.incrementAndGet();
        identityService.r = true;

        // The job service is published on the service before its own one-shot block runs. That
        // block fetches the JobScheduler system service.
        V0 jobService = new V0(service);
        jobService.m();
        service.K = jobService;
        if (jobService.r) {
            throw new IllegalStateException("Can't initialize twice");
        }
        jobService.s = (JobScheduler) ((o0_2) jobService.q).q.getSystemService("jobscheduler");
        ((o0_2) jobService.q).S.incrementAndGet();
        jobService.r = true;

        o0_2.l(log);
        o5.b_2 debugLog = log.C;
        o5.b_2 infoLog = log.B;
        o5.b_2 verboseLog = log.D;
        o5.b_2 errorLog = log.v;
        // config.p() is called before the first startup log line.
        config.p();
        infoLog.c(130000L, "App measurement initialized, version");
        o0_2.l(log);
        infoLog.b("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String debugAppId = identity.q();
        // When utils.K accepts the debug app id against config.s, the disable hint is logged.
        // Otherwise the enable command is printed with the id appended; a null id is appended as
        // the text "null" by String.valueOf.
        if (utils.K(debugAppId, config.s)) {
            o0_2.l(log);
            infoLog.b("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
        } else {
            o0_2.l(log);
            infoLog.b("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                    .concat(String.valueOf(debugAppId)));
        }
        o0_2.l(log);
        debugLog.b("Debug-level message logging enabled");
        int expectedComponents = service.Q;
        AtomicInteger initializedComponents = service.S;
        // A mismatch between the expected Q and the counted S is only logged. L is set to true
        // either way.
        if (expectedComponents != initializedComponents.get()) {
            o0_2.l(log);
            errorLog.d(service.Q, initializedComponents.get(), "Not all components initialized");
        }
        service.L = true;

        W_2 launchParams = params.d;
        long firstOpenTime = service.T;
        Q0_2 registrar = service.C;
        m0_2 worker2 = service.w;
        o0_2.l(worker2);
        worker2.k();
        o0_2.i(service.K);
        // Job state 2 means the job service must be scheduled. Triggers are awaited only when flag
        // Q0 is on and utils.F() returns 1. Either condition registers the receiver below.
        int jobState = service.K.p();
        N3_2.a();
        boolean triggersEnabled = config.u(null, F_2.Q0);
        boolean scheduleJob = jobState == 2;
        boolean awaitTriggers = false;
        if (triggersEnabled) {
            utils.k();
            awaitTriggers = utils.F() == 1L;
        }
        if (awaitTriggers || scheduleJob) {
            utils.k();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            // One receiver handles both the trigger and the batch broadcasts, and is registered on
            // the utils owner's context.
            y_2 receiver = new y_2(utilsOwner);
            Context receiverContext = utilsOwner.q;
            // On API 33 and up the receiver is registered as exported. Apps targeting API 34 or
            // later must pass an export flag here. Earlier releases get 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                receiverContext.registerReceiver(receiver, intentFilter, null, null, Context.RECEIVER_EXPORTED);
            } else {
                receiverContext.registerReceiver(receiver, intentFilter, null, null, 0);
            }
            u2.V receiverLog = utilsOwner.v;
            o0_2.l(receiverLog);
            receiverLog.C.b("Registered app receiver");
            // The job is scheduled with the F_2.C value only in job state 2. A receiver registered
            // for triggers alone schedules nothing.
            if (scheduleJob) {
                o0_2.i(service.K);
                service.K.o((Long) F_2.C.a(null));
            }
        }

        // idPref is cleared with l(null) when the app id changes or analytics storage is not
        // granted, and its k() value is copied into the registrar below.
        Query idPref = prefs.w;
        A0_2 storedConsent = prefs.r();
        int consentSource = storedConsent.b;
        x0_2 adStorage = config.z("google_analytics_default_allow_ad_storage", false);
        x0_2 analyticsStorage = config.z("google_analytics_default_allow_analytics_storage", false);
        x0_2 uninitialized = x0_2.UNINITIALIZED;
        z0_2 analyticsType = z0_2.ANALYTICS_STORAGE;
        A0_2 consent;
        // Manifest defaults win, with source -10, when either storage default is set and
        // A0_2.l(-10, ...) accepts the stored consent_source (100 when absent). Otherwise, with a
        // non-empty app id and stored source 0, 10, 30 or 40, a bare source -10 consent is passed
        // with false, and the stored consent is used.
        if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                && A0_2.l(-10, prefs.o().getInt("consent_source", 100))) {
            EnumMap enumMap = new EnumMap<>(z0_2.class);
            enumMap.put(z0_2.AD_STORAGE, adStorage);
            enumMap.put(analyticsType, analyticsStorage);
            consent = new A0_2(enumMap, -10);
        } else {
            if (!TextUtils.isEmpty(service.q().r())
                    && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 40)) {
                o0_2.k(registrar);
                registrar.F(new A0_2(-10), false);
            }
            consent = null;
        }
        if (consent != null) {
            o0_2.k(registrar);
            registrar.F(consent, true);
        } else {
            consent = storedConsent;
        }
        o0_2.k(registrar);
        o0_2 registrarOwner = (o0_2) registrar.q;
        // registrar.o receives either the manifest consent or the stored one, whichever the branch
        // above chose.
        registrar.o(consent);
        prefs.k();
        // dmaSource comes from the stored dma_consent_settings string, which q_2.b parses; a
        // missing key passes null.
        int dmaSource = q_2.b(prefs.o().getString("dma_consent_settings", null)).a;
        x0_2 adPersonalization = config.z("google_analytics_default_allow_ad_personalization_signals", true);
        // The ad personalization default is only logged here; it is never passed to the registrar.
        if (adPersonalization != uninitialized) {
            o0_2.l(log);
            verboseLog.c(adPersonalization, "Default ad personalization consent from Manifest");
        }
        x0_2 adUserData = config.z("google_analytics_default_allow_ad_user_data", true);
        // Ad user data takes the first match of three cases. A manifest default is applied at
        // source -10 if A0_2.l accepts it. Else, with an app id and DMA source 0 or 30, an
        // all-null setting is applied. Else, with no app id, the launch bundle is applied at
        // source 30.
        if (adUserData != uninitialized && A0_2.l(-10, dmaSource)) {
            o0_2.k(registrar);
            EnumMap enumMap2 = new EnumMap<>(z0_2.class);
            enumMap2.put(z0_2.AD_USER_DATA, adUserData);
            registrar.E(new q_2(enumMap2, -10, null, null), true);
        } else if (!TextUtils.isEmpty(service.q().r()) && (dmaSource == 0 || dmaSource == 30)) {
            o0_2.k(registrar);
            registrar.E(new q_2((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else if (TextUtils.isEmpty(service.q().r()) && launchParams != null) {
            Bundle consentBundle = launchParams.t;
            // The launch bundle is used only when it exists and A0_2.l(30, dmaSource) accepts it.
            if (consentBundle != null && A0_2.l(30, dmaSource)) {
                q_2 dmaConsent = q_2.c(30, consentBundle);
                // Applied only when at least one consent value was actually set.
                Iterator values = dmaConsent.e.values().iterator();
                while (values.hasNext()) {
                    if ((x0_2) values.next() != uninitialized) {
                        o0_2.k(registrar);
                        registrar.E(dmaConsent, true);
                        break;
                    }
                }
            }
        }
        Boolean tcfEnabled = config.w("google_analytics_tcf_data_enabled");
        // A missing setting counts as enabled; only an explicit false skips the TCF listener.
        if (tcfEnabled == null || tcfEnabled) {
            o0_2.l(log);
            debugLog.b("TCF client enabled.");
            o0_2.k(registrar);
            registrar.k();
            u2.V tcfLog = registrarOwner.v;
            o0_2.l(tcfLog);
            tcfLog.C.b("Register tcfPrefChangeListener.");
            // The two listener objects are created once and reused. Registration on ownerPrefs.p()
            // still runs on every pass through this branch.
            if (registrar.K == null) {
                registrar.L = new F0_2(registrar, registrarOwner, 2);
                registrar.K = new P0_2(registrar);
            }
            d0_2 ownerPrefs = registrarOwner.u;
            o0_2.j(ownerPrefs);
            ownerPrefs.p().registerOnSharedPreferenceChangeListener(registrar.K);
            o0_2.k(registrar);
            registrar.q();
        }
        c0_2 firstOpen = prefs.v;
        // The first-open time, taken from service.T, is written only when nothing is stored yet
        // (a() returns 0). An app id change below rewrites it unconditionally.
        if (firstOpen.a() == 0L) {
            o0_2.l(log);
            verboseLog.c(firstOpenTime, "Persisting first open");
            firstOpen.b(firstOpenTime);
        }
        o0_2.k(registrar);
        f0_2 consentTracker = registrar.H;
        // M is cleared only when the tracker reports both d() and c().
        if (consentTracker.d() && consentTracker.c()) {
            d0_2 trackerPrefs = consentTracker.r.u;
            o0_2.j(trackerPrefs);
            trackerPrefs.M.l(null);
        }

        // When h() is false and c() is true, the missing permissions and components are logged,
        // followed by the final "uploading is not possible" error. When c() is also false, nothing
        // is logged.
        if (!service.h()) {
            if (service.c()) {
                if (!utils.H("android.permission.INTERNET")) {
                    o0_2.l(log);
                    errorLog.b("App is missing INTERNET permission");
                }
                if (!utils.H("android.permission.ACCESS_NETWORK_STATE")) {
                    o0_2.l(log);
                    errorLog.b("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context appContext = service.q;
                // The receiver and service checks are skipped for instant-app callers and whenever
                // config.n() returns true.
                if (!Wrappers.packageManager(appContext).isCallerInstantApp() && !config.n()) {
                    if (!O1_2.a0(appContext)) {
                        o0_2.l(log);
                        errorLog.b("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!O1_2.D(appContext)) {
                        o0_2.l(log);
                        errorLog.b("AppMeasurementService not registered/enabled");
                    }
                }
                o0_2.l(log);
                errorLog.b("Uploading is not possible. App measurement disabled");
            }
        } else {
            // The stored preferences are wiped only when both the current and the stored app id
            // are non-empty and they differ. The current id is then stored in every case. Example:
            // stored "A", current "B" clears and stores "B"; stored nothing, current "B" just
            // stores "B".
            if (!TextUtils.isEmpty(service.q().r())) {
                String gmpAppId = service.q().r();
                prefs.k();
                String storedAppId = prefs.o().getString("gmp_app_id", null);
                boolean appIdEmpty = TextUtils.isEmpty(gmpAppId);
                boolean storedAppIdEmpty = TextUtils.isEmpty(storedAppId);
                if (!appIdEmpty && !storedAppIdEmpty) {
                    Preconditions.checkNotEmpty(gmpAppId);
                    if (!gmpAppId.equals(storedAppId)) {
                        o0_2.l(log);
                        infoLog.b("Rechecking which service to use due to a GMP App Id change");
                        prefs.k();
                        prefs.k();
                        Boolean measurementEnabled;
                        // measurement_enabled is read before clear() and written back after it, so
                        // it is the only key that survives. A key that was absent stays absent.
                        if (prefs.o().contains("measurement_enabled")) {
                            measurementEnabled = prefs.o().getBoolean("measurement_enabled", true);
                        } else {
                            measurementEnabled = null;
                        }
                        SharedPreferences.Editor clearEditor = prefs.o().edit();
                        clearEditor.clear();
                        clearEditor.apply();
                        if (measurementEnabled != null) {
                            prefs.k();
                            SharedPreferences.Editor enabledEditor = prefs.o().edit();
                            enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                            enabledEditor.apply();
                        }
                        // After the wipe, service.n().o() and both H calls run, then the
                        // first-open time is rewritten and idPref is cleared, so state restarts
                        // for the new id.
                        service.n().o();
                        service.H.s();
                        service.H.q();
                        firstOpen.b(firstOpenTime);
                        idPref.l(null);
                    }
                }
                String newAppId = service.q().r();
                prefs.k();
                SharedPreferences.Editor appIdEditor = prefs.o().edit();
                appIdEditor.putString("gmp_app_id", newAppId);
                appIdEditor.apply();
            }
            // idPref is cleared whenever the stored consent does not grant analytics storage, even
            // without an app id change.
            if (!prefs.r().i(analyticsType)) {
                idPref.l(null);
            }
            o0_2.k(registrar);
            // The stored value, possibly just cleared, is copied into the registrar's w reference.
            String storedId = idPref.k();
            registrar.w.set(storedId);
            try {
                // This only tests whether the remote config class can be loaded. When it cannot, a
                // non-empty rollouts value is logged and cleared; when it can, nothing happens.
                utilsOwner.q.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException e) {
                Query rolloutsPref = prefs.L;
                if (!TextUtils.isEmpty(rolloutsPref.k())) {
                    o0_2.l(log);
                    log.y.b("Remote config removed with active feature rollouts");
                    rolloutsPref.l(null);
                }
            }
            if (!TextUtils.isEmpty(service.q().r())) {
                boolean collectionEnabled = service.c();
                SharedPreferences sharedPreferences = prefs.s;
                // The deferred flag is written only when the prefs file is missing or lacks the
                // key, and config.x() is false. It is written as the inverse of collectionEnabled.
                if ((sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection"))
                        && !config.x()) {
                    prefs.t(!collectionEnabled);
                }
                if (collectionEnabled) {
                    o0_2.k(registrar);
                    registrar.w();
                }
                t1_2 sessions = service.x;
                o0_2.k(sessions);
                sessions.u.d();
                // These session calls run only with a non-empty app id: u.d() on the sessions,
                // then o() with a fresh AtomicReference and p() with the value from prefs.O.K().
                service.o().o(new AtomicReference<>());
                service.o().p(prefs.O.K());
            }
        }
        N3_2.a();
        if (config.u(null, F_2.Q0)) {
            utils.k();
            if (utils.F() == 1L) {
                long bootDelaySeconds = ((Integer) F_2.x0.a(null)).intValue();
                int jitter = new Random().nextInt(5000);
                service.A.getClass();
                // Delay = boot delay setting in seconds × 1000 + random jitter in [0, 5000) −
                // uptime in ms, floored at 500. With a 30 second setting, a jitter of 2000 and an
                // uptime of 10000 this gives 22000 ms; after 60000 ms of uptime the difference is
                // negative and 500 is used.
                long delay = Math.max(500L, bootDelaySeconds * 1000L + jitter - SystemClock.elapsedRealtime());
                // Only a delay above the 500 ms floor is logged.
                if (delay > 500L) {
                    o0_2.l(log);
                    verboseLog.c(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                }
                o0_2.k(registrar);
                registrar.k();
                // The delayed fetch task is created once, with mode 0, and reused. Each call
                // reschedules it with the new delay.
                if (registrar.B == null) {
                    registrar.B = new F0_2(registrar, registrarOwner, 0);
                }
                registrar.B.b(delay);
            }
        }
        // Set as the very last step, after every branch above has run.
        prefs.E.b(true);
    }

    /**
     * Dispatches on kind. Each case casts payload and target to its own types, so a mismatch
     * throws ClassCastException. Most cases return immediately. Kinds 9 and 27 end by throwing,
     * and kind 25 rethrows any Error from the drain after resetting state.
     */
    @Override
    public final void run() {

        // Counts the tasks run by kind 22 and is ignored by every other kind.
        int runCount = 0;
        final int kind = this.kind;
        switch (kind) {
            case 0:
                final c_2 callback = (c_2) this.payload;
                final b_2 future = (b_2) target;
                try {
                    // Waits for the future. An ExecutionException passes its cause to callback.H,
                    // and a runtime exception or Error passes itself; either way the registrar is
                    // left untouched.
                    i3.b_2.l(future);
                }
                catch (final ExecutionException ex) {
                    callback.H(ex.getCause());
                    return;
                }
                catch (RuntimeException | Error failure) {
                    callback.H(failure);
                    return;
                }
                final Q0_2 registrar = (Q0_2) callback.s;
                registrar.k();
                callback.W();
                // On success, y is cleared and z set to 1 before the URI is logged and
                // registrar.I() is called.
                registrar.y = false;
                registrar.z = 1;
                final u2.V log = ((o0_2) registrar.q).v;
                o0_2.l(log);
                log.C.c(((x1_2) callback.r_3).q, "Successfully registered trigger URI");
                registrar.I();
                return;
            case 1:
                ((d_2) this.target).q = this.payload;
                return;
            case 2:
                ((Application)target).unregisterActivityLifecycleCallbacks((d_2) payload);
                return;
            case 3:
                try {
                    // The method e_2.d is called with a reason string when it exists; otherwise
                    // e_2.e is called with two arguments. Exceptions thrown by the invoked method
                    // arrive wrapped in InvocationTargetException and are logged by the Throwable
                    // catch.
                    final Method performStop = e_2.d;
                    if (null != performStop) {
                        performStop.invoke(target, this.payload, false, "AppCompat recreation");
                    }
                    else {
                        e_2.e.invoke(target, this.payload, false);
                    }
                }
                catch (final RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses such as IllegalArgumentException, and other messages,
                    // are dropped without logging.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                }
                catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                return;
            case 4:
                // The helper is fetched again from the behavior on every frame, not cached between
                // frames.
                final androidx.customview.widget.ViewDragHelper helper = com.google.android.material.behavior.SwipeDismissAccess.viewDragHelper((SwipeDismissBehavior) payload);

                // The runnable reposts itself on each animation frame for as long as
                // helper.continueSettling(true) returns true. A null helper ends the loop, and a
                // dismissed view is then handed to the behavior's listener.
                if (helper != null && helper.continueSettling(true)) {
                    final View view = (View) target;
                    final WeakHashMap viewCompatMap = N.N_2.a;
                    view.postOnAnimation(this);
                } else if (dismiss && ((SwipeDismissBehavior) payload).getListener() != null) {
                    ((SwipeDismissBehavior) payload).getListener().onDismiss((View) target);
                }
                return;
            case 5:
                // One flag per topic, indexed 0 to 3 in the order below. Each listener gets the
                // shared array, the latch and its own index.
                boolean[] subscribed = new boolean[]{false, false, false, false};
                final MainActivity activity = (MainActivity) payload;
                FirebaseMessaging messaging = activity.messaging;

                CountDownLatch latch = (CountDownLatch) target;

                final SubscriptionListener earthquakeListener = new SubscriptionListener(subscribed, latch, 0);

                // Each topic is subscribed by chaining a P0.c_2 task with mode 1 onto
                // messaging.h_2, and attaching a CallbackHandler with mode 4 that wraps that
                // topic's listener.
                messaging.h_2.onSuccessTask(new P0.c_2("IGP_EARTHQUAKE", 1)).addOnCompleteListener(new CallbackHandler("IGP_EARTHQUAKE", earthquakeListener, 4));

                messaging = activity.messaging;

                final SubscriptionListener volcanoListener = new SubscriptionListener(subscribed, latch, 1);

                messaging.h_2.onSuccessTask(new P0.c_2("IGP_VOLCANO", 1)).addOnCompleteListener(new CallbackHandler("IGP_VOLCANO", volcanoListener, 4));

                messaging = activity.messaging;

                final SubscriptionListener regenListener = new SubscriptionListener(subscribed, latch, 2);

                messaging.h_2.onSuccessTask(new P0.c_2("IGP_REGEN", 1)).addOnCompleteListener(new CallbackHandler("IGP_REGEN", regenListener, 4));

                messaging = activity.messaging;

                final SubscriptionListener aceldatListener = new SubscriptionListener(subscribed, latch, 3);

                messaging.h_2.onSuccessTask(new P0.c_2("IGP_ACELDAT", 1)).addOnCompleteListener(new CallbackHandler("IGP_ACELDAT", aceldatListener, 4));

                try {
                    // await() blocks the running thread until the latch is counted down to zero.
                    latch.await();
                    // All four flags must be true. Then subscription_version is set to 2 and
                    // today's date is stored in ISO form, for example 2-digit month and day after
                    // the year. One false flag only logs a warning.
                    if (subscribed[0] && subscribed[1] && subscribed[2] && subscribed[3]) {
                        final Context applicationContext = activity.getApplicationContext();
                        // Without an application context, nothing is stored and the success line
                        // is not logged either.
                        if (applicationContext != null) {
                            SettingsLogger.setInt(2, applicationContext, "subscription_version");
                            final String today = LocalDate.now().toString();
                            SettingsLogger.setString(applicationContext, "app_subs_date", today);
                            Log.i("MainActivity", "All subscriptions done!");
                        }
                    }
                    else {
                        Log.w("MainActivity", "Some subscriptions failed!");
                    }
                }
                catch (final InterruptedException ex) {
                    Log.w("MainActivity", "Latch Interrupted Exception: " + ex.getMessage());
                }return;
            case 6:
                Repo repo = (Repo) ((DatabaseReference) payload).repo;
                EventRegistration registration = (EventRegistration) target;
                repo.getClass();
                ChildKey dotInfo = Constants.DOT_INFO;
                QuerySpec spec = registration.getQuerySpec();
                List events;
                // Registrations whose path starts with .info go to infoSyncTree, and all others go
                // to serverSyncTree, the root path included. Kind 7 uses the same split.
                if (dotInfo.equals(spec.path.getFront())) {
                    SyncTree infoTree = repo.infoSyncTree;
                    infoTree.getClass();
                    events = infoTree.removeEventRegistration(spec, registration, null);
                } else {
                    SyncTree serverTree = repo.serverSyncTree;
                    serverTree.getClass();
                    events = serverTree.removeEventRegistration(spec, registration, null);
                }
                // The events from removing the registration are posted whichever tree handled it.
                repo.postEvents(events);
                return;
            case 7:
                Repo repo2 = (Repo) ((Query) payload).repo;
                EventRegistration registration2 = (EventRegistration) target;
                repo2.getClass();
                // A null front, such as the root path, fails the equals test and goes to the
                // server tree.
                ChildKey front = registration2.getQuerySpec().path.getFront();
                repo2.postEvents(front != null && front.equals(Constants.DOT_INFO)
                        ? repo2.infoSyncTree.addEventRegistration(registration2)
                        : repo2.serverSyncTree.addEventRegistration(registration2));
                return;
            case 8:
                DownloadManager dm = (DownloadManager) ((View) target).getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                final ClickListener listener = (ClickListener)payload;
                // The same string is the download URL and the notification title. Visibility 1
                // keeps the notification visible after completion. The file is named after the
                // last path segment in the public Downloads folder; a URI ending in
                // /reports/r1.pdf saves r1.pdf.
                Uri uri = Uri.parse((String) listener.target);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setTitle((String) listener.target);
                request.setDescription("Se descarga el reporte acelerom\u00e9trico");
                request.setNotificationVisibility(1);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
                dm.enqueue(request);
                return;
            case 9:
                // Kind 9 only throws: the target string becomes the message and the payload
                // becomes the cause.
                throw new RuntimeException((String)target, (Throwable)payload);
            case 10:
                WebsocketConnection realConnection = (WebsocketConnection) ((DataSnapshot) payload).argument;
                String message = (String) target;
                // A connection with isClosed set drops every incoming message.
                if (!realConnection.isClosed) {
                    // The keep-alive is reset for every message while the connection is open,
                    // before any parsing.
                    realConnection.resetKeepAlive();
                    // With frameReader set, the message goes straight to appendFrame() and is
                    // never checked for a count.
                    if (null != realConnection.frameReader) {
                        realConnection.appendFrame(message);
                    }
                    else {
                        // A short numeric message announces the frame count; anything else is a frame itself.
                        boolean notNumber = true;
                        // "3" calls handleNewFrameCount(3) and nothing else. "0" and "-5" parse as
                        // numbers, so they are dropped. "hello" and "1234567" (seven characters)
                        // call handleNewFrameCount(1) and then appendFrame() with the text.
                        if (message.length() <= 6) {
                            try {
                                int frameCount = Integer.parseInt(message);
                                if (frameCount > 0) {
                                    realConnection.handleNewFrameCount(frameCount);
                                }
                                // Any parsed number, positive or not, clears notNumber. So "0" and
                                // "-5" never reach appendFrame().
                                notNumber = false;
                            }
                            catch (NumberFormatException ignored) {
                            }
                        }
                        if (notNumber) {
                            realConnection.handleNewFrameCount(1);
                            realConnection.appendFrame(message);
                        }
                    }
                }
                return;

            case 11:
                DataSnapshot connectionHolder = (DataSnapshot) payload;
                Throwable wsError = (WebSocketException) target;
                // An EOF cause is logged without the throwable, and any other error with it. Both
                // paths then call connection.WebsocketConnection.onClosed.
                if (wsError.getCause() != null && (wsError.getCause() instanceof EOFException)) {
                    ((WebsocketConnection) connectionHolder.argument).logger.l("WebSocket reached EOF.", null);
                }
                else {
                    ((WebsocketConnection) connectionHolder.argument).logger.l("WebSocket error.", wsError);
                }
                // Both the EOF path and the error path end by closing the same connection.
                WebsocketConnection.onClosed((WebsocketConnection) connectionHolder.argument);
                return;
            case 12:
                o4.c_2 fontHolder = (o4.c_2) target;
                Typeface typeface = (Typeface) payload;
                E.b_2 fontCallback = (E.b_2) fontHolder.r;
                // The typeface is passed to h() only when the holder's r callback is set;
                // otherwise it is dropped.
                if (fontCallback != null) {
                    fontCallback.h(typeface);
                }
                return;
            case 13:
                ((K.e_2) target).accept(payload);
                return;
            case 14:
                ((K3.a_2) payload).h = null;
                ((C.a_2) target).run();
                return;
            case 15:
                Earthquake earthquake = (Earthquake) payload;
                Context context = (Context) target;
                if (context != null) {
                    // A new Moshi adapter for Earthquake is built on each run. A null context
                    // skips the whole save.
                    JsonAdapter adapter = new com.squareup.moshi.Moshi.Builder().build().adapter(Earthquake.class);
                    SharedPreferences.Editor editor = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit();
                    // The version is stamped before serializing, so the stored JSON under
                    // last_earthquake carries Earthquake.VERSION. The same object is serialized a
                    // second time for the log line.
                    earthquake.setVersion(Earthquake.VERSION);
                    editor.putString("last_earthquake", adapter.toJson(earthquake));
                    Log.i("g", "Earthquake saved: ".concat(adapter.toJson(earthquake)));
                    editor.apply();
                }
                return;
            case 16:
                DataSnapshot raiser = (DataSnapshot) payload;
                ArrayList raised = (ArrayList) target;
                // The size is read once before the loop. Events fire in list order, and each is
                // logged first when raiser.argument's B() returns true.
                int raisedCount = raised.size();
                int index = 0;
                while (index < raisedCount) {
                    Event raisedEvent = (Event) raised.get(index);
                    index++;
                    if (((A3.a_2) raiser.argument).B()) {
                        ((A3.a_2) raiser.argument).l("Raising " + raisedEvent.toString(), null);
                    }
                    raisedEvent.fire();
                }
                return;
            case 17:
                V1.m_2 connection = (V1.m_2) target;
                IBinder binder = (IBinder) payload;
                // The whole bind runs under the connection's lock. A null binder reports "Null
                // service connection" through a(). Otherwise s wraps the binder, q becomes 2, and
                // a V1.k_2 task is handed to the v.c executor. A RemoteException reports its
                // message through a().
                synchronized (connection) {
                    if (binder == null) {
                        connection.a("Null service connection");
                        return;
                    }
                    try {
                        connection.s = new z1.d_2(binder);
                        connection.q = 2;
                        ((ScheduledExecutorService) connection.v.c).execute(new V1.k_2(connection, 0));
                    } catch (RemoteException e) {
                        connection.a(e.getMessage());
                    }
                }
                return;
            case 18:
                V1.m_2 ipcClient = (V1.m_2) target;
                int requestId = ((n_2) payload).a;
                synchronized (ipcClient) {
                    // The request is looked up again under the lock, so one that was already
                    // answered and removed is ignored. A pending one is removed, failed with a
                    // timeout, and followed by c().
                    n_2 pendingRequest = (n_2) ipcClient.u.get(requestId);
                    if (pendingRequest != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        ipcClient.u.remove(requestId);
                        pendingRequest.b(new o_2("Timed out waiting for response", null));
                        ipcClient.c();
                    }
                }
                return;
            case 19:
                ((W4.g_2) payload).E((S_2) target);
                return;
            case 20:
                ((W4.g_2) target).E((X4.d_2) payload);

                return;
            case 21:
                ConnectionResult result = (ConnectionResult) target;

                Y1.k_2 resultTask = (Y1.k_2) payload;

                X1.a_2 client = (X1.a_2) resultTask.r;

                Y1.d_2 googleApiManager = (Y1.d_2) resultTask.v;

                // The connection is looked up by the task's s key. When none is registered, the
                // result is dropped.
                Y1.i_2 apiConnection = (Y1.i_2) googleApiManager.j.get((Y1.a_2) resultTask.s);

                if (apiConnection == null) {
                    return;
                }

                // Only error code 0 counts as success. Any other result is passed to the connection
                // unchanged.
                if (result.getErrorCode() == 0) {
                    resultTask.q = true;
                    // When n() is true, b() is called only if t holds an account, and is given u
                    // as the set. Nothing is reported on this path.
                    if (client.n()) {
                        if (resultTask.q) {
                            Z1.h account = (Z1.h) resultTask.t;
                            if (null != account) {
                                client.b(account, (Set) resultTask.u);
                            }
                        }
                    } else {
                        try {
                            // Without n(), the client is bound with a null account and client.d().
                            // A SecurityException is logged and then reported as a
                            // ConnectionResult(10) failure.
                            client.b(null, client.d());
                        } catch (SecurityException e) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                            client.f("Failed to get service from broker.");
                            apiConnection.o(new ConnectionResult(10), null);
                            return;
                        }
                    }
                } else {
                    apiConnection.o(result, null);
                    return;
                }
                return;

            case 22:
                b5.i_2 limited = (b5.i_2) payload;
                u_2 dispatcher = limited.s;

                // After 16 tasks the worker yields if the dispatcher asks for it.
                do {
                    try {
                        ((Runnable) target).run();
                    } catch (Throwable e) {
                        // Any Throwable from a task goes to W4.y_2.h with EmptyCoroutineContext,
                        // and the loop goes on to poll the next task.
                        W4.y_2.h(EmptyCoroutineContext.INSTANCE, e);
                    }

                    Runnable runnable = limited.P();
                    if (runnable == null) {
                        return;
                    }
                    // target is set to the next task before the loop test. A hand-off through
                    // dispatcher.N therefore resumes with that task, and runCount restarts at 0 in
                    // the next run().
                    target = runnable;
                } while (++runCount < 16 || !dispatcher.O());
                dispatcher.N(limited, this);
                return;

            case 23:
                ArrayList operations = (ArrayList) target;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) payload;
                // The state is applied only if the operation is still in the list, so a second run
                // for the same operation does nothing. requireView() throws if the fragment has no
                // view.
                if (operations.contains(operation)) {
                    operations.remove(operation);
                    operation.getFinalState().applyState(operation.getFragment().requireView(), (android.view.ViewGroup) operation.getFragment().requireView().getParent());
                }
                return;

            case 24:
                n1.b_2 executorTask = (n1.b_2) payload;
                if (executorTask.d) {
                    // With d set, any network access on this thread kills the process. The policy
                    // stays set on the thread after the task returns.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) target).run();
                } catch (Throwable e) {
                    // When the error level is not loggable for the tag, the throwable is dropped
                    // silently.
                    executorTask.c.getClass();
                    // Throwables from the task are swallowed. They are logged only when the error
                    // level is enabled for the tag.
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                        return;
                    }
                    return;
                }
                return;
            case 25:
                try {
                    // RuntimeExceptions are handled inside drainTasks(). An Error resets the
                    // executor state to 1 under its r lock and is rethrown.
                    drainTasks();
                    return;
                } catch (Error e) {
                    synchronized (((i_2) payload).r) {
                        ((i_2) payload).s = 1;
                    }
                    throw e;
                }

            case 26:
                w0_2 worker = (w0_2) target;

                // worker.g() runs first. When d4.f_2.k() is true, this same runnable is handed to
                // worker.b().t() and nothing else happens now.
                worker.g();
                if(d4.f_2.k()) {
                    worker.b().t(this);
                    return;
                }
                p_2 task = (p_2) payload;
                // Clearing c before calling a() makes each pending mark run at most once. For
                // example, c = 5 becomes 0 and then a() runs; c = 0 does nothing.
                boolean pending = task.c != 0L;
                task.c = 0L;
                if (pending) {
                    task.a();
                    return;
                }
                return;
            case 27:
                e0_2 scionServiceInfo = (e0_2) payload;
                o0_2 referrerOwner = scionServiceInfo.r.r;
                m0_2 referrerWorker = referrerOwner.w;
                o0_2.l(referrerWorker);
                referrerWorker.k();
                Bundle bundle = new Bundle();
                // The request bundle carries only the package name. It is sent as transaction 1
                // through the proxy, and a null reply bundle or any exception is logged.
                bundle.putString("package_name", scionServiceInfo.q);
                C_2 referrerService = (C_2) target;
                try {
                    x_2 referrerProxy = (com.google.android.gms.internal.measurement.A_2) referrerService;
                    Parcel data = referrerProxy.I();
                    z_2.b(data, bundle);
                    Parcel reply = referrerProxy.c(data, 1);
                    Bundle response = (Bundle) z_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        u2.V referrerLog = referrerOwner.v;
                        o0_2.l(referrerLog);
                        referrerLog.v.b("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    u2.V referrerLog = referrerOwner.v;
                    o0_2.l(referrerLog);
                    referrerLog.v.c(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                m0_2 referrerWorker2 = referrerOwner.w;
                o0_2.l(referrerWorker2);
                referrerWorker2.k();
                throw new IllegalStateException("Unexpected call on client side");
            case 28:
                initializeMeasurement();
                return;
            // Any kind above 28 gets here. manager.A() runs first, and checkNotEmpty throws on an
            // empty app id. When event.s.a() is null, Y is used; otherwise X. A missing app record
            // does nothing.
            default:
                J1_2 manager = ((u0_2) payload).a;
                manager.A();
                u2.e_2 event = (u2.e_2) target;
                if (event.s.a() == null) {
                    String appId = event.q;
                    Preconditions.checkNotEmpty(appId);
                    Q1_2 appInfo = manager.O(appId);
                    if (appInfo != null) {
                        manager.Y(event, appInfo);
                        return;
                    }
                    return;
                }
                String appId2 = event.q;
                Preconditions.checkNotEmpty(appId2);
                Q1_2 appInfo2 = manager.O(appId2);
                if (appInfo2 != null) {
                    manager.X(event, appInfo2);
                }}
        }

    /**
     * Drains the executor's queue on the current thread, using the queue r itself as the lock. The
     * first pass claims state 4 and increments t, unless another worker already holds state 4.
     * Each task is polled under the lock and run outside it. An empty queue sets state 1 and
     * returns. Errors escape to the kind 25 case in run().
     */
    public void drainTasks() {
        boolean interrupted = false;
        boolean hasSetRunning = false;
        try {
            for (;;) {
                synchronized (((i_2)this.payload).r) {
                    // The running state (4) is claimed once, before the first task is polled.
                    if (!hasSetRunning) {
                        // Returns before t is incremented when the state already shows another
                        // drain in progress.
                        if (((i_2)payload).s == 4) {
                            return;
                        }
                        ((i_2)payload).t += 1L;
                        ((i_2)payload).s = 4;
                        hasSetRunning = true;
                    }
                    // The polled task is kept in target while it runs, which is what toString()
                    // reports as running.
                    if ((this.target = (Runnable) ((i_2)payload).r.poll()) == null) {
                        ((i_2)payload).s = 1;
                        return;
                    }

                }

                // Tasks run outside the lock. The interrupt flag is cleared before each task and
                // restored on the worker thread once draining ends.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.target).run();
                } catch (RuntimeException e) {
                    // Log it and keep going with the next task.
                    i_2.v.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.target, e);
                } finally {
                    // Cleared after every task, including failing ones, so toString() falls back
                    // to the state between tasks.
                    this.target = null;
                }
            }
        } finally {
            // An interrupt seen before any task is put back on this thread only once draining
            // stops, on both the return and the exception path.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Only kinds 25 and 0 get a custom description; every other kind uses Object.toString().
     */
    @Override
    public final String toString() {

        int state;
        switch (this.kind) {
            case 25:
                Runnable running = (Runnable) this.target;
                String valueOf;
                if (running != null) {
                    valueOf = "SequentialExecutorWorker{running=" + running + "}";
                } else {
                    StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                    state = ((i_2) payload).s;
                    // States map as 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING; any other value prints
                    // "null". For example, state 3 with no running task gives
                    // SequentialExecutorWorker{state=QUEUED}.
                    valueOf = sb.append(state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE").append("}").toString();

                }
                return valueOf;
            case 0:
                // Kind 0 builds an A3.a_2 named after this class. It links a new V1.q_2 holding
                // the payload into the helper's t chain and returns the helper's string.
                A3.a_2 helper = new A3.a_2(TaskRunnable.class.getSimpleName());
                c_2 task = (c_2) payload;
                V1.q_2 holder = new V1.q_2(18, false);
                ((V1.q_2) helper.t).s = holder;
                helper.t = holder;
                holder.r = task;
                return helper.toString();
            default:
                return super.toString();
        }
    }
}
