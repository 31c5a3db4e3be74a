package adapters;

import app.graphql.GraphQlAdapter;
import app.graphql.ResponseAdapter;
import app.graphql.ScalarAdapterRegistry;
import app.graphql.ScalarAdapters;
import app.json.ResponseReader;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.ArrayList;
import java.util.List;

import common.PublicationRecord;

import util.NullChecks;

public final class PublicationDetailAdapter implements ResponseAdapter {
    public static final PublicationDetailAdapter instance = new PublicationDetailAdapter();
    /**
     * Case numbers in read follow this order, so inserting or reordering names shifts them.
     */
    public static final List fieldNames = B1_2.l(new String[]{"id", "handle", "issued_date", "url", "url_pdf", "thumbnail", "accesioned_date", "metadata"});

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
        String str7 = null;
        ArrayList list = null;
        while (true) {
            switch (reader.selectName(fieldNames)) {
                case 0:
                    // Only id uses the non-null string adapter; the other strings may be null.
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
                    str7 = (String) ScalarAdapters.nullableStringAdapter.read(reader, customScalarAdapters);
                    break;
                case 7:
                    // metadata is read as a list whose elements go through MetadataFieldAdapter.
                    GraphQlAdapter objectAdapter = new GraphQlAdapter(1, MetadataFieldAdapter.instance);
                    list = new GraphQlAdapter(0, objectAdapter).readList(reader, customScalarAdapters);
                    break;
                default:
                    // id and metadata are required, and a missing one fails here before the record
                    // is built.
                    NullChecks.checkNotNull(str);
                    NullChecks.checkNotNull(list);
                    return new PublicationRecord(str, str2, str3, str4, str5, str6, str7, list);
            }
        }
    }
}
