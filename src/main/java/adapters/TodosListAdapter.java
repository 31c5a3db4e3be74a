package adapters;

import app.graphql.GraphQlAdapter;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;

import kotlin.collections.CollectionsKt;

import java.util.List;

import common.PaginatedItems;
import model.TodosData;

import kotlin.jvm.internal.Intrinsics;

public final class TodosListAdapter implements Adapter {
    public static final TodosListAdapter instance = new TodosListAdapter();
    public static final List fieldNames = CollectionsKt.listOf("itemsTodos");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        PaginatedItems paginatedItems = null;
        // Index 0 is the only accepted key; a repeated key keeps the later value.
        while (reader.selectName(fieldNames) == 0) {
            PagedResultAdapter pagedResultAdapter = PagedResultAdapter.instance;
            // NullableAdapter returns null for a JSON null and otherwise passes the value to the
            // mode-1 wrapper around PagedResultAdapter.
            paginatedItems = (PaginatedItems) new com.apollographql.apollo3.api.NullableAdapter(new GraphQlAdapter(1, pagedResultAdapter)).fromJson(reader, customScalarAdapters);
        }
        return new TodosData(paginatedItems);
    }

    // Responses are only read, so writing is refused.
    @Override
    public final void toJson(com.apollographql.apollo3.api.json.JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        throw new UnsupportedOperationException("toJson");
    }
}
