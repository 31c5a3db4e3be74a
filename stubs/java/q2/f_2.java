// Stand-in: obfuscated name of the Maps SDK's IGoogleMapDelegate proxy (see support.MapDelegate).
package q2;

import android.os.IBinder;

public class f_2 extends support.MapDelegate {
    public f_2(IBinder remote) {
        super(remote);
    }
}
