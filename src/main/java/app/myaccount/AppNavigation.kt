package app.myaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.myaccount.MyAccountDestination.AboutApp
import app.myaccount.MyAccountDestination.DebugAuth
import app.myaccount.MyAccountDestination.Details
import app.myaccount.MyAccountDestination.Help
import app.myaccount.MyAccountDestination.Main
import app.myaccount.MyAccountDestination.Products
import app.myaccount.MyAccountDestination.Settings
import navigation2.NavigationExtensions
import app.platform.ScreenInfo
import app.platform.trackNavDestinations

@Composable
fun AppNavigation(
    appNavigationComposables: NavGraphBuilder.() -> Unit,
    trackableDestinationMapper: (NavDestination) -> ScreenInfo?,
    navController: NavHostController,
    myAnwbPage: @Composable () -> Unit,
    myProductsAndServicesPage: @Composable () -> Unit,
    myDataPage: @Composable () -> Unit,
    settingsPage: @Composable () -> Unit,
    helpAndFeedbackPage: @Composable () -> Unit,
    aboutAppPage: @Composable () -> Unit,
    authDebugPage: @Composable () -> Unit,
) {
    // The builder is remembered, so the graph is rebuilt only when a page lambda or
    // appNavigationComposables changes. Callers that pass new lambda instances on every
    // recomposition cause a rebuild each time.
    NavHost(
        navController = navController,
        startDestination = Main.route,
        builder = remember(
            myAnwbPage,
            myProductsAndServicesPage,
            settingsPage,
            helpAndFeedbackPage,
            aboutAppPage,
            myDataPage,
            authDebugPage,
            appNavigationComposables,
        ) {
            {
                with(NavigationExtensions) {
                    // Main must be registered here because its route is the startDestination.
                    addDestination(Main) {
                        myAnwbPage()
                    }
                    addDestination(Products) {
                        myProductsAndServicesPage()
                    }
                    addDestination(Settings) {
                        settingsPage()
                    }
                    addDestination(Help) {
                        helpAndFeedbackPage()
                    }
                    addDestination(AboutApp) {
                        aboutAppPage()
                    }
                    addDestination(Details) {
                        myDataPage()
                    }
                    addDestination(DebugAuth) {
                        authDebugPage()
                    }
                }
                // Caller-supplied destinations are added after the account destinations, into the
                // same graph.
                appNavigationComposables()
            }
        },
    )

    // The wrapping lambda is remembered per mapper, so tracking gets a new function only when
    // trackableDestinationMapper changes. A null result from both lookups means no ScreenInfo for
    // that destination.
    trackNavDestinations(
        navController,
        remember(trackableDestinationMapper) {
            // Own destinations are resolved by route first; others fall back to the given mapper.
            { destination: NavDestination ->
                MyAccountDestination.fromRoute(destination.route) ?: trackableDestinationMapper(destination)
            }
        },
    )
}
