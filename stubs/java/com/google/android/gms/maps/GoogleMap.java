// Stand-in for the Maps SDK's GoogleMap. It keeps the camera, zoom limits, map type, markers and UI
// settings; markers, the loaded callback and snapshots go to the renderer's map delegate.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

import map.fragment.MapCallbackStub;
import parcels.ParcelUtil;
import support.MapDelegate;

public class GoogleMap {
    public static final float MIN_ZOOM = 2.0f;
    public static final float MAX_ZOOM = 21.0f;

    public final MapDelegate delegate;
    public final List<Marker> markers = new ArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public LatLng target = new LatLng(0.0, 0.0);
    public float zoom = MIN_ZOOM;
    public int mapType = 1; // MAP_TYPE_NORMAL
    public Object mapStyle;

    public GoogleMap(MapDelegate delegate) {
        this.delegate = delegate;
    }

    /** Removes every marker. */
    public final void clear() {
        markers.clear();
        call(delegate.I(), 14);
    }

    public final Marker addMarker(MarkerOptions options) {
        try {
            Parcel data = delegate.I();
            ParcelUtil.writeBinder(data, ObjectWrapper.wrap(options));
            Parcel reply = delegate.c(data, 11);
            m2.a_2 markerDelegate = new m2.a_2(reply.readStrongBinder());
            reply.recycle();
            Marker marker = new Marker(markerDelegate);
            markers.add(marker);
            return marker;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        zoom = Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), update.zoom));
    }

    /** The stand-in has no animation and lands at once; the code passes no callback (null). */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
    }

    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        Parcel data = delegate.I();
        ParcelUtil.writeBinder(data, callback == null ? null : new MapCallbackStub(callback));
        call(data, 42);
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public final float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public final float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    /** The renderer answers with a bitmap of the map's view. */
    public final void snapshot(SnapshotReadyCallback callback) {
        Parcel data = delegate.I();
        ParcelUtil.writeBinder(data, new MapCallbackStub(callback));
        ParcelUtil.writeBinder(data, null);
        call(data, 38);
    }

    /** A null style is the default style. */
    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    private void call(Parcel data, int code) {
        try {
            delegate.J(data, code);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /** Called when an animation ends or is cancelled; the code passes none. */
    public interface CancelableCallback {
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
