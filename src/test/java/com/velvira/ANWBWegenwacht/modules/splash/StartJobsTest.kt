/*
 * Drives the app's start paths on Robolectric: first start through consent and the onboarding
 * tour, a later start straight to Home, and the Home screen's buttons and menu. The helpers come
 * from testsupport. Screens.next returns the intent an activity started, and Screens.launch opens
 * it. Results between activities are handed back by hand, and the StandInRule rule sets up each
 * test. Since the repository is shared application state, a test reads the repository to check
 * what a screen stored.
 */
package com.velvira.ANWBWegenwacht.modules.splash

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle
import com.velvira.ANWBWegenwacht.modules.about.AboutActivity
import com.velvira.ANWBWegenwacht.modules.account.AccountActivity
import com.velvira.ANWBWegenwacht.modules.breakdown.safety.SafetyCheckActivity
import com.velvira.ANWBWegenwacht.modules.home.HomeActivity
import com.velvira.ANWBWegenwacht.modules.onboarding.OnboardingTourActivity
import com.velvira.ANWBWegenwacht.modules.vehicle.VehicleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Journey
import testsupport.Screens
import testsupport.StandIn
import testsupport.StandInRule

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Read again on each use, so it always reaches the current application's repository.
     */
    private val repository get() = WWApplication.applicationManager.repository

    @get:Rule
    val standIn = StandInRule()

    /**
     * Opens the launcher screen. Screens.next on it gives the screen the app starts with.
     */
    private fun launcher() = Journey.launcher()

    private fun click(activity: Activity, id: Int) = Journey.click(activity, id)

    /** A first start: the consent screen (accepted), then the tour; returns the tour. */
    private fun consentThenTour(): Activity =
        Journey.consentThenTour().also { assertEquals(OnboardingTourActivity::class.java, it.javaClass) }

    @Test
    fun firstStartGoesThroughConsentAndTheTourToHome() {
        val tour = consentThenTour()
        assertTrue(Screens.texts(tour).contains(app.getString(R.string.onboarding_tour_intro_title)))
        // The intro page hides the skip button; only the next button moves on.
        assertFalse(tour.findViewById<View>(R.id.onboarding_tour_skip_button).isShown)
        click(tour, R.id.onboarding_tour_next_button_cta)

        // the phone number page: a wrong number is refused, a mobile number is stored
        click(tour, R.id.onboarding_tour_next_button_cta)
        // The non-null assertion fails the test if the tour started nothing.
        val phoneIntent = Screens.next(tour)!!
        val phone = Screens.launch(phoneIntent)
        // A number starting with 020 is refused: the error shows and the screen stays open. Only
        // the 06 number below is saved to the repository and closes the screen.
        phone.findViewById<EditText>(R.id.phone_number_edit_text).setText("0201234567")
        click(phone, R.id.phone_number_input_save_button)
        assertTrue(Screens.texts(phone).contains(app.getString(R.string.error_message_wrong_phone_number)))
        assertFalse(phone.isFinishing)
        phone.findViewById<EditText>(R.id.phone_number_edit_text).setText("0612345678")
        click(phone, R.id.phone_number_input_save_button)
        assertTrue(phone.isFinishing)
        assertEquals("0612345678", repository.phoneNumber)
        // Robolectric does not pass results between activities by itself. This delivers RESULT_OK
        // for the phone intent to the tour, which then shows the location page.
        shadowOf(tour).receiveResult(phoneIntent, Activity.RESULT_OK, null)

        // the location page, then the login page (not signed in), then Home
        assertTrue(Screens.texts(tour).contains(app.getString(R.string.onboarding_tour_accept_location_button_text_android)))
        // Skipping the location page leads to the login page; skipping that, with no one signed
        // in, starts Home.
        click(tour, R.id.onboarding_tour_skip_button)
        assertTrue(Screens.texts(tour).contains(app.getString(R.string.onboarding_tour_login_button_text)))
        click(tour, R.id.onboarding_tour_skip_button)
        assertEquals(HomeActivity::class.java.name, Screens.next(tour)!!.component!!.className)
    }

    @Test
    fun aSignedInUserSkipsTheLoginPageAndALaterStartGoesStraightHome() {
        // With a user signed in before the tour, the tour has no login page.
        StandIn.signIn("jan")
        val tour = consentThenTour()
        repeat(2) { click(tour, R.id.onboarding_tour_skip_button) }
        // the location page is the last one now: skipping it goes Home
        click(tour, R.id.onboarding_tour_skip_button)
        assertEquals(HomeActivity::class.java.name, Screens.next(tour)!!.component!!.className)

        // A second launch after finishing the tour goes straight to Home, without consent or the
        // tour again.
        assertEquals(HomeActivity::class.java.name, Screens.next(launcher())!!.component!!.className)
    }

    @Test
    fun homeShowsTheHelpTimeAndKeepsTheAddressOfTheDeviceLocation() {
        val home = Journey.home()
        assertEquals("Gemiddeld binnen 45 minuten hulp", home.findViewById<TextView>(R.id.home_cartrouble_paragraph).text.toString())
        assertEquals("Dam 1", repository.address.street)
        assertEquals("NL", repository.countryCode)
    }

    @Test
    fun theCallButtonDialsTheNumberForTheCountryWhereTheUserIs() {
        click(Journey.home(), R.id.call_assistance_button)
        // The dial intent carries the number as a tel: URI, so dataString holds the exact number
        // dialled.
        assertEquals("tel:088 269 2888", shadowOf(app).nextStartedActivity.dataString)

        // a later start in Brussels
        Journey.moveTo(50.8467, 4.3525)
        val home = Screens.launch(Screens.next(launcher())!!)
        // Gives Home time to take in the new position before the button is pressed.
        Screens.settle(1_000)
        click(home, R.id.call_assistance_button)
        assertEquals("tel:+32 2 233 2211", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun reportBreakdownOpensTheSafetyScreenOrTheNoConnectionDialog() {
        val home = Journey.home()
        click(home, R.id.report_breakdown_button)
        assertEquals(SafetyCheckActivity::class.java.name, Screens.next(home)!!.component!!.className)

        // With the connection off, the same button shows the offline dialog instead of opening the
        // safety screen.
        Journey.online(false)
        click(home, R.id.report_breakdown_button)
        // The dialog text is read from its window, as the dialog is not part of the activity's
        // views.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains(app.getString(R.string.generic_offline_warning_dialog_title)))
    }

    @Test
    fun theMenuOpensAccountVehiclesAndAbout() {
        val home = Journey.home()
        // clickMenuItem runs the toolbar item by id without opening the menu.
        shadowOf(home).clickMenuItem(R.id.action_account_profile)
        assertEquals(AccountActivity::class.java.name, Screens.next(home)!!.component!!.className)
        shadowOf(home).clickMenuItem(R.id.action_vehicle)
        assertEquals(VehicleActivity::class.java.name, Screens.next(home)!!.component!!.className)
        click(home, R.id.home_about_app_button)
        assertEquals(AboutActivity::class.java.name, Screens.next(home)!!.component!!.className)
    }

    @Test
    fun theConnectedCarStatusUpdatesTheStoredVehicles() {
        StandIn.signIn("jan")
        // The vehicle is stored as not connected. After Home opens for the signed-in user it must
        // read as connected, so Home's start updates stored vehicles.
        repository.addVehicle(Vehicle(licensePlate = "12AB34", brand = "Volkswagen", model = "Golf", isConnected = false))
        Journey.home()
        assertTrue(repository.vehicles.single { it.licensePlate == "12AB34" }.isConnected)
    }
}
