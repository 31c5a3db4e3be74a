// Stand-in for Firebase Realtime Database's snapshot.ChildKey under the readable name
// app.db.query.Query uses (the live one is T3.c_2).
package dbnode;

public class ChildKey {
    public static final ChildKey INFO = new ChildKey(".info");
    public static final ChildKey MIN = new ChildKey("[MIN_NAME]");
    public static final ChildKey MAX = new ChildKey("[MAX_KEY]");

    public final String name;

    public ChildKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && ((ChildKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
