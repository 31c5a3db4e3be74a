// Stand-in for the Maps SDK's GoogleMap.SnapshotReadyCallback.
package map.fragment;

import android.graphics.Bitmap;

public interface SnapshotListener {
    void onSnapshotReady(Bitmap snapshot);
}
