// Stand-in for the Iterable that Firebase Realtime Database's DataSnapshot.getChildren returns:
// the children (q, T3.q_2 in the query's order) of a snapshot (r).
package G3;

import java.util.Iterator;

public final class b_2 {
    public final Iterator q;
    public final com.google.firebase.database.DataSnapshot r;

    public b_2(Iterator children, com.google.firebase.database.DataSnapshot snapshot) {
        this.q = children;
        this.r = snapshot;
    }
}
