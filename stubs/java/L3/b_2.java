// Stand-in for Firebase Realtime Database's core.view.filter.ChildChangeAccumulator: the changes
// recorded per child name (the latest one kept).
package L3;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    public final Map q = new HashMap();

    /** trackChildChange. */
    public void a(Q3.c_2 change) {
        q.put(change.c, change);
    }
}
