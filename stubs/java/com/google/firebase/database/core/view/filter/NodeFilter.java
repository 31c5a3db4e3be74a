// Stand-in for Firebase Realtime Database's core.view.filter.NodeFilter.
package com.google.firebase.database.core.view.filter;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

public interface NodeFilter {
    NodeFilter getIndexedFilter();

    boolean filtersNodes();

    IndexedNode updatePriority(IndexedNode node, Node priority);

    IndexedNode updateChild(IndexedNode node, ChildKey name, Node child, Path affectedPath, CompleteChildSource source, ChildChangeAccumulator accumulator);

    IndexedNode updateFullNode(IndexedNode oldNode, IndexedNode newNode, ChildChangeAccumulator accumulator);

    Index getIndex();
}
