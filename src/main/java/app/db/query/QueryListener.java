package app.db.query;

/**
 * Receives query results and cancellation errors.
 */
public interface QueryListener {
    void onEvent(QueryResult result);

    void onCancelled(com.google.firebase.database.DatabaseError error);
}
