// Stand-in for a shrunk library helper: the error thrown for the first element left unhandled.
package p0;

import java.util.Iterator;

public final class a_2 {
    public static RuntimeException i(Iterator unhandled) {
        return new IllegalStateException("Unhandled: " + unhandled.next());
    }
}
