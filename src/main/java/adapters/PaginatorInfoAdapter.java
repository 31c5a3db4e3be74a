/*
 * Reads the fields of a paginator object into a PaginatorInfo with four required values: total,
 * count and currentPage as integers, and hasMorePages as a boolean. Values are held boxed while
 * keys arrive in any order. Once selectName returns an index outside fieldNames, they are checked
 * and unboxed. The caller opens and closes the object, and writing is refused.
 */
package adapters;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.json.JsonReader;

import kotlin.collections.CollectionsKt;

import java.util.List;

import common.PaginatorInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PaginatorInfoAdapter implements Adapter {
    public static final PaginatorInfoAdapter instance = new PaginatorInfoAdapter();
    public static final List fieldNames = CollectionsKt.listOf(new String[]{"total", "count", "currentPage", "hasMorePages"});

    @Override
    public final Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Integer total = null;
        Integer count = null;
        Integer currentPage = null;
        Boolean hasMorePages = null;
        while (true) {
            // 0 is total, 1 is count, 2 is currentPage and 3 is hasMorePages.
            int v = reader.selectName(fieldNames);
            if (v != 0) {
                if (v != 1) {
                    if (v != 2) {
                        if (v != 3) {
                            // Checks run in field order, so the first missing key among total,
                            // count, currentPage and hasMorePages is the one that throws. For
                            // example {"total":40,"count":10,"currentPage":2,"hasMorePages":true}
                            // gives PaginatorInfo(40, 10, 2, true).
                            Intrinsics.checkNotNull(total);
                            int totalValue = total.intValue();
                            Intrinsics.checkNotNull(count);
                            int countValue = count.intValue();
                            Intrinsics.checkNotNull(currentPage);
                            int currentPageValue = currentPage.intValue();
                            Intrinsics.checkNotNull(hasMorePages);
                            return new PaginatorInfo(totalValue, countValue, currentPageValue, hasMorePages.booleanValue());
                        }
                        // All four fields use non-nullable adapters, unlike the Nullable variants
                        // in the other adapters, so each must arrive as a real JSON value.
                        hasMorePages = (Boolean) Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters);
                    } else {
                        currentPage = (Integer) Adapters.IntAdapter.fromJson(reader, customScalarAdapters);
                    }
                } else {
                    count = (Integer) Adapters.IntAdapter.fromJson(reader, customScalarAdapters);
                }
            } else {
                total = (Integer) Adapters.IntAdapter.fromJson(reader, customScalarAdapters);
            }
        }
    }

    // Responses are only read, so writing is refused.
    @Override
    public final void toJson(com.apollographql.apollo3.api.json.JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        throw new UnsupportedOperationException("toJson");
    }
}
