/*
 * A single class plays many unrelated roles, chosen by the kind number given at construction and
 * the object stored in value, which the interface methods read by casting it to the type their
 * role needs. The constructors fill value for a role, for example the cached settings file for
 * kind 3 or a wrapped ContentInfo for kind 17. Calling a method that belongs to another role fails
 * at that cast with a ClassCastException whenever value has a different type. Roles include
 * reading and versioned parsing of a Crashlytics settings file, wrapping and building ContentInfo,
 * a swipe-dismiss action, a database node filter that reports child changes to an accumulator,
 * tree visitors over writes and sync points, nested-scroll flings, an HTTP callback that delivers
 * a body string or null, window-inset handling, and database listeners that refill lists, map
 * markers and callbacks.
 */
package dispatch;

import D3.g_2;

import com.google.firebase.database.ChildEventListener;

import app.igps.igpservicios.R;
import app.igps.ui.CallbackHandler;

import earthquake.EarthquakeListFragment;
import earthquake.HomeMapFragment;

import com.google.firebase.database.core.CompoundWrite;
import com.google.firebase.database.core.ListenProvider;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.SyncPoint;
import com.google.firebase.database.core.SyncTree;

import N.N_2;
import N.e_2;
import androidx.core.view.DifferentialMotionFlingTarget;
import N.n0_2;
import N.o_2;
import N.r0_2;

import O.p_2;

import com.google.firebase.database.core.utilities.TreeVisitor;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import app.dortaro.ui.LatestReportsFragment;
import app.dortaro.ui.NotificationCallback;
import app.dortaro.ui.VolcanoDetailFragment;

import com.google.firebase.database.core.view.Change;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.core.view.filter.ChildChangeAccumulator;
import com.google.firebase.database.core.view.filter.CompleteChildSource;
import com.google.firebase.database.core.view.filter.NodeFilter;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;

import Z1.j_2;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import A.CoordinatorLayout;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.widget.NestedScrollView;

import app.igps.igpservicios.censis.EarthquakeFirebase;
import app.igps.igpservicios.censis.Sismo;
import app.igps.igpservicios.dortaro.VolcanoFirebase;
import app.igps.igpservicios.dortaro.models.CenvulNotificationSupport;
import app.igps.igpservicios.dortaro.models.Ravine;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import u2.A_2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DataSnapshotChildren;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

