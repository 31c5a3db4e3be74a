// Stand-in for the measurement configuration (obfuscated): reads the manifest metadata.
package u2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads manifest meta-data booleans, with missing keys giving UNINITIALIZED or null; u answers a
 * flag's default, and n and x are always false.
 */
public class g_2 {
    public final Object q;
    public String s;

    public g_2(o0_2 owner) {
        this.q = owner;
    }

    public Bundle v() {
        try {
            android.content.Context context = ((o0_2) q).q;
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void p() {
    }

    public boolean u(String appId, F_2 flag) {
        return Boolean.TRUE.equals(flag.a(null));
    }

    public x0_2 z(String key, boolean defaultValue) {
        Bundle metadata = v();
        if (metadata == null || !metadata.containsKey(key)) {
            return x0_2.UNINITIALIZED;
        }
        return metadata.getBoolean(key, defaultValue) ? x0_2.GRANTED : x0_2.DENIED;
    }

    public Boolean w(String key) {
        Bundle metadata = v();
        return metadata == null || !metadata.containsKey(key) ? null : metadata.getBoolean(key);
    }

    public boolean n() {
        return false;
    }

    public boolean x() {
        return false;
    }
}
