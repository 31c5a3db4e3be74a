// Stand-in for Firebase Realtime Database's core.EventRegistration under the readable name
// app.db.query.Query uses (the live one is L3.f_2).
package dbcore;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EventRegistration {
    /** Whether the user added it (isUserInitiated). */
    public boolean registered;
    /** Set when it is removed (zombied). */
    public final AtomicBoolean removed = new AtomicBoolean();
    /** The registry that holds it (the zombie listener). */
    public EventRegistry registry;

    public abstract dbview.QuerySpec getQuerySpec();

    /** clone: the same listener on another query. */
    public abstract EventRegistration withQuerySpec(dbview.QuerySpec spec);
}
