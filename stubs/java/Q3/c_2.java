// Stand-in for Firebase Realtime Database's core.view.Change. Types: 1 child removed, 2 child added,
// 3 child moved, 4 child changed, 5 value.
package Q3;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.IndexedNode;

public final class c_2 {
    public final int a;
    public final IndexedNode b;
    public final ChildKey c;
    public final ChildKey d;
    public final IndexedNode e;

    public c_2(int type, IndexedNode node, ChildKey childName, ChildKey prevName, IndexedNode oldNode) {
        this.a = type;
        this.b = node;
        this.c = childName;
        this.d = prevName;
        this.e = oldNode;
    }
}
