// Stand-in for firebase-common's FirebaseCommonRegistrar: only safeValue (a), which makes a value
// safe to report as a library version.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
