/*
 * Supplies the label of a logout button as a stored composable lambda that shows the localized
 * logout text in theme colours and typography.
 */
package app.account.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.cyrevel.libs.R

internal object LogoutButtonComposables {
    /**
     * The RowScope receiver lets this lambda fill a Row-based button content slot. The onPrimary
     * colour suits text drawn over the theme's primary colour.
     */
    val logoutButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.my_anwb_logout),
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.body1
        )
    }
}
