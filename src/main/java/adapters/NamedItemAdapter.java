package adapters;

import app.graphql.ResponseAdapter;
import app.graphql.ScalarAdapterRegistry;
import app.graphql.ScalarAdapters;
import app.json.ResponseReader;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.List;

import model.Community;

import util.NullChecks;

/**
 * Builds a Community from id, name and description. Fields may arrive in any order, and a repeated
 * field overwrites the earlier value.
 */
public final class NamedItemAdapter implements ResponseAdapter {
    public static final NamedItemAdapter instance = new NamedItemAdapter();
    public static final List fieldNames = B1_2.l(new String[]{"id", "name", "description"});

    @Override
    public final Object read(ResponseReader reader, ScalarAdapterRegistry customScalarAdapters) {
        NullChecks.checkParameterNotNull(reader, "reader");
        NullChecks.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        String str = null;
        String str2 = null;
        String str3 = null;
        while (true) {
            int v = reader.selectName(fieldNames);
            // The indexes follow the fieldNames order, and any other index ends the object.
            if (v != 0) {
                if (v != 1) {
                    if (v != 2) {
                        // id is required and name and description may stay null. A missing id
                        // fails this check.
                        NullChecks.checkNotNull(str);
                        return new Community(str, str2, str3);
                    }
                    str3 = (String) ScalarAdapters.nullableStringAdapter.read(reader, customScalarAdapters);
                } else {
                    str2 = (String) ScalarAdapters.nullableStringAdapter.read(reader, customScalarAdapters);
                }
            } else {
                str = (String) ScalarAdapters.stringAdapter.read(reader, customScalarAdapters);
            }
        }
    }
}
