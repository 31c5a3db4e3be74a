package adapters;

import app.graphql.ResponseAdapter;
import app.graphql.ScalarAdapterRegistry;
import app.json.ResponseReader;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.ArrayList;
import java.util.List;

import model.CommunitiesData;

import util.NullChecks;

public final class CommunitiesAdapter implements ResponseAdapter {
    public static final CommunitiesAdapter instance = new CommunitiesAdapter();
    public static final List fieldNames = B1_2.k("communities");

    @Override
    public final Object read(ResponseReader reader, ScalarAdapterRegistry customScalarAdapters) {
        NullChecks.checkParameterNotNull(reader, "reader");
        NullChecks.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        ArrayList list = null;
        // Each "communities" key replaces the whole list, so the last occurrence wins.
        while (reader.selectName(fieldNames) == 0) {
            ResponseAdapter itemAdapter = NamedItemAdapter.instance;
            // Opening and closing each element happens here because NamedItemAdapter.read consumes
            // only the fields.
            reader.beginArray();
            ArrayList arrayList = new ArrayList();
            while (reader.hasNext()) {
                reader.beginObject();
                Object item = itemAdapter.read(reader, customScalarAdapters);
                reader.endObject();
                arrayList.add(item);
            }
            reader.endArray();
            list = arrayList;
        }
        // A missing key fails the check, while an empty array gives an empty list.
        NullChecks.checkNotNull(list);
        return new CommunitiesData(list);
    }
}
