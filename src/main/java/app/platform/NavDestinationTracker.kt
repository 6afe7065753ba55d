/*
 * Reports screen views to analytics when a navigation controller changes destination and again on
 * later resumes of the host. Destinations the mapper turns into null are not tracked.
 */
package app.platform

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.analytics.AnalyticsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Composable
fun trackNavDestinations(
    navController: NavController,
    trackableDestinationMapper: (NavDestination) -> ScreenInfo?,
    analyticsTracker: AnalyticsTracker = object : KoinComponent {
            // The default tracker is resolved through Koin, evaluated on each call that omits the
            // argument.
            val tracker by inject<AnalyticsTracker>()
        }.tracker,
    resumed: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) },
) {
    val trackDestination: (NavController, NavDestination, Bundle?) -> Unit = { _: NavController, destination: NavDestination, _: Bundle? ->
        trackableDestinationMapper(destination)?.let { screenInfo ->
            analyticsTracker.trackScreenDestination(screenInfo)
        }
    }

    DisposableEffect(navController) {
        // NavController calls a newly added listener at once for its current destination, so the
        // first screen is tracked here.
        navController.addOnDestinationChangedListener(trackDestination)
        onDispose {
            navController.removeOnDestinationChangedListener(trackDestination)
        }
    }

    LifecycleEventEffect(onEvent = { _, event ->
        // On every resume after the first one, the current destination is tracked again.
        if (event == Lifecycle.Event.ON_RESUME) {
            // Skipping the first resume avoids tracking again the destination the listener just
            // reported.
            if (resumed.value) {
                navController.currentDestination?.let { currentDestination ->
                    trackDestination(navController, currentDestination, null)
                }
            }
            // The flag is kept in saved state, so it survives recreation of the screen.
            resumed.value = true
        }
    })
}
