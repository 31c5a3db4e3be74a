// Stand-in for Firebase Realtime Database's leaf node holding a long (snapshot.LongNode).
package com.google.firebase.database.snapshot;

public final class LongNode extends LeafNode {
    public final long longValue;

    public LongNode(long longValue, LeafNode priority) {
        super(priority);
        this.longValue = longValue;
    }
}
