// Stand-in: the Maps SDK's GoogleMap.SnapshotReadyCallback under an app-style name.
package icons;

public interface SnapshotCallback extends map.fragment.SnapshotListener {
}
