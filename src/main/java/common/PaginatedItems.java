/*
 * Pairs one page of items with the paging details that describe it, and compares and hashes the
 * pair by both.
 */
package common;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaginatedItems {
    public final List data;
    public final PaginatorInfo paginatorInfo;

    public PaginatedItems(PaginatorInfo paginatorInfo, List data) {
        this.paginatorInfo = paginatorInfo;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginatedItems)) {
            return false;
        }
        PaginatedItems itemsTodos = (PaginatedItems) obj;
        if (!Intrinsics.areEqual(this.paginatorInfo, itemsTodos.paginatorInfo) || !Intrinsics.areEqual(this.data, itemsTodos.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, although equals accepts nulls. The result is
        // h(paginatorInfo)*31 + h(data), and the list's hash depends on the order of its elements.
        return this.data.hashCode() + (this.paginatorInfo.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ItemsTodos(paginatorInfo=" + this.paginatorInfo + ", data=" + this.data + ')';
    }
}
