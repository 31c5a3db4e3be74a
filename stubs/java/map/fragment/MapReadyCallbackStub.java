// Stand-in for the Maps SDK's IOnMapReadyCallback stub: the renderer calls code 1 with its map
// delegate, and the app's callback gets the map built on it. variant 0 serves MapFragment, 1
// SupportMapFragment.
package map.fragment;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyCallbackStub extends stubs.BaseBinderStub {
    public final OnMapReadyCallback callback;
    public final int variant;

    public MapReadyCallbackStub(OnMapReadyCallback callback, int variant) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 2);
        this.callback = callback;
        this.variant = variant;
    }

    @Override
    public boolean dispatch(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        IBinder delegate = data.readStrongBinder();
        parcels.ParcelUtil.finishReading(data);
        callback.onMapReady(new GoogleMap(new support.MapDelegate(delegate)));
        reply.writeNoException();
        return true;
    }
}
