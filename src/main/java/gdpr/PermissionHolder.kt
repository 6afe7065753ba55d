/*
 * Forwards the permission helper of whichever provider is set as host, and registers the consent
 * setting with each new host's helper before storing that host.
 */
package gdpr

import app.permission.PermissionManager
import consent.ConsentLevel

internal object PermissionHolder : PermissionHelperProvider {
    private val permissionKey = ConsentLevel.serializer

    override val permissionHelper: PermissionManager?
        get() = host?.permissionHelper

    var host: PermissionHelperProvider? = null
        set(value) {
            value?.permissionHelper?.addPermission("nl.cyrevel.gdpr.v1", ConsentLevel::class, permissionKey)
            field = value
        }
}
