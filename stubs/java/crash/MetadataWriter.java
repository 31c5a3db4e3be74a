// Stand-in for firebase-crashlytics internal.metadata.UserMetadata (not served): its file store and the
// user id.
package crash;

import java.util.concurrent.atomic.AtomicMarkableReference;

public class MetadataWriter {
    public final Object store;
    public final Object userIdRef = new AtomicMarkableReference<String>(null, false);

    public MetadataWriter(Object store) {
        this.store = store;
    }
}
