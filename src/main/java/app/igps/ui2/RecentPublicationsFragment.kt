/*
 * Fetches recent publications over GraphQL and shows them in a RecyclerView, switching between a
 * progress bar, the list and an error container. onViewCreated looks up the views before the first
 * load, and the refresh icon reruns loadPublications, which resets the views and builds a fresh
 * OkHttp and Apollo client each time.
 */
package app.igps.ui2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.igps.igpservicios.R
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class RecentPublicationsFragment : Fragment() {
    private lateinit var refreshAction: ImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var errorContainer: LinearLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_recent_publications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lateinit view fields are set here, before loadPublications and showError touch them;
        // using them earlier throws UninitializedPropertyAccessException.
        progressBar = view.findViewById(R.id.progressBar)
        refreshAction = view.findViewById(R.id.refreshAction)
        recyclerView = view.findViewById(R.id.recyclerView)
        errorContainer = view.findViewById(R.id.errorContainer)

        loadPublications()

        refreshAction.setOnClickListener {
            // Restablecemos la vista a su estado inicial (mostrando el progreso)
            loadPublications()
        }
    }

    private fun loadPublications() {
        // Resetting all three views lets a refresh after an error bring the list area back while
        // the request runs.
        progressBar.visibility = View.VISIBLE
        errorContainer.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE

        // lifecycleScope cancels the request when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            // Cliente HTTP con timeouts de 60 segundos
            val okHttpClient = OkHttpClient.Builder().apply {
                readTimeout(60, TimeUnit.SECONDS)
                connectTimeout(60, TimeUnit.SECONDS)
                writeTimeout(60, TimeUnit.SECONDS)
            }.build()

            val graphql = ApolloClient.Builder().serverUrl("https://api.example/REGEN_api/public/graphql")
                .apply {
                    // Both engines share one OkHttpClient, so the 60-second timeouts cover HTTP
                    // and WebSocket traffic.
                    webSocketEngine(DefaultWebSocketEngine(okHttpClient))
                    httpEngine(DefaultHttpEngine(okHttpClient))
                    // This call comes after the first serverUrl, so a set regen.api.url property
                    // replaces the default address.
                    System.getProperty("regen.api.url")?.let { serverUrl(it) } // a local stand-in, when set
                }.build()

            val publications = try {
                // Only ApolloException is caught here; any other exception leaves the coroutine uncaught.
                val response = graphql.query(PublicationRecentQuery(4)).execute()
                response.data
            } catch (e: ApolloException) {
                // showError runs here and again in the null branch below; it only sets
                // visibilities, so the second call changes nothing.
                showError()
                Log.e("RecentPublications", "Error fetching data", e)
                null
            }

            // With Apollo, data can also be null without an exception, for example when the server
            // answers only with GraphQL errors, which leads to the error view as well.
            if (publications != null) {
                // Data without records shows the error too.
                publications.publicationRecent?.records?.let {
                    progressBar.visibility = View.GONE
                    // Adapter and layout manager are set anew on each successful load, replacing
                    // earlier ones.
                    recyclerView.adapter = RecordAdapter(context, it)
                    recyclerView.layoutManager = LinearLayoutManager(context)
                } ?: showError()
            } else {
                showError() // Si la respuesta es nula (por error o conexión), mostramos el error.
            }
        }
    }

    private fun showError() {
        progressBar.visibility = View.GONE
        errorContainer.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }
}
