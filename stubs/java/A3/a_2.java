// Stand-in for two library internals R8 merged under one name (obfuscated): a named logger
// (B = debug logging enabled, l = log) and a toString helper (t = the tail of the value list).
package A3;

import android.util.Log;

public class a_2 {
    public final String name;
    public final V1.q_2 head = new V1.q_2(0, false);
    public Object t = head;

    public a_2(String name) {
        this.name = name;
    }

    public boolean B() {
        return Log.isLoggable(name, Log.DEBUG);
    }

    public void l(String message, Throwable error) {
        Log.d(name, message, error);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(name).append('{');
        String separator = "";
        for (V1.q_2 holder = (V1.q_2) head.s; holder != null; holder = (V1.q_2) holder.s) {
            builder.append(separator).append(holder.r);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
