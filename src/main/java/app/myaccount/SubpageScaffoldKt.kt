/*
 * Shows a scrolling subpage built on SubpageScaffold, with a titled top bar whose back action
 * calls the view model's onUpClicked. On each composition, the view model's uiState and the
 * NavController are passed to NavigationHandler. The caller's content is drawn after a small
 * spacer.
 */
package app.myaccount

import app.theme.Spacers
import about.showTitledPage
import androidx.navigation.NavController
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.account.ui.SubpageScaffold
import navigation.NavigationHandler
import nl.cyrevel.libs.R
import org.koin.androidx.compose.getViewModel

/**
 * Default arguments are evaluated in order, so the default topBar binds to whichever viewModel was
 * passed in or obtained from Koin.
 */
@Composable
internal fun showSubpage(
    navController: NavController,
    viewModel: SubpageViewModel = getViewModel(),
    bottomBar: @Composable () -> Unit,
    topBar: @Composable () -> Unit = {
        showTitledPage(
            title = stringResource(R.string.my_anwb_help_and_feedback),
            onBack = viewModel::onUpClicked,
        )
    },
    content: @Composable ColumnScope.() -> Unit = SubpageComposables.defaultContent,
) {
    NavigationHandler(viewModel.uiState, navController)

    // The scroll state is remembered, so the scroll position survives recomposition, and the
    // scroll modifier applies to the whole scaffold.
    SubpageScaffold(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        topBar = topBar,
        bottomBar = bottomBar,
    ) {
        // The spacer is always drawn, even when content is the empty default.
        Spacers.SpacerXSmall()
        content()
    }
}
