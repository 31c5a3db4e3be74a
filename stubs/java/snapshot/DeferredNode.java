// Stand-in for Firebase Realtime Database's leaf node holding a server value resolved later.
package snapshot;

import java.util.Map;

public final class DeferredNode extends Node {
    public final Map<?, ?> value;

    public DeferredNode(Map<?, ?> value, Node priority) {
        super(priority);
        this.value = value;
    }
}
