package adapters;

import app.graphql.ResponseAdapter;
import app.graphql.ScalarAdapterRegistry;
import app.graphql.ScalarAdapters;
import app.json.ResponseReader;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.List;

import common.MetadataValue;

import util.NullChecks;

/**
 * The order differs from MetadataFieldAdapter: metadata_field_id is index 0 here.
 */
public final class MetadataEntryAdapter implements ResponseAdapter {
    public static final MetadataEntryAdapter instance = new MetadataEntryAdapter();
    public static final List fieldNames = B1_2.l(new String[]{"metadata_field_id", "value", "element"});

    @Override
    public final Object read(ResponseReader reader, ScalarAdapterRegistry customScalarAdapters) {
        NullChecks.checkParameterNotNull(reader, "reader");
        NullChecks.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        Integer num = null;
        String str = null;
        String str2 = null;
        while (true) {
            int v = reader.selectName(fieldNames);
            if (v != 0) {
                if (v != 1) {
                    if (v != 2) {
                        // No field is required, so any that never appeared reach MetadataValue as
                        // null.
                        return new MetadataValue(num, str, str2);
                    }
                    str2 = (String) ScalarAdapters.nullableStringAdapter.read(reader, customScalarAdapters);
                } else {
                    str = (String) ScalarAdapters.nullableStringAdapter.read(reader, customScalarAdapters);
                }
            } else {
                num = (Integer) ScalarAdapters.nullableIntAdapter.read(reader, customScalarAdapters);
            }
        }
    }
}
