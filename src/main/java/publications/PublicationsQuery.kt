/*
 * Describes the Publications GraphQL operation for the Apollo client: the query text, its one
 * variable and the adapter that decodes the reply. The client sends limite through
 * serializeVariables and reads the data object through adapter.
 */
package publications

import adapters.PublicationsLimitAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import common.PublicationsData
import okio.ByteString.Companion.encodeUtf8

/**
 * The latest publications, at most [limite] of them; its data is read by PublicationsLimitAdapter.
 */
class PublicationsQuery(val limite: Int) : Query<PublicationsData> {
    override fun document() = DOCUMENT

    override fun name() = "Publications"

    /**
     * The id is the SHA-256 hex of DOCUMENT, so any edit to the query text gives a new id.
     */
    override fun id() = DOCUMENT.encodeUtf8().sha256().hex()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("limite").value(limite)
    }

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): Adapter<PublicationsData> = (PublicationsLimitAdapter.instance as Adapter<PublicationsData>).obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        const val DOCUMENT = "query Publications(\$limite: Int!) { todasPublicacionesConLimite(limite: \$limite) " +
            "{ id handle url thumbnail url_pdf issued_date metadata { metadata_field_id value element } } }"
    }
}
