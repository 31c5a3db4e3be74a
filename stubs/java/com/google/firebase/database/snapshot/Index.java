// Stand-in for Firebase Realtime Database's snapshot.Index: the order in which children are sorted.
// KEY orders by child name; it is also the default order, as nothing here carries priorities.
package com.google.firebase.database.snapshot;

import java.util.Comparator;

public abstract class Index implements Comparator<NamedNode> {
    public static final Index KEY = new Index() {
        @Override
        public int compare(NamedNode x, NamedNode y) {
            return x.name.compareTo(y.name);
        }
    };
}
