// Stand-in for a thread check (obfuscated): k is true on the main thread.
package d4;

import android.os.Looper;

public final class f_2 {
    public static boolean k() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Kind 8: the wall-time clock handed to datatransport's CreationContextFactory. */
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
