// Stand-in for an unidentified library store of named boolean flags (ActionRunnable's default kind
// clears one).
package flags;

import java.util.HashMap;
import java.util.Map;

public final class FlagStore {
    private final Map<String, Boolean> flags = new HashMap<>();

    public synchronized void update(String name, Boolean value) {
        flags.put(name, value);
    }
}
