/*
 * Carries a shorter publication entry: id, handle, links, thumbnail, issued date and a list of
 * MetadataValue, with equals, hashCode and toString over all seven fields.
 */
package common;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PublicationSummary {
    public final String handle;
    public final String id;
    public final String issuedDate;
    /**
     * Declared as a List of MetadataValue but filled from a raw List in the constructor, so
     * element types are not checked when the object is built.
     */
    public final List<MetadataValue> metadata;
    public final String thumbnail;
    public final String url;
    public final String urlPdf;

    /**
     * The order is id, handle, url, thumbnail, urlPdf, issuedDate, metadata, which differs from
     * PublicationRecord's order, so positional calls must not be copied between the two.
     */
    public PublicationSummary(String id, String handle, String url, String thumbnail, String urlPdf, String issuedDate, List metadata) {
        this.id = id;
        this.handle = handle;
        this.url = url;
        this.thumbnail = thumbnail;
        this.urlPdf = urlPdf;
        this.issuedDate = issuedDate;
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicationSummary)) {
            return false;
        }
        PublicationSummary todasPublicacionesConLimite = (PublicationSummary) obj;
        if (!Intrinsics.areEqual(this.id, todasPublicacionesConLimite.id) || !Intrinsics.areEqual(this.handle, todasPublicacionesConLimite.handle) || !Intrinsics.areEqual(this.url, todasPublicacionesConLimite.url) || !Intrinsics.areEqual(this.thumbnail, todasPublicacionesConLimite.thumbnail) || !Intrinsics.areEqual(this.urlPdf, todasPublicacionesConLimite.urlPdf) || !Intrinsics.areEqual(this.issuedDate, todasPublicacionesConLimite.issuedDate) || !Intrinsics.areEqual(this.metadata, todasPublicacionesConLimite.metadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order with factor 31. id and metadata must be non-null
        // here, while the other five strings add 0 when null. toString's label
        // TodasPublicacionesConLimite and its snake_case field names differ from the Java names.
        int idHash = this.id.hashCode() * 31;
        String handle = this.handle;
        int issuedDateHash = 0;
        int handleHash = (idHash + (handle == null ? 0 : handle.hashCode())) * 31;
        String url = this.url;
        int urlHash = (handleHash + (url == null ? 0 : url.hashCode())) * 31;
        String thumbnail = this.thumbnail;
        int thumbnailHash = (urlHash + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31;
        String urlPdf = this.urlPdf;
        int urlPdfHash = (thumbnailHash + (urlPdf == null ? 0 : urlPdf.hashCode())) * 31;
        String issuedDate = this.issuedDate;
        if (issuedDate != null) {
            issuedDateHash = issuedDate.hashCode();
        }
        return this.metadata.hashCode() + ((urlPdfHash + issuedDateHash) * 31);
    }

    @Override
    public final String toString() {
        return "TodasPublicacionesConLimite(id=" + this.id + ", handle=" + this.handle + ", url=" + this.url + ", thumbnail=" + this.thumbnail + ", url_pdf=" + this.urlPdf + ", issued_date=" + this.issuedDate + ", metadata=" + this.metadata + ')';
    }
}
