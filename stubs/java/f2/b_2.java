// Stand-in for Play services' package-manager wrapper (obfuscated).
package f2;

import android.content.Context;

public class b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    /** Whether the caller is an instant app. */
    public boolean f() {
        return a_2.f(context);
    }
}
