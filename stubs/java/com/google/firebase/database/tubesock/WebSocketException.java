// Stand-in for the websocket client's exception: Firebase Realtime Database's
// tubesock.WebSocketException.
package com.google.firebase.database.tubesock;

public class WebSocketException extends RuntimeException {
    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
