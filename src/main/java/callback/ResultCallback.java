package callback;

/**
 * Told when a screen's data has finished loading.
 */
public interface ResultCallback {
    void onDataLoaded(Object data);
}
