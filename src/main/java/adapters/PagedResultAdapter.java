package adapters;

import app.graphql.GraphQlAdapter;
import app.graphql.ResponseAdapter;
import app.graphql.ScalarAdapterRegistry;
import app.json.ResponseReader;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.ArrayList;
import java.util.List;

import common.PaginatedItems;
import common.PaginatorInfo;

import util.NullChecks;

/**
 * Builds PaginatedItems from paginatorInfo and data, and both are required.
 */
public final class PagedResultAdapter implements ResponseAdapter {
    public static final PagedResultAdapter instance = new PagedResultAdapter();
    public static final List fieldNames = B1_2.l(new String[]{"paginatorInfo", "data"});

    @Override
    public final Object read(ResponseReader reader, ScalarAdapterRegistry customScalarAdapters) {
        NullChecks.checkParameterNotNull(reader, "reader");
        NullChecks.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        PaginatorInfo paginatorInfo = null;
        ArrayList list = null;
        while (true) {
            int v = reader.selectName(fieldNames);
            if (v != 0) {
                if (v != 1) {
                    // A missing paginatorInfo or data key fails here.
                    NullChecks.checkNotNull(paginatorInfo);
                    NullChecks.checkNotNull(list);
                    return new PaginatedItems(paginatorInfo, list);
                }
                // Each element of data is read by PublicationDetailAdapter.
                GraphQlAdapter objectAdapter = new GraphQlAdapter(1, PublicationDetailAdapter.instance);
                list = new GraphQlAdapter(0, objectAdapter).readList(reader, customScalarAdapters);
            } else {
                ResponseAdapter infoAdapter = PaginatorInfoAdapter.instance;
                // The object is opened and closed here because PaginatorInfoAdapter.read consumes
                // only the fields.
                reader.beginObject();
                Object info = infoAdapter.read(reader, customScalarAdapters);
                reader.endObject();
                paginatorInfo = (PaginatorInfo) info;
            }
        }
    }
}
