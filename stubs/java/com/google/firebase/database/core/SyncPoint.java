// Stand-in for Firebase Realtime Database's core.SyncPoint: the views (one per query) at one path.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SyncPoint {
    private final Map<Q3.h, Q3.i_2> views = new LinkedHashMap<>();

    void add(Q3.h spec, EventRegistration registration) {
        Q3.i_2 view = views.get(spec);
        if (view == null) views.put(spec, view = new Q3.i_2(spec));
        view.registrations.add(registration);
    }

    void remove(EventRegistration registration) {
        for (Q3.i_2 view : views.values()) {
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
        for (Q3.i_2 view : views.values()) list.addAll(view.registrations);
        return list;
    }

    /** The view of a query that loads all data, or null. */
    public Q3.i_2 getCompleteView() {
        for (Q3.i_2 view : views.values()) if (!view.a.b.d()) return view;
        return null;
    }

    /** The views of queries that filter. */
    public ArrayList<Q3.i_2> getQueryViews() {
        ArrayList<Q3.i_2> list = new ArrayList<>();
        for (Q3.i_2 view : views.values()) if (view.a.b.d()) list.add(view);
        return list;
    }

    public boolean hasCompleteView() {
        return getCompleteView() != null;
    }
}
