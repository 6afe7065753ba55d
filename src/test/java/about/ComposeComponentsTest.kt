/*
 * Robolectric UI tests for two Compose components, each rendered inside the app theme on a bare
 * activity. The first checks that the expandable card shows its content only while open, and that
 * its callback fires on opening but not on closing. The second checks that the failed-request
 * content shows the default title from resources and calls back once when its retry button is
 * clicked.
 */
package about

import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme.AppTheme
import com.velvira.ANWBWegenwacht.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeComponentsTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun expandableCardOpensAndClosesItsContent() {
        var opened = 0
        compose.setContent {
            AppTheme {
                ExpandableCard(title = "Pechhulp", onExpanded = { opened++ }) {
                    Text("Wegenwacht Nederland")
                }
            }
        }
        // While the card is collapsed, the content node does not exist at all; it is not merely
        // hidden.
        compose.onNodeWithText("Wegenwacht Nederland").assertDoesNotExist()

        compose.onNodeWithText("Pechhulp").performClick()
        compose.onNodeWithText("Wegenwacht Nederland").assertIsDisplayed()

        compose.onNodeWithText("Pechhulp").performClick()
        compose.onNodeWithText("Wegenwacht Nederland").assertDoesNotExist()
        // The two clicks made one open and one close, so a count of 1 shows that onExpanded fires
        // only on opening.
        assertEquals(1, opened)
    }

    @Test
    fun requestFailedContentShowsARetryThatCallsBack() {
        var retries = 0
        compose.setContent {
            AppTheme {
                RequestFailedContent(onRetryClicked = { retries++ }, iconRes = R.drawable.default_error_view_image)
            }
        }
        compose.onNodeWithText(compose.activity.getString(R.string.request_failed_default_title)).assertIsDisplayed()

        compose.onNodeWithText(compose.activity.getString(R.string.request_failed_default_button)).performClick()

        assertEquals(1, retries)
    }
}
