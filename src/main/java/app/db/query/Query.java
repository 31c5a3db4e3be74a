/*
 * Bundles several unrelated roles into one class. Each constructor sets up one role, and all roles
 * share the fields owner, value, flag and source with different types. As a database query it
 * holds a Repo, a Path, QueryParams and an order-by flag, and its builders return new queries over
 * copied params. Other roles edit a disk-cache entry, cache a messaging auto-init setting, or
 * cache a preference-backed token loaded once behind flag. Methods cast fields to their own role's
 * types, so calling one on an instance built for another role throws ClassCastException.
 */
package app.db.query;

import dbcore.ValueEventRegistration;
import com.google.firebase.database.core.Constants;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ZombieEventManager;
import com.google.firebase.database.core.utilities.Utilities;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.KeyIndex;
import com.google.firebase.database.snapshot.LeafNode;
import com.google.firebase.database.snapshot.StringNode;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import appdata.AppContext;

import callbacks.ResultCallback;
import callbacks.CallbackAdapter;

import app.igps.dispatch.DispatchHandler;
import app.maps.AppInstance;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.ValueEventListener;

public class Query {
    public final Object owner;
    /**
     * The only mutable object slot: a Path, written-value marks, an AtomicReference, a service
     * client, a cached auto-init Boolean or a cached token, depending on the role.
     */
    public Object value;


    /**
     * Marks an applied orderBy in the query role, a completed lazy load in the auto-init and token
     * roles, or the size choice in the metadata role.
     */
    public boolean flag;
    public final Object source;

    /**
     * Token role: str is the preference key and must not be empty; value stays null until getToken
     * loads it.
     */
    public Query(AppContext appContext, String str) {
        this.owner = appContext;
        Preconditions.checkNotEmpty(str);
        this.source = str;
    }

    /**
     * The assert fails only when start, end and limit are all set and viewFrom is 0. A query whose
     * limit came from limitToLast has viewFrom 2 and passes.
     */
    public Query(Repo repo, Path path, dbview.QueryParams params, boolean z) {
        this.source = repo;
        this.value = path;
        this.owner = params;
        this.flag = z;
        Utilities.hardAssert("Validation of queries failed.", !params.hasStart() || !params.hasEnd() || !params.hasLimit() || (params.hasLimit() && params.viewFrom != 0));
    }

    public Query(Repo repo, Path path) {
        this.source = repo;
        this.value = path;
        this.owner = dbview.QueryParams.DEFAULT;
        this.flag = false;
    }

    /**
     * An entry that is already readable needs no written marks, so value is null. Otherwise it
     * holds one boolean per cached value, and getCacheFile touches the array only in that case.
     */
    public Query(cache.DiskCache diskCache, cache.CacheEntry entry) {
        this.owner = diskCache;
        this.source = entry;
        this.value = entry.readable ? null : new boolean[diskCache.valueCount];
    }

    public Query(metadata.MetadataStore metadataStore, boolean z) {
        this.owner = metadataStore;
        this.value = new AtomicReference(null);
        this.flag = z;
        this.source = new AtomicMarkableReference(new store.BoundedMap(z ? 8192 : 1024), false);
    }

    public Query(service.ServiceClient client, ResultCallback callback) {
        this.owner = new CallbackAdapter(this);
        this.value = client;
        this.source = callback;
    }

    public Query(FirebaseMessaging firebaseMessaging, events.Subscriber subscriber) {
        this.owner = firebaseMessaging;
        this.source = subscriber;
    }

    public void abort() throws IOException {
        cache.DiskCache.completeEdit((cache.DiskCache) this.owner, this, false);
    }

    /**
     * Files the registration in the shared ZombieEventManager under its own spec. When that spec
     * does not load all data, it is also filed under the default query at the same path, so a
     * lookup by the unfiltered path also finds filtered listeners. The work is then posted to the
     * Repo outside the lock.
     */
    public void addEventRegistration(dbcore.EventRegistration registration) {
        ZombieEventManager eventRegistry = ZombieEventManager.instance;
        synchronized (eventRegistry.registrations) {
            List list = (List) eventRegistry.registrations.get(registration);
            if (list == null) {
                list = new ArrayList();
                eventRegistry.registrations.put(registration, list);
            }
            list.add(registration);
            if (!registration.getQuerySpec().loadsAllData()) {
                dbcore.EventRegistration defaultRegistration = registration.withQuerySpec(dbview.QuerySpec.defaultQueryAt(registration.getQuerySpec().path));
                List list2 = (List) eventRegistry.registrations.get(defaultRegistration);
                if (list2 == null) {
                    list2 = new ArrayList();
                    eventRegistry.registrations.put(defaultRegistration, list2);
                }
                list2.add(registration);
            }
            // Adding a removed registration, or one already attached to a registry, fails these
            // asserts, so each registration can be added only once.
            registration.registered = true;
            Utilities.hardAssert(!registration.removed.get());
            Utilities.hardAssert(registration.registry == null);
            registration.registry = eventRegistry;
        }
        ((Repo) this.source).post(new common.TaskRunnable(this, registration, 7, false));
    }

    public void addValueEventListener(ValueEventListener listener) {
        addEventRegistration(new ValueEventRegistration((Repo) this.source, listener, new dbview.QuerySpec((Path) this.value, (dbview.QueryParams) this.owner)));
    }

