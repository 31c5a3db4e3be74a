/*
 * Holds three paging integers and a more-pages flag, all set at construction, with equals,
 * hashCode and toString over all four.
 */
package common;

public final class PaginatorInfo {
    public final int count;
    public final int currentPage;
    public final boolean hasMorePages;
    public final int total;

    public PaginatorInfo(int total, int count, int currentPage, boolean hasMorePages) {
        this.total = total;
        this.count = count;
        this.currentPage = currentPage;
        this.hasMorePages = hasMorePages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginatorInfo)) {
            return false;
        }
        PaginatorInfo paginatorInfo = (PaginatorInfo) obj;
        if (this.total != paginatorInfo.total || this.count != paginatorInfo.count || this.currentPage != paginatorInfo.currentPage || this.hasMorePages != paginatorInfo.hasMorePages) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes in the order total, count, currentPage, then the flag. For total 1, count 0, page
        // 0 and no more pages, partialHash is (0 + 31)*31 = 961, and the result is 961*31 + 1237 =
        // 31028, where 1237 is Boolean.hashCode(false).
        int partialHash = Integer.hashCode(this.currentPage) + ((Integer.hashCode(this.count) + (Integer.hashCode(this.total) * 31)) * 31);
        return Boolean.hashCode(this.hasMorePages) + (partialHash * 31);
    }

    @Override
    public final String toString() {
        return "PaginatorInfo(total=" + this.total + ", count=" + this.count + ", currentPage=" + this.currentPage + ", hasMorePages=" + this.hasMorePages + ')';
    }
}
