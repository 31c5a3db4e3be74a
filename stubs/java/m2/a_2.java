// Stand-in for the Maps SDK's IMarkerDelegate proxy (obfuscated name): codes go to the renderer's marker.
package m2;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

import parcels.RemoteObject;
import parcels.RemoteObjectStub;

public class a_2 extends x_2 implements RemoteObject {
    public a_2(IBinder remote) {
        super(remote, RemoteObjectStub.DESCRIPTOR);
    }
}
