// Stand-in for Firebase Realtime Database's leaf node holding a double.
package snapshot;

public final class DoubleNode extends Node {
    public final double doubleValue;

    public DoubleNode(double doubleValue, Node priority) {
        super(priority);
        this.doubleValue = doubleValue;
    }
}
