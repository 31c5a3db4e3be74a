// Stand-in for firebase-crashlytics CommonUtils.closeOrLog (not served).
package io;

import java.io.Closeable;

public final class IoUtils {
    private IoUtils() {
    }

    public static void closeOrLog(Closeable closeable, String message) {
        v3.f_2.b(closeable, message);
    }
}
