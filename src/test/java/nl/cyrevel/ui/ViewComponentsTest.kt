/*
 * Checks three shared view components inside a bare AppCompatActivity that Robolectric builds. The
 * button is checked through its view binding for text, layouts and enabled state. The error dialog
 * is checked for its title, hidden middle button and right-button callback. The bullet view is
 * built from an attribute set. None of these tests needs the servers.
 */
package nl.cyrevel.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.portedfromshared.ErrorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import bulletlist.BulletView
import ui.binding.AnwbButtonBinding

@RunWith(RobolectricTestRunner::class)
class ViewComponentsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun anwbButtonShowsItsTextLayoutsAndStates() {
        // disabledAlpha is set up front so the alpha check after disabling has a known value, 0.5.
        val button = AnwbButton(activity).apply { text = "Doorgaan"; disabledAlpha = 0.5f }
        val views = AnwbButtonBinding.bind(button)
        assertEquals("Doorgaan", views.anwbButtonText.text.toString())
        assertEquals(View.VISIBLE, views.anwbButtonText.visibility)

        // regularText swaps which of the two text views is visible.
        button.regularText = true
        assertEquals(View.GONE, views.anwbButtonText.visibility)
        assertEquals(View.VISIBLE, views.anwbButtonTextLight.visibility)

        // showTextLayout shows the loading progress bar and hides the left icon; showIcons hides
        // the progress bar again.
        button.showTextLayout()
        assertEquals(View.VISIBLE, views.actionButtonLoadingProgressbar.visibility)
        assertEquals(View.GONE, views.anwbButtonIconLeft.visibility)
        button.showIcons()
        assertEquals(View.GONE, views.actionButtonLoadingProgressbar.visibility)

        // Disabling the button also disables its inner text view and sets the button's alpha to
        // disabledAlpha.
        button.isEnabled = false
        assertFalse(views.anwbButtonText.isEnabled)
        assertEquals(0.5f, button.alpha)
    }

    @Test
    fun errorDialogShowsTitleContentAndItsButtons() {
        var clicked = ""
        // Only the left and right buttons are set, so the middle button is expected to stay gone;
        // the string resources only supply texts.
        val dialog = ErrorDialog(activity).apply {
            setTitle("Geen verbinding")
            setContent(R.string.breakdown_symptom_other)
            setLeftButton(R.string.vehicle_type_car) { clicked = "left" }
            setRightButton(R.string.vehicle_type_bike) { clicked = "right" }
        }
        dialog.show()

        val shown = ShadowDialog.getLatestDialog()
        assertEquals("Geen verbinding", shown.findViewById<AnwbTextView>(R.id.error_dialog_title)!!.text.toString())
        assertEquals(View.GONE, shown.findViewById<View>(R.id.error_dialog_middle_button)!!.visibility)
        val right = shown.findViewById<AnwbTextView>(R.id.error_dialog_right_button)!!
        assertEquals(activity.getString(R.string.vehicle_type_bike), right.text.toString())
        // performClick returns true when a listener ran; the click must run the right callback
        // and, as the last check expects, leave the dialog open.
        assertTrue(right.performClick())
        assertEquals("right", clicked)
        assertTrue(shadowOf(shown).hasBeenDismissed().not())
    }

    @Test
    fun bulletViewShowsTheTextOfItsAttributes() {
        // The text attribute is supplied directly in the attribute set, so the BulletView
        // constructor reads it as it would from a layout.
        val attributes = Robolectric.buildAttributeSet().addAttribute(R.attr.text, "Snelle hulp onderweg").build()
        val bullet = BulletView(activity, attributes)
        activity.setContentView(bullet)
        assertTrue(testsupport.Screens.texts(bullet).contains("Snelle hulp onderweg"))
    }
}
