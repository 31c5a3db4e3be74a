/*
 * Reads one publication object into a PublicationSummary. id and metadata are required, while
 * handle, url, thumbnail, url_pdf and issued_date are optional strings. Each key selects a switch
 * case by its position in fieldNames, and the object ends when selectName returns an index outside
 * 0 to 6. metadata is read as a list whose elements go through MetadataEntryAdapter. Writing is
 * refused.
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

import common.PublicationSummary;

import kotlin.jvm.internal.Intrinsics;

public final class PublicationAdapter implements Adapter {
    public static final PublicationAdapter instance = new PublicationAdapter();
    /**
     * The switch case numbers below are these positions, from 0 for id to 6 for metadata.
     * Reordering this list without the cases would store values in the wrong locals.
     */
    public static final List fieldNames = CollectionsKt.listOf(new String[]{"id", "handle", "url", "thumbnail", "url_pdf", "issued_date", "metadata"});

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String id = null;
        String handle = null;
        String url = null;
        String thumbnail = null;
        String urlPdf = null;
        String issuedDate = null;
        ArrayList metadata = null;
        while (true) {
            switch (reader.selectName(fieldNames)) {
                case 0:
                    // id uses the non-nullable string adapter; the five other string fields accept
                    // JSON null.
                    id = (String) Adapters.StringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 1:
                    handle = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 2:
                    url = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 3:
                    thumbnail = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 4:
                    urlPdf = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 5:
                    issuedDate = (String) Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters);
                    break;
                case 6:
                    // Each metadata element is handled by MetadataEntryAdapter wrapped with mode
                    // 1. The list is read by a mode-0 wrapper whose readList returns the whole
                    // list.
                    GraphQlAdapter objectAdapter = new GraphQlAdapter(1, MetadataEntryAdapter.instance);
                    metadata = new GraphQlAdapter(0, objectAdapter).readList(reader, customScalarAdapters);
                    break;
                default:
                    // Only id and metadata are checked, so an object with just these two keys
                    // gives a summary with five null strings.
                    Intrinsics.checkNotNull(id);
                    Intrinsics.checkNotNull(metadata);
                    return new PublicationSummary(id, handle, url, thumbnail, urlPdf, issuedDate, metadata);
            }
        }
    }

    // Responses are only read, so writing is refused.
    @Override
    public final void toJson(com.apollographql.apollo3.api.json.JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        throw new UnsupportedOperationException("toJson");
    }
}
