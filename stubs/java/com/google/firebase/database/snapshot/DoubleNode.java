// Stand-in for Firebase Realtime Database's leaf node holding a double (snapshot.DoubleNode).
package com.google.firebase.database.snapshot;

public final class DoubleNode extends LeafNode {
    public final double doubleValue;

    public DoubleNode(double doubleValue, LeafNode priority) {
        super(priority);
        this.doubleValue = doubleValue;
    }
}
