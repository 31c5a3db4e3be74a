// Stand-in for Firebase Realtime Database's snapshot.Node: an immutable JSON value, either a leaf
// (String, Long, Double or Boolean) or children sorted by name. Priorities are not kept.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Node implements Iterable<NamedNode> {
    public static final Node EMPTY = new Node(null, new TreeMap<>());

    private final Object leaf;
    private final TreeMap<ChildKey, Node> children;

    private Node(Object leaf, TreeMap<ChildKey, Node> children) {
        this.leaf = leaf;
        this.children = children;
    }

    /** Builds a node from plain JSON values: Map, List, String, Number, Boolean or null. */
    public static Node of(Object value) {
        if (value instanceof Map || value instanceof List) {
            TreeMap<ChildKey, Node> map = new TreeMap<>();
            if (value instanceof List) {
                List<?> list = (List<?>) value;
                for (int i = 0; i < list.size(); i++) putChild(map, String.valueOf(i), list.get(i));
            } else {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) putChild(map, String.valueOf(e.getKey()), e.getValue());
            }
            return map.isEmpty() ? EMPTY : new Node(null, map);
        }
        if (value == null) return EMPTY;
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) value = ((Number) value).longValue();
        else if (value instanceof Number && !(value instanceof Long)) value = ((Number) value).doubleValue();
        return new Node(value, new TreeMap<>());
    }

    private static void putChild(TreeMap<ChildKey, Node> map, String name, Object value) {
        Node child = of(value);
        if (!child.isEmpty()) map.put(new ChildKey(name), child);
    }

    /** The plain value: the leaf, a Map of the children's values, or null when empty. */
    public Object getValue() {
        if (leaf != null || children.isEmpty()) return leaf;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<ChildKey, Node> e : children.entrySet()) map.put(e.getKey().key, e.getValue().getValue());
        return map;
    }

    public boolean isEmpty() {
        return leaf == null && children.isEmpty();
    }

    public boolean isLeafNode() {
        return leaf != null;
    }

    public boolean hasChild(ChildKey name) {
        return children.containsKey(name);
    }

    /** The empty node when there is no such child. */
    public Node getImmediateChild(ChildKey name) {
        Node child = children.get(name);
        return child == null ? EMPTY : child;
    }

    /** The child at a path. */
    public Node getChild(Path path) {
        Node node = this;
        for (ChildKey name : path) node = node.getImmediateChild(name);
        return node;
    }

    /** Priorities are not kept, so the node is unchanged. */
    public Node updatePriority(Node priority) {
        return this;
    }

    public int getChildCount() {
        return children.size();
    }

    /** updateImmediateChild: a copy with the child set, or removed when it is empty. */
    public Node withChild(ChildKey name, Node child) {
        TreeMap<ChildKey, Node> map = new TreeMap<>(children);
        if (child.isEmpty()) map.remove(name);
        else map.put(name, child);
        return map.isEmpty() ? EMPTY : new Node(null, map);
    }

    /** updateChild at the path the names lead along. */
    public Node withPath(Iterator<ChildKey> names, Node value) {
        if (!names.hasNext()) return value;
        ChildKey name = names.next();
        return withChild(name, getImmediateChild(name).withPath(names, value));
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> list = new ArrayList<>();
        for (Map.Entry<ChildKey, Node> e : children.entrySet()) list.add(new NamedNode(e.getKey(), e.getValue()));
        return list.iterator();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Node)) return false;
        Node other = (Node) o;
        return leaf == null ? other.leaf == null && children.equals(other.children) : leaf.equals(other.leaf);
    }

    @Override
    public int hashCode() {
        return leaf != null ? leaf.hashCode() : children.hashCode();
    }
}
