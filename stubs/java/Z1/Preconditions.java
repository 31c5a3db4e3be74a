// Stand-in for Play services' internal Preconditions (obfuscated names).
package Z1;

import android.text.TextUtils;

public final class Preconditions {
    public static String d(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void b(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static String g(String value) {
        return d(value);
    }
}
