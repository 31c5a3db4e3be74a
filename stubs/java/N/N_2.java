// Stand-in for ViewCompat's view-to-animator map (private in the library).
package N;

import java.util.WeakHashMap;

public final class N_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
