// Stand-in for Play services' messenger IPC connection (obfuscated): q the state, s the service,
// u the pending requests by id.
package V1;

import android.util.SparseArray;

public class m_2 {
    public int q;
    public Object s;
    public final SparseArray<n_2> u = new SparseArray<>();
    public final Executors v;
    public String failure;

    public m_2(Executors executors) {
        this.v = executors;
    }

    public void a(String message) {
        failure = message;
        q = 4;
    }

    /** Unbinds when nothing is pending. */
    public void c() {
        if (u.size() == 0 && q == 2) {
            q = 3;
        }
    }

    /** The executors of the IPC client; c is its scheduled executor. */
    public static class Executors {
        public final Object c;

        public Executors(Object scheduledExecutor) {
            this.c = scheduledExecutor;
        }
    }
}
