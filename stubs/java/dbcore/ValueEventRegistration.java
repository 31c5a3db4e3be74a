// Stand-in for Firebase Realtime Database's core.ValueEventRegistration under the readable name
// app.db.query.Query uses (the live one is L3.A_2).
package dbcore;

import java.util.Objects;

public class ValueEventRegistration extends EventRegistration {
    public final SyncRepo repo;
    public final com.google.firebase.database.ValueEventListener listener;
    public final dbview.QuerySpec spec;

    public ValueEventRegistration(SyncRepo repo, com.google.firebase.database.ValueEventListener listener, dbview.QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    @Override
    public dbview.QuerySpec getQuerySpec() {
        return spec;
    }

    @Override
    public EventRegistration withQuerySpec(dbview.QuerySpec spec) {
        return new ValueEventRegistration(repo, listener, spec);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueEventRegistration && ((ValueEventRegistration) o).listener.equals(listener)
                && ((ValueEventRegistration) o).spec.equals(spec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(listener, spec);
    }
}
