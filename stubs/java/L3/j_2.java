// Stand-in for Firebase Realtime Database's core.SyncTree.ListenProvider: the data is held locally,
// there is no server listen to stop.
package L3;

public final class j_2 {
    /** stopListening. */
    public void b(Q3.h spec) {
    }
}
