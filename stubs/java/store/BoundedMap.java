// Stand-in for Firebase Crashlytics' KeysMap, under the name app.db.query.Query uses: custom keys,
// at most 64, each value cut to the given length.
package store;

import java.util.HashMap;
import java.util.Map;

public final class BoundedMap {
    public final int maxEntryLength;
    public final Map<String, String> keys = new HashMap<>();

    public BoundedMap(int maxEntryLength) {
        this.maxEntryLength = maxEntryLength;
    }
}
