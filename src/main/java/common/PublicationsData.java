package common;

import java.util.List;

import api.OperationData;

import util.Checks;

/**
 * Wraps a publications list as an OperationData result. The list must not be null, because
 * hashCode dereferences it.
 */
public final class PublicationsData implements OperationData {
    public final List publications;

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
        if (!Checks.areEqual(this.publications, ((PublicationsData) obj).publications)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.publications.hashCode();
    }

    @Override
    public final String toString() {
        return "Data(todasPublicacionesConLimite=" + this.publications + ')';
    }
}
