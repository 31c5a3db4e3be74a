// Stand-in for Firebase Realtime Database's snapshot.LeafNode, as MapsHelper's priority checks and
// app.db.query.Query's start and end values use it: a value with an optional priority. Here it is
// also the base of EmptyNode, so it stands for the SDK's Node in those places (snapshot.Node is the
// live data tree, which holds no priorities).
package com.google.firebase.database.snapshot;

public abstract class LeafNode {
    public final LeafNode priority;

    protected LeafNode(LeafNode priority) {
        this.priority = priority;
    }

    public LeafNode getPriority() {
        return priority;
    }

    public boolean isEmpty() {
        return false;
    }
}
