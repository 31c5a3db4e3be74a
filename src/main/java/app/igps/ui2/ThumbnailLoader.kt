package app.igps.ui2

import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import common.PublicationsData
import publications.PublicationsQuery

/**
 * Fills the preview from the first publication. Failures show the fragment's error box.
 */
suspend fun ThumbnailLoader(fragment: PdfPreviewFragment) {
    // Main-looper handler, so the view work posted below runs on the UI thread.
    val handler = Handler(Looper.getMainLooper())

    val response = try {

        A3.a_2(
            U4.g_2.a(fragment.O()),
            PublicationsQuery(4)
        ).q()

    } catch (e: Exception) {
        PdfPreviewFragment.showError(fragment)
        null
    }

    val publicationsData = response?.c as PublicationsData?

    if (publicationsData == null) {
        PdfPreviewFragment.showError(fragment)
    } else {

        val imageURL = publicationsData.publications.get(0)?.thumbnail

        fragment.pdfUrl = publicationsData.publications.get(0)?.urlPdf.toString()

        var titulo = ""
        var autor = ""

        // Recorremos los metadatos
        publicationsData.publications.get(0)?.metadata!!.forEach {

            // Field 64 sets titulo and field 27 sets autor. A repeated field keeps its last value,
            // and a missing one stays empty.
            when (it.metadataFieldId) {
                64 -> {
                    titulo = it.value.toString()
                }
                27 -> {
                    autor = it.value.toString()
                }
            }
        }

        handler.post(app.igps.ui2.ArticleTaskRunner(titulo, autor))
        Glide.with(fragment.O())
            .asDrawable()
            .load(imageURL)
            .into(fragment.imagen)

        // Posted after the title task on the same handler, so it runs after that task.
        handler.post {

            fragment.loadMediumThumbnail()

        }
    }
}
