// Stand-in for Firebase Realtime Database's core.SyncTree: the registrations kept per path (sync
// points) and the events a registration gets from the data held here.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SyncTree {
    /** There is no server to listen to. */
    public final ListenProvider listenProvider = new ListenProvider();
    private final Repo repo;
    private Node root;
    private final Map<Path, SyncPoint> syncPoints = new HashMap<>();

    public SyncTree(Repo repo, Node root) {
        this.repo = repo;
        this.root = root;
    }

    /** Files the registration and returns its first events. */
    public List addEventRegistration(EventRegistration registration) {
        QuerySpec spec = registration.getQuerySpec();
        SyncPoint point = syncPoints.get(spec.path);
        if (point == null) syncPoints.put(spec.path, point = new SyncPoint());
        point.add(spec, registration);
        Node node = root.getChild(spec.path);
        List<NamedNode> children = spec.params.apply(node);
        if (spec.params.hasLimit()) {
            node = Node.EMPTY;
            for (NamedNode child : children) node = node.withChild(child.name, child.node);
        }
        com.google.firebase.database.DataSnapshot snapshot = new com.google.firebase.database.DataSnapshot(new com.google.firebase.database.DatabaseReference(repo, spec.path), new IndexedNode(node, spec.params.getIndex(), children));
        return registration.events(snapshot);
    }

    /**
     * The server's side of a write at path: the value events of the value listeners at, above or
     * below it, and a child-added event for each child that the write brings into a child
     * listener's query.
     */
    public List set(Path path, Node value) {
        Node before = root;
        root = root.withPath(path.iterator(), value);
        List events = new ArrayList();
        for (Map.Entry<Path, SyncPoint> point : syncPoints.entrySet()) {
            if (!within(point.getKey(), path) && !within(path, point.getKey())) continue;
            for (EventRegistration registration : point.getValue().registrations()) {
                QuerySpec spec = registration.getQuerySpec();
                List<NamedNode> children = spec.params.apply(root.getChild(spec.path));
                if (registration instanceof ChildEventRegistration) {
                    List<ChildKey> had = new ArrayList<>();
                    for (NamedNode child : spec.params.apply(before.getChild(spec.path))) had.add(child.name);
                    children.removeIf(child -> had.contains(child.name));
                    events.addAll(registration.events(new com.google.firebase.database.DataSnapshot(new com.google.firebase.database.DatabaseReference(repo, spec.path), new IndexedNode(Node.EMPTY, spec.params.getIndex(), children))));
                }
                if (!(registration instanceof ValueEventRegistration)) continue;
                Node node = root.getChild(spec.path);
                if (spec.params.hasLimit()) {
                    node = Node.EMPTY;
                    for (NamedNode child : children) node = node.withChild(child.name, child.node);
                }
                events.addAll(registration.events(new com.google.firebase.database.DataSnapshot(new com.google.firebase.database.DatabaseReference(repo, spec.path), new IndexedNode(node, spec.params.getIndex(), children))));
            }
        }
        return events;
    }

    /** Whether the path starts with the prefix. */
    private static boolean within(Path path, Path prefix) {
        java.util.Iterator<ChildKey> names = path.iterator();
        for (ChildKey name : prefix) if (!names.hasNext() || !names.next().equals(name)) return false;
        return true;
    }

    /** Drops the registrations equal to the given one. */
    public List removeEventRegistration(QuerySpec spec, EventRegistration registration, com.google.firebase.database.DatabaseError error) {
        SyncPoint point = syncPoints.get(spec.path);
        if (point != null) point.remove(registration);
        return new ArrayList();
    }

    /** A query that loads all data is listened to as the default query. */
    public static QuerySpec queryForListening(QuerySpec spec) {
        return spec.params.hasLimit() ? spec : new QuerySpec(spec.path, QueryParams.DEFAULT_PARAMS);
    }

    /** Queries are not tagged here (there is no server), so null. */
    public Long tagForQuery(QuerySpec spec) {
        return null;
    }
}
