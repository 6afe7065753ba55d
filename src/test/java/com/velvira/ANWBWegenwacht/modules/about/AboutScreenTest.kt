/*
 * Walks from home to the about screen and checks several things. The Versie label is shown, each
 * link button starts an ACTION_VIEW intent with its URL, and the licences and personal-data
 * buttons open their activities. On home, the developer-options menu item stays hidden. Every
 * check clicks on the same about activity and takes the next intent that activity started, so each
 * assertion reads the intent produced by its own click.
 */
package com.velvira.ANWBWegenwacht.modules.about

import android.app.Activity
import android.content.Intent
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.modules.about.licenses.LicenseOverviewActivity
import com.velvira.ANWBWegenwacht.modules.about.settings.gdpr.GdprInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import testsupport.Journey
import testsupport.Screens
import testsupport.StandInRule

@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * Clicks the button and returns the next intent started from about; the !! fails the test when
     * the click starts nothing.
     */
    private fun opened(about: Activity, button: Int): Intent {
        Journey.click(about, button)
        return Screens.next(about)!!
    }

    @Test
    fun aboutShowsTheVersionAndOpensItsLinksLicencesAndPersonalData() {
        val home = Journey.home()
        // The about activity is launched from the intent that the home button's click started,
        // since Robolectric records started intents without starting those activities itself.
        val about = Screens.launch(Screens.next(home.also { Journey.click(it, R.id.home_about_app_button) })!!)
        assertTrue(Screens.texts(about).contains("Versie 4.16.2"))

        val links = mapOf(
            R.id.contact_button to "https://wegenwacht.example/contact",
            R.id.faq_button to "https://wegenwacht.example/veelgestelde-vragen",
            R.id.deaf_button to "https://wegenwacht.example/doven-en-slechthorenden",
            R.id.disclaimer_button to "https://wegenwacht.example/disclaimer",
            R.id.feedback_button to "https://wegenwacht.example/feedback",
            R.id.privacy_policy_button to "https://wegenwacht.example/privacy",
            R.id.rate_app_button to "market://details?id=com.velvira.ANWBWegenwacht",
        )
        // Each button is clicked on the same about instance, one at a time. Each click's intent is
        // consumed before the next click, so the intents cannot get mixed up.
        for ((button, url) in links) {
            val intent = opened(about, button)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
        assertEquals(LicenseOverviewActivity::class.java.name, opened(about, R.id.licences_button).component!!.className)
        assertEquals(GdprInfoActivity::class.java.name, opened(about, R.id.about_settings_personal_data).component!!.className)
    }

    @Test
    fun developerOptionsStayHidden() {
        val home = Journey.home()
        val menu = RoboMenu(home)
        // Both menu callbacks are called by hand on a RoboMenu, so the item's visibility is read
        // after creation and preparation have both run.
        home.onCreateOptionsMenu(menu)
        home.onPrepareOptionsMenu(menu)
        assertFalse(menu.findItem(R.id.action_developer_options).isVisible)
    }
}
