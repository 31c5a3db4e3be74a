// Stand-in for Firebase Realtime Database's leaf node holding a server value resolved later
// (snapshot.DeferredValueNode).
package com.google.firebase.database.snapshot;

import java.util.Map;

public final class DeferredValueNode extends LeafNode {
    public final Map<?, ?> value;

    public DeferredValueNode(Map<?, ?> value, LeafNode priority) {
        super(priority);
        this.value = value;
    }
}
