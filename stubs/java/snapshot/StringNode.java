// Stand-in for Firebase Realtime Database's leaf node holding a String.
package snapshot;

public final class StringNode extends Node {
    public final String stringValue;

    public StringNode(String stringValue, Node priority) {
        super(priority);
        this.stringValue = stringValue;
    }
}
