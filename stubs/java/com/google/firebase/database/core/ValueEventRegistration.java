// Stand-in for Firebase Realtime Database's core.ValueEventRegistration.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.Event;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ValueEventRegistration extends EventRegistration {
    public final Repo repo;
    public final com.google.firebase.database.ValueEventListener listener;
    public final QuerySpec spec;

    public ValueEventRegistration(Repo repo, com.google.firebase.database.ValueEventListener listener, QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    @Override
    public QuerySpec getQuerySpec() {
        return spec;
    }

    @Override
    public List events(com.google.firebase.database.DataSnapshot snapshot) {
        List list = new ArrayList();
        list.add(new Event(this, 5, snapshot));
        return list;
    }

    @Override
    public void fire(int type, com.google.firebase.database.DataSnapshot snapshot) {
        // Every event, whatever its type, goes to onDataChange, and this stub has no path to
        // onCancelled, which the SDK calls for cancellations.
        listener.onDataChange(snapshot);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueEventRegistration && ((ValueEventRegistration) o).listener.equals(listener) && ((ValueEventRegistration) o).repo == repo && ((ValueEventRegistration) o).spec.equals(spec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(listener, spec);
    }
}
