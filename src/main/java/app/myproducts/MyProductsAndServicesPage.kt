/*
 * Builds the products-and-services account page as a scrolling scaffold that shows either an error
 * view or three product sections for roadside assistance, credit cards and insurances. The page
 * composable decides between error and content from a view model flag and relays the view model's
 * snackbar events, while the private content composable collects one Result2 flow per section and
 * hands each one to ProductsSection. Taps in a section notify the view model first and then open
 * an external link in the browser.
 */
package app.myproducts

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.account.ui.SubpageScaffold
import browser.BrowserUtils
import app.ui.ComposeExtensions
import app.links.ExternalUrl
import model.Product
import app.myaccount.AccountDestination
import app.network.Result2
import androidx.compose.material.Divider
import about.RequestFailedContent
import about.showTitledPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import myproducts.ProductsSection
import nl.cyrevel.libs.R
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Both states default to values collected from the view model, so callers normally pass only
 * navController, showTopBar and bottomBar; a caller can pass requestFailed to drive the error view
 * without that flag.
 */
@Composable
fun MyProductsAndServicesPage(
    navController: NavController,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    viewModel: MyProductsAndServicesViewModel = getViewModel(),
    requestFailed: State<Boolean> = viewModel.showErrorPage.collectAsState(false),
    showTopBar: Boolean,
    bottomBar: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // show the snackbar events emitted by the view model
    with(ComposeExtensions) {
        // ObserveAsLaunchedEffect is an extension defined inside ComposeExtensions, which is why
        // it is called within with(); each event's message, action label and action callback go
        // straight to showNow on the scaffold's snackbar host.
        viewModel.snackbarFlow.ObserveAsLaunchedEffect { event ->
            scaffoldState.snackbarHostState.showNow(event.message, event.actionLabel, event.onAction)
        }
    }

    // The whole scaffold body scrolls vertically, so the caller content and all three sections
    // scroll as one column.
    SubpageScaffold(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        scaffoldState = scaffoldState,
        topBar = {
            if (showTopBar) {
                // The top bar with its back action appears only when the host asks for it.
                // Otherwise the slot stays empty.
                showTitledPage(
                    stringResource(id = R.string.my_anwb_products_and_services),
                    onBack = { navController.navigateUp() }
                )
            }
        },
        bottomBar = bottomBar
    ) {
        // The flag starts as false, so on first composition the product sections render until the
        // view model's showErrorPage flow emits true; the retry action then goes to onErrorTapped.
        if (requestFailed.value)
            RequestFailedContent(viewModel::onErrorTapped)
        else
            ProductsAndServicesContent(
                navController = navController,
                content = content
            )
    }
}

/**
 * This composable resolves its own view model with navController as a Koin parameter, separately
 * from the page's default one, and each product flow starts as Result2.Loading so a section shows
 * its loading state until the first emission.
 */
@Composable
private fun ColumnScope.ProductsAndServicesContent(
    context: Context = LocalContext.current,
    navController: NavController,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    viewModel: MyProductsAndServicesViewModel = getViewModel(parameters = { parametersOf(navController) }),
    activeRsa: State<Result2<List<Product>>> = viewModel.activeRsaFlow.collectAsState(Result2.Loading()),
    activeCreditcards: State<Result2<List<Product>>> = viewModel.activeCreditcardsFlow.collectAsState(Result2.Loading()),
    activeInsurances: State<Result2<List<Product>>> = viewModel.activeInsurancesFlow.collectAsState(Result2.Loading()),
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // Caller-supplied content is placed above the sections in the same scrolling column.
    content()

    // section: your services
    ProductsSection(
        activeRsa.value,
        R.string.my_anwb_roadside_assistance_products_section_title,
        R.string.my_anwb_roadside_assistance_products_upsell_text,
        R.string.my_anwb_roadside_assistance_products_upsell_external_link_title,
        R.string.my_anwb_membership_detail_external_link_title,
        ExternalUrl.MY_ANWB_ROADSIDE_ASSISTANCE_UPSELL.buildUri(AccountDestination.ProductsDestination.title),
        onWebLinkClicked = {
            val uri = ExternalUrl.MY_ANWB_ROADSIDE_ASSISTANCE.buildUri(AccountDestination.ProductsDestination.title)
            viewModel.onRsaServicesTapped()
            coroutineScope.launch {
                // The view model is notified before the browser coroutine is launched; the launch
                // uses the remembered scope, so it is cancelled if this composable leaves the
                // composition.
                BrowserUtils.openUri(context, uri)
            }
        },
        onGroupExpanded = {
            viewModel.onRsaServicesTapped()
        },
        retry = { viewModel.onErrorTapped() }
    )

    // section: your creditcards
    ProductsSection(
        activeCreditcards.value,
        R.string.my_anwb_credit_card_products_section_title,
        R.string.my_anwb_credit_card_products_upsell_text,
        R.string.my_anwb_credit_card_products_upsell_external_link_title,
        R.string.my_anwb_credit_card_products_external_link_title,
        ExternalUrl.MY_ANWB_CREDITCARDS_UPSELL.buildUri(AccountDestination.ProductsDestination.title),
        onWebLinkClicked = {
            val uri = ExternalUrl.MY_ANWB_CREDITCARDS.buildUri(AccountDestination.ProductsDestination.title)
            viewModel.onMyCreditcardsTapped()
            coroutineScope.launch {
                // The web link reports onMyCreditcardsTapped, while expanding the group reports
                // onCreditcardServicesTapped, so the two actions reach the view model through
                // different calls.
                BrowserUtils.openUri(context, uri)
            }
        },
        onGroupExpanded = {
            viewModel.onCreditcardServicesTapped()
        },
        retry = { viewModel.onErrorTapped() }
    )

    // section: your insurances
    ProductsSection(
        activeInsurances.value,
        R.string.my_anwb_insurance_products_section_title,
        R.string.my_anwb_insurance_products_upsell_text,
        R.string.my_anwb_insurance_products_upsell_external_link_title,
        R.string.my_anwb_insurance_products_external_link_title,
        ExternalUrl.MY_ANWB_INSURANCES_UPSELL.buildUri(AccountDestination.ProductsDestination.title),
        onWebLinkClicked = {
            val uri = ExternalUrl.MY_ANWB_INSURANCES.buildUri(AccountDestination.ProductsDestination.title)
            viewModel.onMyInsurancesTapped()
            coroutineScope.launch {
                // The insurance link follows the same order: build the URI, notify
                // onMyInsurancesTapped, then open the browser in the remembered scope.
                BrowserUtils.openUri(context, uri)
            }
        },
        onGroupExpanded = {
            viewModel.onInsurancesServicesTapped()
        },
        retry = { viewModel.onErrorTapped() }
    )

    // The closing divider follows the insurance section regardless of each section's loading,
    // error or loaded state.
    Divider()
}
