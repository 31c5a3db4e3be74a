/*
 * Sends the Articles GraphQL query with a limit variable and parses the reply into ArticlesData.
 * DataAdapter reads the articles array and hands each element to ArticleAdapter. ArticleAdapter
 * requires id and title and allows summary to be missing or null. Writing back is unsupported:
 * both toJson methods throw.
 */
package articles

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import model.ArticleItem
import model.ArticlesData
import okio.ByteString.Companion.encodeUtf8

/**
 * The articles of the repository, at most [limit] of them.
 */
class ArticlesQuery(val limit: Int) : Query<ArticlesData> {
    override fun document() = DOCUMENT

    override fun name() = "Articles"

    /**
     * A hash of DOCUMENT serves as the operation id, so changing the query text changes the id.
     */
    override fun id() = DOCUMENT.encodeUtf8().sha256().hex()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The written name has to equal the $limit variable declared in DOCUMENT.
        writer.name("limit").value(limit)
    }

    override fun adapter(): Adapter<ArticlesData> = DataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /** Reads { articles: [Article] } (articles may be null). */
    object DataAdapter : Adapter<ArticlesData> {
        private val names = listOf("articles")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesData {
            var articles: List<ArticleItem>? = null
            while (reader.selectName(names) == 0) {
                // A null or absent articles array gives null. An element that is JSON null fails,
                // because the element adapter is not nullable.
                articles = ArticleAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
            }
            return ArticlesData(articles)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesData) {
            throw UnsupportedOperationException("toJson")
        }
    }

    /** Reads { id: ID!, title: String!, summary: String }. */
    object ArticleAdapter : Adapter<ArticleItem> {
        private val names = listOf("id", "title", "summary")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleItem {
            var id: String? = null
            var title: String? = null
            var summary: String? = null
            while (true) {
                // The indexes follow the order in names: 0 id, 1 title, 2 summary. The loop ends
                // on any other result from selectName.
                when (reader.selectName(names)) {
                    // StringAdapter reads a non-null string, so an id sent as JSON null fails
                    // right here rather than at the check below.
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // summary stays null both when the key is absent and when its value is null.
                    2 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An id or title that never appeared throws IllegalStateException named after the
            // field. For example, {"title":"X"} fails with the message "id".
            return ArticleItem(checkNotNull(id) { "id" }, checkNotNull(title) { "title" }, summary)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleItem) {
            throw UnsupportedOperationException("toJson")
        }
    }

    companion object {
        /**
         * The backslashes keep $limit as literal query text instead of a Kotlin string template.
         */
        const val DOCUMENT = "query Articles(\$limit: Int!) { articles(limit: \$limit) { id title summary } }"
    }
}
