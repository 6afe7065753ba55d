/*
 * Builds the account navigation graph and ties screen tracking to it. A NavHost starting at the
 * main account destination maps seven fixed destinations to the page composables passed in. It
 * then runs the caller's appNavigationComposables on the same builder to add more destinations.
 * The builder lambda is remembered against all page lambdas and the extra builder, so a new one is
 * made only when one of them changes identity. The same navController is then handed to
 * trackNavDestinations.
 */
package app.myaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.myaccount.AccountDestination.AboutDestination
import app.myaccount.AccountDestination.AuthDebugDestination
import app.myaccount.AccountDestination.DetailsDestination
import app.myaccount.AccountDestination.HelpDestination
import app.myaccount.AccountDestination.AccountMainDestination
import app.myaccount.AccountDestination.ProductsDestination
import app.myaccount.AccountDestination.SettingsDestination
import navigation2.NavigationExtensions
import app.platform.ScreenInfo
import app.platform.trackNavDestinations

/**
 * Each page parameter is shown for exactly one destination; myDataPage belongs to
 * DetailsDestination, not to a destination that shares its name.
 */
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
    NavHost(
        navController = navController,
        startDestination = AccountMainDestination.route,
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
                // addDestination is reached through the NavigationExtensions scope, which with
                // brings in for this block only.
                with(NavigationExtensions) {
                    addDestination(AccountMainDestination) {
                        myAnwbPage()
                    }
                    addDestination(ProductsDestination) {
                        myProductsAndServicesPage()
                    }
                    addDestination(SettingsDestination) {
                        settingsPage()
                    }
                    addDestination(HelpDestination) {
                        helpAndFeedbackPage()
                    }
                    addDestination(AboutDestination) {
                        aboutAppPage()
                    }
                    addDestination(DetailsDestination) {
                        myDataPage()
                    }
                    addDestination(AuthDebugDestination) {
                        authDebugPage()
                    }
                }
                // Runs after the fixed destinations on the same NavGraphBuilder, so routes the
                // caller adds join this graph.
                appNavigationComposables()
            }
        },
    )

    // The wrapping lambda is remembered by mapper, so it keeps its identity across recompositions
    // as long as the mapper stays the same.
    trackNavDestinations(
        navController,
        remember(trackableDestinationMapper) {
            // Own destinations are resolved by route first; others fall back to the given mapper.
            { destination: NavDestination ->
                AccountDestination.findByRoute(destination.route) ?: trackableDestinationMapper(destination)
            }
        },
    )
}
