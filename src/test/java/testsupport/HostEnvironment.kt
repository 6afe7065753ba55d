package testsupport

import androidx.compose.runtime.CompositionLocal
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import standin.AndroidKeyStoreStandIn

/**
 * The host's part before Robolectric creates the real Application for a test or the start: as in a
 * new device process, no Koin of an earlier test is running, Koin's Compose defaults (which Compose
 * keeps once read, for the process) will read the new Koin, and the device keystore is there (its
 * stand-in).
 */
@OptIn(KoinInternalApi::class)
class HostEnvironment : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        val defaults: List<Pair<CompositionLocal<*>, () -> Any>> = listOf(
            LocalKoinApplication to { GlobalContext.get() },
            LocalKoinScope to { GlobalContext.get().scopeRegistry.rootScope },
        )
        for ((local, default) in defaults) {
            val holder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java).newInstance(default)
            CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.set(local, holder)
        }
        AndroidKeyStoreStandIn.install()
    }
}
