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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.igps.igpservicios.R
import kotlinx.coroutines.launch
import mehdi.sakout.fancybuttons.FancyButton

class PdfPreviewFragment : Fragment() {
    // URL del PDF
    @JvmField var pdfUrl: String? = null
    private var shareUrl: String? = null
    lateinit var articleTitle: String
    lateinit var articleSummary: String
    lateinit var titleText: TextView
    lateinit var authorText: TextView
    lateinit var coverImage: ImageView
    private lateinit var progressBar2: ProgressBar
    private lateinit var previewContainer: LinearLayout
    private lateinit var errorContainer: LinearLayout
    lateinit var downloadButton: FancyButton
    lateinit var shareButton: FancyButton
    private lateinit var refreshAction: ImageView

    /**
     * The result is read as a boolean; only when it is true is the PDF downloaded, and
     * nothing happens while pdfUrl is still null.
     */
    @JvmField val requestLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            pdfUrl?.let { downloadPdf(it) }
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
            ArticleActionListener(this, 0).onClick(it)
        }

        downloadButton.setOnClickListener {
            ArticleActionListener(this, 1).onClick(it)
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
    fun downloadPdf(url: String) {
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
    fun showLoading() {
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
    fun showError() {
        // Oculta la barra de progreso, muestra el contenedor de error y oculta la vista previa
        progressBar2.visibility = View.GONE
        errorContainer.visibility = View.VISIBLE
        previewContainer.visibility = View.GONE
    }

    /**
     * Runs after the cover image request has been handed to Glide: the preview is ready, so the
     * progress bar goes away.
     */
    fun loadMediumThumbnail() {
        progressBar2.visibility = View.GONE
    }
}
