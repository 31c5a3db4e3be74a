/*
 * Turns a JSON object with a "communities" array into a CommunitiesData. Each array element goes
 * to NamedItemAdapter, and the Community objects it returns are collected in array order. Writing
 * back to JSON is refused.
 */
package adapters;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import model.CommunitiesData;

import kotlin.jvm.internal.Intrinsics;

public final class CommunitiesAdapter implements Adapter {
    public static final CommunitiesAdapter instance = new CommunitiesAdapter();
    /**
     * selectName reports a key by its position in this list, so 0 is the only index the loop below
     * accepts.
     */
    public static final List fieldNames = CollectionsKt.listOf("communities");

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        ArrayList list = null;
        // The loop continues only while the next selected key has index 0, and any other result
        // ends it. A repeated "communities" key replaces the list with the later array.
        while (reader.selectName(fieldNames) == 0) {
            Adapter itemAdapter = NamedItemAdapter.instance;
            // Opening and closing each element happens here because NamedItemAdapter.fromJson consumes
            // only the fields.
            reader.beginArray();
            ArrayList arrayList = new ArrayList();
            while (reader.hasNext()) {
                reader.beginObject();
                Object item = itemAdapter.fromJson(reader, customScalarAdapters);
                reader.endObject();
                arrayList.add(item);
            }
            reader.endArray();
            list = arrayList;
        }
        // Without the key, list stays null and this check throws. An empty array gives an empty
        // list.
        Intrinsics.checkNotNull(list);
        return new CommunitiesData(list);
    }

    // Responses are only read, so writing is refused.
    @Override
    public final void toJson(com.apollographql.apollo3.api.json.JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        throw new UnsupportedOperationException("toJson");
    }
}
