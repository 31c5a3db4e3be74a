// Stand-in for Firebase Realtime Database's core.SyncTree: the registrations kept per path (sync
// points) and the events a registration gets from the data held here.
package L3;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class w_2 {
    /** The listen provider; there is no server to listen to. */
    public final j_2 f = new j_2();
    private final k_2 repo;
    private Node root;
    private final Map<h, o_2> syncPoints = new HashMap<>();

    public w_2(k_2 repo, Node root) {
        this.repo = repo;
        this.root = root;
    }

    /** addEventRegistration: files the registration and returns its first events. */
    public List c(f_2 registration) {
        Q3.h spec = registration.e();
        o_2 point = syncPoints.get(spec.a);
        if (point == null) syncPoints.put(spec.a, point = new o_2());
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
    public List set(h path, Node value) {
        Node before = root;
        root = root.withPath(path.iterator(), value);
        List events = new ArrayList();
        for (Map.Entry<h, o_2> point : syncPoints.entrySet()) {
            if (!within(point.getKey(), path) && !within(path, point.getKey())) continue;
            for (f_2 registration : point.getValue().registrations()) {
                Q3.h spec = registration.e();
                List<NamedNode> children = spec.b.apply(root.getChild(spec.a));
                if (registration instanceof a_2) {
                    List<ChildKey> had = new ArrayList<>();
                    for (NamedNode child : spec.b.apply(before.getChild(spec.a))) had.add(child.name);
                    children.removeIf(child -> had.contains(child.name));
                    events.addAll(registration.events(new com.google.firebase.database.DataSnapshot(new com.google.firebase.database.DatabaseReference(repo, spec.a), new IndexedNode(Node.EMPTY, spec.b.index(), children))));
                }
                if (!(registration instanceof A_2)) continue;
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
    private static boolean within(h path, h prefix) {
        java.util.Iterator<ChildKey> names = path.iterator();
        for (ChildKey name : prefix) if (!names.hasNext() || !names.next().equals(name)) return false;
        return true;
    }

    /** removeEventRegistration: drops the registrations equal to the given one. */
    public List i(Q3.h spec, f_2 registration, com.google.firebase.database.DatabaseError error) {
        o_2 point = syncPoints.get(spec.a);
        if (point != null) point.remove(registration);
        return new ArrayList();
    }

    /** queryForListening: a query that loads all data is listened to as the default query. */
    public static Q3.h h(Q3.h spec) {
        return spec.b.d() ? spec : new Q3.h(spec.a, Q3.g_2.h_2);
    }

    /** tagForQuery: queries are not tagged here (there is no server), so null. */
    public Long j(Q3.h spec) {
        return null;
    }
}
