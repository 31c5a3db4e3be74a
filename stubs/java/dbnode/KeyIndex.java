// Stand-in for Firebase Realtime Database's snapshot.KeyIndex under the readable name
// app.db.query.Query uses (the live one is T3.l_2.KEY).
package dbnode;

public final class KeyIndex {
    public static final KeyIndex INSTANCE = new KeyIndex();
}
