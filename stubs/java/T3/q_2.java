// Stand-in for Firebase Realtime Database's snapshot.NamedNode: a child name with its node.
package T3;

public final class q_2 {
    public final c_2 a;
    public final Node b;

    public q_2(c_2 name, Node node) {
        this.a = name;
        this.b = node;
    }
}
