// Stand-in for datatransport's CreationContextFactory: the application context with the wall-time
// and monotonic clocks its creation contexts carry.
package K1;

import android.content.Context;

public final class d_2 {
    public final Context applicationContext;
    public final Object wallClock;
    public final Object monotonicClock;

    public d_2(Context applicationContext, Object wallClock, Object monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
