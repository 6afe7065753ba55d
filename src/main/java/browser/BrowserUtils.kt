package browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens web pages and other links in the app that handles them, usually the browser. */
object BrowserUtils {

    @JvmStatic
    fun openUri(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Outside an activity the link needs a task of its own.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) = openUri(context, Uri.parse(url))

    @JvmStatic
    fun openUrl(fragment: Fragment, url: String) = openUrl(fragment.requireContext(), url)

    @JvmStatic
    fun openInBrowser(activity: Activity, url: String) = openUrl(activity, url)
}
