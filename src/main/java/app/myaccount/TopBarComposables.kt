/*
 * Supplies shared top-bar lambdas: an empty actions slot and row content that shows LogoutContent.
 */
package app.myaccount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.account.ui.LogoutContent

object TopBarComposables {
    val topBarActions: @Composable () -> Unit = {
        // Empty
    }

    val topBarContent: @Composable RowScope.() -> Unit = {
        LogoutContent()
    }
}
