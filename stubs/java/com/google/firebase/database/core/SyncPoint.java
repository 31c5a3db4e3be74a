// Stand-in for Firebase Realtime Database's core.SyncPoint: the views (one per query) at one path.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.core.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SyncPoint {
    private final Map<QuerySpec, View> views = new LinkedHashMap<>();

    void add(QuerySpec spec, EventRegistration registration) {
        View view = views.get(spec);
        if (view == null) views.put(spec, view = new View(spec));
        view.registrations.add(registration);
    }

    void remove(EventRegistration registration) {
        for (View view : views.values()) {
            for (Iterator<EventRegistration> it = view.registrations.iterator(); it.hasNext(); ) {
                EventRegistration r = it.next();
                if (r.equals(registration)) {
                    r.removed = true;
                    it.remove();
                }
            }
        }
        views.values().removeIf(view -> view.registrations.isEmpty());
    }

    /** The registrations of every view here. */
    public ArrayList<EventRegistration> registrations() {
        ArrayList<EventRegistration> list = new ArrayList<>();
        for (View view : views.values()) list.addAll(view.registrations);
        return list;
    }

    /** The view of a query that loads all data, or null. */
    public View getCompleteView() {
        for (View view : views.values()) if (!view.query.params.hasLimit()) return view;
        return null;
    }

    /** The views of queries that filter. */
    public ArrayList<View> getQueryViews() {
        ArrayList<View> list = new ArrayList<>();
        for (View view : views.values()) if (view.query.params.hasLimit()) list.add(view);
        return list;
    }

    public boolean hasCompleteView() {
        return getCompleteView() != null;
    }
}
