// Stand-in for Firebase Realtime Database's core.utilities.Utilities under the readable name
// app.db.query.Query uses.
package dbutil;

public final class Checks {
    /** hardAssert with a message. */
    public static void verify(String message, boolean condition) {
        if (!condition) throw new AssertionError("hardAssert failed: " + message);
    }

    /** hardAssert. */
    public static void verifyState(boolean condition) {
        verify("", condition);
    }
}
