// Stand-in for Firebase Realtime Database's core.view.Event: one event for one registration.
package Q3;

import com.google.firebase.database.core.EventRegistration;

public final class e_2 {
    public final EventRegistration registration;
    public final int type;
    public final com.google.firebase.database.DataSnapshot snapshot;

    public e_2(EventRegistration registration, int type, com.google.firebase.database.DataSnapshot snapshot) {
        this.registration = registration;
        this.type = type;
        this.snapshot = snapshot;
    }

    /** fireEvent: a removed registration gets nothing. */
    public void a() {
        if (!registration.removed) registration.fire(type, snapshot);
    }

    @Override
    public String toString() {
        return "Event " + type + " at " + ((com.google.firebase.database.DatabaseReference) snapshot.s).c;
    }
}
