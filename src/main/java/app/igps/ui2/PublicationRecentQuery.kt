/*
 * Sends the PublicationRecent GraphQL query with one limit variable and parses the reply in three
 * levels. DataAdapter reads the data object, RecentAdapter reads the object inside it, and
 * PublicationDetailAdapter reads each record. Both toJson methods throw, so these adapters can
 * read a response but never write one.
 */
package app.igps.ui2

import adapters.PublicationDetailAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import common.PublicationRecord
import okio.ByteString.Companion.encodeUtf8

/**
 * The most recent publications, at most [limit]; each record is read by PublicationDetailAdapter.
 */
class PublicationRecentQuery(val limit: Int) : Query<PublicationRecentQuery.Data> {
    class Data(val publicationRecent: PublicationRecent?) : Query.Data

    class PublicationRecent(val records: List<PublicationRecord>?)

    override fun document() = DOCUMENT

    override fun name() = "PublicationRecent"

    /**
     * The id is the SHA-256 hex of the query text, so any edit to DOCUMENT, even whitespace, gives
     * a new id.
     */
    override fun id() = DOCUMENT.encodeUtf8().sha256().hex()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variable name must match $limit in DOCUMENT, and limit is the only variable the
        // query declares.
        writer.name("limit").value(limit)
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /** Reads { publicationRecent: { records: [PublicationDetail] } } (both may be null). */
    object DataAdapter : Adapter<Data> {
        private val names = listOf("publicationRecent")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var recent: PublicationRecent? = null
            // The loop ends at the first name selectName does not map to 0. An absent key leaves
            // recent null, which Data accepts.
            while (reader.selectName(names) == 0) {
                // obj() reads the nested object through RecentAdapter, and nullable() turns a JSON
                // null into a null PublicationRecent.
                recent = RecentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            }
            return Data(recent)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            throw UnsupportedOperationException("toJson")
        }
    }

    object RecentAdapter : Adapter<PublicationRecent> {
        private val names = listOf("records")

        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationRecent {
            var records: List<PublicationRecord>? = null
            while (reader.selectName(names) == 0) {
                val recordAdapter = PublicationDetailAdapter.instance as Adapter<PublicationRecord>
                // nullable() covers only the whole records array. Its elements go through obj()
                // without nullable(), so a JSON null inside the array makes the read fail.
                records = recordAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
            }
            return PublicationRecent(records)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationRecent) {
            throw UnsupportedOperationException("toJson")
        }
    }

    companion object {
        /**
         * The fields listed under records are all the server returns for each record, so a field
         * the record adapter needs must be selected here. The backslash keeps $limit as literal
         * text instead of a Kotlin template.
         */
        const val DOCUMENT = "query PublicationRecent(\$limit: Int!) { publicationRecent(limit: \$limit) { records " +
            "{ id handle issued_date url url_pdf thumbnail accesioned_date metadata { id element value metadata_field_id } } } }"
    }
}
