/*
 * Exercises the account screens, reached from the home menu or by deep link. Signed out, the login
 * activity opens, and cancelling it finishes the account screen. Signed in, the Compose pages show
 * the membership card, member details, products and services, preferences and a logout that ends
 * the session. An empty compose rule inspects whichever activity holds the Compose content, and
 * pages wait for a text to appear before asserting, because their content depends on loaded data.
 */
package com.velvira.ANWBWegenwacht.modules.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth3.SessionState
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.application.WWApplication
import nl.cyrevel.foundation.modules.calbeTec.CalbeTecActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Journey
import testsupport.Screens
import testsupport.StandIn
import testsupport.StandInRule

@RunWith(RobolectricTestRunner::class)
class AccountPagesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val standIn = StandInRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun account(): Activity {
        val home = Journey.home()
        shadowOf(home).clickMenuItem(R.id.action_account_profile)
        return Screens.follow(home).also { Screens.settle(1_000) }
    }

    /**
     * Polls the semantics tree for up to 5 000 ms until some node has the text; waitUntil throws a
     * timeout failure otherwise. onNodeWithText is used only after this wait has seen the text.
     */
    private fun waitForText(text: String) = compose.waitUntil(5_000) {
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun signedOutTheAccountScreenOpensTheLoginWhoseCancelClosesIt() {
        val account = account()
        // When signed out, the first intent the account screen starts is for the login activity.
        val login = Screens.next(account)!!
        assertEquals(CalbeTecActivity::class.java.name, login.component!!.className)
        // Delivers RESULT_CANCELED with no data back to the account screen as the login's result;
        // the screen must then be finishing.
        shadowOf(account).receiveResult(login, Activity.RESULT_CANCELED, null)
        Screens.settle()
        assertTrue(account.isFinishing)
    }

    @Test
    fun signedInTheLandingPageShowsTheMembersCardThatFlipsAndShowsTheBarcode() {
        StandIn.signIn("jan")
        account()
        waitForText("J. de Vries")
        // On the card, the membership number is grouped in threes; the details page below shows it
        // ungrouped.
        compose.onNodeWithText("312 345 678").assertExists()
        // the new card is announced once
        compose.onNodeWithText(app.getString(R.string.my_anwb_membership_card_new_card_dialog_title)).assertExists()
        // The new-card dialog is dismissed first. After that, each card button's label turns into
        // its opposite once clicked, which each following assertExists checks.
        compose.onNodeWithText(app.getString(R.string.ok)).performClick()
        compose.onNodeWithText(app.getString(R.string.my_anwb_membership_card_show_barcode)).performClick()
        compose.onNodeWithText(app.getString(R.string.my_anwb_membership_card_hide_barcode)).assertExists()
        compose.onNodeWithText(app.getString(R.string.my_anwb_membership_card_flip_to_back_title)).performClick()
        compose.onNodeWithText(app.getString(R.string.my_anwb_membership_card_flip_to_front_title)).assertExists()
    }

    @Test
    fun myDataShowsTheMembersDetailsFromTheServer() {
        StandIn.signIn("jan")
        account()
        // The section title is awaited before clicking, and the details page then waits for the
        // street, which comes from the server response.
        waitForText(app.getString(R.string.my_anwb_membership_detail_section_title))
        compose.onNodeWithText(app.getString(R.string.my_anwb_membership_detail_section_title)).performClick()
        waitForText("Grote Markt")
        compose.onNodeWithText("9711 LV").assertExists()
        compose.onNodeWithText("312345678").assertExists()
    }

    @Test
    fun productsAndServicesShowsTheThreeSections() {
        StandIn.signIn("jan")
        account()
        waitForText(app.getString(R.string.my_anwb_products_and_services))
        compose.onNodeWithText(app.getString(R.string.my_anwb_products_and_services)).performClick()
        waitForText(app.getString(R.string.my_anwb_insurance_products_section_title))
        compose.onNodeWithText(app.getString(R.string.my_anwb_roadside_assistance_products_section_title)).assertExists()
        compose.onNodeWithText(app.getString(R.string.my_anwb_credit_card_products_section_title)).assertExists()
    }

    /**
     * Deep links are sent to AccountActivity with an explicit class, so the activity's own link
     * handling is exercised and not intent-filter resolution.
     */
    private fun openLink(link: String) =
        Screens.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, AccountActivity::class.java))

    @Test
    fun aDeepLinkOpensItsPageAndMyPreferencesOpenTheGivenConsent() {
        StandIn.signIn("jan")
        // The deep links are opened only after consent and the tour are completed and the network
        // is reported online.
        Journey.consentThenTour()
        Journey.online(true)
        openLink("wegenwacht://my-account/over-deze-app")
        waitForText(app.getString(R.string.about_app_licenses))

        val preferences = openLink("wegenwacht://my-account/mijn-voorkeuren")
        val personalData = app.getString(R.string.gdpr_settings_screen_title)
        waitForText(personalData)
        compose.onNodeWithText(personalData).performClick()
        val settings = Screens.follow(preferences)
        val given = Screens.texts(settings).single { it.startsWith(app.getString(R.string.gdpr_settings_permission_given)) }
        // The consent text must be a day of one or two digits, a month word and a four-digit year.
        // The text itself is passed as the message, so a mismatch shows what was displayed.
        assertTrue(given, given.matches(Regex("Toestemming gegeven op \\d{1,2} \\w+ \\d{4}")))
    }

    @Test
    fun logoutFromTheMenuSignsOutAndCloses() {
        StandIn.signIn("jan")
        val account = account()
        shadowOf(account).clickMenuItem(R.id.menu_account_logout)
        // Logout completes asynchronously, so the test waits for finishing before checking that
        // the repository's accountStatus is Unauthorized.
        Screens.waitFor { account.isFinishing }
        assertTrue(account.isFinishing)
        assertEquals(SessionState.Unauthorized, WWApplication.applicationManager.repository.accountStatus)
    }
}
