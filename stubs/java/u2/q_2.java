// Stand-in for the measurement DMA consent settings (obfuscated).
package u2;

import android.os.Bundle;

import java.util.EnumMap;

/**
 * Keeps only per-type consent and source; the constructors drop adPersonalization and cps, b reads
 * just the source (defaulting to 100), and c reads just ad_user_data.
 */
public class q_2 {
    public final EnumMap<z0_2, x0_2> e;
    public final int a;

    public q_2(EnumMap<z0_2, x0_2> values, int source, Boolean adPersonalization, String cps) {
        this.e = values;
        this.a = source;
    }

    public q_2(Boolean adUserData, int source, Boolean adPersonalization, String cps) {
        this(new EnumMap<>(z0_2.class), source);
        if (adUserData != null) {
            e.put(z0_2.AD_USER_DATA, adUserData ? x0_2.GRANTED : x0_2.DENIED);
        }
    }

    private q_2(EnumMap<z0_2, x0_2> values, int source) {
        this.e = values;
        this.a = source;
    }

    /** Parses stored settings "source;..." (source 100 when none). */
    public static q_2 b(String stored) {
        int source = 100;
        if (stored != null) {
            try {
                source = Integer.parseInt(stored.split(";")[0]);
            } catch (NumberFormatException e) {
                source = 100;
            }
        }
        return new q_2(new EnumMap<>(z0_2.class), source);
    }

    public static q_2 c(int source, Bundle bundle) {
        EnumMap<z0_2, x0_2> values = new EnumMap<>(z0_2.class);
        String value = bundle.getString("ad_user_data");
        if (value != null) {
            values.put(z0_2.AD_USER_DATA, "granted".equals(value) ? x0_2.GRANTED : x0_2.DENIED);
        }
        return new q_2(values, source);
    }
}
