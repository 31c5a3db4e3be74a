// Stand-in for the Firebase Realtime Database websocket connection (obfuscated): frames of a
// message split over several websocket messages are gathered before the message is handled.
package J3;

import java.util.ArrayList;
import java.util.List;

public class r_2 {
    public final A3.a_2 j;
    public boolean c;
    public StringBuilder e;
    public int expectedFrames;
    public final List<String> messages = new ArrayList<>();

    public r_2(A3.a_2 log) {
        this.j = log;
    }

    /** Closes the connection after an error. */
    public static void a(r_2 connection) {
        connection.c = true;
    }

    /** Resets the inactivity timer (none here). */
    public void e() {
    }

    /** Starts a message of frameCount frames. */
    public void d(int frameCount) {
        expectedFrames = frameCount;
        e = new StringBuilder();
    }

    /** One frame; the message is complete when all its frames arrived. */
    public void b(String frame) {
        e.append(frame);
        expectedFrames--;
        if (expectedFrames == 0) {
            messages.add(e.toString());
            e = null;
        }
    }
}
