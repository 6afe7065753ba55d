/*
 * Renders the logout control from two visibility flows on the view model, each starting as false
 * until they emit. The button hands clicks to the view model, and the dialog's cancel and confirm
 * actions go back to it as well.
 */
package app.account.ui

import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.myaccount.MembershipCardViewModel
import org.koin.androidx.compose.getViewModel

/**
 * Displays a logout button and dialog if required
 */
@Composable
fun LogoutContent(
    viewModel: MembershipCardViewModel = getViewModel(),
    showLogoutButton: State<Boolean> = viewModel.logoutButtonVisible.collectAsState(false),
    showLogoutDialog: State<Boolean> = viewModel.logoutDialogVisible.collectAsState(false)
) {
    if (showLogoutButton.value) {
        Button(
            onClick = viewModel::logoutButtonClicked,
            content = LogoutButtonComposables.logoutButtonContent,
        )

        // Nested inside the button check, so a true dialog flag shows nothing while the button
        // flag is false.
        if (showLogoutDialog.value) {
            showLogoutConfirmDialog(
                onCancel = viewModel::logoutCanceled,
                onConfirm = viewModel::logoutConfirmed
            )
        }
    }
}
