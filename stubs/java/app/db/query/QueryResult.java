// Stand-in for Firebase Realtime Database's DataSnapshot under the name QueryListener uses (the
// live snapshot is C0.h); nothing produces it here.
package app.db.query;

public final class QueryResult {
}
