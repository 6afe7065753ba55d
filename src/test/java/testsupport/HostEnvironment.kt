package testsupport

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import standin.AndroidKeyStoreStandIn

/**
 * The host's part before Robolectric creates the real Application for a test or the start: as in a
 * new device process, no Koin of an earlier test is running, and the device keystore is there (its
 * stand-in).
 */
class HostEnvironment : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        AndroidKeyStoreStandIn.install()
    }
}
