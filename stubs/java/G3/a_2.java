// Stand-in for Firebase Realtime Database's ValueEventListener.
package G3;

public interface a_2 {
    /** onDataChange. */
    void v(com.google.firebase.database.DataSnapshot snapshot);

    /** onCancelled. */
    void l(com.google.firebase.database.DatabaseError error);
}
