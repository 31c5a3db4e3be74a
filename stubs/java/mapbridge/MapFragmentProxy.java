// Stand-in for the Maps SDK's IMapFragmentDelegate proxy: lifecycle codes go to the renderer's fragment.
package mapbridge;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

public class MapFragmentProxy extends x_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IMapFragmentDelegate";

    public MapFragmentProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
