package adapters;

import app.graphql.GraphQlAdapter;
import app.graphql.ResponseAdapter;
import app.graphql.ScalarAdapterRegistry;
import app.json.ResponseReader;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.ArrayList;
import java.util.List;

import common.PublicationsData;

import util.NullChecks;

public final class PublicationsLimitAdapter implements ResponseAdapter {
    public static final PublicationsLimitAdapter instance = new PublicationsLimitAdapter();
    public static final List fieldNames = B1_2.k("todasPublicacionesConLimite");

    @Override
    public final Object read(ResponseReader reader, ScalarAdapterRegistry customScalarAdapters) {
        NullChecks.checkParameterNotNull(reader, "reader");
        NullChecks.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        ArrayList list = null;
        // Each key occurrence replaces the list, so the last one wins. Elements are read by
        // PublicationAdapter.
        while (reader.selectName(fieldNames) == 0) {
            ResponseAdapter publicationAdapter = PublicationAdapter.instance;
            GraphQlAdapter objectAdapter = new GraphQlAdapter(1, publicationAdapter);
            list = new GraphQlAdapter(0, objectAdapter).readList(reader, customScalarAdapters);
        }
        // The key is required, while an empty array gives an empty list.
        NullChecks.checkNotNull(list);
        return new PublicationsData(list);
    }
}
