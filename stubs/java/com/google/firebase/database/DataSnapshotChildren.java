// Stand-in for the Iterable that Firebase Realtime Database's DataSnapshot.getChildren returns (an
// unnamed class in the SDK): the children (iterator, snapshot.NamedNode in the query's order) of a
// snapshot.
package com.google.firebase.database;

import java.util.Iterator;

public final class DataSnapshotChildren {
    public final Iterator iterator;
    public final DataSnapshot snapshot;

    public DataSnapshotChildren(Iterator children, DataSnapshot snapshot) {
        this.iterator = children;
        this.snapshot = snapshot;
    }
}
