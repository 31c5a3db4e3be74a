// Stand-in for Firebase Realtime Database's core.view.filter.NodeFilter.CompleteChildSource.
package R3;

public interface a_2 {
}
