// Stand-in for datatransport's Uploader: the event store it works on, also held as the guard.
package uploader;

public final class Uploader {
    public final Object eventStore;
    public final Object guard;

    public Uploader(Object eventStore, Object guard) {
        this.eventStore = eventStore;
        this.guard = guard;
    }
}
