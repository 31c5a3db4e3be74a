// Stand-in for Firebase Realtime Database's snapshot.EmptyNode, used as "no priority".
package com.google.firebase.database.snapshot;

public final class EmptyNode extends LeafNode {
    public static final EmptyNode INSTANCE = new EmptyNode();

    private EmptyNode() {
        super(null);
    }

    @Override
    public LeafNode getPriority() {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
