package callback;

/**
 * Receives the body of an HTTP request made by MapsHelper.postJson: the response text, or null when
 * the request failed or the server answered with an error.
 */
public interface ResponseCallback {
    void onResponse(String body);
}
