// Stand-in for Firebase Realtime Database's core.ValueEventRegistration.
package L3;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class A_2 extends f_2 {
    public final k_2 repo;
    public final com.google.firebase.database.ValueEventListener listener;
    public final Q3.h f;

    public A_2(k_2 repo, com.google.firebase.database.ValueEventListener listener, Q3.h spec) {
        this.repo = repo;
        this.listener = listener;
        this.f = spec;
    }

    @Override
    public Q3.h e() {
        return f;
    }

    @Override
    public List events(com.google.firebase.database.DataSnapshot snapshot) {
        List list = new ArrayList();
        list.add(new Q3.e_2(this, 5, snapshot));
        return list;
    }

    @Override
    public void fire(int type, com.google.firebase.database.DataSnapshot snapshot) {
        listener.onDataChange(snapshot);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof A_2 && ((A_2) o).listener.equals(listener) && ((A_2) o).repo == repo && ((A_2) o).f.equals(f);
    }

    @Override
    public int hashCode() {
        return Objects.hash(listener, f);
    }
}
