// Stand-in for Firebase Realtime Database's core.view.Change. Types: 1 child removed, 2 child added,
// 3 child moved, 4 child changed, 5 value.
package Q3;

public final class c_2 {
    public final int a;
    public final T3.m_2 b;
    public final T3.c_2 c;
    public final T3.c_2 d;
    public final T3.m_2 e;

    public c_2(int type, T3.m_2 node, T3.c_2 childName, T3.c_2 prevName, T3.m_2 oldNode) {
        this.a = type;
        this.b = node;
        this.c = childName;
        this.d = prevName;
        this.e = oldNode;
    }
}
