// Stand-in for the Google Maps renderer's IGoogleMapDelegate: it holds the map's view, markers,
// info window adapter and indoor flag, and answers 11 add marker, 14 clear, 18 indoor enabled,
// 33 info window adapter, 38 snapshot, 42 map-loaded callback.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

final class GoogleMapDelegateImpl extends stubs.BaseBinderStub {
    final List<MarkerDelegateImpl> markers = new ArrayList<>();
    FrameLayout view;
    View infoWindow;
    IBinder infoWindowAdapter;
    boolean indoorEnabled;

    GoogleMapDelegateImpl() {
        super("com.google.android.gms.maps.internal.IGoogleMapDelegate", 0);
    }

    FrameLayout createView(Context context) {
        view = new FrameLayout(context);
        return view;
    }

    @Override
    public boolean dispatch(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 11:
                MarkerOptions options = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                MarkerDelegateImpl marker = new MarkerDelegateImpl(this, options);
                markers.add(marker);
                reply.writeNoException();
                reply.writeStrongBinder(marker);
                return true;
            case 14:
                markers.clear();
                showInfoWindow(null);
                reply.writeNoException();
                return true;
            case 18:
                indoorEnabled = data.readInt() != 0;
                reply.writeNoException();
                return true;
            case 33:
                infoWindowAdapter = data.readStrongBinder();
                reply.writeNoException();
                return true;
            case 38: {
                IBinder callback = data.readStrongBinder();
                reply.writeNoException();
                post(() -> call(callback, "com.google.android.gms.maps.internal.ISnapshotReadyCallback", 2,
                        ObjectWrapper.wrap(snapshot())));
                return true;
            }
            case 42: {
                IBinder callback = data.readStrongBinder();
                reply.writeNoException();
                // Fires on the next main-loop turn, since there are no tiles to wait for; the SDK
                // fires it only once the map has finished rendering.
                if (callback != null) {
                    post(() -> call(callback, "com.google.android.gms.maps.internal.IOnMapLoadedCallback", 1, null));
                }
                return true;
            }
            default:
                return false;
        }
    }

    /** Draws the map's view as it stands, at least 1x1. */
    Bitmap snapshot() {
        // Draws only this FrameLayout and the info window it holds, with no tiles or markers,
        // unlike the Maps SDK, whose snapshot shows the rendered map.
        int width = view == null ? 1 : Math.max(1, view.getWidth());
        int height = view == null ? 1 : Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (view != null) {
            view.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /**
     * Shows the marker's info window in the map view, replacing the previous one: the adapter's
     * window or contents, else title and snippet. A null marker only removes it.
     */
    void showInfoWindow(MarkerDelegateImpl marker) {
        if (view == null) {
            return;
        }
        if (infoWindow != null) {
            view.removeView(infoWindow);
            infoWindow = null;
        }
        if (marker == null) {
            return;
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = askAdapter(1, marker);
            if (window == null) {
                // Contents from the adapter are shown bare, not inside the default window frame
                // the SDK puts them in.
                window = askAdapter(2, marker);
            }
        }
        if (window == null) {
            TextView text = new TextView(view.getContext());
            text.setText(marker.snippet == null ? marker.title : marker.title + "\n" + marker.snippet);
            window = text;
        }
        infoWindow = window;
        view.addView(window);
    }

    private View askAdapter(int code, MarkerDelegateImpl marker) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
            data.writeStrongBinder(marker);
            infoWindowAdapter.transact(code, data, reply, 0);
            reply.readException();
            return ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(reply.readStrongBinder()));
        } catch (RemoteException e) {
            return null;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Calls code on a client callback with one binder argument (or none when null). */
    static void call(IBinder callback, String descriptor, int code, IInterface argument) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            if (argument != null) {
                data.writeStrongBinder(argument.asBinder());
            }
            callback.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
