// Stand-in for Firebase Realtime Database's ChildEventListener (the two callbacks the code uses).
package G3;

public interface m_2 {
    /** onChildAdded. */
    void h(C0.h snapshot);

    /** onChildChanged. */
    void o(C0.h snapshot);
}
