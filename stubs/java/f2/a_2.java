// Stand-in for Play services' instant-app check (obfuscated): this host runs no instant apps.
package f2;

import android.content.Context;

public final class a_2 {
    public static boolean f(Context context) {
        return false;
    }
}
