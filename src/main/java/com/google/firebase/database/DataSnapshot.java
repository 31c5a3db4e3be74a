package com.google.firebase.database;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.dortaro.ui.LatestReportsFragment;
import app.dortaro.ui.VolcanoMapFragment;
import app.igps.igpservicios.dortaro.VolcanoFirebase;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;

/**
 * Firebase Realtime Database's DataSnapshot, kept in the app's sources because the shrinker merged
 * the app's value listeners and an info window adapter into it. One class behind several roles,
 * told apart by kind:
 * <ul>
 * <li>a database snapshot (kind 0): the node read (target, an IndexedNode) and the reference it was
 * read at (argument, a DatabaseReference);</li>
 * <li>kind 6: the listener behind a single read; it removes itself from the query target, then
 * hands the snapshot to the listener argument;</li>
 * <li>kind 21: LatestReportsFragment r's volcano listener; it keeps the volcanoes by code in the
 * fragment's itemCache, then hands the map to the callback argument;</li>
 * <li>kind 23: VolcanoMapFragment r's volcano listener; it fills the fragment's volcanoes in the
 * query's order, then hands the list to the callback argument;</li>
 * <li>kind 1: the info window of the volcano marker, showing the name argument.</li>
 * </ul>
 */
public final class DataSnapshot implements ValueEventListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DataSnapshot(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public DataSnapshot(DatabaseReference ref, IndexedNode node) {
        this(0, node, ref);
    }

    public DataSnapshot(Context context, String name) {
        this(1, context, name);
    }

    /** getChildren. */
    public DataSnapshotChildren getChildren() {
        return new DataSnapshotChildren(((IndexedNode) target).sorted().iterator(), this);
    }

    /** getValue(Class). */
    public Object getValue(Class cls) {
        return CustomClassMapper.convertToCustomClass(((IndexedNode) target).node.getValue(), cls);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        switch (kind) {
            case 6:
                ((Query) target).removeEventListener(this);
                ((ValueEventListener) argument).onDataChange(snapshot);
                return;
            case 21: {
                LatestReportsFragment fragment = (LatestReportsFragment) target;
                fragment.itemCache.clear();
                for (java.util.Iterator i = snapshot.getChildren().iterator; i.hasNext(); ) {
                    VolcanoFirebase volcano = (VolcanoFirebase) CustomClassMapper.convertToCustomClass(((NamedNode) i.next()).node.getValue(), VolcanoFirebase.class);
                    fragment.itemCache.put(volcano.getCodigo(), volcano);
                }
                ((callbacks.ResultCallback) argument).onResult(fragment.itemCache);
                return;
            }
            default: {
                VolcanoMapFragment fragment = (VolcanoMapFragment) target;
                fragment.volcanoes.clear();
                for (java.util.Iterator i = snapshot.getChildren().iterator; i.hasNext(); ) {
                    fragment.volcanoes.add(CustomClassMapper.convertToCustomClass(((NamedNode) i.next()).node.getValue(), VolcanoFirebase.class));
                }
                ((callback.ResultCallback) argument).onDataLoaded(fragment.volcanoes);
            }
        }
    }

    /** Info window (kind 1): the default frame. */
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /** Info window contents (kind 1): the volcano name. */
    public View getInfoContents(Marker marker) {
        TextView text = new TextView((Context) target);
        text.setText((String) argument);
        return text;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        if (kind == 6) {
            ((ValueEventListener) argument).onCancelled(error);
        } else {
            Log.w("h", "Volcanoes not read: " + error);
        }
    }
}
