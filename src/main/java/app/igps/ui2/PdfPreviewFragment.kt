package app.igps.ui2

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import e.a_2
import g0.t_2
import kotlinx.coroutines.launch
import mehdi.sakout.fancybuttons.FancyButton

class PdfPreviewFragment : t_2() {
    // URL del PDF
    private var pdfUrl: String? = null
    private var shareUrl: String? = null
    private lateinit var articleTitle: String
    private lateinit var titleText: TextView
    private lateinit var authorText: TextView
    private lateinit var coverImage: ImageView
    private lateinit var progressBar2: ProgressBar
    private lateinit var previewContainer: LinearLayout
    private lateinit var errorContainer: LinearLayout
    private lateinit var downloadButton: FancyButton
    private lateinit var shareButton: FancyButton
    private lateinit var refreshAction: ImageView

    /**
     * The result is read as a boolean; only when it is true is the share URL downloaded, and
     * nothing happens while shareUrl is still null.
     */
    private val requestLauncher = registerForActivityResult(
        a_2(1)
    ) {
        if (it) {
            shareUrl?.let { downloadPdf(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pdf_preview, container, false)

        progressBar2 = view.findViewById(R.id.progressBar2)
        refreshAction = view.findViewById(R.id.refreshAction)
        downloadButton = view.findViewById(R.id.downloadButton) // FancyButton
        shareButton = view.findViewById(R.id.shareButton) // FancyButton
        previewContainer = view.findViewById(R.id.previewContainer)
        errorContainer = view.findViewById(R.id.errorContainer)
        authorText = view.findViewById(R.id.authorText)
        titleText = view.findViewById(R.id.titleText)
        coverImage = view.findViewById(R.id.coverImage)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Iniciar el estado de carga (que muestra la barra de progreso)
        showLoading()

        // Configuración de listeners de botones
        shareButton.setOnClickListener {
            shareUrl?.let { downloadPdf(it) }
        }

        downloadButton.setOnClickListener {
            pdfUrl?.let { downloadPdf(it) }
        }

        refreshAction.setOnClickListener {
            // Llama a showLoading() para reiniciar la UI y volver a intentar la carga
            showLoading()
        }
    }

    /**
     * articleTitle is lateinit, so it must be assigned before this runs or the call throws
     * UninitializedPropertyAccessException.
     */
    private fun downloadPdf(url: String) {
        val downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri).apply {
            setTitle(articleTitle)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file goes to the public Downloads folder, named from the last path segment, so
            // ".../files/report" is saved as "report.pdf".
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "${uri.lastPathSegment}.pdf")
        }
        // enqueue returns at once; the system service runs the download, which keeps going after
        // this fragment is gone.
        downloadManager.enqueue(request)
    }

    /**
     * Both buttons stay disabled until the preview is ready. This runs on first display and again
     * on every refresh.
     */
    private fun showLoading() {
        // Lógica para mostrar el estado de carga en la UI
        downloadButton.isEnabled = false
        shareButton.isEnabled = false
        errorContainer.visibility = View.GONE

        // Muestra el contenedor de la vista previa y la barra de progreso
        previewContainer.visibility = View.VISIBLE
        progressBar2.visibility = View.VISIBLE

        lifecycleScope.launch {
            val loader = ThumbnailLoader(this@PdfPreviewFragment)
        }
    }

    /**
     * The buttons are left as they are, so after showLoading they stay disabled.
     */
    private fun showError() {
        // Oculta la barra de progreso, muestra el contenedor de error y oculta la vista previa
        progressBar2.visibility = View.GONE
        errorContainer.visibility = View.VISIBLE
        previewContainer.visibility = View.GONE
    }
}
