package adapters;

import app.graphql.GraphQlAdapter;
import app.graphql.ResponseAdapter;
import app.graphql.ScalarAdapterRegistry;
import app.graphql.ScalarAdapters;
import app.json.ResponseReader;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.ArrayList;
import java.util.List;

import common.PublicationSummary;

import util.NullChecks;

public final class PublicationAdapter implements ResponseAdapter {
    public static final PublicationAdapter instance = new PublicationAdapter();
    /**
     * The order differs from PublicationDetailAdapter, with url before thumbnail and no
     * accesioned_date, so case numbers do not carry over.
     */
    public static final List fieldNames = B1_2.l(new String[]{"id", "handle", "url", "thumbnail", "url_pdf", "issued_date", "metadata"});

    @Override
    public final Object read(ResponseReader reader, ScalarAdapterRegistry customScalarAdapters) {
        NullChecks.checkParameterNotNull(reader, "reader");
        NullChecks.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        ArrayList list = null;
        while (true) {
            switch (reader.selectName(fieldNames)) {
                case 0:
                    str = (String) ScalarAdapters.stringAdapter.read(reader, customScalarAdapters);
                    break;
                case 1:
                    str2 = (String) ScalarAdapters.nullableStringAdapter.read(reader, customScalarAdapters);
                    break;
                case 2:
                    str3 = (String) ScalarAdapters.nullableStringAdapter.read(reader, customScalarAdapters);
                    break;
                case 3:
                    str4 = (String) ScalarAdapters.nullableStringAdapter.read(reader, customScalarAdapters);
                    break;
                case 4:
                    str5 = (String) ScalarAdapters.nullableStringAdapter.read(reader, customScalarAdapters);
                    break;
                case 5:
                    str6 = (String) ScalarAdapters.nullableStringAdapter.read(reader, customScalarAdapters);
                    break;
                case 6:
                    // Metadata elements go through MetadataEntryAdapter, which requires none of
                    // their fields.
                    GraphQlAdapter objectAdapter = new GraphQlAdapter(1, MetadataEntryAdapter.instance);
                    list = new GraphQlAdapter(0, objectAdapter).readList(reader, customScalarAdapters);
                    break;
                default:
                    NullChecks.checkNotNull(str);
                    NullChecks.checkNotNull(list);
                    // Constructor arguments follow the fieldNames order: id, handle, url,
                    // thumbnail, url_pdf, issued_date, metadata.
                    return new PublicationSummary(str, str2, str3, str4, str5, str6, list);
            }
        }
    }
}
