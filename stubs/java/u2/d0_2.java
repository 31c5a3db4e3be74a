// Stand-in for the measurement preferences (obfuscated): the stored consent, ids and flags.
package u2;

import android.content.SharedPreferences;

public class d0_2 extends Component {
    public SharedPreferences s;
    public boolean H;
    public U0.b_2 u;
    public com.google.firebase.database.Query w;
    public com.google.firebase.database.Query L;
    public com.google.firebase.database.Query M;
    public c0_2 v;
    public Flag E = new Flag();
    public Holder O = new Holder();

    public d0_2(o0_2 owner) {
        super(owner);
    }

    public SharedPreferences o() {
        return s;
    }

    public SharedPreferences p() {
        return s;
    }

    /** The stored consent (source 100 when none is stored). */
    public A0_2 r() {
        return new A0_2(s == null ? 100 : s.getInt("consent_source", 100));
    }

    public void t(boolean deferred) {
        s.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** A stored boolean. */
    public static class Flag {
        public boolean value;

        public void b(boolean value) {
            this.value = value;
        }
    }

    /** A stored value. */
    public static class Holder {
        public Object value;

        public Object K() {
            return value;
        }
    }
}
