/*
 * Builds the account section's navigation. drawMyAccountNavHost gives AppNavigation the app's
 * extra graph, a destination-to-ScreenInfo mapper, the controller and one composable lambda per
 * page, the first being the landing scaffold. That scaffold turns the view model's effects into
 * snackbars and renders drawMyAccountContent in its body, which picks the logged-in or logged-out
 * layout from the isLoggedIn flow. App-specific parts arrive as ColumnScope lambdas, and every
 * page lambda except the last also receives bottomBar.
 */
package app.myaccount

import aboutapp.AboutAppPage
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.myproducts.MyProductsAndServicesPage
import app.platform.ScreenInfo
import app.ui.ComposeExtensions.ObserveAsLaunchedEffect
import app.ui.ComposeExtensions.showNow
import about.showTitledPage
import authdebug.show
import membership.ui.MyDataScreen
import nl.cyrevel.libs.R
import org.koin.androidx.compose.getViewModel
import settings2.SettingsScreen

/**
 * Landing page of the account section inside a [Scaffold]. Effects emitted by the view model
 * are shown as snackbars in the scaffold's snackbar host.
 */
@Composable
private fun drawMyAccountScaffold(
    navController: NavController,
    loggedInContent: @Composable ColumnScope.() -> Unit,
    notLoggedInContent: @Composable ColumnScope.() -> Unit,
    notLoggedInHeaderContent: @Composable ColumnScope.() -> Unit,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    myAccountViewModel: MembershipCardViewModel = getViewModel(),
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit
) {
    // Each effect is shown through the same scaffoldState that the Scaffold below receives, so the
    // snackbar appears in this page's own host.
    myAccountViewModel.effects.ObserveAsLaunchedEffect { action ->
        scaffoldState.snackbarHostState.showNow(action.label, action.pendingEvent, action.scope)
    }

    // The Scaffold's innerPadding is passed on so the body content is offset by the top and bottom
    // bars.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = topBar,
        bottomBar = bottomBar
    ) { innerPadding ->
        drawMyAccountContent(
            innerPadding,
            navController,
            loggedInContent,
            notLoggedInContent,
            notLoggedInHeaderContent
        )
    }
}

/**
 * Shows [loggedInContent] when the user is logged in, otherwise [notLoggedInHeaderContent]
 * together with [notLoggedInContent].
 */
@Composable
private fun drawMyAccountContent(
    innerPadding: PaddingValues,
    navController: NavController,
    loggedInContent: @Composable ColumnScope.() -> Unit,
    notLoggedInContent: @Composable ColumnScope.() -> Unit,
    notLoggedInHeaderContent: @Composable ColumnScope.() -> Unit,
    myAccountViewModel: MembershipCardViewModel = getViewModel(),
    isLoggedIn: State<Boolean> = myAccountViewModel.isLoggedIn.collectAsState(initial = false)
) {
    // collectAsState starts at false, so the logged-out layout shows until the flow emits true,
    // and each later emission recomposes into the other branch.
    if (isLoggedIn.value) {
        // Logged-in content goes to NavHostScaffold together with the scaffold padding.
        NavHostScaffold(navController, innerPadding, loggedInContent)
    } else {
        // The logged-out branch passes the padding, the header content and the body content to
        // layoutWithHeader.
        layoutWithHeader(innerPadding, notLoggedInHeaderContent, notLoggedInContent)
    }
}

/**
 * Sets up the navigation within the account section: the landing page and its sub pages,
 * extended by [appNavGraph].
 */
@Composable
fun drawMyAccountNavHost(
    // Parts that are specific to the app
    loggedInContent: @Composable ColumnScope.() -> Unit,
    notLoggedInContent: @Composable ColumnScope.() -> Unit,
    notLoggedInHeaderContent: @Composable ColumnScope.() -> Unit,
    appSpecificProductsAndServices: @Composable ColumnScope.() -> Unit,
    appSpecificSettings: @Composable ColumnScope.() -> Unit,
    appSpecificHelpAndFeedback: @Composable ColumnScope.() -> Unit,
    showTopBar: Boolean,
    bottomBar: @Composable () -> Unit = {},
    // General navigation items that can be added upon
    appNavGraph: NavGraphBuilder.() -> Unit,
    trackableDestinationMapper: (NavDestination) -> ScreenInfo?,
    // Base navigation item
    navController: NavHostController
) {
    // The page lambdas are positional, so their order must match AppNavigation's parameters;
    // swapping two would attach a page to the wrong slot.
    AppNavigation(
        appNavGraph,
        trackableDestinationMapper,
        navController,
        {
            // Each slot is wrapped in a new lambda that calls the outer one with the inner
            // ColumnScope as receiver. topBar draws nothing when showTopBar is false.
            drawMyAccountScaffold(
                navController,
                loggedInContent = { loggedInContent() },
                notLoggedInContent = { notLoggedInContent() },
                notLoggedInHeaderContent = { notLoggedInHeaderContent() },
                topBar = {
                    if (showTopBar) {
                        // The title comes from a string resource, and an empty lambda is passed
                        // for actions.
                        showTitledPage(stringResource(R.string.my_anwb), actions = {})
                    }
                },
                bottomBar = bottomBar
            )
        },
        {
            // showTopBar is forwarded so this page follows the landing page's setting, and the
            // trailing lambda inserts the app's products and services.
            MyProductsAndServicesPage(navController, showTopBar = showTopBar, bottomBar = bottomBar) {
                appSpecificProductsAndServices()
            }
        },
        {
            // Here the same flag controls the section title, not a top bar.
            MyDataScreen(navController, showSectionTitle = showTopBar, bottomBar = bottomBar)
        },
        {
            // Settings receive only the bottom bar and the app's extra settings in the trailing
            // lambda.
            SettingsScreen(navController, bottomBar = bottomBar) {
                appSpecificSettings()
            }
        },
        {
            // Help and feedback are rendered by showSubpage with the app-specific content as its
            // body.
            showSubpage(navController, bottomBar = bottomBar) {
                appSpecificHelpAndFeedback()
            }
        },
        {
            AboutAppPage(navController, bottomBar = bottomBar)
        },
        {
            // This last slot receives only the controller and no bottomBar.
            show(navController)
        }
    )
}