    /**
     * Only the entry's current editor may call this; anyone else gets IllegalStateException. For
     * an entry not yet readable, slot 0 is marked written. The cache directory is created so the
     * caller can write the returned dirty file, all under the DiskCache lock.
     */
    public File getCacheFile() {
        File file;
        synchronized (((cache.DiskCache) this.owner)) {
            cache.CacheEntry entry = (cache.CacheEntry) this.source;
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                ((boolean[]) this.value)[0] = true;
            }
            file = entry.dirtyFiles[0];
            ((cache.DiskCache) this.owner).directory.mkdirs();
        }
        return file;
    }

    /**
     * Runs once per instance: the stored setting is cached in value, and when there is none a
     * DispatchHandler is subscribed on the dispatcher's default executor. Because flag is set
     * last, a call that throws is retried on the next call.
     */
    public synchronized void initAutoInit() {
        if (this.flag) {
            return;
        }

        Boolean autoInit = readAutoInit();
        this.value = autoInit;
        if (autoInit == null) {
            DispatchHandler handler = new DispatchHandler(20);
            eventbus.EventDispatcher dispatcher = (eventbus.EventDispatcher) ((events.Subscriber) this.source);
            dispatcher.subscribe(dispatcher.defaultExecutor, handler);
        }
        this.flag = true;
    }

    /**
     * An explicit setting from preferences or the manifest wins; with none, the result follows the
     * app's data-collection switch. The nested synchronized call reuses the same reentrant lock.
     */
    public synchronized boolean isAutoInitEnabled() {
        initAutoInit();
        Boolean autoInit = (Boolean) this.value;
        if (autoInit != null) {
            return autoInit.booleanValue();
        }

        return ((FirebaseMessaging) this.owner).a.isDataCollectionEnabled();
    }

    /**
     * Rejects paths whose first segment is the .info constant; the empty root path passes. The
     * request is then posted to the Repo.
     */
    public void keepSynced() {
        Path path = (Path) this.value;
        if (!path.isEmpty() && path.getFront().equals(Constants.DOT_INFO)) {
            throw new DatabaseException("Can't call keepSynced() on .info paths.");
        }
        ((Repo) this.source).post(new common.IndexedTask(3, this));
    }

    /**
     * Accepts only a positive limit, and only on a query without one. For example, limitToLast(5)
     * returns a query with limit 5, viewFrom 2 and the same order-by flag, and this query stays
     * unchanged.
     */
    public Query limitToLast(int i) {
        dbview.QueryParams params = (dbview.QueryParams) this.owner;
        if (i <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        if (params.hasLimit()) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }

        dbview.QueryParams newParams = params.copy();
        newParams.limit = i;
        newParams.viewFrom = 2;
        return new Query((Repo) this.source, (Path) this.value, newParams, this.flag);
    }

    /**
     * Only one orderBy is allowed. After switching to the key index, any existing start must have
     * no name (or MIN) and a StringNode value, and any end no name (or MAX) and a StringNode
     * value. For example, a string-only start passes, while a numeric start value throws.
     */
    public Query orderByKey() {
        if (this.flag) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }

        dbview.QueryParams newParams = ((dbview.QueryParams) this.owner).copy();
        KeyIndex keyIndex = KeyIndex.INSTANCE;
        newParams.index = keyIndex;
        if (newParams.hasStart()) {
            if (!newParams.hasStart()) {
                throw new IllegalArgumentException("Cannot get index start value if start has not been set");
            }
            LeafNode startValue = newParams.startValue;
            if (!newParams.hasStart()) {
                throw new IllegalArgumentException("Cannot get index start name if start has not been set");
            }
            ChildKey startName = newParams.startName;
            if (startName == null) {
                startName = ChildKey.MIN;
            }
            if (!com.google.android.gms.common.internal.Objects.equal(startName, ChildKey.MIN) || !(startValue instanceof StringNode)) {
                throw new IllegalArgumentException("You must use startAt(String value), startAfter(String value), endAt(String value), endBefore(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");
            }
        }

        if (newParams.hasEnd()) {
            if (!newParams.hasEnd()) {
                throw new IllegalArgumentException("Cannot get index end value if start has not been set");
            }
            LeafNode endValue = newParams.endValue;
            if (!newParams.hasEnd()) {
                throw new IllegalArgumentException("Cannot get index end name if start has not been set");
            }
            ChildKey endName = newParams.endName;
            if (endName == null) {
                endName = ChildKey.MAX;
            }
            if (!endName.equals(ChildKey.MAX) || !(endValue instanceof StringNode)) {
                throw new IllegalArgumentException("You must use startAt(String value), startAfter(String value), endAt(String value), endBefore(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");
            }
        }

        return new Query((Repo) this.source, (Path) this.value, newParams, true);
    }

    /**
     * Checks the auto_init key in the messaging SharedPreferences first, then the manifest
     * meta-data flag; flag 128 asks for that meta-data. Returns null when neither is set, when the
     * package manager or app info is missing, or when the package is not found.
     */
    public Boolean readAutoInit() {
        AppInstance appInstance = ((FirebaseMessaging) this.owner).a;
        appInstance.ensureActive();
        Context context = appInstance.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("auto_init")) {
            return Boolean.valueOf(sharedPreferences.getBoolean("auto_init", false));
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled"));
                    }
                    return null;
                }
                return null;
            }
            return null;
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
    }

    /**
     * Reads the preference once and caches the result even when it is null. After that, only
     * setToken on this instance changes what is returned.
     */
    public String getToken() {
        if (!this.flag) {
            this.flag = true;
            AppContext appContext = (AppContext) this.owner;
            this.value = appContext.getPreferences().getString((String) this.source, null);
        }
        return (String) this.value;
    }

    public void setToken(String str) {
        AppContext appContext = (AppContext) this.owner;
        appContext.getPreferences().edit().putString((String) this.source, str).apply();
        this.value = str;
    }
}
