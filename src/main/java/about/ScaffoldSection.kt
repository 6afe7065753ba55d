package about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.cyrevel.libs.R

/**
 * Titled page content and the empty default actions of [showTitledPage].
 */

object ScaffoldSection {

    /**
     * No onBack is given, so this page bar has no back button.
     */
    val appNameContent: @Composable () -> Unit = { showTitledPage(title = stringResource(R.string.my_anwb)) }
    /**
     * This is the empty default for showTitledPage actions, so the bar shows no actions.
     */
    val scopedContent: @Composable RowScope.() -> Unit = {}
}
