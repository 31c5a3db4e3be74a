package adapters;

import app.graphql.GraphQlAdapter;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.json.JsonReader;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import common.PublicationSummary;

import kotlin.jvm.internal.Intrinsics;

public final class PublicationAdapter implements Adapter {
    public static final PublicationAdapter instance = new PublicationAdapter();
    /**
     * The order differs from PublicationDetailAdapter, with url before thumbnail and no
     * accesioned_date, so case numbers do not carry over.
     */
    public static final List fieldNames = CollectionsKt.listOf(new String[]{"id", "handle", "url", "thumbnail", "url_pdf", "issued_date", "metadata"});

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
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
                    str = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 1:
                    str2 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 2:
                    str3 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 3:
                    str4 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 4:
                    str5 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 5:
                    str6 = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 6:
                    // Metadata elements go through MetadataEntryAdapter, which requires none of
                    // their fields.
                    GraphQlAdapter objectAdapter = new GraphQlAdapter(1, MetadataEntryAdapter.instance);
                    list = new GraphQlAdapter(0, objectAdapter).readList(reader, customScalarAdapters);
                    break;
                default:
                    Intrinsics.checkNotNull(str);
                    Intrinsics.checkNotNull(list);
                    // Constructor arguments follow the fieldNames order: id, handle, url,
                    // thumbnail, url_pdf, issued_date, metadata.
                    return new PublicationSummary(str, str2, str3, str4, str5, str6, list);
            }
        }
    }

    // Responses are only read, so writing is refused.
    @Override
    public final void toJson(com.apollographql.apollo3.api.json.JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        throw new UnsupportedOperationException("toJson");
    }
}
