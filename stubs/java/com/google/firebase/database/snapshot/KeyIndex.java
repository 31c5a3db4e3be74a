// Stand-in for Firebase Realtime Database's snapshot.KeyIndex, as app.db.query.Query uses it (the
// live key order is Index.KEY).
package com.google.firebase.database.snapshot;

public final class KeyIndex {
    public static final KeyIndex INSTANCE = new KeyIndex();
}
