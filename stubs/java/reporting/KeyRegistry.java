// Stand-in for Firebase Realtime Database's connection.PersistentConnection, as far as the
// background reporter uses it: the reasons the connection is interrupted for (add = interrupt,
// remove = resume). There is no server connection here; only the reasons are kept.
package reporting;

import java.util.HashSet;
import java.util.Set;

public final class KeyRegistry {
    private final Set<String> interruptReasons = new HashSet<>();

    public synchronized void add(String reason) {
        interruptReasons.add(reason);
    }

    public synchronized void remove(String reason) {
        interruptReasons.remove(reason);
    }
}
