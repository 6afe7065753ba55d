package gdpr

import app.permission.PermissionManager
import consent.ConsentLevel

internal object PermissionHolder : PermissionHost {
    private val permissionKey = ConsentLevel.serializer

    override fun getPermissionHelper(): PermissionManager? {
        return host?.getPermissionHelper()
    }

    var host: PermissionHost? = null
        set(value) {
            // Registration runs before the host is stored; assigning null registers nothing and
            // detaches the helper.
            value?.getPermissionHelper()?.addPermission("nl.cyrevel.gdpr.v1", ConsentLevel::class, permissionKey)
            field = value
        }
}
