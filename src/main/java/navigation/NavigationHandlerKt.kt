package navigation

import androidx.compose.runtime.Composable
import app.network.OneShotValue
import kotlinx.coroutines.flow.Flow
import p3.j_2
import app.ui.ComposeExtensions

@Composable
fun NavigationHandler(
    navigationEventFlow: Flow<OneShotValue<NavigationEvent>>,
    navController: j_2
) {
    with(ComposeExtensions) {
        navigationEventFlow.observeAsLaunchedEffect { event ->
            when (event) {
                is NavigationEvent.NavigateTo -> navController.N(event.route)
                // NavigateBack is an object, so it is matched by equality rather than an is check.
                NavigationEvent.NavigateBack -> navController.P()
            }
        }
    }
}
