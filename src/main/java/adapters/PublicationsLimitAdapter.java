/*
 * Reads a JSON object holding a "todasPublicacionesConLimite" list into a PublicationsData. Each
 * list element is parsed by PublicationAdapter through two GraphQlAdapter wrappers. Writing is
 * refused.
 */
package adapters;

import app.graphql.GraphQlAdapter;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import common.PublicationsData;

import kotlin.jvm.internal.Intrinsics;

public final class PublicationsLimitAdapter implements Adapter {
    public static final PublicationsLimitAdapter instance = new PublicationsLimitAdapter();
    public static final List fieldNames = CollectionsKt.listOf("todasPublicacionesConLimite");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        ArrayList list = null;
        // The loop runs while the selected key is index 0, the only name in the list; another
        // result ends it. A repeated key keeps the later list.
        while (reader.selectName(fieldNames) == 0) {
            Adapter publicationAdapter = PublicationAdapter.instance;
            // The element adapter is wrapped with mode 1 and the list reader with mode 0, the same
            // pattern the other list-reading adapters here use.
            GraphQlAdapter objectAdapter = new GraphQlAdapter(1, publicationAdapter);
            list = new GraphQlAdapter(0, objectAdapter).readList(reader, customScalarAdapters);
        }
        // A response without the key leaves list null, and this check throws.
        Intrinsics.checkNotNull(list);
        return new PublicationsData(list);
    }

    // Responses are only read, so writing is refused.
    @Override
    public final void toJson(com.apollographql.apollo3.api.json.JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        throw new UnsupportedOperationException("toJson");
    }
}
