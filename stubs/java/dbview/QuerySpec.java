// Stand-in for Firebase Realtime Database's core.view.QuerySpec under the readable name
// app.db.query.Query uses. It stays apart from the live one (core.view.QuerySpec), as its params
// are dbview.QueryParams.
package dbview;

import com.google.firebase.database.core.Path;

import java.util.Objects;

public class QuerySpec {
    public final Path path;
    public final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    public static QuerySpec defaultQueryAt(Path path) {
        return new QuerySpec(path, QueryParams.DEFAULT);
    }

    public boolean loadsAllData() {
        return params.loadsAllData();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySpec && ((QuerySpec) o).path.equals(path) && ((QuerySpec) o).params.equals(params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }
}
