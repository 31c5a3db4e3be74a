/*
 * Wraps the list of publication summaries as the Apollo GraphQL Query.Data result of a query, and
 * compares and hashes it by that list alone.
 */
package common;

import java.util.List;

import com.apollographql.apollo3.api.Query;

import kotlin.jvm.internal.Intrinsics;

public final class PublicationsData implements Query.Data {
    public final List<PublicationSummary> publications;

    public PublicationsData(List publications) {
        this.publications = publications;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicationsData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publications, ((PublicationsData) obj).publications)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null list, unlike equals; toString labels the list
        // todasPublicacionesConLimite rather than publications.
        return this.publications.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(todasPublicacionesConLimite=" + this.publications + ')';
    }
}
