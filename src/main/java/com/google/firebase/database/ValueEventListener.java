/*
 * Callback pair for a database location: data changes arrive as snapshots, and cancellation
 * arrives with an error.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
