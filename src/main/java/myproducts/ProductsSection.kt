/*
 * Picks what the titled section shows from a Result2 state: an error view with retry, a centred
 * spinner while loading, or, on success, either the empty upsell content or the product group
 * list. The other parameters pass unchanged to those child composables.
 */
package myproducts

import app.theme.Spacers
import android.net.Uri
import about.Section
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import model.Product
import app.network.Result2

@Composable
fun ProductsSection(
    productsResource: Result2<List<Product>>,
    titleRes: Int,
    emptyMessageRes: Int,
    emptyButtonTextRes: Int,
    groupButtonTextRes: Int,
    upsellButtonUri: Uri,
    onWebLinkClicked: () -> Unit,
    onGroupExpanded: () -> Unit,
    retry: () -> Unit
) {
    Section(stringResource(titleRes)) {
        when (productsResource) {
            is Result2.Error -> ProductRequestFailed(retry)
            is Result2.Loading -> {
                Spacers.SpacerLarge()
                // Large spacers above and below give the spinner vertical room while it is centred
                // horizontally.
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                Spacers.SpacerLarge()
            }
            is Result2.Success -> {
                // orEmpty() treats null data as an empty list, so a success with data = null gives
                // products = [] and shows the upsell content.
                val products = productsResource.data.orEmpty()
                if (products.isEmpty())
                    ProductGroupEmptyContent(
                        emptyMessageRes,
                        emptyButtonTextRes,
                        upsellButtonUri
                    )
                else ProductGroupList(
                    products,
                    onWebLinkClicked,
                    onGroupExpanded,
                    groupButtonTextRes
                )
            }

        }
    }
}
