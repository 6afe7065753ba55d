/*
 * Renders a scrollable subpage with buttons that open the disclaimer and privacy links and a
 * licenses screen, followed by a centered version line. Link clicks go to AboutAppViewModel, which
 * opens the URI and reports analytics. The licenses activity is started here with the
 * composition's context, after the view model records the tap. Back navigation runs through the
 * view model's up handler, whose events NavigationHandler turns into NavController actions.
 */
package aboutapp

import app.theme.Spacers
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.account.ui.SubpageScaffold
import app.myaccount.AccountDestination
import app.theme.AppModifiers
import about.showTitledPage
import about.textButton
import about.textButtonWithSlots
import app.links.ExternalUrl
import com.velvira.ANWBWegenwacht.modules.about.licenses.LicenseOverviewActivity
import navigation.NavigationHandler
import nl.cyrevel.foundation.Foundation
import nl.cyrevel.libs.R
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import androidx.navigation.NavController

/**
 * The defaults for viewModel, context, foundation and topBar come from Koin and the composition,
 * so callers normally pass only navController and bottomBar.
 */
@Composable
fun AboutAppPage(
    navController: NavController,
    viewModel: AboutAppViewModel = getViewModel(),
    context: Context = LocalContext.current,
    foundation: Foundation.AppInfo = get(),
    topBar: @Composable () -> Unit = {
        showTitledPage(
            title = stringResource(R.string.my_anwb_about_this_app),
            onBack = viewModel::onUpClicked,
        )
    },
    bottomBar: @Composable () -> Unit,
) {
    // Collects the view model's navigation events, so the default top bar's onBack, which calls
    // onUpClicked, actually navigates through navController.
    NavigationHandler(viewModel.uiState, navController)
    // The same value is the base for both buildUri calls, so the disclaimer and privacy links are
    // derived from one input.
    val disclaimerPrivacyUrl = AccountDestination.AboutDestination.subtitle

    // The scroll modifier is set on the scaffold, so the buttons and version text scroll together
    // when they exceed the screen height.
    SubpageScaffold(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        topBar = topBar,
        bottomBar = bottomBar,
    ) {
        Spacers.SpacerXSmall()
        textButton(
            text = stringResource(R.string.about_app_disclaimer),
            onClick = {
                val disclaimerUrl = ExternalUrl.DISCLAIMER_URL.buildUri(
                    disclaimerPrivacyUrl,
                )
                viewModel.onDisclaimerClicked(disclaimerUrl, context)
            },
        )
        textButton(
            text = stringResource(R.string.about_app_privacy),
            onClick = {
                val privacyUrl = ExternalUrl.PRIVACY_URL.buildUri(disclaimerPrivacyUrl)
                viewModel.onPrivacyClicked(privacyUrl, context)
            },
        )
        // onLicensesClicked only reports analytics, so the activity has to be started here, using
        // the composition's context.
        textButtonWithSlots(
            text = stringResource(R.string.about_app_licenses),
            onClick = {
                viewModel.onLicensesClicked()
                context.startActivity(Intent(context, LicenseOverviewActivity::class.java))
            },
        )

        // The arguments are versionName, versionCode and buildType, in that order, to fill the
        // placeholders of app_version_info.
        Text(
            text = stringResource(
                R.string.app_version_info,
                foundation.versionName(),
                foundation.versionCode(),
                foundation.buildType(),
            ),
            modifier = with(AppModifiers) { Modifier.paddingHorizontalDefault() }.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption,
            color = MaterialTheme.colors.onSurface,
        )
    }
}
