// Stand-in for the Google Maps renderer's IMapFragmentDelegate: lifecycle codes are accepted,
// 4 creates the map's view, 10 saves no state, 12 hands the map to the ready callback on the main
// thread.
package com.google.android.gms.maps.internal;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.view.LayoutInflater;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

final class MapFragmentDelegateImpl extends stubs.BaseBinderStub {
    private final GoogleMapDelegateImpl map = new GoogleMapDelegateImpl();

    MapFragmentDelegateImpl() {
        super("com.google.android.gms.maps.internal.IMapFragmentDelegate", 0);
    }

    @Override
    public boolean dispatch(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 2: case 3: case 5: case 6: case 7: case 8: case 9: case 15: case 16:
                reply.writeNoException();
                return true;
            case 4:
                LayoutInflater inflater = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeStrongBinder(ObjectWrapper.wrap(map.createView(inflater.getContext())).asBinder());
                return true;
            // Returns no saved state, while the SDK's map fragment saves the map's state, such as
            // the camera, into the bundle.
            case 10:
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            case 12:
                IBinder callback = data.readStrongBinder();
                reply.writeNoException();
                new Handler(Looper.getMainLooper()).post(() -> GoogleMapDelegateImpl.call(callback,
                        "com.google.android.gms.maps.internal.IOnMapReadyCallback", 1, map));
                return true;
            default:
                return false;
        }
    }
}
