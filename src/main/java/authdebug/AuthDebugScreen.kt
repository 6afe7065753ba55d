package authdebug

import about.showTitledPage
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.accompanist.insets.ui.Scaffold
import nl.cyrevel.libs.R
import p3.j_2

/**
 * Top bar's up action is the controller's P; the page body is AuthDebugContent with defaults.
 */
@Composable
fun show(navController: j_2) {
    Scaffold(
        topBar = {
            showTitledPage(
                pageTitle = stringResource(R.string.auth_debug_title),
                navigateUp = navController::P,
            )
        },
        content = { AuthDebugContent() }
    )
}
