// Stand-in for the Maps SDK's ICreator proxy (the renderer's entry point, loaded by MapsHelper).
package mapbridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.measurement.x_2;

import parcels.ParcelUtil;

public class MapCreator extends x_2 {
    public MapCreator(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }

    /** ICreator code 2: a fragment delegate for the wrapped activity, or null. */
    public MapFragmentProxy newMapFragmentDelegate(IObjectWrapper activity) throws RemoteException {
        Parcel data = I();
        ParcelUtil.writeBinder(data, activity);
        Parcel reply = c(data, 2);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new MapFragmentProxy(binder);
    }
}
