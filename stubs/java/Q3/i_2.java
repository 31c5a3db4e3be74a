// Stand-in for Firebase Realtime Database's core.view.View: one query (a) and its registrations.
package Q3;

import com.google.firebase.database.core.EventRegistration;

import java.util.ArrayList;
import java.util.List;

public final class i_2 {
    public final h a;
    public final List<EventRegistration> registrations = new ArrayList<>();

    public i_2(h spec) {
        this.a = spec;
    }
}
