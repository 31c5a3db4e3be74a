package callbacks;

/**
 * The app's one-method result callback.
 */
public interface ResultCallback {
    void onResult(Object result);
}
