/*
 * Holds one metadata item as id, element, value and field id, with equals, hashCode and toString
 * that compare and print items by content.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class MetadataEntry {
    public final String element;
    public final String id;
    public final Integer metadataFieldId;
    public final String value;

    public MetadataEntry(String id, String element, String value, Integer metadataFieldId) {
        this.id = id;
        this.element = element;
        this.value = value;
        this.metadataFieldId = metadataFieldId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetadataEntry)) {
            return false;
        }
        MetadataEntry metadatum = (MetadataEntry) obj;
        if (!Intrinsics.areEqual(this.id, metadatum.id) || !Intrinsics.areEqual(this.element, metadatum.element) || !Intrinsics.areEqual(this.value, metadatum.value) || !Intrinsics.areEqual(this.metadataFieldId, metadatum.metadataFieldId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id is used without a null check, so hashCode needs a non-null id even though equals
        // tolerates null; the other three fields count as 0 when null. The result is ((h(id)*31 +
        // h(element))*31 + h(value))*31 + h(fieldId). For example, with element, value and field
        // id all null it is h(id)*29791.
        int idHash = this.id.hashCode() * 31;
        String element = this.element;
        int fieldIdHash = 0;
        int elementHash = (idHash + (element == null ? 0 : element.hashCode())) * 31;
        String value = this.value;
        int valueHash = (elementHash + (value == null ? 0 : value.hashCode())) * 31;
        Integer metadataFieldId = this.metadataFieldId;
        if (metadataFieldId != null) {
            fieldIdHash = metadataFieldId.hashCode();
        }
        return valueHash + fieldIdHash;
    }

    @Override
    public final String toString() {
        return "Metadatum(id=" + this.id + ", element=" + this.element + ", value=" + this.value + ", metadata_field_id=" + this.metadataFieldId + ')';
    }
}
