/*
 * Shows the account section with two entries, whose clicks go to the view model. NavigationHandler
 * receives the view model's route flow together with navController, which carries the navigation
 * requests those clicks produce.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import about.Section
import navigation.NavigationHandler
import nl.cyrevel.libs.R
import org.koin.androidx.compose.getViewModel

@Composable
fun MyAnwbContent(navController: NavController, viewModel: MyAnwbViewModel = getViewModel()) {
    NavigationHandler(
        viewModel.getRouteFlow(),
        navController
    )

    Section(
        title = stringResource(id = R.string.my_anwb)
    ) {
        showMembershipDetailSection(viewModel::myDataClicked)
        showProductsSection(viewModel::productsAndServicesClicked)
    }
}
