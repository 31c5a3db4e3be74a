/*
 * Stores one metadata item as field id, value and element, with no id, and compares, hashes and
 * prints it by those three values.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class MetadataValue {
    public final String element;
    public final Integer metadataFieldId;
    public final String value;

    /**
     * The parameter order is field id, value, element, which differs from MetadataEntry's
     * constructor, so positional arguments must follow this order.
     */
    public MetadataValue(Integer metadataFieldId, String value, String element) {
        this.metadataFieldId = metadataFieldId;
        this.value = value;
        this.element = element;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetadataValue)) {
            return false;
        }
        MetadataValue metadatum = (MetadataValue) obj;
        if (!Intrinsics.areEqual(this.metadataFieldId, metadatum.metadataFieldId) || !Intrinsics.areEqual(this.value, metadatum.value) || !Intrinsics.areEqual(this.element, metadatum.element)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer metadataFieldId = this.metadataFieldId;
        int elementHash = 0;
        // Every field may be null and counts as 0. The hash is (h(fieldId)*31 + h(value))*31 +
        // h(element), so an item with all three null hashes to 0.
        int fieldIdHash = (metadataFieldId == null ? 0 : metadataFieldId.hashCode()) * 31;
        String value = this.value;
        int valueHash = (fieldIdHash + (value == null ? 0 : value.hashCode())) * 31;
        String element = this.element;
        if (element != null) {
            elementHash = element.hashCode();
        }
        return valueHash + elementHash;
    }

    @Override
    public final String toString() {
        return "Metadatum(metadata_field_id=" + this.metadataFieldId + ", value=" + this.value + ", element=" + this.element + ')';
    }
}
