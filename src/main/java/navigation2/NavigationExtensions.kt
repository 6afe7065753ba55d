/*
 * Registers a composable destination whose route, deep links and arguments all come from one
 * DeepLinkDestination.
 */
package navigation2

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.myaccount.DeepLinkDestination

object NavigationExtensions {
    fun NavGraphBuilder.addDestination(
        myAnwbDestination: DeepLinkDestination,
        content: @Composable (backStackEntry: NavBackStackEntry) -> Unit
    ) {
        // The caller's content lambda receives the back-stack entry for this route.
        this.composable(
            route = myAnwbDestination.route,
            deepLinks = myAnwbDestination.navDeepLinks,
            arguments = myAnwbDestination.navArguments,
            content = content
        )
    }
}
