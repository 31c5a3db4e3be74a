// Stand-in for the Maps SDK's IGoogleMapDelegate proxy: map calls go to the renderer's map.
package support;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

public class MapDelegate extends x_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    public MapDelegate(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
