// Stand-in for Firebase Realtime Database's core.EventRegistration: a listener on a query. (The
// registrations app.db.query.Query files are dbcore.EventRegistration, a twin kept apart: see there.)
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.QuerySpec;

import java.util.List;

public abstract class EventRegistration {
    /** Set once the registration is removed; its pending events are then dropped. */
    public volatile boolean removed;

    public abstract QuerySpec getQuerySpec();

    /** The first events for the query's data, given as one snapshot. */
    public abstract List events(com.google.firebase.database.DataSnapshot snapshot);

    /** Calls the listener; types as in view.Change (2 child added, 4 child changed, 5 value). */
    public abstract void fire(int type, com.google.firebase.database.DataSnapshot snapshot);
}
