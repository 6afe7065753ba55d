/*
 * A permission value that decides whether a given check satisfies it.
 */
package app.permission

interface PermissionCheck {
    fun matches(check: PermissionCheck): Boolean
}
