// Stand-in for Firebase Realtime Database's snapshot.NodeUtilities, as MapsHelper's priority checks
// use it: a number, string or server-value map becomes its leaf node; null becomes the empty node.
package com.google.firebase.database.snapshot;

import java.util.Map;

public final class NodeUtilities {
    private NodeUtilities() {
    }

    public static LeafNode fromValue(Object value, LeafNode priority) {
        if (value == null) {
            return EmptyNode.INSTANCE;
        }
        if (value instanceof Double || value instanceof Float) {
            return new DoubleNode(((Number) value).doubleValue(), priority);
        }
        if (value instanceof Number) {
            return new LongNode(((Number) value).longValue(), priority);
        }
        if (value instanceof Map) {
            return new DeferredValueNode((Map<?, ?>) value, priority);
        }
        if (value instanceof String) {
            return new StringNode((String) value, priority);
        }
        throw new IllegalArgumentException("Invalid Firebase Database priority: " + value);
    }
}
