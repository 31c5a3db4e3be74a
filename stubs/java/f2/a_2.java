// Stand-in for Play services' instant-app check (obfuscated): hands on to the served InstantApps.
package f2;

import android.content.Context;

import com.google.android.gms.common.wrappers.InstantApps;

public final class a_2 {
    public static boolean f(Context context) {
        return InstantApps.isInstantApp(context);
    }
}
