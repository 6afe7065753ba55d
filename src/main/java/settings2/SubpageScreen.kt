/*
 * Settings page built on SubpageScaffold: a vertically scrolling column with a top bar, a
 * caller-supplied bottom bar and caller content, followed by a fixed personal data button. The
 * view model's navigation stream is handed to NavigationHandler together with the NavController,
 * so a back press in the default top bar travels through onUpClicked and the dispatcher to
 * navigation.
 */
package settings2

import app.theme.Spacers
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.account.ui.SubpageScaffold
import about.resourceIcon
import about.showTitledPage
import about.textButtonWithSlots
import navigation.NavigationHandler
import nl.cyrevel.component.gdpr.activities.GdprInfoActivity
import nl.cyrevel.libs.R
import org.koin.androidx.compose.koinViewModel

/**
 * The default topBar calls onUpClicked on back; a caller-supplied topBar replaces it, and its back
 * action then goes through the view model only if that bar calls it itself.
 */
@Composable
fun SettingsScreen(
    navController: NavController,
    viewModel: SettingsViewModel = koinViewModel(),
    context: Context = LocalContext.current,
    topBar: @Composable () -> Unit = {
        showTitledPage(
            title = stringResource(R.string.my_anwb_settings),
            onBack = viewModel::onUpClicked
        )
    },
    bottomBar: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    NavigationHandler(viewModel.observeState(), navController)
    SubpageScaffold(
        modifier = Modifier
            .verticalScroll(state = rememberScrollState(), enabled = true, flingBehavior = null, reverseScrolling = false),
        topBar = topBar,
        bottomBar = bottomBar)
    {
        // A small spacer sits between the top bar area and the caller's content.
        Spacers.SpacerXSmall()
        content()
        // Placed after content, so the personal data button always ends the column; a tap records
        // the analytics event before starting GdprInfoActivity from the composition's context.
        textButtonWithSlots(
            text = stringResource(R.string.gdpr_settings_screen_title),
            onClick = {
                viewModel.trackPersonalDataTap()
                context.startActivity(Intent(context, GdprInfoActivity::class.java))
            },
            trailingIcon = { resourceIcon(R.drawable.success) }
        )
    }
}
