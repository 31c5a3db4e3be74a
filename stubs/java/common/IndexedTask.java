// Stand-in for an R8-merged library runnable; kind 3 is Firebase Realtime Database's
// keepSynced(true) for a query: the stand-in database holds its whole tree, so nothing is fetched.
package common;

public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
