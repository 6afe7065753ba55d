package app.myaccount

import about.TitledPage
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.account.ui.MyAnwbSubpageScaffold
import app.theme.DividerPreviews
import navigation.NavigationHandler
import nl.cyrevel.libs.R
import org.koin.androidx.compose.getViewModel

/**
 * The default top bar's up button goes through the view model, so its back event reaches
 * NavigationHandler.
 */
@Composable
internal fun showSubpage(
    navController: p3.j_2,
    viewModel: SubpageViewModel = getViewModel(),
    bottomBar: @Composable () -> Unit,
    topBar: @Composable () -> Unit = {
        TitledPage(
            title = stringResource(R.string.my_anwb_help_and_feedback),
            navigateUp = viewModel::onUpClicked,
        )
    },
    content: @Composable ColumnScope.() -> Unit = SubpageComposables.defaultContent,
) {
    // Applies the view model's navigation events to the controller.
    NavigationHandler(uiState = viewModel.uiState, navController = navController)

    // The whole body scrolls, divider included.
    MyAnwbSubpageScaffold(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        topBar = topBar,
        bottomBar = bottomBar,
    ) {
        // The divider always comes before the caller's content.
        DividerPreviews.previewDividerSmall()
        content()
    }
}
