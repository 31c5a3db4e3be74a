/*
 * Reads the fields of one metadata object into a MetadataEntry. id is required, while element,
 * value and metadata_field_id are optional and stay null when absent or JSON null. Each key is
 * matched by its position in fieldNames, so the nested checks below follow that order. Writing is
 * refused.
 */
package adapters;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.json.JsonReader;

import kotlin.collections.CollectionsKt;

import java.util.List;

import common.MetadataEntry;

import kotlin.jvm.internal.Intrinsics;

public final class MetadataFieldAdapter implements Adapter {
    public static final MetadataFieldAdapter instance = new MetadataFieldAdapter();
    /**
     * This order differs from MetadataEntryAdapter's list: here 1 is element, 2 is value and 3 is
     * metadata_field_id.
     */
    public static final List fieldNames = CollectionsKt.listOf(new String[]{"id", "element", "value", "metadata_field_id"});

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String id = null;
        String element = null;
        String value = null;
        Integer metadataFieldId = null;
        while (true) {
            int v = reader.selectName(fieldNames);
            if (v != 0) {
                if (v != 1) {
                    if (v != 2) {
                        if (v != 3) {
                            // An object lacking id throws here. For example
                            // {"element":"title","value":"X"} fails, while {"id":"7"} gives
                            // MetadataEntry("7", null, null, null).
                            Intrinsics.checkNotNull(id);
                            return new MetadataEntry(id, element, value, metadataFieldId);
                        }
                        metadataFieldId = (Integer) Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters);
                    } else {
                        value = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    }
                } else {
                    element = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                }
            } else {
                // id goes through the non-nullable string adapter, unlike the three optional
                // fields.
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
