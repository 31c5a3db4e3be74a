// Stand-in for firebase-messaging's RequestDeduplicator: the token requests in flight, by key.
package messaging;

import androidx.collection.SimpleArrayMap;

public final class RequestDeduplicator {
    public final SimpleArrayMap pendingRequests = new SimpleArrayMap();
}
