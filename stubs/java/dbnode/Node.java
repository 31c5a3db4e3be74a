// Stand-in for Firebase Realtime Database's snapshot.Node under the readable name
// app.db.query.Query uses (the live one is T3.Node); used there for type checks only.
package dbnode;

public interface Node {
}
