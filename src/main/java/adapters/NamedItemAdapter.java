/*
 * Reads the fields of one community object into a Community, keeping id, name and description in
 * locals until selectName returns an index outside fieldNames. It does not open or close the
 * object itself. A caller such as CommunitiesAdapter must call beginObject before it and endObject
 * after it. Writing is refused.
 */
package adapters;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.json.JsonReader;

import kotlin.collections.CollectionsKt;

import java.util.List;

import model.Community;

import kotlin.jvm.internal.Intrinsics;

public final class NamedItemAdapter implements Adapter {
    public static final NamedItemAdapter instance = new NamedItemAdapter();
    public static final List fieldNames = CollectionsKt.listOf(new String[]{"id", "name", "description"});

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String id = null;
        String name = null;
        String description = null;
        while (true) {
            // 0 is id, 1 is name and 2 is description; any other result ends the object.
            int v = reader.selectName(fieldNames);
            if (v != 0) {
                if (v != 1) {
                    if (v != 2) {
                        // id is the one required field, so a missing id throws here, while name
                        // and description may stay null. For example {"id":"3"} gives
                        // Community("3", null, null).
                        Intrinsics.checkNotNull(id);
                        return new Community(id, name, description);
                    }
                    description = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                } else {
                    name = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                }
            } else {
                id = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
            }
        }
    }

    // Responses are only read, so writing is refused.
    @Override
    public final void toJson(com.apollographql.apollo3.api.json.JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        throw new UnsupportedOperationException("toJson");
    }
}
