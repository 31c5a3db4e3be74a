// Stand-in for Firebase Realtime Database's snapshot.Node: an immutable JSON value, either a leaf
// (String, Long, Double or Boolean) or children sorted by name. Priorities are not kept.
package T3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Node implements Iterable<q_2> {
    public static final Node EMPTY = new Node(null, new TreeMap<>());

    private final Object leaf;
    private final TreeMap<c_2, Node> children;

    private Node(Object leaf, TreeMap<c_2, Node> children) {
        this.leaf = leaf;
        this.children = children;
    }

    /** Builds a node from plain JSON values: Map, List, String, Number, Boolean or null. */
    public static Node of(Object value) {
        if (value instanceof Map || value instanceof List) {
            TreeMap<c_2, Node> map = new TreeMap<>();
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

    private static void putChild(TreeMap<c_2, Node> map, String name, Object value) {
        Node child = of(value);
        if (!child.isEmpty()) map.put(new c_2(name), child);
    }

    /** The plain value: the leaf, a Map of the children's values, or null when empty. */
    public Object getValue() {
        if (leaf != null || children.isEmpty()) return leaf;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<c_2, Node> e : children.entrySet()) map.put(e.getKey().q, e.getValue().getValue());
        return map;
    }

    public boolean isEmpty() {
        return leaf == null && children.isEmpty();
    }

    /** isLeafNode. */
    public boolean m() {
        return leaf != null;
    }

    /** hasChild. */
    public boolean i(c_2 name) {
        return children.containsKey(name);
    }

    /** getImmediateChild: the empty node when there is no such child. */
    public Node p(c_2 name) {
        Node child = children.get(name);
        return child == null ? EMPTY : child;
    }

    /** getChild at a path. */
    public Node r(L3.h path) {
        Node node = this;
        for (c_2 name : path) node = node.p(name);
        return node;
    }

    /** updatePriority: priorities are not kept, so the node is unchanged. */
    public Node k(Node priority) {
        return this;
    }

    /** getChildCount. */
    public int o() {
        return children.size();
    }

    /** updateImmediateChild: a copy with the child set, or removed when it is empty. */
    public Node withChild(c_2 name, Node child) {
        TreeMap<c_2, Node> map = new TreeMap<>(children);
        if (child.isEmpty()) map.remove(name);
        else map.put(name, child);
        return map.isEmpty() ? EMPTY : new Node(null, map);
    }

    /** updateChild at the path the names lead along. */
    public Node withPath(Iterator<c_2> names, Node value) {
        if (!names.hasNext()) return value;
        c_2 name = names.next();
        return withChild(name, p(name).withPath(names, value));
    }

    @Override
    public Iterator<q_2> iterator() {
        List<q_2> list = new ArrayList<>();
        for (Map.Entry<c_2, Node> e : children.entrySet()) list.add(new q_2(e.getKey(), e.getValue()));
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
