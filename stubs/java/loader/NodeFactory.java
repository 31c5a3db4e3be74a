// Stand-in for Firebase Realtime Database's node factory, as MapsHelper's priority checks use it:
// a number, string or server-value map becomes its leaf node; null becomes the empty node.
package loader;

import java.util.Map;

import snapshot.DeferredNode;
import snapshot.DoubleNode;
import snapshot.LongNode;
import snapshot.Node;
import snapshot.NullPriority;
import snapshot.StringNode;

public final class NodeFactory {
    private NodeFactory() {
    }

    public static Node fromValue(Object value, Node priority) {
        if (value == null) {
            return NullPriority.INSTANCE;
        }
        if (value instanceof Double || value instanceof Float) {
            return new DoubleNode(((Number) value).doubleValue(), priority);
        }
        if (value instanceof Number) {
            return new LongNode(((Number) value).longValue(), priority);
        }
        if (value instanceof Map) {
            return new DeferredNode((Map<?, ?>) value, priority);
        }
        if (value instanceof String) {
            return new StringNode((String) value, priority);
        }
        throw new IllegalArgumentException("Invalid Firebase Database priority: " + value);
    }
}
