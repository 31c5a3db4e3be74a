// Stand-in for the Maps SDK's IMarkerDelegate.Stub.asInterface: the local marker delegate, or a proxy.
package parcels;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteObjectStub {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public static RemoteObject fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof RemoteObject ? (RemoteObject) local : new m2.a_2(binder);
    }
}
