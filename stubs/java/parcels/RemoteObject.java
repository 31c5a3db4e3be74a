// Stand-in for the Maps SDK's IMarkerDelegate interface (the marker as the renderer sees it).
package parcels;

import android.os.IInterface;

public interface RemoteObject extends IInterface {
}
