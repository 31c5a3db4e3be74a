// Stand-in for Firebase Realtime Database's core.SyncPoint: the views (one per query) at one path.
package L3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class o_2 {
    private final Map<Q3.h, Q3.i_2> views = new LinkedHashMap<>();

    void add(Q3.h spec, f_2 registration) {
        Q3.i_2 view = views.get(spec);
        if (view == null) views.put(spec, view = new Q3.i_2(spec));
        view.registrations.add(registration);
    }

    void remove(f_2 registration) {
        for (Q3.i_2 view : views.values()) {
            for (Iterator<f_2> it = view.registrations.iterator(); it.hasNext(); ) {
                f_2 r = it.next();
                if (r.equals(registration)) {
                    r.removed = true;
                    it.remove();
                }
            }
        }
        views.values().removeIf(view -> view.registrations.isEmpty());
    }

    /** The registrations of every view here. */
    public ArrayList<f_2> registrations() {
        ArrayList<f_2> list = new ArrayList<>();
        for (Q3.i_2 view : views.values()) list.addAll(view.registrations);
        return list;
    }

    /** getCompleteView: the view of a query that loads all data, or null. */
    public Q3.i_2 d() {
        for (Q3.i_2 view : views.values()) if (!view.a.b.d()) return view;
        return null;
    }

    /** getQueryViews: the views of queries that filter. */
    public ArrayList<Q3.i_2> e() {
        ArrayList<Q3.i_2> list = new ArrayList<>();
        for (Q3.i_2 view : views.values()) if (view.a.b.d()) list.add(view);
        return list;
    }

    /** hasCompleteView. */
    public boolean f() {
        return d() != null;
    }
}
