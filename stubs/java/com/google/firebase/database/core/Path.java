// Stand-in for Firebase Realtime Database's core.Path: the child names from the root to a node.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Path implements Iterable<ChildKey> {
    /** The empty (root) path. */
    public static final Path EMPTY_PATH = new Path("");

    private final List<ChildKey> names = new ArrayList<>();

    public Path(String path) {
        for (String name : path.split("/")) {
            if (!name.isEmpty()) names.add(new ChildKey(name));
        }
    }

    public boolean isEmpty() {
        return names.isEmpty();
    }

    public int size() {
        return names.size();
    }

    /** This path followed by the other. */
    public Path child(Path other) {
        Path path = new Path("");
        path.names.addAll(names);
        path.names.addAll(other.names);
        return path;
    }

    /** The first name, or null for the root. */
    public ChildKey getFront() {
        return names.isEmpty() ? null : names.get(0);
    }

    @Override
    public Iterator<ChildKey> iterator() {
        return names.iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).names.equals(names);
    }

    @Override
    public int hashCode() {
        return names.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (ChildKey name : names) sb.append('/').append(name.key);
        return sb.length() == 0 ? "/" : sb.toString();
    }
}
