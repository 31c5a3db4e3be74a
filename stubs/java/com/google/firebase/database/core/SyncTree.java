// Stand-in for Firebase Realtime Database's core.SyncTree: the registrations kept per path (sync
// points) and the events a registration gets from the data held here.
package com.google.firebase.database.core;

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
        Q3.h spec = registration.getQuerySpec();
        SyncPoint point = syncPoints.get(spec.a);
        if (point == null) syncPoints.put(spec.a, point = new SyncPoint());
        point.add(spec, registration);
        Node node = root.getChild(spec.a);
        List<NamedNode> children = spec.b.apply(node);
        if (spec.b.d()) {
            node = Node.EMPTY;
            for (NamedNode child : children) node = node.withChild(child.name, child.node);
        }
        com.google.firebase.database.DataSnapshot snapshot = new com.google.firebase.database.DataSnapshot(new com.google.firebase.database.DatabaseReference(repo, spec.a), new IndexedNode(node, spec.b.index(), children));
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
                Q3.h spec = registration.getQuerySpec();
                List<NamedNode> children = spec.b.apply(root.getChild(spec.a));
                if (registration instanceof ChildEventRegistration) {
                    List<ChildKey> had = new ArrayList<>();
                    for (NamedNode child : spec.b.apply(before.getChild(spec.a))) had.add(child.name);
                    children.removeIf(child -> had.contains(child.name));
                    events.addAll(registration.events(new com.google.firebase.database.DataSnapshot(new com.google.firebase.database.DatabaseReference(repo, spec.a), new IndexedNode(Node.EMPTY, spec.b.index(), children))));
                }
                if (!(registration instanceof ValueEventRegistration)) continue;
                Node node = root.getChild(spec.a);
                if (spec.b.d()) {
                    node = Node.EMPTY;
                    for (NamedNode child : children) node = node.withChild(child.name, child.node);
                }
                events.addAll(registration.events(new com.google.firebase.database.DataSnapshot(new com.google.firebase.database.DatabaseReference(repo, spec.a), new IndexedNode(node, spec.b.index(), children))));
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
    public List removeEventRegistration(Q3.h spec, EventRegistration registration, com.google.firebase.database.DatabaseError error) {
        SyncPoint point = syncPoints.get(spec.a);
        if (point != null) point.remove(registration);
        return new ArrayList();
    }

    /** A query that loads all data is listened to as the default query. */
    public static Q3.h queryForListening(Q3.h spec) {
        return spec.b.d() ? spec : new Q3.h(spec.a, Q3.g_2.h_2);
    }

    /** Queries are not tagged here (there is no server), so null. */
    public Long tagForQuery(Q3.h spec) {
        return null;
    }
}