// One class serving many roles; "kind" selects the role and "value" holds the role's target object.
public class SettingsDispatcher implements o_2, p_2, G2.a_2, ChildEventListener, L1.b_2,
        TreeVisitor, N.c_2, e_2, Callback, DifferentialMotionFlingTarget, ValueEventListener, NodeFilter {

    /**
     * Static shared reference; volatile makes a write by one thread visible to later reads on
     * other threads.
     */
    public static volatile SettingsDispatcher instance;
    /**
     * Role selector, read by the int constructor, onNodeValue, onCancelled, toString and
     * onDataChange to pick a branch.
     */
    public final int kind;
    /**
     * Target of the current role; its expected type depends on how the instance was built, and it
     * is not final, so it can be replaced after construction.
     */
    public Object value;

    /**
     * Generic constructor: the caller pairs a kind with the object that kind's methods will cast
     * value to.
     */
    public SettingsDispatcher(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The flag is not stored, and value stays null until it is assigned elsewhere.
     */
    public SettingsDispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 18 gets an O.h bound to this instance, kind 9 gets a Handler on the main looper, so
     * anything posted to it runs on the UI thread, and every other kind gets an empty HashSet.
     */
    public SettingsDispatcher(int kind) {
        this.kind = kind;

        switch (kind) {
            case 18:
                value = new O.h(this);
                break;
            case 9:
                value = new Handler(Looper.getMainLooper());
                break;
            default:
                value = new HashSet();
                break;
        }

    }

    /**
     * Kind 3: value becomes the file com.crashlytics.settings.json inside the directory held in
     * fileStore.s, which readCachedSettings later opens.
     */
    public SettingsDispatcher(B3.e_2 fileStore) {
        kind = 3;
        value = new File((File) fileStore.s, "com.crashlytics.settings.json");
    }

    /**
     * Kind 17 wraps a ContentInfo that a, j, k, p and toString read back; a null info raises a
     * NullPointerException before value is set.
     */
    public SettingsDispatcher(ContentInfo info) {
        kind = 17;
        if (info == null) {
            throw null;
        } else {
            value = (ContentInfo) info;
        }
    }

    /**
     * Kind 16 stores what F2.a_2.f returns for the clip and source; build, n, setExtras and w cast
     * value to ContentInfo.Builder, so they work only when that result is one.
     */
    public SettingsDispatcher(ClipData clip, int source) {
        kind = 16;
        value = F2.a_2.f(clip, source);
    }

    private void handleChildAdded(DatabaseError entry) {
    }

    private void handleChildRemoved(DatabaseError entry) {
    }

    private void handleChildChanged(DatabaseError entry) {
    }

    // Throws if the list has any element.
    public static void ensureEmpty(List unhandled) {
        Iterator iterator = unhandled.iterator();
        if (iterator.hasNext()) {
            // An empty list returns normally; otherwise the thrown exception is whatever p0.a_2.i
            // builds from the iterator, which has not yet been advanced.
            throw p0.a_2.i(iterator);
        }
    }

    /**
     * Picks a transform from the settings_version field: 3 selects j_2(2), and any other number,
     * say 2, logs an error and falls back to W2.e_2(2). org.json's getInt throws JSONException
     * when the field is missing or not numeric, before any transform is chosen. The chosen
     * transform receives value cast to A_2 together with the whole JSON object.
     */
    public D3.d_2 parseSettings(JSONObject json) throws JSONException {
        int settingsVersion = json.getInt("settings_version");

        g_2 settingsJsonTransform;

        switch (settingsVersion) {
            case 3:
                settingsJsonTransform = new j_2(2);
                break;
            default:
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", null);
                settingsJsonTransform = new W2.e_2(2);
                break;
        }
        return settingsJsonTransform.k((A_2) value, json);
    }

    public boolean handleCommand(int viewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Returns the parsed contents of the file in value, or null when the file does not exist or
     * when reading or parsing throws; the exception is logged, not rethrown. fin stays null when
     * the file is absent, and the finally block hands it to v3.f_2.b in every case.
     */
    public JSONObject readCachedSettings() {
        FileInputStream fin = null;
        try {
            JSONObject settings = null;
            File settingsFile = null;

            // These messages appear only when their level is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
            }
            // value must be the File set by the kind-3 constructor; any other type throws here and
            // ends in the logged-failure path.
            settingsFile = (File) value;
            if (settingsFile.exists()) {
                fin = new FileInputStream(settingsFile);
                // The stream is turned into a string by v3.f_2.i and then parsed; malformed text
                // throws JSONException, which the catch below handles.
                String settingsStr = v3.f_2.i(fin);
                settings = new JSONObject(settingsStr);
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            }
            // Returning from inside try still runs the finally block, so the stream is handed off
            // for closing on success too.
            return settings;
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            v3.f_2.b(fin, "Error while closing settings cache file.");
        }
        return null;
    }

    @Override
    public ClipData a() {
        ContentInfo info = (ContentInfo) value;
        return info.getClip();
    }

    @Override
    public SettingsDispatcher getIndexedFilter() {
        return this;
    }

    @Override
    public N.f_2 build() {
        ContentInfo build
                = ((ContentInfo.Builder) value).build();
        N.f_2 result = new N.f_2(new SettingsDispatcher(build));
        return result;
    }

    @Override
    public boolean filtersNodes() {
        return false;
    }

    @Override
    public IndexedNode updatePriority(IndexedNode node, Node child) {
        // An empty snapshot is returned unchanged. Otherwise, the new snapshot keeps the same
        // index and the same indexed children.
        if (node.node.isEmpty()) {
            return node;
        } else {
            IndexedNode mSnap = new IndexedNode(node.node.updatePriority(child), node.index, node.indexed);
            return mSnap;
        }
    }

    @Override
    public boolean e(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) value;
        if (behavior.canSwipeDismissView(view)) {
            boolean untransformedEndSwipe;
            WeakHashMap weakHashMap = N_2.a;
            // Layout direction 1 is right-to-left in the Android View API.
            untransformedEndSwipe = view.getLayoutDirection() == 1;
            int swipeDirection = com.google.android.material.behavior.SwipeDismissAccess.swipeDirection(behavior);
            // Swipe direction 0 in a right-to-left layout, or direction 1 in a left-to-right one,
            // gives a negative offset; every other pair gives a positive one. Example: width 300,
            // direction 1 and a left-to-right layout give an offset of -300.
            boolean towardsStart = swipeDirection == 0 && untransformedEndSwipe
                    || swipeDirection == 1 && !untransformedEndSwipe;
            int offset = towardsStart ? -view.getWidth() : view.getWidth();
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0F);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public IndexedNode updateChild(IndexedNode oldSnap, ChildKey childKey, Node newChild,
                    Path affectedPath, CompleteChildSource source,
                    ChildChangeAccumulator accumulator) {
        Index index = (Index) value;
        Utilities.hardAssert("The index must match the filter", oldSnap.index == index);
        Node oldChild = oldSnap.node.getImmediateChild(childKey);
        Node snapshotNode = oldChild.getChild(affectedPath);
        // Work happens only when the child differs at affectedPath or switches between empty and
        // non-empty; otherwise oldSnap is returned as is and nothing is recorded.
        if (!snapshotNode.equals(newChild.getChild(affectedPath)) || oldChild.isEmpty() != newChild.isEmpty()) {
            // A null accumulator skips change tracking, but the snapshot is still updated below.
            // Removing an existing child records type 1 with the old child, an add records type 2
            // with the new child, and a replacement records type 4 with the new child first and
            // the old child last.
            if (accumulator != null) {
                if (newChild.isEmpty()) {
                    if (oldSnap.node.hasChild(childKey)) {
                        IndexedNode snap
                                = IndexedNode.from(oldChild);
                        accumulator.trackChildChange(new Change(1, snap, childKey, null, null));
                    } else {
                        // Removing a child that never existed is accepted only when the old node
                        // is a leaf.
                        Utilities.hardAssert("A child remove without an old child only makes sense on a leaf node", oldSnap.node.isLeafNode());
                    }
                } else if (oldChild.isEmpty()) {
                    IndexedNode snap = IndexedNode.from(newChild);
                    accumulator.trackChildChange(new Change(2, snap, childKey, null, null));
                } else {
                    IndexedNode newSnap = IndexedNode.from(newChild);
                    IndexedNode oldSnap1 = IndexedNode.from(oldChild);
                    accumulator.trackChildChange(new Change(4, newSnap, childKey, null, oldSnap1));
                }
            }
            // Removing from a leaf returns oldSnap unchanged; every other case writes newChild
            // under childKey through IndexedNode.updateChild.
            if (oldSnap.node.isLeafNode() && newChild.isEmpty()) {
                return oldSnap;
            } else {
                IndexedNode newSnap = oldSnap.updateChild(childKey, newChild);
                return newSnap;
            }
        } else {
            return oldSnap;
        }
    }

    @Override
    public boolean startDifferentialMotionFling(float delta) {
        if (delta == 0f) {
            return false;
        }
        stopDifferentialMotionFling();
        ((NestedScrollView) value).fling((int) delta);
        return true;
    }

    @Override
    public Object get() {
        K1.d_2 result = new K1.d_2(
                (Context)
                        ((L1.c_2) value).q,
                new d4.f_2(8), new j_2(8));
        return result;
    }

    @Override
    public Index getIndex() {
        return (Index) value;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot) {
        VolcanoDetailFragment.onLatestReport((VolcanoDetailFragment) value, snapshot);
    }

    @Override
    public Object onNodeValue(
            Path path, Object nodeValue, Object accum) {
        // Kind 13 resolves path against the stored Path before adding the write to accum. Every
        // other kind treats value as a SyncTree.
        switch (kind) {
            case 13:
                Node snapshot = (Node) nodeValue;
                CompoundWrite write = (CompoundWrite) accum;
                // The child path is joined under the stored Path before the node is added, so
                // stored /a and path b/c place the node at /a/b/c; the write returned by addWrite
                // is this call's result.
                return write.addWrite(((Path) value).child(path), snapshot);
            default:
                SyncPoint syncPoint = (SyncPoint) nodeValue;
                Void object = (Void) accum;
                SyncTree tree = (SyncTree) value;
                ListenProvider listenProvider = tree.listenProvider;
                // When path is not empty and syncPoint.hasCompleteView(), listening stops only for the
                // complete view's query; otherwise it stops for each of syncPoint.getQueryViews().
                // Null is returned either way.
                if (!path.isEmpty() && syncPoint.hasCompleteView()) {
                    QuerySpec query = syncPoint.getCompleteView().query;
                    QuerySpec listenQuery = SyncTree.queryForListening(query);
                    tree.tagForQuery(query);
                    listenProvider.stopListening(listenQuery);
                } else {
                    ArrayList<com.google.firebase.database.core.view.View> views = syncPoint.getQueryViews();
                    for (com.google.firebase.database.core.view.View view : views) {
                        QuerySpec listenQuery = SyncTree.queryForListening(view.query);
                        tree.tagForQuery(view.query);
                        listenProvider.stopListening(listenQuery);
                    }
                }
                return null;
        }

    }

    @Override
    public int j() {
        ContentInfo info = (ContentInfo) value;
        return info.getFlags();
    }

    @Override
    public ContentInfo k() {
        return (ContentInfo) value;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        switch (kind) {
            case 10:
            case 11:
                break;
            case 24:
                ((CallbackHandler) value).onResult(null);
                break;
            case 25:
                ((NotificationCallback) value).onResult(null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) throws IOException {
        callback.ResponseCallback callback = (callback.ResponseCallback) value;
        int responseCode = response.code();
        Log.i("b", "Http response code: " + responseCode);
        ResponseBody body = response.body();
        try {
            if (200 > responseCode || responseCode >= 300) {
                Log.w("b", "Http onResponse: " + responseCode);
                callback.onResponse(null);
                response.close();
                return;
            }
            // A successful response must carry a body; a null one throws NullPointerException,
            // which the outer catch rethrows.
            Objects.requireNonNull(body);
            okio.BufferedSource source = body.source();
            String result;
            try {
                MediaType contentType = body.contentType();
                Charset charset;
                // With no content type, or no charset in it, the body is decoded as UTF-8.
                if (contentType == null || (charset = contentType.charset(kotlin.text.Charsets.UTF_8)) == null) {
                    charset = kotlin.text.Charsets.UTF_8;
                }
                // readBomAsCharset lets a byte order mark at the start of the body override the
                // chosen charset before the text is read.
                result = source.readString(okhttp3.internal.Util.readBomAsCharset(source, charset));
            } catch (Throwable readError) {
                // A read failure closes the source, keeps the original error, and rethrows it.
                kotlin.io.CloseableKt.closeFinally(source, readError);
                throw readError;
            }
            // The source is closed before the callback runs, so the callback receives only the
            // finished string.
            source.close();
            callback.onResponse(result);
        } catch (Throwable error) {
            if (body != null) {
                try {
                    body.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }
            throw error;
        }
        // On the success path the body is closed after the callback returns.
        body.close();
    }

    @Override
    public void n(Uri uri) {
        // Passes the URI to the ContentInfo.Builder in value through F2.a_2.k.
        F2.a_2.k((ContentInfo.Builder) value, uri);
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot) {
        VolcanoDetailFragment.onLatestReport((VolcanoDetailFragment) value, snapshot);
    }

    @Override
    public int p() {
        ContentInfo info = (ContentInfo) value;
        return info.getSource();
    }

    @Override
    public IndexedNode updateFullNode(IndexedNode snap1, IndexedNode snap2,
                    ChildChangeAccumulator accumulator) {
        Index index = (Index) value;
        Utilities.hardAssert("Can't use IndexedNode that doesn't have filter's index", snap2.index == index);
        Node leftChildren = snap2.node;
        if (accumulator != null) {
            Node oldLeftSnap = snap1.node;
            Iterator oldIterator = oldLeftSnap.iterator();
            while (oldIterator.hasNext()) {
                NamedNode childWithBytes = (NamedNode) oldIterator.next();
                if (!leftChildren.hasChild(childWithBytes.name)) {
                    ChildKey name = childWithBytes.name;
                    IndexedNode snap = IndexedNode.from(childWithBytes.node);
                    accumulator.trackChildChange(new Change(1, snap, name, null, null));
                }
            }
            // A leaf has no children to iterate, so only the removals above are recorded for it.
            if (!leftChildren.isLeafNode()) {
                Iterator newIterator = leftChildren.iterator();
                while (newIterator.hasNext()) {
                    NamedNode curChild = (NamedNode) newIterator.next();
                    ChildKey name = curChild.name;
                    Node curRightChild = curChild.node;
                    if (oldLeftSnap.hasChild(name)) {
                        Node curLeftChild = oldLeftSnap.getImmediateChild(name);
                        if (!curLeftChild.equals(curRightChild)) {
                            IndexedNode oldSnap = IndexedNode.from(curRightChild);
                            IndexedNode newSnap = IndexedNode.from(curLeftChild);
                            accumulator.trackChildChange(new Change(4, oldSnap, name, null, newSnap));
                        }
                    } else {
                        IndexedNode newSnap = IndexedNode.from(curRightChild);
                        accumulator.trackChildChange(new Change(2, newSnap, name, null, null));
                    }
                }
            }
        }
        return snap2;
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        ((callback.ResponseCallback) value).onResponse(null);
        Log.e("b", "Http onFailure: " + e.getMessage());

    }

    @Override
    public r0_2 s(View v, final r0_2 insets) {
        n0_2 type = insets.a;
        CoordinatorLayout ctl = (CoordinatorLayout) value;
        if (Objects.equals(ctl.D, insets)) {
            return insets;
        } else {
            ctl.D = insets;
            int inset = insets.d();
            // E records whether insets.d() is positive; when E is false and there is no
            // background, the layout is told it draws nothing.
            ctl.E = inset > 0;
            boolean willNotDraw = !ctl.E && ctl.getBackground() == null;
            ctl.setWillNotDraw(willNotDraw);

            if (!type.m()) {
                int childCount = ctl.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View child = ctl.getChildAt(i);
                    WeakHashMap weakHashMap = N_2.a;
                    if (child.getFitsSystemWindows()) {
                        A.f_2 lp = (A.f_2) child.getLayoutParams();
                        if (lp.a != null && type.m()) {
                            break;
                        }
                    }
                }
            }

            // Any change to the stored insets asks for a new layout pass.
            ctl.requestLayout();
            return insets;
        }
    }

    @Override
    public void setExtras(Bundle extras) {
        // Passes the extras to the ContentInfo.Builder in value through F2.a_2.l.
        F2.a_2.l((ContentInfo.Builder) value, extras);
    }

    @Override
    public float getScaledScrollFactor() {
        // The NestedScrollView's vertical scroll factor with its sign flipped.
        return -androidx.core.widget.NestedScrollViewAccess.verticalScrollFactor((NestedScrollView) value);
    }

    @Override
    public String toString() {
        String result;
        switch (kind) {
            case 17:
                result = "ContentInfoCompat{" + (ContentInfo) value + "}";
                break;
            default:
                result = super.toString();
                break;
        }
        return result;
    }

    @Override
    public void stopDifferentialMotionFling() {
        // Stops any fling on the NestedScrollView in value; startDifferentialMotionFling calls
        // this before each new fling.
        androidx.core.widget.NestedScrollViewAccess.stopFling((NestedScrollView) value);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Each kind reads the snapshot into the fragment or callback held in value.
        switch (kind) {
            // The list is refilled from the snapshot, and the adapter is set again after
            // the loop.
            case 10: {
                EarthquakeListFragment activity = (EarthquakeListFragment) value;
                // Clearing first means each snapshot replaces the list instead of being appended
                // to it.
                activity.earthquakes.clear();
                DataSnapshotChildren children = snapshot.getChildren();
                Iterator iterator = children.iterator;
                while (iterator.hasNext()) {
                    NamedNode child = (NamedNode) iterator.next();
                    ((DatabaseReference) children.snapshot.argument).child(child.name.key);
                    IndexedNode childSnapshot = IndexedNode.from(child.node);
                    // Each child's raw value is mapped onto Sismo and added in iteration order.
                    Sismo sismo = (Sismo) CustomClassMapper.convertToCustomClass(childSnapshot.node.getValue(), Sismo.class);
                    activity.earthquakes.add(sismo);
                }
                activity.recyclerView.setAdapter(activity.adapter);
                activity.loadingBar.setVisibility(View.GONE);
                return;
            }
            case 11: {
                DataSnapshotChildren children = snapshot.getChildren();
                HomeMapFragment activity1 = (HomeMapFragment) value;
                // Old markers are removed so each snapshot redraws the map from scratch.
                activity1.map.clear();
                // max is the index of the last child: with 5 children it is 4, and the child
                // reached at position 4 gets the default marker.
                int max = (int) (long) ((IndexedNode) snapshot.target).node.getChildCount() - 1;
                Iterator iterator = children.iterator;
                // position counts only children that convert to a non-null object, including those
                // later skipped because of their depth.
                int position = 0;
                while (iterator.hasNext()) {
                    NamedNode child = (NamedNode) iterator.next();
                    ((DatabaseReference) children.snapshot.argument).child(child.name.key);
                    IndexedNode childSnapshot = IndexedNode.from(child.node);
                    EarthquakeFirebase sismo1 = (EarthquakeFirebase) CustomClassMapper.convertToCustomClass(
                            childSnapshot.node.getValue(), EarthquakeFirebase.class);
                    if (sismo1 != null) {
                        boolean isLast = position == max;
                        double prof = 0d;
                        try {
                            // Text that does not parse leaves the depth, latitude or longitude at
                            // 0.
                            prof = Double.parseDouble(sismo1.getProfundidad());
                        } catch (NumberFormatException ignored) {
                        }
                        double lat = 0d;
                        try {
                            lat = Double.parseDouble(sismo1.getLat());
                        } catch (NumberFormatException ignored) {
                        }
                        double lon = 0d;
                        try {
                            lon = Double.parseDouble(sismo1.getLon());
                        } catch (NumberFormatException ignored) {
                        }
                        // Only positive depths get a marker, so a depth of 0, or one that did not
                        // parse, adds nothing.
                        if (prof > 0) {
                            BitmapDescriptor bitmapDescriptor;
                            // The last child always uses the default icon; the rest are bucketed
                            // by depth: up to 60, up to 350, and deeper. Example: depth 120 on a
                            // child that is not last falls in the second bucket and gets
                            // home_marker_more_45.
                            if (isLast) {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.home_marker_default);
                            } else if (prof <= 60d) {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.home_marker_less_45);
                            } else if (prof <= 350d) {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.home_marker_more_45);
                            } else {
                                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.home_marker_more_6);
                            }

                            // Finds a token of four digits, a dash and four digits at the end of
                            // the trimmed report, so a report ending in 1234-0567 gets that token
                            // as its title; with no match the title stays empty.
                            Pattern p = Pattern.compile("\\b\\d{4}-\\d{4}\\b$");
                            Matcher m = p.matcher(sismo1.getReporte().trim());
                            String ref = "";
                            if (m.find()) {
                                ref = m.group();
                            }
                            // The depth text is used as given, so a depth of 35 makes the snippet
                            // end in " | P:35km".
                            String snippet = sismo1.getFechautc() + " | P:" + sismo1.getProfundidad() + "km";
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position = new LatLng(lat, lon);
                            markerOptions.title = (ref);
                            markerOptions.snippet = (snippet);
                            markerOptions.icon = (bitmapDescriptor);
                            // Anchor 0.5, 0.5 centers the icon on the position.
                            markerOptions.anchorU = (0.5f);
                            markerOptions.anchorV = (0.5f);
                            Marker marker = activity1.map.addMarker(markerOptions);
                            if (marker != null)
                                marker.showInfoWindow();
                        }
                        position++;
                    }
                }
                activity1.loadingBar.setVisibility(View.INVISIBLE);
                return;
            }
            case 24:
                // An empty snapshot triggers no callback here. The error path in onCancelled passes
                // null instead.
                if (!((IndexedNode) snapshot.target).node.isEmpty()) {
                    VolcanoFirebase volcano = (VolcanoFirebase) snapshot.getValue(VolcanoFirebase.class);
                    ((CallbackHandler) value).onResult(volcano);
                }
                return;
            case 25:
                // Same rule as kind 24: an empty snapshot sends nothing, and a non-empty one is
                // mapped onto Ravine.
                if (!((IndexedNode) snapshot.target).node.isEmpty()) {
                    Ravine ravine = (Ravine) snapshot.getValue(Ravine.class);
                    ((NotificationCallback) value).onResult(ravine);
                }
                return;
            default: {
                // Default kind: an empty snapshot leaves the reports, adapter and loading bar
                // untouched.
                LatestReportsFragment activity3 = (LatestReportsFragment) value;
                if (!((IndexedNode) snapshot.target).node.isEmpty()) {
                    activity3.reports.clear();
                    DataSnapshotChildren children = snapshot.getChildren();
                    Iterator iterator = children.iterator;
                    while (iterator.hasNext()) {
                        NamedNode child = (NamedNode) iterator.next();
                        ((DatabaseReference) children.snapshot.argument).child(child.name.key);
                        IndexedNode childSnapshot = IndexedNode.from(child.node);
                        CenvulNotificationSupport report =
                                (CenvulNotificationSupport) CustomClassMapper.convertToCustomClass(childSnapshot.node.getValue(),
                                        CenvulNotificationSupport.class);
                        // Children that convert to null are skipped; the others are stored as
                        // their getCenvulNotificationFromMe() result.
                        if (report != null)
                            activity3.reports.add(report.getCenvulNotificationFromMe());
                    }

                    // Setting the adapter again after the loop shows the refilled reports.
                    activity3.reportsList.setAdapter(activity3.reportsAdapter);
                    activity3.loadingBar.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    @Override
    public void w(int flags) {
        F2.a_2.j((ContentInfo.Builder) value, flags);
    }

    /**
     * Returns null for every index, as getFallbackItem does.
     */
    public AccessibilityNodeInfoCompat getDefaultItem(int index) {
        return null;
    }

    public AccessibilityNodeInfoCompat getFallbackItem(int index) {
        return null;
    }

}
