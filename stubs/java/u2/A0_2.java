// Stand-in for the measurement consent settings (obfuscated): per-storage consent and its source.
package u2;

import java.util.EnumMap;
import java.util.Map;

public class A0_2 {
    public final Map<z0_2, x0_2> a;
    public final int b;

    public A0_2(EnumMap<z0_2, x0_2> values, int source) {
        this.a = values;
        this.b = source;
    }

    public A0_2(int source) {
        this(new EnumMap<>(z0_2.class), source);
    }

    /** Whether a setting from source may replace one from storedSource (lower is stronger). */
    public static boolean l(int source, int storedSource) {
        return source <= storedSource;
    }

    public boolean i(z0_2 type) {
        return a.get(type) != x0_2.DENIED;
    }
}
