package adapters;

import app.graphql.ResponseAdapter;
import app.graphql.ScalarAdapterRegistry;
import app.graphql.ScalarAdapters;
import app.json.ResponseReader;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.List;

import common.MetadataEntry;

import util.NullChecks;

/**
 * Reads one metadata item. id is a required string, element and value are nullable strings, and
 * metadata_field_id is a nullable Integer.
 */
public final class MetadataFieldAdapter implements ResponseAdapter {
    public static final MetadataFieldAdapter instance = new MetadataFieldAdapter();
    public static final List fieldNames = B1_2.l(new String[]{"id", "element", "value", "metadata_field_id"});

    @Override
    public final Object read(ResponseReader reader, ScalarAdapterRegistry customScalarAdapters) {
        NullChecks.checkParameterNotNull(reader, "reader");
        NullChecks.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        String str = null;
        String str2 = null;
        String str3 = null;
        Integer num = null;
        while (true) {
            int v = reader.selectName(fieldNames);
            // The indexes follow the fieldNames order, and any other index ends the object.
            if (v != 0) {
                if (v != 1) {
                    if (v != 2) {
                        if (v != 3) {
                            // Only id is checked, so the other three may reach MetadataEntry as
                            // null.
                            NullChecks.checkNotNull(str);
                            return new MetadataEntry(str, str2, str3, num);
                        }
                        num = (Integer) ScalarAdapters.nullableIntAdapter.read(reader, customScalarAdapters);
                    } else {
                        str3 = (String) ScalarAdapters.nullableStringAdapter.read(reader, customScalarAdapters);
                    }
                } else {
                    str2 = (String) ScalarAdapters.nullableStringAdapter.read(reader, customScalarAdapters);
                }
            } else {
                str = (String) ScalarAdapters.stringAdapter.read(reader, customScalarAdapters);
            }
        }
    }
}
