/*
 * Suspend function that fills a PdfPreviewFragment from the first publication of a
 * PublicationsQuery(4) request. It stores that publication's urlPdf on the fragment and reads
 * title and author from its metadata entries with field ids 64 and 27. It then posts an
 * ArticleTaskRunner with them to the main thread, loads the thumbnail into coverImage with Glide
 * and posts loadMediumThumbnail. Any exception from the request, or a first publication without
 * metadata, sends the fragment to showError.
 */
package app.igps.ui2

import android.os.Handler
import android.os.Looper
import app.graphql.RegenClient
import com.bumptech.glide.Glide
import common.PublicationsData
import kotlin.jvm.internal.Ref
import publications.PublicationsQuery

suspend fun ThumbnailLoader(fragment: PdfPreviewFragment) {
    // Bound to the main looper, so posted work runs on the UI thread whatever dispatcher runs this
    // function.
    val handler = Handler(Looper.getMainLooper())

    val response = try {

        RegenClient.get(fragment.requireContext())
            .query(PublicationsQuery(4))
            .execute()

    } catch (e: Exception) {
        fragment.showError()
        null
    }

    val publicationsData = response?.data as PublicationsData?

    if (publicationsData?.publications?.getOrNull(0)?.metadata == null) {
        fragment.showError()
    } else {

        val imageURL = publicationsData.publications.get(0)?.thumbnail

        fragment.pdfUrl = publicationsData.publications.get(0)?.urlPdf

        // These stay at their initial values when no matching metadata entry exists; when an id
        // repeats, the last entry wins.
        var titulo = ""
        var autor = ""

        // Recorremos los metadatos
        publicationsData.publications.get(0)?.metadata!!.forEach {

            when (it.metadataFieldId) {
                64 -> {
                    titulo = it.value.toString()
                }
                27 -> {
                    autor = it.value.toString()
                }
            }
        }

        handler.post(app.igps.ui2.ArticleTaskRunner(fragment, Ref.ObjectRef<String>().apply { element = titulo }, Ref.ObjectRef<String>().apply { element = autor }, 0))
        Glide.with(fragment.requireContext())
            .asDrawable()
            .load(imageURL)
            .into(fragment.coverImage)

        // Posted after the ArticleTaskRunner on the same handler, so it runs after that runner.
        handler.post {

            fragment.loadMediumThumbnail()

        }
    }
}
