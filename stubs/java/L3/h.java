// Stand-in for Firebase Realtime Database's core.Path: the child names from the root to a node.
package L3;

import T3.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class h implements Iterable<c_2> {
    /** The empty (root) path. */
    public static final h t = new h("");

    private final List<c_2> names = new ArrayList<>();

    public h(String path) {
        for (String name : path.split("/")) {
            if (!name.isEmpty()) names.add(new c_2(name));
        }
    }

    public boolean isEmpty() {
        return names.isEmpty();
    }

    public int size() {
        return names.size();
    }

    /** child(Path): this path followed by the other. */
    public h d(h other) {
        h path = new h("");
        path.names.addAll(names);
        path.names.addAll(other.names);
        return path;
    }

    /** getFront: the first name, or null for the root. */
    public c_2 n() {
        return names.isEmpty() ? null : names.get(0);
    }

    @Override
    public Iterator<c_2> iterator() {
        return names.iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h && ((h) o).names.equals(names);
    }

    @Override
    public int hashCode() {
        return names.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (c_2 name : names) sb.append('/').append(name.q);
        return sb.length() == 0 ? "/" : sb.toString();
    }
}
