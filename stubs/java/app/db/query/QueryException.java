// Stand-in for Firebase Realtime Database's DatabaseException.
package app.db.query;

public class QueryException extends RuntimeException {
    public QueryException(String message) {
        super(message);
    }
}
