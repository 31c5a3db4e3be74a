package app.db.query;

/**
 * Receives query results and cancellation errors.
 */
public interface QueryListener {
    void onEvent(com.google.firebase.database.DataSnapshot result);

    void onCancelled(com.google.firebase.database.DatabaseError error);
}
