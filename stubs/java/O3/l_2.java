// Stand-in for Firebase Realtime Database's core.utilities.Utilities.
package O3;

public final class l_2 {
    /** hardAssert. */
    public static void b(String message, boolean condition) {
        if (!condition) throw new AssertionError("hardAssert failed: " + message);
    }
}
