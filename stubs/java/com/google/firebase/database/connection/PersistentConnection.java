// Stand-in for Firebase Realtime Database's connection.PersistentConnection, as far as the
// background reporter uses it: the reasons the connection is interrupted for. There is no server
// connection here; only the reasons are kept.
package com.google.firebase.database.connection;

import java.util.HashSet;
import java.util.Set;

public final class PersistentConnection {
    private final Set<String> interruptReasons = new HashSet<>();

    public synchronized void interrupt(String reason) {
        interruptReasons.add(reason);
    }

    public synchronized void resume(String reason) {
        interruptReasons.remove(reason);
    }
}
