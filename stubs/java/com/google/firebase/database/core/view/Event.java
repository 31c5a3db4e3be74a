// Stand-in for Firebase Realtime Database's core.view.Event: one event for one registration.
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.EventRegistration;

/**
 * A final class here; in the SDK, Event is an interface.
 */
public final class Event {
    public final EventRegistration registration;
    public final int type;
    public final com.google.firebase.database.DataSnapshot snapshot;

    public Event(EventRegistration registration, int type, com.google.firebase.database.DataSnapshot snapshot) {
        this.registration = registration;
        this.type = type;
        this.snapshot = snapshot;
    }

    /** A removed registration gets nothing. */
    public void fire() {
        if (!registration.removed) registration.fire(type, snapshot);
    }

    @Override
    public String toString() {
        return "Event " + type + " at " + ((com.google.firebase.database.DatabaseReference) snapshot.argument).path;
    }
}
