// Stand-in for Firebase Realtime Database's snapshot.StringNode under the readable name
// app.db.query.Query uses.
package dbnode;

public class StringNode implements Node {
    public final String value;

    public StringNode(String value) {
        this.value = value;
    }
}
