/*
 * Shows the membership data screen by collecting the view model's result flow, which starts as
 * Loading, and choosing between the loaded details, a retry view and a spinner inside
 * SubpageScaffold. Navigation events from the view model are passed to the NavController. The top
 * bar is drawn only when showSectionTitle is true.
 */
package membership.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import about.RequestFailedContent
import about.showTitledPage
import membership.data.MyMembershipData
import navigation.NavigationHandler
import app.network.Result2
import nl.cyrevel.libs.R
import org.koin.androidx.compose.getViewModel
import app.account.ui.SubpageScaffold

@Composable
fun MyDataScreen(
    navController: NavController,
    viewModel: MyDataViewModel = getViewModel(),
    uiState: State<Result2<MyMembershipData>> = viewModel.myDataFlow.collectAsState(initial = Result2.Loading()),
    showSectionTitle: Boolean,
    bottomBar: @Composable () -> Unit,
) {
    // Connects the view model's detailsState event flow to navController, so the navigateBack
    // event raised by the up button is handled by NavigationHandler.
    NavigationHandler(viewModel.detailsState, navController)
    // Only the loaded content is scrollable
    val modifier = if (uiState.value is Result2.Success) Modifier.verticalScroll(rememberScrollState()) else Modifier
    SubpageScaffold(
        modifier = modifier,
        bottomBar = bottomBar,
        topBar = {
            if (showSectionTitle) {
                // The back action goes through onUpClicked, which calls clearDetails on the view
                // model.
                showTitledPage(
                    title = stringResource(id = R.string.my_anwb_membership_detail_section_title),
                    onBack = viewModel::onUpClicked
                )
            }
        }
    ) {
        // A Success with null data draws nothing, and any other Result2 subtype falls to the empty
        // else branch.
        when (val state = uiState.value) {
            is Result2.Success -> state.data?.let { showMembershipScreen(it, viewModel) }
            is Result2.Error -> RequestFailedContent(viewModel::retry)
            is Result2.Loading -> Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The spinner is centred horizontally only, because the Box fills the width but
                // not the height.
                CircularProgressIndicator()
            }

            else -> Unit
        }
    }
}
