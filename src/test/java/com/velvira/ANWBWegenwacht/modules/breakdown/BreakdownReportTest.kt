/*
 * Walks the breakdown report through its screens, starting from home. It checks what each screen
 * shows and what each screen writes to the application repository, which carries the report from
 * screen to screen. Helpers click a view and follow the activity it starts, lay out the cause list
 * so its rows bind, pick causes by position, answer questions with the newest matching button, and
 * type by moving focus in and out. The tests cover the full submit path, per-vehicle cause lists
 * and sub-lists, question flows, background timeouts, saved vehicles, address search, send
 * failures with a later rating prompt, location accuracy and a server-filled membership number.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.os.SystemClock
import com.velvira.ANWBWegenwacht.data.models.vehicle.Vehicle
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import com.velvira.ANWBWegenwacht.modules.breakdown.confirmation.BreakdownConfirmationActivity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import com.velvira.ANWBWegenwacht.modules.breakdown.callassistance.CallAssistanceActivity
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.BreakdownCauseActivity
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.solved.CaseSolvedActivity
import com.velvira.ANWBWegenwacht.modules.breakdown.confirmation.digitalintake.BreakdownConfirmationDigitalIntakeActivity
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.license.LicensePlateActivity
import com.velvira.ANWBWegenwacht.modules.breakdown.vehicle.type.VehicleType
import com.velvira.ANWBWegenwacht.modules.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Journey
import testsupport.Journey.click
import testsupport.Screens
import testsupport.StandIn
import testsupport.StandInRule

@RunWith(RobolectricTestRunner::class)
class BreakdownReportTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so each use reads the application manager's current repository rather than
     * one captured when the test class was created.
     */
    private val repository get() = WWApplication.applicationManager.repository

    @get:Rule
    val standIn = StandInRule()

    /**
     * Clicks the view and returns the activity that the click started. Nested open calls therefore
     * describe a path through several screens, innermost first.
     */
    private fun open(from: Activity, id: Int): Activity {
        click(from, id)
        return Screens.follow(from)
    }

    /** From Home: report a breakdown, safe, then [vehicle]; returns the screen that opens. */
    private fun reportFor(vehicle: Int): Activity = open(open(open(Journey.home(), R.id.report_breakdown_button), R.id.safe_btn), vehicle)

    /**
     * Gives the RecyclerView found in the screen a 1080 by 4000 layout, so its rows are bound and
     * findViewHolderForAdapterPosition can return them.
     */
    private fun causes(screen: Activity): RecyclerView =
        Screens.find(screen.window.decorView, RecyclerView::class.java)!!.apply {
            measure(0, 0)
            layout(0, 0, 1080, 4000)
        }

    /**
     * On the car list, the positions used below are 0 start problem, 1 flat tyre, 2 keys, 3 fuel,
     * 4 damage and 5 other. Inside a sub-list, positions count from that list's own start.
     */
    private fun pickCause(screen: Activity, position: Int): Activity {
        causes(screen).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.breakdown_case_list_item_text).performClick()
        return Screens.follow(screen)
    }

    /** Whether [screen] comes to show a text starting with [start] (the address arrives from the server). */
    private fun shows(screen: Activity, start: String): Boolean {
        // Checks the texts again after waiting, so the result reflects what the screen shows
        // however the wait ended.
        Screens.waitFor { Screens.texts(screen).any { it.startsWith(start) } }
        return Screens.texts(screen).any { it.startsWith(start) }
    }

    /**
     * Earlier answered questions keep their buttons on screen under the same id, so the last match
     * belongs to the newest question.
     */
    private fun answer(screen: Activity, button: Int) = Screens.tap(Screens.all(screen.window.decorView, button).last())

    /**
     * Focus moves into the field and then away to next, because field errors such as the
     * wrong-member-number text appear when a field is left.
     */
    private fun type(field: EditText, text: String, next: View) {
        field.requestFocus()
        field.setText(text)
        next.requestFocus()
    }

    @Test
    fun aReportGoesThroughEveryScreenAndReachesTheServer() {
        val causes = reportFor(R.id.vehicle_type_car)
        // Picking position 4 stores DAMAGE as soon as the cause is chosen, before the plate screen
        // does anything.
        val plate = pickCause(causes, 4)
        assertEquals(BreakdownSymptom.DAMAGE, repository.breakdownSymptom)

        // A plate that does not parse shows license_plate_invalid. A valid plate, after the lookup
        // settles, shows in dashed form with the brand and model lower-cased.
        plate.findViewById<EditText>(R.id.license_plate_edittext).setText("ABCDEF")
        Screens.settle()
        assertTrue(Screens.texts(plate).contains(app.getString(R.string.license_plate_invalid)))
        plate.findViewById<EditText>(R.id.license_plate_edittext).setText("12AB34")
        Screens.settle(1_000)
        assertTrue(Screens.texts(plate).containsAll(listOf("12-AB-34", "volkswagen golf")))
        val location = open(plate, R.id.continue_button)
        Screens.settle(1_000)
        assertTrue(Screens.texts(location).any { it.startsWith("Dam 1") })

        // The location detail text is stored when its submit button is pressed, which also opens
        // identification.
        val detail = open(location, R.id.save_location_button)
        detail.findViewById<EditText>(R.id.location_details_edit_text).setText("Bij de pomp")
        val identification = open(detail, R.id.location_details_submit_button)
        assertEquals("Bij de pomp", repository.locationDetail)

        val membership = identification.findViewById<EditText>(R.id.input_membership_number)
        val phone = identification.findViewById<EditText>(R.id.input_phone_number)
        // Five digits is too short for a membership number, which needs nine or ten, so leaving
        // the field shows the error.
        type(membership, "12345", phone)
        assertTrue(Screens.texts(identification).contains(app.getString(R.string.error_message_wrong_member_number)))
        type(membership, "312345678", phone)
        type(phone, "0612345678", membership)
        val summary = open(identification, R.id.confirm_identification_btn)
        Screens.settle(500)
        // The summary lists every value gathered on the way; the DAMAGE cause appears by its
        // display name, Schade.
        assertTrue(Screens.texts(summary).containsAll(listOf("Auto", "12-AB-34", "volkswagen golf", "Dam 1", "0612345678", "312345678", "Schade", "Bij de pomp")))

        click(summary, R.id.send_summary_form_button)
        Screens.settle(1_000)
        // With a membership number entered, the sent report opens the digital intake confirmation.
        // Compare the last-but-one test, where no number is entered.
        val sent = Screens.next(summary)!!
        assertEquals(BreakdownConfirmationDigitalIntakeActivity::class.java.name, sent.component!!.className)
        // the report is cleared once the server has it
        assertNull(repository.breakdownSymptom)
    }

    @Test
    fun unsafeOpensTheCallScreenWhoseButtonDials() {
        val call = open(open(Journey.home(), R.id.report_breakdown_button), R.id.unsafe_highway_btn)
        assertEquals(CallAssistanceActivity::class.java, call.javaClass)
        click(call, R.id.call_assistance_button)
        // The call button starts a dial intent whose data is a tel: URI with the assistance
        // number.
        assertEquals("tel:088 269 2888", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theVehicleTypeDecidesTheCauseList() {
        val types = open(open(Journey.home(), R.id.report_breakdown_button), R.id.safe_btn)
        // Car and company car both list six causes, and motorbike lists five. Bike skips the list
        // and goes to the call screen. Screens.resume brings the type screen back between picks,
        // and the chosen type is stored as it is picked.
        assertEquals(6, causes(open(types, R.id.vehicle_type_car)).adapter!!.itemCount)
        Screens.resume(types)
        assertEquals(6, causes(open(types, R.id.vehicle_type_company_car)).adapter!!.itemCount)
        Screens.resume(types)
        // a motorbike has no key problems
        assertEquals(5, causes(open(types, R.id.vehicle_type_motorbike)).adapter!!.itemCount)
        assertEquals(VehicleType.MOTORBIKE, repository.vehicleType)
        Screens.resume(types)
        assertEquals(CallAssistanceActivity::class.java, open(types, R.id.vehicle_type_bike).javaClass)
    }

    @Test
    fun theKeyAndFuelCategoriesOpenTheirSubLists() {
        val causes = reportFor(R.id.vehicle_type_car)
        // Keys opens a second BreakdownCauseActivity. Picking its position 1 stores LOST_KEY and
        // goes on to the plate screen.
        val keys = pickCause(causes, 2)
        assertEquals(BreakdownCauseActivity::class.java, keys.javaClass)
        assertTrue(Screens.texts(keys).containsAll(listOf("Sleutel ingesloten", "Sleutel kwijt", "Ander sleutelprobleem")))
        assertEquals(LicensePlateActivity::class.java, pickCause(keys, 1).javaClass)
        assertEquals(BreakdownSymptom.LOST_KEY, repository.breakdownSymptom)

        val fuel = pickCause(causes, 3)
        assertTrue(Screens.texts(fuel).containsAll(listOf("Brandstof op", "Brandstoflekkage")))
    }

    @Test
    fun aFlatTyreWithoutSpareIsStoredAndContinues() {
        val flatTyre = pickCause(reportFor(R.id.vehicle_type_car), 1)
        assertTrue(Screens.texts(flatTyre).contains(app.getString(R.string.flat_tire_question_1)))
        // Answering no to the first flat-tyre question records FLAT_TIRE_NO_SPARE before continue
        // is pressed.
        answer(flatTyre, R.id.no_button)
        assertEquals(BreakdownSymptom.FLAT_TIRE_NO_SPARE, repository.breakdownSymptom)
        assertEquals(LicensePlateActivity::class.java, open(flatTyre, R.id.continue_button).javaClass)
    }

    @Test
    fun aSolvedStartProblemReturnsHomeWithTheReportCleared() {
        val startProblem = pickCause(reportFor(R.id.vehicle_type_car), 0)
        // The answers given are yes to question 1, no to question 2, the last option on question 3
        // and yes to question 4. They are stored as 1, 0, 3, 1 for questions 1 to 4, and clearing
        // the report resets question 1 to -1.
        answer(startProblem, R.id.yes_button)
        answer(startProblem, R.id.no_button)
        assertTrue(Screens.texts(startProblem).contains(app.getString(R.string.start_problem_question_3)))
        // no sound at all: the gearbox question, then the automatic-gearbox check, which solves it
        Screens.all(startProblem.window.decorView, R.id.option_button).last().performClick()
        Screens.settle(100)
        assertTrue(Screens.texts(startProblem).contains(app.getString(R.string.start_problem_question_4)))
        answer(startProblem, R.id.yes_button)
        assertTrue(Screens.texts(startProblem).contains(app.getString(R.string.start_problem_automatic_shift_title)))
        // The gearbox check is located through its only image title, and the yes button tapped is
        // the one under that title's parent, not an earlier question's.
        val gearboxCheck = Screens.all(startProblem.window.decorView, R.id.image_title).single().parent as View
        Screens.tap(gearboxCheck.findViewById(R.id.yes_button))
        assertEquals(listOf(1, 0, 3, 1), (1..4).map { repository.getStartProblemAnswer(it) })
        val solved = Screens.follow(startProblem)
        assertEquals(CaseSolvedActivity::class.java, solved.javaClass)
        assertEquals(HomeActivity::class.java, open(solved, R.id.case_solved_close_button).javaClass)
        assertNull(repository.breakdownSymptom)
        assertEquals(-1, repository.getStartProblemAnswer(1))
    }

    @Test
    fun clearingTheReportRemovesWrongFuelAnswersAfterAnUnansweredQuestion() {
        // Answers 1 to 4 are set, answer 1 is then cleared, and clearing the whole breakdown
        // storage must leave wrongFuelInfo null.
        listOf<Any>(true, false, 2, "Diesel").forEachIndexed { index, value -> repository.setWrongFuelAnswer(index + 1, value) }
        repository.clearWrongFuelAnswer(1)
        repository.clearBreakdownStorage()
        assertNull(repository.wrongFuelInfo)
    }

    @Test
    fun anOtherProblemNeedsItsText() {
        val other = pickCause(reportFor(R.id.vehicle_type_car), 5)
        // Continue with an empty description stays on the screen and shows
        // breakdown_cause_other_error. With text entered, it moves on and stores the text.
        click(other, R.id.continue_button)
        assertTrue(Screens.texts(other).contains(app.getString(R.string.breakdown_cause_other_error)))
        other.findViewById<EditText>(R.id.other_problem_edit_text).setText("Ruitenwisser kapot")
        assertEquals(LicensePlateActivity::class.java, open(other, R.id.continue_button).javaClass)
        assertEquals("Ruitenwisser kapot", repository.breakdownOtherProblemDescription)
    }

    @Test
    fun theToolbarCallItemOpensCallAssistanceAndATimedOutScreenReturnsHome() {
        val causes = reportFor(R.id.vehicle_type_car)
        shadowOf(causes).clickMenuItem(R.id.action_call)
        assertEquals(CallAssistanceActivity::class.java.name, Screens.next(causes)!!.component!!.className)

        // the report went to the background 31 minutes ago (the limit is Remote Config's 30)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putLong("BACKGROUND_TIME_KEY", System.currentTimeMillis() - 31 * 60_000).commit()
        val resumed = Screens.launch(android.content.Intent(app, LicensePlateActivity::class.java))
        assertEquals(HomeActivity::class.java.name, Screens.next(resumed)!!.component!!.className)
        assertNull(repository.breakdownSymptom)
    }

    @Test
    fun aSavedVehicleCanBePickedAndAForeignPlateGoesOn() {
        // The vehicle is added to the repository before the plate screen opens, so the list on
        // that screen includes it.
        repository.addVehicle(Vehicle(licensePlate = "XX99XX", brand = "Toyota", model = "Yaris", isConnected = false))
        val plate = pickCause(reportFor(R.id.vehicle_type_car), 4)

        // The foreign-plate button goes straight on to the location screen, which shows the
        // address once it arrives.
        assertTrue(shows(open(plate, R.id.foreign_license_plate), "Dam 1"))
        Screens.resume(plate)

        // the stored vehicle is listed; picking it takes its plate and goes on
        val vehicles = plate.findViewById<RecyclerView>(R.id.vehicle_list).apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        assertTrue(Screens.texts(vehicles).containsAll(listOf("XX-99-XX", "toyota yaris")))
        // Clicking the first row's plate item stores its plate without dashes and opens the
        // location screen.
        vehicles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.license_plate_item).performClick()
        assertTrue(shows(Screens.follow(plate), "Dam 1"))
        assertEquals("XX99XX", repository.licensePlate)
    }

    @Test
    fun aSearchedAddressBecomesTheCarLocationAndTheDetailTextIsLimited() {
        val plate = pickCause(reportFor(R.id.vehicle_type_car), 4)
        // Skipping the plate leads to the location screen. Picking a manual search result finishes
        // the search screen and writes the street and coordinates to the repository.
        val location = open(plate, R.id.skip_view_button)
        val search = open(location, R.id.location_manual_search)
        search.findViewById<EditText>(R.id.search_box_edittext).setText("Neude Utrecht")
        Screens.waitFor { Screens.all(search.window.decorView, R.id.search_result_item).isNotEmpty() }
        Screens.all(search.window.decorView, R.id.search_result_item).first().performClick()
        assertTrue(search.isFinishing)
        assertEquals("Neude 11", repository.address.street)
        // The latitude is compared with a tolerance of 0.0001.
        assertEquals(52.0927, repository.currentLocation!!.latitude, 0.0001)

        Screens.resume(location)
        val detail = open(location, R.id.save_location_button)
        val detailText = detail.findViewById<EditText>(R.id.location_details_edit_text)
        // A 65-character detail text is refused: submit shows input_too_long and starts no
        // activity.
        detailText.setText("x".repeat(65))
        Journey.click(detail, R.id.location_details_submit_button)
        assertTrue(Screens.texts(detail).contains(app.getString(R.string.input_too_long)))
        assertNull(Screens.next(detail))
        // the keyboard's Send action keeps the same limit
        detailText.setText("y".repeat(65))
        detailText.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(Screens.texts(detail).contains(app.getString(R.string.input_too_long)))
        assertNull(Screens.next(detail))
    }

    @Test
    fun anUnreachableServerShowsTheErrorDialogAndASentReportAsksForAReview() {
        val plate = pickCause(reportFor(R.id.vehicle_type_car), 4)
        val identification = open(open(open(plate, R.id.skip_view_button), R.id.save_location_button), R.id.location_details_submit_button)
        val phone = identification.findViewById<EditText>(R.id.input_phone_number)
        val membership = identification.findViewById<EditText>(R.id.input_membership_number)
        type(membership, "312345678", phone)
        type(phone, "0612345678", membership)
        val summary = open(identification, R.id.confirm_identification_btn)

        // Only the first send happens while the server is unreachable. Its dialog shows the
        // generic local-error title, and the second send, outside the block, goes through and
        // starts the next screen.
        standIn.unreachableDuring {
            click(summary, R.id.send_summary_form_button)
            Screens.waitFor { ShadowDialog.getLatestDialog() != null }
        }
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.generic_error_local_title)))

        click(summary, R.id.send_summary_form_button)
        Screens.settle(1_000)
        assertTrue(Screens.next(summary) != null)
        // Remote Config's app_review_delay_seconds later the review prompt shows
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The rating alarm must fire about 10 000 ms after now on the elapsedRealtime clock; the
        // check allows 1 000 ms either way.
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(10_000.0, (alarm.triggerAtTime - SystemClock.elapsedRealtime()).toDouble(), 1_000.0)
        // Firing the alarm's PendingIntent by hand starts the rating screen. That screen is then
        // launched so its dialog appears.
        alarm.operation!!.send()
        Screens.settle()
        val review = Screens.launch(shadowOf(app).nextStartedActivity)
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(Screens.texts(prompt.window!!.decorView).contains(app.getString(R.string.app_review_title)))
        // The right button accepts: the screen finishes and opens the app's market link.
        prompt.findViewById<View>(R.id.error_dialog_right_button).performClick()
        assertTrue(review.isFinishing)
        assertEquals("market://details?id=com.velvira.ANWBWegenwacht", shadowOf(review).nextStartedActivity.dataString)

        // declining only closes the prompt
        val again = Screens.launch(android.content.Intent(app, review.javaClass))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.error_dialog_left_button).performClick()
        assertTrue(again.isFinishing)
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun onTheMapAFixWithinTwoMetresOnlyUpdatesTheAccuracy() {
        val location = open(pickCause(reportFor(R.id.vehicle_type_car), 4), R.id.skip_view_button)
        assertTrue(shows(location, "Dam 1"))
        // about 1 m from the first fix: not a move, so only its accuracy counts
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        Journey.moveTo(52.37311, 4.8926, accuracy = 7f)
        Screens.settle()
        assertEquals(7f, repository.accuracy)
        assertTrue(Screens.texts(location).contains("Nauwkeurig tot 7 meter"))
        // about 110 m further: a move, whose accuracy is not published
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        Journey.moveTo(52.3741, 4.8926, accuracy = 30f)
        Screens.settle()
        assertEquals(7f, repository.accuracy)
    }

    @Test
    fun withoutDigitalIntakeTheCallToFinishScreenOpensTheConfirmationAndTheDialer() {
        val identification = open(open(open(pickCause(reportFor(R.id.vehicle_type_car), 4), R.id.skip_view_button), R.id.save_location_button), R.id.location_details_submit_button)
        val phone = identification.findViewById<EditText>(R.id.input_phone_number)
        // Only the phone number is entered and the membership field stays empty, so the report
        // goes without digital intake.
        type(phone, "0612345678", identification.findViewById(R.id.input_membership_number))
        val summary = open(identification, R.id.confirm_identification_btn)
        click(summary, R.id.send_summary_form_button)
        // The send completes asynchronously, so the test waits until a started activity is queued
        // before following it.
        Screens.waitFor { shadowOf(summary).peekNextStartedActivity() != null }
        val callToFinish = Screens.follow(summary)
        // The phone button both dials and opens BreakdownConfirmationActivity from the
        // call-to-finish screen.
        click(callToFinish, R.id.breakdown_response_phone_call)
        assertEquals("tel:088 269 2888", shadowOf(app).nextStartedActivity.dataString)
        assertEquals(BreakdownConfirmationActivity::class.java.name, Screens.next(callToFinish)!!.component!!.className)
    }

    @Test
    fun signedInTheMembershipNumberComesFromTheServer() {
        StandIn.signIn("jan")
        val identification = open(open(open(pickCause(reportFor(R.id.vehicle_type_car), 4), R.id.skip_view_button), R.id.save_location_button), R.id.location_details_submit_button)
        val membership = identification.findViewById<EditText>(R.id.input_membership_number)
        // Signed in, the membership field fills in from the server response and is disabled, so
        // the number cannot be edited.
        Screens.waitFor { membership.text.toString() == "312345678" }
        assertEquals("312345678", membership.text.toString())
        assertFalse(membership.isEnabled)
    }
}
