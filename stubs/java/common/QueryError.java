// Stand-in for Firebase Realtime Database's DatabaseError under the name QueryListener uses (the
// live one is G3.c_2).
package common;

public final class QueryError {
    public final String message;

    public QueryError(String message) {
        this.message = message;
    }
}
