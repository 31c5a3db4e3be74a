// Stand-in for Firebase Realtime Database's snapshot.IndexedNode: a node (q) with the index (s) its
// children are read in, and the children sorted by it (r, computed when first needed).
package T3;

import java.util.ArrayList;
import java.util.List;

public final class m_2 {
    public final Node q;
    public final l_2 s;
    public List<q_2> r;

    public m_2(Node node, l_2 index, List<q_2> sorted) {
        this.q = node;
        this.s = index;
        this.r = sorted;
    }

    /** IndexedNode.from: the node in the default order. */
    public static m_2 d(Node node) {
        return new m_2(node, l_2.KEY, null);
    }

    /** updateChild. */
    public m_2 e(c_2 name, Node child) {
        return new m_2(q.withChild(name, child), s, null);
    }

    /** The children in index order. */
    public List<q_2> sorted() {
        if (r == null) {
            List<q_2> list = new ArrayList<>();
            for (q_2 child : q) list.add(child);
            list.sort(s);
            r = list;
        }
        return r;
    }
}
