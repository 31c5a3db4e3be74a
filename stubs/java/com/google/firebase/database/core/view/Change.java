// Stand-in for Firebase Realtime Database's core.view.Change. Types: 1 child removed, 2 child added,
// 3 child moved, 4 child changed, 5 value.
package com.google.firebase.database.core.view;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.IndexedNode;

public final class Change {
    public final int eventType;
    public final IndexedNode indexedNode;
    public final ChildKey childKey;
    public final ChildKey prevName;
    public final IndexedNode oldIndexedNode;

    public Change(int type, IndexedNode node, ChildKey childName, ChildKey prevName, IndexedNode oldNode) {
        this.eventType = type;
        this.indexedNode = node;
        this.childKey = childName;
        this.prevName = prevName;
        this.oldIndexedNode = oldNode;
    }
}
