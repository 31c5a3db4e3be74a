// Stand-in for Firebase Realtime Database's core.view.QueryParams under the readable name
// app.db.query.Query uses. It stays apart from the live one (core.view.QueryParams): it also holds
// start and end bounds, its index is any object (app.db.query.Query sets a KeyIndex, the live one
// holds an Index), and its copy and equals cover all its fields, where the live one's equals takes
// no index as key order.
package dbview;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.LeafNode;

import java.util.Objects;

public class QueryParams {
    public static final QueryParams DEFAULT = new QueryParams();

    /** 0 unset, 1 from the first children, 2 from the last. */
    public int viewFrom;
    /** 0 when unset. */
    public int limit;
    public Object index;
    public LeafNode startValue;
    public ChildKey startName;
    public LeafNode endValue;
    public ChildKey endName;

    public boolean hasStart() {
        return startValue != null;
    }

    public boolean hasEnd() {
        return endValue != null;
    }

    public boolean hasLimit() {
        return limit != 0;
    }

    public QueryParams copy() {
        QueryParams params = new QueryParams();
        params.viewFrom = viewFrom;
        params.limit = limit;
        params.index = index;
        params.startValue = startValue;
        params.startName = startName;
        params.endValue = endValue;
        params.endName = endName;
        return params;
    }

    public boolean loadsAllData() {
        return !hasStart() && !hasEnd() && !hasLimit();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QueryParams)) return false;
        QueryParams p = (QueryParams) o;
        return p.viewFrom == viewFrom && p.limit == limit && Objects.equals(p.index, index)
                && Objects.equals(p.startValue, startValue) && Objects.equals(p.startName, startName)
                && Objects.equals(p.endValue, endValue) && Objects.equals(p.endName, endName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(viewFrom, limit, index, startValue, startName, endValue, endName);
    }
}
