// Stand-in for Firebase Realtime Database's snapshot.NamedNode: a child name with its node.
package com.google.firebase.database.snapshot;

public final class NamedNode {
    public final ChildKey name;
    public final Node node;

    public NamedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }
}
