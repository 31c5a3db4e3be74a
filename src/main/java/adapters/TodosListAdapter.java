package adapters;

import app.graphql.GraphQlAdapter;
import app.graphql.ResponseAdapter;
import app.graphql.ScalarAdapterRegistry;
import app.graphql.ScalarAdapters;
import app.json.ResponseReader;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.List;

import common.PaginatedItems;
import model.TodosData;

import util.NullChecks;

public final class TodosListAdapter implements ResponseAdapter {
    public static final TodosListAdapter instance = new TodosListAdapter();
    public static final List fieldNames = B1_2.k("itemsTodos");

    @Override
    public final Object read(ResponseReader reader, ScalarAdapterRegistry customScalarAdapters) {
        NullChecks.checkParameterNotNull(reader, "reader");
        NullChecks.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        PaginatedItems paginatedItems = null;
        while (reader.selectName(fieldNames) == 0) {
            PagedResultAdapter pagedResultAdapter = PagedResultAdapter.instance;
            paginatedItems = (PaginatedItems) ScalarAdapters.nullable(new GraphQlAdapter(1, pagedResultAdapter)).read(reader, customScalarAdapters);
        }
        return new TodosData(paginatedItems);
    }
}
