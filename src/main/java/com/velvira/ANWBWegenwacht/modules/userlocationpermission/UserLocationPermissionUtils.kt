package com.velvira.ANWBWegenwacht.modules.userlocationpermission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Request the user's location permission.
 * The app would only request the permission if it hasn't already been granted.
 * If the user previously denied the permission and checked 'do not ask again', no
 * request will be made and the callback will be called with false;
 *
 * @param skipRationale If set to true, the rationale dialog will be skipped.
 * @param callback Callback that will be called with the result.
 * Will be called immediately if the permission has already been granted.
 */
fun FragmentActivity.requestUserLocationPermission(
    skipRationale: Boolean = false,
    callback: ((Boolean) -> Unit)? = null
) {
    // One shared request fragment per activity, found by its tag.
    val fragment = supportFragmentManager.findFragmentByTag(
        UserLocationPermissionFragment.FRAGMENT_TAG
    )

    if (fragment != null) {
        // This throws IllegalStateException if an unrelated fragment already uses the tag.
        check(fragment is UserLocationPermissionFragment) {
            "Another fragment with tag ${UserLocationPermissionFragment.FRAGMENT_TAG} already exists."
        }

        fragment.requestUserLocationPermission(skipRationale, callback)
    } else {
        val managerFragment = UserLocationPermissionFragment()

        supportFragmentManager
            .beginTransaction()
            .run {
                add(managerFragment, UserLocationPermissionFragment.FRAGMENT_TAG)
                // commit is asynchronous, so the fragment is not attached yet. Another call before
                // it runs adds a second fragment, and onAttach merges the two.
                commit()
            }

        // There is no activity yet, so this only queues the request and onAttach starts it.
        managerFragment.requestUserLocationPermission(skipRationale, callback)
    }
}

/**
 * Request the user's location permission.
 * The app would only request the permission if it hasn't already been granted.
 * If the user previously denied the permission and checked 'do not ask again', no
 * request will be made and the callback will be called with false.
 *
 * @param skipRationale If set to true, the rationale dialog will be skipped.
 * @param callback Callback that will be called with the result.
 * Will be called immediately if the permission has already been granted.
 */
fun Fragment.requestUserLocationPermission(
    skipRationale: Boolean = false,
    callback: ((Boolean) -> Unit)? = null
) {
    // A fragment without an activity makes no request, and the callback is never called.
    activity?.requestUserLocationPermission(skipRationale, callback)
}

/**
 * Returns true if the location permission has been granted.
 */
val Context.hasUserLocationPermission: Boolean
    get() = ContextCompat.checkSelfPermission(
        this,
        UserLocationPermissionFragment.PERMISSION_STRING
    ) == PackageManager.PERMISSION_GRANTED
