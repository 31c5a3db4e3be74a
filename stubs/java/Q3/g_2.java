// Stand-in for Firebase Realtime Database's core.view.QueryParams: order and limit of a query.
package Q3;

import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class g_2 {
    /** The default params: default order, no limit. */
    public static final g_2 h_2 = new g_2();

    /** Limit, 0 when unset. */
    public int a;
    /** Where the limit counts from: 1 the first children, 2 the last (limitToLast). */
    public int b;
    /** Index, null for the default order. */
    public Index g;

    /** copy. */
    public g_2 a() {
        g_2 params = new g_2();
        params.a = a;
        params.b = b;
        params.g = g;
        return params;
    }

    /** hasLimit. */
    public boolean d() {
        return a != 0;
    }

    public Index index() {
        return g == null ? Index.KEY : g;
    }

    /** The children of the node in index order, limited. */
    public List<NamedNode> apply(Node node) {
        List<NamedNode> children = new ArrayList<>();
        for (NamedNode child : node) children.add(child);
        children.sort(index());
        if (a != 0 && children.size() > a) {
            children = b == 2 ? children.subList(children.size() - a, children.size()) : children.subList(0, a);
        }
        return new ArrayList<>(children);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && ((g_2) o).a == a && ((g_2) o).b == b && ((g_2) o).index().equals(index());
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, index());
    }
}
