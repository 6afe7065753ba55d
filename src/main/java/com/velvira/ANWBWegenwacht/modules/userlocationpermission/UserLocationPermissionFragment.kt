package com.velvira.ANWBWegenwacht.modules.userlocationpermission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.portedfromshared.ErrorDialog

/**
 * Fragment used to handle request location permission logic.
 */
class UserLocationPermissionFragment : Fragment() {
    /**
     * Pending requests. They all share one system prompt, and each callback receives that prompt's
     * single result.
     */
    private val requests: ArrayList<UserLocationPermissionRequest> = ArrayList()

    init {
        // Keeps the fragment and its queued requests across configuration changes, so a result
        // arriving after rotation still reaches the callbacks.
        retainInstance = true
    }

    private fun notifyCallbacks(result: Boolean) {
        // Callbacks are copied and the list is cleared before any is invoked, so a callback that
        // starts a new request begins a fresh batch instead of joining the finished one.
        val callbacks: List<(Boolean) -> Unit> = requests.mapNotNull { it.callback }

        requests.clear()

        callbacks.forEach {
            it.invoke(result)
        }
    }

    private fun showRequestPermissionRationale(host: FragmentActivity) {
        val dialog = ErrorDialog(host)

        dialog.setTitle(R.string.location_permission_rationale_dialog_title_android)
        dialog.setContent(R.string.location_permission_rationale_dialog_description_android)
        dialog.setRightButton(R.string.location_permission_rationale_dialog_button_android) {
            requestPermission()

            dialog.dismiss()
        }

        // Cancelling the rationale dialog counts as a denial for every pending request.
        dialog.setOnCancelListener { notifyCallbacks(false) }
        dialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // First check if another request fragment is attached.
        val fragment = parentFragmentManager.fragments
            .firstOrNull { it.tag == FRAGMENT_TAG && it != this }
            as? UserLocationPermissionFragment

        // Two fragments can exist when a second add is committed before the first has been
        // attached, because the tag lookup does not see it yet.
        fragment?.let {
            /*
            Another fragment is attached, move the requests to that fragment and remove itself.
            Start the request after fragment has been detached.
             */
            requests.forEach {
                // Forwarded requests start or join the surviving fragment's prompt, so no callback
                // is lost.
                fragment.requestUserLocationPermission(it.skipRationale, it.callback)
            }

            requests.clear()

            parentFragmentManager.beginTransaction().run {
                remove(this@UserLocationPermissionFragment)
                commit()
            }
        }

        // Do pending requests.
        if (requests.isNotEmpty()) {
            // Requests queued while the fragment had no activity start here.
            requestUserLocationPermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The result is matched by permission name. An empty result, such as an interrupted
            // request, gives index -1 and is treated as a denial.
            val index = permissions.indexOf(PERMISSION_STRING)

            notifyCallbacks(
                index >= 0 &&
                        grantResults[index] == PackageManager.PERMISSION_GRANTED
            )
        }
    }

    /**
     * Request the user's location permission.
     * The app can only request the permission if it hasn't already been granted.
     * If the user previously denied the permission and checked 'do not ask again',
     * no request will be made and the callback will be called with false.
     *
     * @param skipRationale If set to true, the rationale dialog will be skipped.
     * @param callback Callback that will be called with the result.
     * Will be called immediately if the permission has already been granted.
     */
    fun requestUserLocationPermission(
        skipRationale: Boolean = false,
        callback: ((Boolean) -> Unit)? = null
    ) {
        requests.add(UserLocationPermissionRequest(skipRationale, callback))

        // Only the first queued request starts the flow. Later ones wait and receive the same
        // result.
        if (requests.size < 2) {
            requestUserLocationPermission()
        }
        // Else, a request is already pending; it is started from onAttach or its result is passed to all callbacks.
    }

    private fun requestUserLocationPermission() {
        // Before attach there is no activity, so the request stays queued until onAttach.
        val activity = activity ?: return

        val permission =
            ContextCompat.checkSelfPermission(activity, PERMISSION_STRING)

        if (permission == PackageManager.PERMISSION_GRANTED) {
            notifyCallbacks(true)
            return
        }

        /*
        # shouldShowRequestPermissionRationale
        Returns an indication of whether you should show UI with rationale for requesting a
        permission. You should do this only if you do not have the permission and the context
        in which the permission is requested does not clearly communicate to the user what
        would be the benefit from grating this permission.

        This means: The method will return false if the permission has been denied and the
        'do not ask again' checkbox was checked.

        So basically this method means: Show the rationale if permission has been denied AND
        'do not ask again' checkbox has NOT been checked...
         */
        if (requests.any { !it.skipRationale } &&
            shouldShowRequestPermissionRationale(PERMISSION_STRING)
        ) {
            // This runs if at least one pending request allows the rationale, even when others
            // asked to skip it.
            showRequestPermissionRationale(activity)
        } else {
            /*
            This means; The permission has NOT been granted AND
            the rationale is skipped or doesn't need to be shown (this means the permission
            has possibly been denied 'do not ask again' or has not been requested before).
            So this request will trigger no result (immediately calls callback with false)
            OR the request options.
             */
            requestPermission()
        }
    }

    private fun requestPermission() {
        requestPermissions(arrayOf(PERMISSION_STRING), PERMISSION_REQUEST_CODE)
    }

    companion object {
        const val FRAGMENT_TAG = "requestLocationPermissionFragment"
        const val PERMISSION_STRING = Manifest.permission.ACCESS_FINE_LOCATION
        /**
         * Results with other request codes are ignored.
         */
        private const val PERMISSION_REQUEST_CODE = 1
    }

    private data class UserLocationPermissionRequest(
        val skipRationale: Boolean,
        val callback: ((Boolean) -> Unit)?
    )
}
