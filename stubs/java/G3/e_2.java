// Stand-in for Firebase Realtime Database's DatabaseReference: the query on a path with no params.
package G3;

public final class e_2 extends com.google.firebase.database.Query {
    public e_2(L3.k_2 repo, L3.h path) {
        super(repo, path, Q3.g_2.h_2, false);
    }

    /** child(path). */
    public e_2 m(String path) {
        O3.m_2.a(path);
        return new e_2(b, c.d(new L3.h(path)));
    }

    /** setValue: the server takes the write and raises the value events of the queries it touches. */
    public void setValue(Object value) {
        b.d(b.m.set(c, T3.Node.of(value)));
    }

    @Override
    public String toString() {
        return c.toString();
    }
}
