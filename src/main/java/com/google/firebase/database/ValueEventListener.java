package com.google.firebase.database;

/**
 * Receives query results and cancellation errors.
 */
public interface ValueEventListener {
    void onEvent(com.google.firebase.database.DataSnapshot result);

    void onCancelled(com.google.firebase.database.DatabaseError error);
}
