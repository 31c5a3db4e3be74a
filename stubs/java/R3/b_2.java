// Stand-in for Firebase Realtime Database's core.view.filter.NodeFilter.
package R3;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

public interface b_2 {
    /** getIndexedFilter. */
    b_2 b();

    /** filtersNodes. */
    boolean c();

    /** updatePriority. */
    IndexedNode d(IndexedNode node, Node priority);

    /** updateChild. */
    IndexedNode f(IndexedNode node, ChildKey name, Node child, Path affectedPath, a_2 source, L3.b_2 accumulator);

    /** updateFullNode. */
    IndexedNode q(IndexedNode oldNode, IndexedNode newNode, L3.b_2 accumulator);

    Index getIndex();
}
