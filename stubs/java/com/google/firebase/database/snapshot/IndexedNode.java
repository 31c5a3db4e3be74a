// Stand-in for Firebase Realtime Database's snapshot.IndexedNode: a node with the index its
// children are read in, and the children sorted by it (indexed, computed when first needed).
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.List;

public final class IndexedNode {
    public final Node node;
    public final Index index;
    public List<NamedNode> indexed;

    public IndexedNode(Node node, Index index, List<NamedNode> sorted) {
        this.node = node;
        this.index = index;
        this.indexed = sorted;
    }

    /** The node in the default order. */
    public static IndexedNode from(Node node) {
        return new IndexedNode(node, Index.KEY, null);
    }

    public IndexedNode updateChild(ChildKey name, Node child) {
        return new IndexedNode(node.withChild(name, child), index, null);
    }

    /** The children in index order. */
    public List<NamedNode> sorted() {
        if (indexed == null) {
            List<NamedNode> list = new ArrayList<>();
            for (NamedNode child : node) list.add(child);
            list.sort(index);
            indexed = list;
        }
        return indexed;
    }
}
