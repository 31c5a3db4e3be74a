/*
 * Reads one detailed publication object into a PublicationRecord with eight fields. id and
 * metadata are required, and handle, issued_date, url, url_pdf, thumbnail and accesioned_date are
 * optional strings. Keys are matched by position in fieldNames and dispatched through the switch
 * until selectName returns an index outside 0 to 7. metadata elements go through
 * MetadataFieldAdapter, so each carries a required id of its own. Writing is refused.
 */
package adapters;

import app.graphql.GraphQlAdapter;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.json.JsonReader;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import common.PublicationRecord;

import kotlin.jvm.internal.Intrinsics;

public final class PublicationDetailAdapter implements Adapter {
    public static final PublicationDetailAdapter instance = new PublicationDetailAdapter();
    /**
     * The order here differs from PublicationAdapter's list: 2 is issued_date, 3 url, 4 url_pdf, 5
     * thumbnail, 6 accesioned_date and 7 metadata. The switch cases follow this order.
     */
    public static final List fieldNames = CollectionsKt.listOf(new String[]{"id", "handle", "issued_date", "url", "url_pdf", "thumbnail", "accesioned_date", "metadata"});

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String id = null;
        String handle = null;
        String issuedDate = null;
        String url = null;
        String urlPdf = null;
        String thumbnail = null;
        String accesionedDate = null;
        ArrayList metadata = null;
        while (true) {
            switch (reader.selectName(fieldNames)) {
                case 0:
                    // Only id uses the non-nullable string adapter.
                    id = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 1:
                    handle = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 2:
                    issuedDate = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 3:
                    url = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 4:
                    urlPdf = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 5:
                    thumbnail = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 6:
                    accesionedDate = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 7:
                    // metadata is read as a metadata whose elements go through MetadataFieldAdapter.
                    GraphQlAdapter objectAdapter = new GraphQlAdapter(1, MetadataFieldAdapter.instance);
                    metadata = new GraphQlAdapter(0, objectAdapter).readList(reader, customScalarAdapters);
                    break;
                default:
                    // The checks run when the object ends, so a record lacking id or metadata
                    // throws even if every other field was read. An object with only these two
                    // keys gives a record whose six strings are null.
                    Intrinsics.checkNotNull(id);
                    Intrinsics.checkNotNull(metadata);
                    return new PublicationRecord(id, handle, issuedDate, url, urlPdf, thumbnail, accesionedDate, metadata);
            }
        }
    }

    // Responses are only read, so writing is refused.
    @Override
    public final void toJson(com.apollographql.apollo3.api.json.JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        throw new UnsupportedOperationException("toJson");
    }
}
