// Stand-in for Firebase Realtime Database's core.Path under the readable name app.db.query.Query
// uses (the live one is L3.h).
package dbcore;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.ArrayList;
import java.util.List;

public class DbPath {
    private final List<ChildKey> names = new ArrayList<>();

    public DbPath(String path) {
        for (String name : path.split("/")) {
            if (!name.isEmpty()) names.add(new ChildKey(name));
        }
    }

    public boolean isEmpty() {
        return names.isEmpty();
    }

    /** The first name, or null for the root. */
    public ChildKey getFront() {
        return names.isEmpty() ? null : names.get(0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DbPath && ((DbPath) o).names.equals(names);
    }

    @Override
    public int hashCode() {
        return names.hashCode();
    }
}
