// Stand-in for Firebase Realtime Database's leaf node holding a String (snapshot.StringNode).
package com.google.firebase.database.snapshot;

public final class StringNode extends LeafNode {
    public final String stringValue;

    public StringNode(String stringValue, LeafNode priority) {
        super(priority);
        this.stringValue = stringValue;
    }
}
