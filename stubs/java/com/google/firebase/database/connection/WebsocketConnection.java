// Stand-in for Firebase Realtime Database's connection.WebsocketConnection: frames of a message
// split over several websocket messages are gathered before the message is handled.
package com.google.firebase.database.connection;

import java.util.ArrayList;
import java.util.List;

public class WebsocketConnection {
    public final A3.a_2 logger;
    public boolean isClosed;
    public StringBuilder frameReader;
    public int expectedFrames;
    public final List<String> messages = new ArrayList<>();

    public WebsocketConnection(A3.a_2 log) {
        this.logger = log;
    }

    /** Closes the connection after an error. */
    public static void onClosed(WebsocketConnection connection) {
        connection.isClosed = true;
    }

    /** Resets the inactivity timer (none here). */
    public void resetKeepAlive() {
    }

    /** Starts a message of frameCount frames. */
    public void handleNewFrameCount(int frameCount) {
        expectedFrames = frameCount;
        frameReader = new StringBuilder();
    }

    /** One frame; the message is complete when all its frames arrived. */
    public void appendFrame(String frame) {
        frameReader.append(frame);
        expectedFrames--;
        if (expectedFrames == 0) {
            messages.add(frameReader.toString());
            frameReader = null;
        }
    }
}
