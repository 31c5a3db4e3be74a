// Stand-in for Firebase Realtime Database's snapshot.PathIndex (orderByChild): children sorted by
// the value at a path inside each child, in the database's value order (missing, false, true,
// numbers, strings, objects), ties by name.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

public final class PathIndex extends Index {
    public final Path path;

    public PathIndex(Path path) {
        this.path = path;
    }

    @Override
    public int compare(NamedNode x, NamedNode y) {
        Node a = x.node.getChild(path), b = y.node.getChild(path);
        int c = Integer.compare(rank(a), rank(b));
        if (c == 0 && a.isLeafNode()) {
            Object u = a.getValue(), v = b.getValue();
            if (u instanceof Number) c = Double.compare(((Number) u).doubleValue(), ((Number) v).doubleValue());
            else if (u instanceof String) c = ((String) u).compareTo((String) v);
        }
        return c != 0 ? c : x.name.compareTo(y.name);
    }

    private static int rank(Node n) {
        Object v = n.getValue();
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        return v instanceof String ? 4 : 5;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PathIndex && ((PathIndex) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
