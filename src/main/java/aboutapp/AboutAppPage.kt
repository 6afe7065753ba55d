package aboutapp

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
import app.theme.DividerPreviews
import app.theme.ThemeModifiers
import about.showTitledPage
import about.textButton
import about.textButtonWithSlots
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import links.ExternalLink
import navigation.NavigationHandler
import nl.cyrevel.foundation.Foundation
import nl.cyrevel.libs.R
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import p3.j_2

@Composable
fun AboutAppPage(
    navController: j_2,
    viewModel: AboutAppViewModel = getViewModel(),
    context: Context = LocalContext.current,
    foundation: Foundation.AppInfo = get(),
    topBar: @Composable () -> Unit = {
        showTitledPage(
            title = stringResource(R.string.my_anwb_about_this_app),
            onUpClick = viewModel::onUpClicked,
        )
    },
    bottomBar: @Composable () -> Unit,
) {
    // Collects the view model's one-shot navigation events and applies them to navController.
    // Without it, Up would do nothing.
    NavigationHandler(viewModel.uiState, navController)
    // The disclaimer and privacy links are both built from this same base.
    val disclaimerPrivacyUrl = AccountDestination.Page.About.subtitle

    SubpageScaffold(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        topBar = topBar,
        bottomBar = bottomBar,
    ) {
        DividerPreviews.previewDividerSmall()
        textButton(
            text = stringResource(R.string.about_app_disclaimer),
            buttonAction = {
                val disclaimerUrl = ExternalLink.DISCLAIMER_URL.buildUri(
                    disclaimerPrivacyUrl,
                )
                viewModel.onDisclaimerClicked(disclaimerUrl, context)
            },
        )
        textButton(
            text = stringResource(R.string.about_app_privacy),
            buttonAction = {
                val privacyUrl = ExternalLink.PRIVACY_URL.buildUri(disclaimerPrivacyUrl)
                viewModel.onPrivacyClicked(privacyUrl, context)
            },
        )
        textButtonWithSlots(
            text = stringResource(R.string.about_app_licenses),
            buttonAction = {
                viewModel.onLicensesClicked()
                context.startActivity(Intent(context, OssLicensesMenuActivity::class.java))
                OssLicensesMenuActivity.setActivityTitle(
                    context.getString(R.string.about_app_licenses),
                )
            },
        )

        // Shows version name, version code and build type, in the order the format resource
        // expects.
        Text(
            text = stringResource(
                R.string.app_version_info,
                foundation.versionName(),
                foundation.versionCode(),
                foundation.buildType(),
            ),
            modifier = ThemeModifiers.paddingHorizontalDefault(Modifier).align(Alignment.e()),
            textAlign = TextAlign.a(),
            style = MaterialTheme.typography.d(),
            color = MaterialTheme.colors.m(),
        )
    }
}
