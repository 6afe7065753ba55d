/*
 * Maps the view model's UI state to one of three views: an error message with a retry button, a
 * centered spinner, or the member details. The state is Loading until the flow first emits. The
 * details view shows the full card element for an active membership and a plain name and number
 * layout otherwise.
 */
package app.account.ui

import app.theme.Spacers
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import app.theme.AppModifiers
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.membership.card.MembershipCardElement
import app.myaccount.MembershipCardViewModel
import nl.cyrevel.foundation.modules.myanwb.data.MembershipDetails
import nl.cyrevel.libs.R
import org.koin.androidx.compose.getViewModel

/**
 * Both parameters have defaults from Koin and the view model's flow, so a caller such as a preview
 * can pass its own view model or state.
 */
@Composable
fun MembershipCardContent(
    viewModel: MembershipCardViewModel = getViewModel(),
    uiState: State<MembershipCardViewModel.UiState> = viewModel.uiState.collectAsState(MembershipCardViewModel.UiState.Loading)
) {
    // animateContentSize animates the size change when the content switches between spinner, error
    // and details.
    Surface(
        modifier = Modifier.animateContentSize()
    ) {
        when (val state = uiState.value) {
            MembershipCardViewModel.UiState.Error -> {
                // The button calls refreshMembershipDetails on the same view model to retry the
                // request.
                showMessageWithButton(
                    text = stringResource(id = R.string.my_anwb_membership_card_request_failed),
                    buttonText = stringResource(id = R.string.request_failed_default_button),
                    onButtonClick = viewModel::refreshMembershipDetails
                )
            }

            MembershipCardViewModel.UiState.Loading -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The large spacers above and below give the centered spinner vertical room
                    // inside the full-width column.
                    Spacers.SpacerLarge()
                    CircularProgressIndicator()
                    Spacers.SpacerLarge()
                }
            }

            is MembershipCardViewModel.UiState.Content -> {
                // Here state is smart-cast to Content, so its details can be read without an
                // explicit cast.
                DetailsContent(state.details)
            }
        }
    }
}

@Composable
private fun DetailsContent(details: MembershipDetails) {
    // Only an active membership gets the card element; every other membership falls through to the
    // text layout.
    if (details.isActive) {
        MembershipCardElement(details)
    } else {
        InactiveMembershipCard(details)
    }
}

/**
 * A relation without an active membership has no card: its name and relation number only.
 */
@Composable
private fun InactiveMembershipCard(details: MembershipDetails) {
    Column(modifier = with(AppModifiers) { Modifier.fillMaxWidth().contentPadding() }) {
        Text(details.fullName, style = MaterialTheme.typography.h6)
        // The label and the member number are joined by one space, so the text is the label, a
        // space, then the number.
        Text("${stringResource(R.string.my_anwb_membership_detail_relation_number_label)} ${details.memberNumber}")
    }
}
