// Stand-in for Firebase Realtime Database's core.ZombieEventManager under the readable name
// app.db.query.Query uses: the registrations filed per registration.
package dbcore;

import java.util.HashMap;

public final class EventRegistry {
    public static final EventRegistry instance = new EventRegistry();

    public final HashMap registrations = new HashMap();
}
