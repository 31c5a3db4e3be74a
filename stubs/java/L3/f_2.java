// Stand-in for Firebase Realtime Database's core.EventRegistration: a listener on a query.
package L3;

import java.util.List;

public abstract class f_2 {
    /** Set once the registration is removed; its pending events are then dropped. */
    public volatile boolean removed;

    /** getQuerySpec. */
    public abstract Q3.h e();

    /** The first events for the query's data, given as one snapshot. */
    public abstract List events(com.google.firebase.database.DataSnapshot snapshot);

    /** Calls the listener; types as in Q3.c_2 (2 child added, 4 child changed, 5 value). */
    public abstract void fire(int type, com.google.firebase.database.DataSnapshot snapshot);
}
