// Stand-in for the Maps SDK's GoogleMap (obfuscated name; mapview.MapController is the same map
// under app-style names). It keeps the camera, zoom limits, map type, markers and UI settings;
// markers, info windows, the loaded callback and snapshots go to the renderer's map delegate r_3.
package m5;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import errors.RemoteWrapperException;
import map.fragment.MapCallbackStub;
import map.fragment.SnapshotListener;
import parcels.ParcelUtil;

public class c_2 {
    public static final float MIN_ZOOM = 2.0f;
    public static final float MAX_ZOOM = 21.0f;

    public final support.MapDelegate r_3;
    /** The same delegate under MapController's name. */
    public final support.MapDelegate delegate;
    public final List<Marker> markers = new ArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public LatLng target = new LatLng(0.0, 0.0);
    public float zoom = MIN_ZOOM;
    public int mapType = 1; // MAP_TYPE_NORMAL
    public Object mapStyle;

    public c_2(support.MapDelegate delegate) {
        this.r_3 = delegate;
        this.delegate = delegate;
    }

    /** clear(): removes every marker. */
    public final void i() {
        markers.clear();
        call(r_3.I(), 14);
    }

    public final Marker addMarker(MarkerOptions options) {
        try {
            Parcel data = r_3.I();
            ParcelUtil.writeBinder(data, ObjectWrapper.wrap(options));
            Parcel reply = r_3.c(data, 11);
            m2.a_2 markerDelegate = new m2.a_2(reply.readStrongBinder());
            reply.recycle();
            Marker marker = new Marker(markerDelegate);
            markers.add(marker);
            return marker;
        } catch (RemoteException e) {
            throw new RemoteWrapperException(e);
        }
    }

    /** moveCamera(update). */
    public final void D(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        zoom = Math.max(x(), Math.min(w(), update.zoom));
    }

    /** animateCamera(update, durationMs, null): the stand-in has no animation and lands at once. */
    public final void h(CameraUpdate update, int durationMs) {
        D(update);
    }

    /** animateCamera(update). */
    public final void e(CameraUpdate update) {
        D(update);
    }

    /** getUiSettings(). */
    public final UiSettings A() {
        return uiSettings;
    }

    /** setOnMapLoadedCallback(callback). */
    public final void T(p2.b_2 callback) {
        Parcel data = r_3.I();
        ParcelUtil.writeBinder(data, callback == null ? null : new MapCallbackStub(callback));
        call(data, 42);
    }

    /** setMapType(type). */
    public final void S(int type) {
        mapType = type;
    }

    /** getCameraPosition(). */
    public final CameraPosition u() {
        return new CameraPosition(target, zoom);
    }

    /** getMaxZoomLevel(). */
    public final float w() {
        return MAX_ZOOM;
    }

    /** getMinZoomLevel(). */
    public final float x() {
        return MIN_ZOOM;
    }

    /** snapshot(callback): the renderer answers with a bitmap of the map's view. */
    public final void V(SnapshotListener callback) {
        Parcel data = r_3.I();
        ParcelUtil.writeBinder(data, new MapCallbackStub(callback));
        ParcelUtil.writeBinder(data, null);
        call(data, 38);
    }

    /** setMapStyle(style): null is the default style. */
    public final boolean setMapStyle(Object style) {
        mapStyle = style;
        return true;
    }

    public final void moveCamera(CameraUpdate update) {
        D(update);
    }

    public final void animateCamera(CameraUpdate update, int durationMs) {
        h(update, durationMs);
    }

    public final UiSettings getSettings() {
        return A();
    }

    public final void setMapType(int type) {
        S(type);
    }

    public final void snapshot(SnapshotListener callback) {
        V(callback);
    }

    private void call(Parcel data, int code) {
        try {
            r_3.J(data, code);
        } catch (RemoteException e) {
            throw new RemoteWrapperException(e);
        }
    }

    // R8 merged a second role into this name: Analytics measurement's trigger-URI registration
    // callback (s the registrar, r_3 the URI record, H the failure, W the success bookkeeping).
    public Object s;
    public Throwable registrationFailure;
    public boolean registered;

    public final void H(Throwable failure) {
        registrationFailure = failure;
    }

    public final void W() {
        registered = true;
    }
}
