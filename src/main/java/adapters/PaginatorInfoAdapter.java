package adapters;

import app.graphql.ResponseAdapter;
import app.graphql.ScalarAdapterRegistry;
import app.graphql.ScalarAdapters;
import app.json.ResponseReader;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.List;

import common.PaginatorInfo;

import util.NullChecks;

public final class PaginatorInfoAdapter implements ResponseAdapter {
    public static final PaginatorInfoAdapter instance = new PaginatorInfoAdapter();
    /**
     * All four fields are required, and the int and boolean adapters are the non-null ones.
     */
    public static final List fieldNames = B1_2.l(new String[]{"total", "count", "currentPage", "hasMorePages"});

    @Override
    public final Object read(ResponseReader reader, ScalarAdapterRegistry customScalarAdapters) {
        NullChecks.checkParameterNotNull(reader, "reader");
        NullChecks.checkParameterNotNull(customScalarAdapters, "customScalarAdapters");
        Integer num = null;
        Integer num2 = null;
        Integer num3 = null;
        Boolean bool = null;
        while (true) {
            int v = reader.selectName(fieldNames);
            if (v != 0) {
                if (v != 1) {
                    if (v != 2) {
                        if (v != 3) {
                            // Each value is checked before it is unboxed, so a missing field fails
                            // here instead of throwing NullPointerException. Arguments go in the
                            // order total, count, currentPage, hasMorePages.
                            NullChecks.checkNotNull(num);
                            int intValue = num.intValue();
                            NullChecks.checkNotNull(num2);
                            int intValue2 = num2.intValue();
                            NullChecks.checkNotNull(num3);
                            int intValue3 = num3.intValue();
                            NullChecks.checkNotNull(bool);
                            return new PaginatorInfo(intValue, intValue2, intValue3, bool.booleanValue());
                        }
                        bool = (Boolean) ScalarAdapters.booleanAdapter.read(reader, customScalarAdapters);
                    } else {
                        num3 = (Integer) ScalarAdapters.intAdapter.read(reader, customScalarAdapters);
                    }
                } else {
                    num2 = (Integer) ScalarAdapters.intAdapter.read(reader, customScalarAdapters);
                }
            } else {
                num = (Integer) ScalarAdapters.intAdapter.read(reader, customScalarAdapters);
            }
        }
    }
}
