// Stand-in for Firebase Realtime Database's core.view.QuerySpec: a path (a) with its params (b).
package Q3;

import com.google.firebase.database.core.Path;

import java.util.Objects;

public final class h {
    public final Path a;
    public final g_2 b;

    public h(Path path, g_2 params) {
        this.a = path;
        this.b = params;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h && ((h) o).a.equals(a) && ((h) o).b.equals(b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
