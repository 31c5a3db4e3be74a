// Stand-in for the measurement app receiver (obfuscated): notes the broadcasts it receives.
package g;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class y_2 extends BroadcastReceiver {
    public final Object owner;

    public y_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("FA", "App receiver called: " + intent.getAction());
    }
}
