// Stand-in for the measurement service (obfuscated; Google Analytics for Firebase internals, which
// can't run here): holds the measurement components and the initialisation counters.
package u2;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class o0_2 {
    public final Context q;
    public final AtomicInteger S = new AtomicInteger();
    public m0_2 w;
    public V v;
    public d0_2 u;
    public O1_2 y;
    public g_2 t;
    public r_2 I;
    public N_2 J;
    public P_2 G;
    public k1_2 H;
    public V0 K;
    public Q0_2 C;
    public t1_2 x;
    public Object A;
    public String F;
    public int Q;
    public long T;
    public boolean L;

    public o0_2(Context context) {
        this.q = context;
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void l(Object component) {
        check(component);
    }

    public static void i(Object component) {
        check(component);
    }

    public static void j(Object component) {
        check(component);
    }

    public static void k(Object component) {
        check(component);
    }

    /** Collection state: 0 enabled; 1 deactivated via the manifest. */
    public int e() {
        return 0;
    }

    public N_2 q() {
        return J;
    }

    public boolean h() {
        return false;
    }

    public boolean c() {
        return false;
    }

    public P_2 n() {
        return G;
    }

    public k1_2 o() {
        return H;
    }
}
