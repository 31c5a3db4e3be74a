// Stand-in for Firebase Realtime Database's ChildEventListener (the two callbacks the code uses).
package G3;

public interface m_2 {
    /** onChildAdded. */
    void h(com.google.firebase.database.DataSnapshot snapshot);

    /** onChildChanged. */
    void o(com.google.firebase.database.DataSnapshot snapshot);
}
