// Stand-in for Firebase Realtime Database's core.view.QueryParams: order and limit of a query.
package com.google.firebase.database.core.view;

import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class QueryParams {
    /** The default params: default order, no limit. */
    public static final QueryParams DEFAULT_PARAMS = new QueryParams();

    /** 0 when unset. */
    public int limit;
    /** Where the limit counts from: 1 the first children, 2 the last (limitToLast). */
    public int viewFrom;
    /** Null for the default order. */
    public Index index;

    public QueryParams copy() {
        QueryParams params = new QueryParams();
        params.limit = limit;
        params.viewFrom = viewFrom;
        params.index = index;
        return params;
    }

    public boolean hasLimit() {
        return limit != 0;
    }

    public Index getIndex() {
        return index == null ? Index.KEY : index;
    }

    /** The children of the node in index order, limited. */
    public List<NamedNode> apply(Node node) {
        List<NamedNode> children = new ArrayList<>();
        for (NamedNode child : node) children.add(child);
        children.sort(getIndex());
        if (limit != 0 && children.size() > limit) {
            children = viewFrom == 2 ? children.subList(children.size() - limit, children.size()) : children.subList(0, limit);
        }
        return new ArrayList<>(children);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QueryParams && ((QueryParams) o).limit == limit && ((QueryParams) o).viewFrom == viewFrom && ((QueryParams) o).getIndex().equals(getIndex());
    }

    @Override
    public int hashCode() {
        return Objects.hash(limit, viewFrom, getIndex());
    }
}
