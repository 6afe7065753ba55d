/*
 * Supplies AppAuth with the HTTP connections used for its network requests.
 */
package app.auth2

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import net.openid.appauth.connectivity.ConnectionBuilder
import java.net.HttpURLConnection
import java.net.URL

/** Opens Firebase-instrumented connections with fixed timeouts that do not follow redirects. */
internal object ConnectionFactory : ConnectionBuilder {
    /**
     * The cast to HttpURLConnection fails for URIs whose scheme does not open an HTTP connection.
     */
    override fun openConnection(uri: Uri): HttpURLConnection =
        (URL(uri.toString()).openConnection().let(FirebasePerfUrlConnection::instrument) as HttpURLConnection)
            .apply {
                // Both timeouts are 10000 ms, which is 10 seconds.
                connectTimeout = 10000
                readTimeout = 10000
                // A 3xx response is handed back to AppAuth unchanged.
                instanceFollowRedirects = false
            }
}
