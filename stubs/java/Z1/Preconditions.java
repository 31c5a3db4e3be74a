// Stand-in for Play services' internal Preconditions (obfuscated names): hands on to the served
// com.google.android.gms.common.internal.Preconditions.
package Z1;

public final class Preconditions {
    public static String d(String value) {
        return com.google.android.gms.common.internal.Preconditions.checkNotEmpty(value);
    }

    public static void b(boolean condition) {
        com.google.android.gms.common.internal.Preconditions.checkArgument(condition);
    }

    public static String g(String value) {
        return d(value);
    }
}
