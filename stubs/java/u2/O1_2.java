// Stand-in for the measurement utilities (obfuscated).
package u2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicLong;

public class O1_2 extends Component {
    public final AtomicLong t = new AtomicLong();

    public O1_2(o0_2 owner) {
        super(owner);
    }

    /** Whether faster debug logging is on for this app id. */
    public boolean K(String appId, String debugAppId) {
        return !TextUtils.isEmpty(appId) && appId.equals(debugAppId);
    }

    /** Trigger URI support: 0 when not available. */
    public long F() {
        return 0L;
    }

    public boolean H(String permission) {
        return ((o0_2) q).q.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether name is a valid event name. */
    public boolean l0(String type, String name) {
        return name != null && name.matches("[a-zA-Z][a-zA-Z0-9_]{0,39}");
    }

    public static boolean a0(Context context) {
        return false;
    }

    public static boolean D(Context context) {
        return false;
    }
}
