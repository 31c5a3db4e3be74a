// Stand-in for Firebase Realtime Database's core.EventRegistration under the readable name
// app.db.query.Query uses. It stays apart from the live one (core.EventRegistration): its query
// spec is dbview.QuerySpec, its removed flag an AtomicBoolean, and its abstract withQuerySpec has no
// counterpart in core.ChildEventRegistration.
package dbcore;

import com.google.firebase.database.core.ZombieEventManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EventRegistration {
    /** Whether the user added it (isUserInitiated). */
    public boolean registered;
    /** Set when it is removed (zombied). */
    public final AtomicBoolean removed = new AtomicBoolean();
    /** The registry that holds it (the zombie listener). */
    public ZombieEventManager registry;

    public abstract dbview.QuerySpec getQuerySpec();

    /** clone: the same listener on another query. */
    public abstract EventRegistration withQuerySpec(dbview.QuerySpec spec);
}
