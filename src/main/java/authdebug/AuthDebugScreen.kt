/*
 * Puts the auth debug content in a scaffold whose title bar pops the navigation back stack when
 * back is pressed.
 */
package authdebug

import about.showTitledPage
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.accompanist.insets.ui.Scaffold
import nl.cyrevel.libs.R
import androidx.navigation.NavController

@Composable
fun show(navController: NavController) {
    Scaffold(
        topBar = {
            showTitledPage(
                title = stringResource(R.string.auth_debug_title),
                onBack = { navController.popBackStack() },
            )
        },
        content = { AuthDebugContent() }
    )
}
