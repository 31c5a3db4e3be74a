// Stand-in for the measurement service manager (obfuscated): apps by id and their events.
package u2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class J1_2 {
    public final Map<String, Q1_2> apps = new HashMap<>();
    public final List<e_2> events = new ArrayList<>();

    public void A() {
    }

    public Q1_2 O(String appId) {
        return apps.get(appId);
    }

    public void X(e_2 event, Q1_2 app) {
        events.add(event);
    }

    public void Y(e_2 event, Q1_2 app) {
        events.add(event);
    }
}
