// Stand-in for Firebase Realtime Database's core.utilities.Utilities.
package com.google.firebase.database.core.utilities;

/**
 * Unlike the SDK, message precedes condition.
 */
public final class Utilities {
    public static void hardAssert(String message, boolean condition) {
        if (!condition) throw new AssertionError("hardAssert failed: " + message);
    }

    public static void hardAssert(boolean condition) {
        hardAssert("", condition);
    }
}
