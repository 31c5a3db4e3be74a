/*
 * Reads a paginated object with "paginatorInfo" and "data" keys into a PaginatedItems. The
 * paginator object is opened and closed here, and its fields are handed to PaginatorInfoAdapter.
 * The data list is read through two GraphQlAdapter wrappers around PublicationDetailAdapter. Both
 * keys are required, and writing is refused.
 */
package adapters;

import app.graphql.GraphQlAdapter;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import common.PaginatedItems;
import common.PaginatorInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PagedResultAdapter implements Adapter {
    public static final PagedResultAdapter instance = new PagedResultAdapter();
    public static final List fieldNames = CollectionsKt.listOf(new String[]{"paginatorInfo", "data"});

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        PaginatorInfo paginatorInfo = null;
        ArrayList list = null;
        while (true) {
            // 0 is paginatorInfo and 1 is data. Key order in the JSON does not matter, because
            // each branch fills only its own local.
            int v = reader.selectName(fieldNames);
            if (v != 0) {
                if (v != 1) {
                    // Both checks run only once the object ends, so a response missing either key
                    // throws here even after the other was read.
                    Intrinsics.checkNotNull(paginatorInfo);
                    Intrinsics.checkNotNull(list);
                    return new PaginatedItems(paginatorInfo, list);
                }
                // The element adapter is wrapped with mode 1 and the list reader with mode 0.
                // Calling readList on the outer wrapper yields the data list.
                GraphQlAdapter objectAdapter = new GraphQlAdapter(1, PublicationDetailAdapter.instance);
                list = new GraphQlAdapter(0, objectAdapter).readList(reader, customScalarAdapters);
            } else {
                Adapter infoAdapter = PaginatorInfoAdapter.instance;
                // The object is opened and closed here because PaginatorInfoAdapter.fromJson consumes
                // only the fields.
                reader.beginObject();
                Object info = infoAdapter.fromJson(reader, customScalarAdapters);
                reader.endObject();
                paginatorInfo = (PaginatorInfo) info;
            }
        }
    }

    // Responses are only read, so writing is refused.
    @Override
    public final void toJson(com.apollographql.apollo3.api.json.JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        throw new UnsupportedOperationException("toJson");
    }
}
