// Stand-in for Firebase Realtime Database's core.SyncTree.ListenProvider (nested in the SDK):
// the data is held locally, there is no server listen to stop.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.QuerySpec;

public final class ListenProvider {
    public void stopListening(QuerySpec spec) {
    }
}
