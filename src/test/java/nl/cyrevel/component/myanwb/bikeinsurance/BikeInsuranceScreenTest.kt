/*
 * Drives the bike insurance screen end to end. After "jan" is signed in against the local servers,
 * the activity opens with one covered bike and the test checks the bike's line. It then reports
 * the bike stolen through the confirmation dialog and waits for the server's answer, seen only as
 * view changes: an alert text, the cancel-report button shown and the report button hidden.
 */
package nl.cyrevel.component.myanwb.bikeinsurance

import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.velvira.ANWBWegenwacht.R
import domain.BikeInsuranceInfo
import domain.CoveredBikeInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.Screens
import testsupport.StandIn
import testsupport.StandInRule

@RunWith(RobolectricTestRunner::class)
class BikeInsuranceScreenTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun theScreenShowsTheBikeAndReportsItStolen() {
        StandIn.signIn("jan")
        val bike = CoveredBikeInfo("WFR123", "Gazelle", "Ultimate", "zwart", "bike-device-1", null, null)
        val screen = Screens.launch(BikeInsuranceActivity.createIntent(app, BikeInsuranceInfo("c-1", true, bike)))
        val report = screen.findViewById<View>(R.id.connected_report_stolen_button)
        // The report button appears only once the screen has loaded, so the test waits for it
        // before reading the texts.
        Screens.waitFor { report.isShown }
        // The expected text joins four of the bike's constructor values with single spaces, in the
        // order Gazelle, Ultimate, zwart, WFR123.
        assertTrue(Screens.texts(screen).contains("Gazelle Ultimate zwart WFR123"))

        // Report opens an AlertDialog, and its positive button confirms the report.
        report.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val alert = screen.findViewById<TextView>(R.id.user_alert_text_view)
        Screens.waitFor { alert.isShown }

        assertEquals(app.getString(R.string.connected_bike_theft_reported), alert.text.toString())
        assertTrue(screen.findViewById<View>(R.id.connected_cancel_report_stolen_button).isShown)
        assertTrue(!report.isShown)
    }
}
