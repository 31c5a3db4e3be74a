package app.graphql

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The app's GraphQL client for the REGEN publications API, built on first use and then shared. The
 * system property "regen.api.url", when set, names the server to use instead (a local stand-in).
 */
object RegenClient {
    private const val SERVER_URL = "https://api.example/REGEN_api/public/graphql"

    private val client: ApolloClient by lazy {
        ApolloClient.Builder()
            .serverUrl(System.getProperty("regen.api.url") ?: SERVER_URL)
            .okHttpClient(
                OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build()
            )
            .build()
    }

    @JvmStatic
    fun get(context: Context): ApolloClient = client
}
