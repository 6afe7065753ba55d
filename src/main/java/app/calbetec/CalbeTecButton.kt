package app.calbetec

import about.ContainedButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nl.cyrevel.libs.R
import org.koin.androidx.compose.getViewModel

/**
 * A button that initiates the hosted login flow.
 *
 * This composable renders a [ContainedButton] and delegates the login flow handling
 * (Intent observation, authentication, and error/loading display) to [CalbeTecFlowHandler].
 *
 * @param modifier Modifier to be applied to the button
 * @param onClick Optional callback invoked when the button is clicked, after the view model has
 * handled the click.
 * @param title Button text, defaults to the hosted login button title resource
 * @param viewModel ViewModel that manages authentication state and flow
 */
@Composable
fun CalbeTecButton(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    title: String = stringResource(R.string.hosted_login_my_anwb_login_button_title),
    viewModel: CalbeTecViewModel = getViewModel()
) {
    // The caller's onClick runs only after onLoginClicked returns, so the view model always sees
    // the click first.
    ContainedButton(
        modifier = modifier.fillMaxWidth(),
        text = title,
        onClick = {
            viewModel.onLoginClicked()
            onClick?.invoke()
        },
        content = CalbeTecSingletons.content
    )

    // Placed beside the button, not inside it. It draws no persistent UI; it launches the login
    // intent and shows loading or error overlays for the same view model.
    CalbeTecFlowHandler(calbeTecViewModel = viewModel)
}
