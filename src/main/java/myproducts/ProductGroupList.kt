/*
 * Renders one ProductItem per product, all sharing the same expand callback, followed by a
 * full-width text button that calls onWebLinkClicked.
 */
package myproducts

import about.SimpleTextButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import model.Product

@Composable
fun ProductGroupList(
    productsInGroup: List<Product>,
    onWebLinkClicked: () -> Unit,
    onGroupExpanded: () -> Unit,
    buttonTextRes: Int
) {
    // Items appear in list order, and an empty list renders only the button, though
    // ProductsSection sends empty lists elsewhere.
    productsInGroup.forEach {
        ProductItem(product = it, onGroupExpanded)
    }
    Surface {
        SimpleTextButton(
            stringResource(buttonTextRes),
            Modifier.fillMaxWidth(),
            onWebLinkClicked
        )
    }
}
