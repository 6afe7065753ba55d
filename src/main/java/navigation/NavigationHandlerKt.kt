/*
 * Composable that observes navigation events from a flow and applies each one to the
 * NavController: NavigateTo navigates to its route and NavigateBack pops the back stack.
 */
package navigation

import androidx.compose.runtime.Composable
import app.network.OneShotValue
import kotlinx.coroutines.flow.Flow
import androidx.navigation.NavController
import app.ui.ComposeExtensions

@Composable
fun NavigationHandler(
    navigationEventFlow: Flow<OneShotValue<NavigationEvent>?>,
    navController: NavController
) {
    with(ComposeExtensions) {
        navigationEventFlow.ObserveAsLaunchedEffect { event ->
            when (event) {
                is NavigationEvent.NavigateTo -> navController.navigate(event.route)
                NavigationEvent.NavigateBack -> navController.popBackStack()
            }
        }
    }
}
