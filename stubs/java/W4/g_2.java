// Stand-in for a coroutine job (obfuscated): E is notified of its children/handlers.
package W4;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final List<Object> received = new ArrayList<>();

    public void E(Object value) {
        received.add(value);
    }
}
