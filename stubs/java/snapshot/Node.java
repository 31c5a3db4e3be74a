// Stand-in for Firebase Realtime Database's internal snapshot node, as MapsHelper's priority checks
// use it: a value with an optional priority.
package snapshot;

public abstract class Node {
    public final Node priority;

    protected Node(Node priority) {
        this.priority = priority;
    }

    public Node getPriority() {
        return priority;
    }

    public boolean isEmpty() {
        return false;
    }
}
