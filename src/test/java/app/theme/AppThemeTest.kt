/*
 * Renders AppTheme in light mode inside a ComponentActivity built by Robolectric. From inside the
 * composition, it captures the primary colour and the h4 and body1 font families that AppTheme
 * hands to MaterialTheme. The values are asserted only after the main looper has been idled, so
 * that the composable body has run before they are read.
 */
package app.theme

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {

    @Test
    fun appThemeProvidesTheBrandColoursAndFonts() {
        // These are written from inside the composable. They keep their defaults (Unspecified and
        // null) if AppTheme never runs its content, so every assertion would then fail rather than
        // pass by accident.
        var primary = Color.Unspecified
        var headingFont: FontFamily? = null
        var bodyFont: FontFamily? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        activity.setContent {
            AppTheme(darkTheme = false) {
                primary = MaterialTheme.colors.primary
                headingFont = MaterialTheme.typography.h4.fontFamily
                bodyFont = MaterialTheme.typography.body1.fontFamily
                Text("Wegenwacht", style = MaterialTheme.typography.h4)
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(AppColors.lightPrimary, primary)
        assertEquals(FontFamilies.theSansFamily, headingFont)
        assertEquals(FontFamilies.robotoFamily, bodyFont)
    }
}
