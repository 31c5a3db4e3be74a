// Stand-in for Firebase Realtime Database's core.view.View: one query and its registrations.
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.EventRegistration;

import java.util.ArrayList;
import java.util.List;

public final class View {
    public final QuerySpec query;
    public final List<EventRegistration> registrations = new ArrayList<>();

    public View(QuerySpec spec) {
        this.query = spec;
    }
}
