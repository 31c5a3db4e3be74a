// Stand-in for Firebase Realtime Database's core.ChildEventRegistration.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.Event;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ChildEventRegistration extends EventRegistration {
    public final Repo repo;
    public final com.google.firebase.database.ChildEventListener listener;
    public final QuerySpec spec;

    public ChildEventRegistration(Repo repo, com.google.firebase.database.ChildEventListener listener, QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    @Override
    public QuerySpec getQuerySpec() {
        return spec;
    }

    /** One child-added event per child, in the query's order. */
    @Override
    public List events(com.google.firebase.database.DataSnapshot snapshot) {
        List list = new ArrayList();
        com.google.firebase.database.DatabaseReference ref = (com.google.firebase.database.DatabaseReference) snapshot.argument;
        for (NamedNode child : ((IndexedNode) snapshot.target).sorted()) {
            list.add(new Event(this, 2, new com.google.firebase.database.DataSnapshot(ref.child(child.name.key), IndexedNode.from(child.node))));
        }
        return list;
    }

    @Override
    public void fire(int type, com.google.firebase.database.DataSnapshot snapshot) {
        // Only types 2 and 4 reach the listener and others are ignored, whereas the SDK's
        // registration also delivers child-removed and child-moved events, along with the previous
        // child's name.
        if (type == 2) listener.onChildAdded(snapshot);
        else if (type == 4) listener.onChildChanged(snapshot);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildEventRegistration && ((ChildEventRegistration) o).listener.equals(listener) && ((ChildEventRegistration) o).repo == repo && ((ChildEventRegistration) o).spec.equals(spec);
    }

    @Override
    public int hashCode() {
        return Objects.hash(listener, spec);
    }
}
