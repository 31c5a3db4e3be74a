// Stand-in for a measurement log channel (obfuscated): writes to the "FA" log tag at its level.
package o5;

import android.util.Log;

public class b_2 {
    public final int priority;

    public b_2(int priority) {
        this.priority = priority;
    }

    public void b(String message) {
        Log.println(priority, "FA", message);
    }

    public void c(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }

    public void d(Object first, Object second, String message) {
        Log.println(priority, "FA", message + ": " + first + ", " + second);
    }
}
