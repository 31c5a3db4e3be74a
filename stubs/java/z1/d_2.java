// Stand-in for Play services' messenger wrapper (obfuscated).
package z1;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public class d_2 {
    public final Messenger messenger;

    public d_2(IBinder binder) throws RemoteException {
        this.messenger = new Messenger(binder);
    }
}
