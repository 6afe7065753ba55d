package start

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServers
import testsupport.Screens

/**
 * The start command (README): the host's part only. Robolectric has created the real Application
 * from the manifest; this starts the stand-in servers, launches the manifest's launcher activity,
 * follows the screen it opens and prints each screen's activity and visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val servers = StandInServers.start(StandInServers.DEFAULT_PORT)
        try {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var screens = 0
            while (intent != null && screens++ < 3) {
                val activity = Screens.launch(intent)
                intent = Screens.next(activity)
                println("== ${activity.javaClass.name}")
                Screens.texts(activity).forEach { println("   $it") }
            }
        } finally {
            servers.stop()
        }
    }

}
