// Stand-in for Firebase Realtime Database's core.CompoundWrite: writes (node per path) gathered.
package L3;

import com.google.firebase.database.snapshot.Node;

import java.util.LinkedHashMap;
import java.util.Map;

public final class c_2 {
    public final Map<h, Node> writes = new LinkedHashMap<>();

    /** addWrite: a copy with the node written at the path. */
    public c_2 a(h path, Node node) {
        c_2 write = new c_2();
        write.writes.putAll(writes);
        write.writes.put(path, node);
        return write;
    }
}
