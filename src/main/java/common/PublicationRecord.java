/*
 * Carries one publication with identifiers, dates, links, a thumbnail and a metadata list, all
 * fixed at construction. equals compares all eight fields with null-safe checks, and hashCode
 * folds them in the same order with factor 31. toString prints them under snake_case labels,
 * starting with Data1.
 */
package common;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PublicationRecord {
    public final String accesionedDate;
    public final String handle;
    public final String id;
    public final String issuedDate;
    /**
     * This is a raw List, so its element type is not checked; equals and hashCode rely on the
     * list's own content comparison.
     */
    public final List metadata;
    public final String thumbnail;
    public final String url;
    public final String urlPdf;

    /**
     * Takes eight positional parameters in the order id, handle, issuedDate, url, urlPdf,
     * thumbnail, accesionedDate, metadata. Several share the String type, so swapped arguments
     * still compile.
     */
    public PublicationRecord(String id, String handle, String issuedDate, String url, String urlPdf, String thumbnail, String accesionedDate, List metadata) {
        this.id = id;
        this.handle = handle;
        this.issuedDate = issuedDate;
        this.url = url;
        this.urlPdf = urlPdf;
        this.thumbnail = thumbnail;
        this.accesionedDate = accesionedDate;
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicationRecord)) {
            return false;
        }
        PublicationRecord publicationRecord = (PublicationRecord) obj;
        if (!Intrinsics.areEqual(this.id, publicationRecord.id) || !Intrinsics.areEqual(this.handle, publicationRecord.handle) || !Intrinsics.areEqual(this.issuedDate, publicationRecord.issuedDate) || !Intrinsics.areEqual(this.url, publicationRecord.url) || !Intrinsics.areEqual(this.urlPdf, publicationRecord.urlPdf) || !Intrinsics.areEqual(this.thumbnail, publicationRecord.thumbnail) || !Intrinsics.areEqual(this.accesionedDate, publicationRecord.accesionedDate) || !Intrinsics.areEqual(this.metadata, publicationRecord.metadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and metadata are used directly, so both must be non-null for hashCode even though
        // equals allows null; each of the other six strings adds 0 when null. Every step
        // multiplies by 31 and int arithmetic wraps on overflow, so the value is only useful for
        // hashing, not ordering.
        int idHash = this.id.hashCode() * 31;
        String handle = this.handle;
        int accesionedDateHash = 0;
        int handleHash = (idHash + (handle == null ? 0 : handle.hashCode())) * 31;
        String issuedDate = this.issuedDate;
        int issuedDateHash = (handleHash + (issuedDate == null ? 0 : issuedDate.hashCode())) * 31;
        String url = this.url;
        int urlHash = (issuedDateHash + (url == null ? 0 : url.hashCode())) * 31;
        String urlPdf = this.urlPdf;
        int urlPdfHash = (urlHash + (urlPdf == null ? 0 : urlPdf.hashCode())) * 31;
        String thumbnail = this.thumbnail;
        int thumbnailHash = (urlPdfHash + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31;
        String accesionedDate = this.accesionedDate;
        if (accesionedDate != null) {
            accesionedDateHash = accesionedDate.hashCode();
        }
        return this.metadata.hashCode() + ((thumbnailHash + accesionedDateHash) * 31);
    }

    @Override
    public final String toString() {
        return "Data1(id=" + this.id + ", handle=" + this.handle + ", issued_date=" + this.issuedDate + ", url=" + this.url + ", url_pdf=" + this.urlPdf + ", thumbnail=" + this.thumbnail + ", accesioned_date=" + this.accesionedDate + ", metadata=" + this.metadata + ')';
    }
}
