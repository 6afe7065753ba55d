package permissionstate

import consent.ConsentLevel

/** The consent level chosen on the level selection screen, before it is saved. */
data class PermissionState(val level: ConsentLevel) {
    companion object {
        fun createDefault() = PermissionState(ConsentLevel.Complete("20180831"))
    }
}
