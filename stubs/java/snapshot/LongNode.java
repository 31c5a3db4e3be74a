// Stand-in for Firebase Realtime Database's leaf node holding a long.
package snapshot;

public final class LongNode extends Node {
    public final long longValue;

    public LongNode(long longValue, Node priority) {
        super(priority);
        this.longValue = longValue;
    }
}
