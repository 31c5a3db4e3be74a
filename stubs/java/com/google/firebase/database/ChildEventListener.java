// Stand-in for Firebase Realtime Database's ChildEventListener (the two callbacks the code uses,
// each without the previous child's name).
package com.google.firebase.database;

public interface ChildEventListener {
    /** onChildAdded. */
    void onChildAdded(DataSnapshot snapshot);

    /** onChildChanged. */
    void onChildChanged(DataSnapshot snapshot);
}
