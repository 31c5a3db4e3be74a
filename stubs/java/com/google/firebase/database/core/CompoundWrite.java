// Stand-in for Firebase Realtime Database's core.CompoundWrite: writes (node per path) gathered.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.Node;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CompoundWrite {
    public final Map<Path, Node> writes = new LinkedHashMap<>();

    /** A copy with the node written at the path. */
    public CompoundWrite addWrite(Path path, Node node) {
        CompoundWrite write = new CompoundWrite();
        write.writes.putAll(writes);
        write.writes.put(path, node);
        return write;
    }
}
