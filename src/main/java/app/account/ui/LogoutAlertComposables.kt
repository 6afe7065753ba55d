/*
 * Supplies the logout alert's localized title as a stored composable lambda, which the logout
 * confirmation dialog passes as its title slot.
 */
package app.account.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.cyrevel.libs.R

internal object LogoutAlertComposables {
    val logoutAlertContent: @Composable () -> Unit = {
        Text(stringResource(R.string.my_anwb_logout_alert_title))
    }
}
