/*
 * Shows a vertical list of articles fetched through RegenClient, limited to those whose id is a
 * key of ArticleImages.all() and sorted by id. onCreateView inflates the layout. onViewCreated
 * binds the views, sets the HTML title and starts the first load, and the refresh icon starts it
 * again. showLoading shows the progress bar and the list, hides the error box and runs the query
 * in lifecycleScope, so the request is cancelled with the fragment's lifecycle. A failed query or
 * missing data goes to showError, which hides the progress bar and the list and shows the error
 * box instead.
 */
package app.igps.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.graphql.RegenClient
import app.igps.igpservicios.R
import app.maps.MapsHelper
import articles.ArticlesQuery
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.launch
import model.ArticlesData

class ImageGalleryFragment : Fragment() {

    /**
     * These fields are bound in onViewCreated, and showLoading and showError read them, so neither
     * may run before it or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView : RecyclerView

    private lateinit var infoText : TextView

    private lateinit var progressBar : ProgressBar

    private lateinit var refreshAction : ImageView

    private lateinit var errorContainer : LinearLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        recyclerView = view.findViewById<View>(R.id.imageGalleryRecyclerView) as RecyclerView

        infoText = view.findViewById<View>(R.id.titleImageGalleryWebScrap) as TextView

        progressBar = view.findViewById(R.id.progressBar)

        refreshAction = view.findViewById<View>(R.id.refreshAction) as ImageView

        errorContainer = view.findViewById(R.id.errorLinearLayout)

        val message = resources.getString(R.string.titleImageGalleryWebScrap)

        infoText.text = MapsHelper.toSpannedHtml(message)

        showLoading()

        // Each tap reruns the full load, which is the only way shown out of the error state.
        refreshAction.setOnClickListener {

            showLoading()

        }

    }

    private fun showLoading() {

        progressBar.visibility = View.VISIBLE
        errorContainer.visibility = View.GONE

        // Made visible again because a previous showError hid it.
        recyclerView.visibility = View.VISIBLE

        // Read once per load; the filter below keeps an article only when its id is a key of this
        // collection.
        val articlesImages = ArticleImages.all()

        lifecycleScope.launch {

            val response = try {

                // requireActivity throws if the fragment is no longer attached when the coroutine
                // reaches this point.
                RegenClient.get(requireActivity().baseContext)
                    .query(ArticlesQuery(4))
                    .execute()

            } catch (e: ApolloException) {
                showError(this@ImageGalleryFragment)
                null
            }

            // Null when the request threw or returned no data; both cases end in showError.
            val publications = response?.data as ArticlesData?

            if (publications == null) {
                showError(this@ImageGalleryFragment)
            } else {

                // Filtramos solamente los artículos con su ID en la lista proporcionada
                val filteredArticles = publications.articles?.filter { articlesImages.containsKey(it.id) }

                // Ordenamos los artículos por su ID
                val sortedArticles = filteredArticles?.sortedBy { it.id }

                // sortedArticles is null when the response holds no article list, and the adapter
                // receives it as it is.
                val publicationAdapter = ArticleAdapter(requireActivity().baseContext, sortedArticles)

                val layoutManager = LinearLayoutManager(requireActivity().baseContext, LinearLayoutManager.VERTICAL, false)

                // Each successful load installs a new layout manager and adapter, replacing those
                // of any earlier load.
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = publicationAdapter

                // Ocultar show progress
                progressBar.visibility = View.GONE
            }
        }

    }

    companion object {

        /**
         * Lives in the companion, so it takes the fragment explicitly and reads its private view
         * fields.
         */
        fun showError(fragment: ImageGalleryFragment) {
            fragment.progressBar.visibility = View.GONE
            fragment.errorContainer.visibility = View.VISIBLE
            fragment.recyclerView.visibility = View.GONE
        }

    }

    /**
     * Inflated with attachToRoot false; the fragment framework attaches the returned view and then
     * passes it to onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val v = inflater.inflate(R.layout.fragment_image_gallery, container, false)
        return v
    }

}
