// Stand-in for datatransport's EventStoreConfig: only the batch size read by the loader.
package eventstore;

public final class StoreConfig {
    public final int loadBatchSize;

    public StoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
