/*
 * Exposes a PermissionManager that implementers may leave null.
 */
package gdpr

import app.permission.PermissionManager

interface PermissionHelperProvider {
    val permissionHelper: PermissionManager?
}
