// Stand-in for Firebase Realtime Database's core.ValueEventRegistration under the readable name
// app.db.query.Query uses. It stays apart from the live one (core.ValueEventRegistration): it
// extends dbcore.EventRegistration, and its equals leaves the repo out.
package dbcore;

import com.google.firebase.database.core.Repo;

import java.util.Objects;

public class ValueEventRegistration extends EventRegistration {
    public final Repo repo;
    public final com.google.firebase.database.ValueEventListener listener;
    public final dbview.QuerySpec spec;

    public ValueEventRegistration(Repo repo, com.google.firebase.database.ValueEventListener listener, dbview.QuerySpec spec) {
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
