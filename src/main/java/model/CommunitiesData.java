package model;

import com.apollographql.apollo3.api.Query;

import java.util.List;

/**
 * Data of the communities query: the list built by adapters.CommunitiesAdapter.
 */
public final class CommunitiesData implements Query.Data {
    public final List<Community> communities;

    public CommunitiesData(List<Community> communities) {
        this.communities = communities;
    }

    @Override
    public String toString() {
        return "Data(communities=" + communities + ')';
    }
}
