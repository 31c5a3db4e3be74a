/*
 * Reads one JSON object into a MetadataValue. Each key is matched by its position in fieldNames,
 * and its parsed value is kept in a local until selectName returns an index outside the list.
 * Every field is read with a nullable adapter and none is checked, so missing keys leave nulls.
 * Writing is refused.
 */
package adapters;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.json.JsonReader;

import kotlin.collections.CollectionsKt;

import java.util.List;

import common.MetadataValue;

import kotlin.jvm.internal.Intrinsics;

public final class MetadataEntryAdapter implements Adapter {
    public static final MetadataEntryAdapter instance = new MetadataEntryAdapter();
    public static final List fieldNames = CollectionsKt.listOf(new String[]{"metadata_field_id", "value", "element"});

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Integer metadataFieldId = null;
        String value = null;
        String element = null;
        while (true) {
            // Index 0 is metadata_field_id (an integer), 1 is value and 2 is element. A later
            // repeat of a key overwrites the earlier value.
            int v = reader.selectName(fieldNames);
            if (v != 0) {
                if (v != 1) {
                    if (v != 2) {
                        // Because nothing is checked, an empty object yields MetadataValue(null,
                        // null, null).
                        return new MetadataValue(metadataFieldId, value, element);
                    }
                    element = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                } else {
                    value = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                }
            } else {
                metadataFieldId = (Integer) Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
            }
        }
    }

    // Responses are only read, so writing is refused.
    @Override
    public final void toJson(com.apollographql.apollo3.api.json.JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        throw new UnsupportedOperationException("toJson");
    }
}
