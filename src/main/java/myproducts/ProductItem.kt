/*
 * Renders a product as an expandable card titled with its name, listing each labelled sub-product
 * as a yes or no row, then start and end dates formatted from epoch values with spacers between
 * them.
 */
package myproducts

import app.theme.Spacers
import about.ExpandableCard
import about.labelValueRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import model.Product
import nl.cyrevel.libs.R
import app.theme.Dimens as AppDimens
import app.theme.AppModifiers
import app.ui.LocalDateFormatter

@Composable
fun ProductItem(
    product: Product,
    onGroupExpanded: () -> Unit
) {
    // takeIf turns a null or blank name into null, so the let block and the whole card are skipped
    // and nothing is drawn for that product.
    product.name?.takeIf(String::isNotBlank)?.let { title: String ->
        ExpandableCard(
            modifier = with(AppModifiers) { Modifier.paddingAllDefault() },
            title = title,
            onExpanded = onGroupExpanded
        ) {
            // Sub-products with a null label are dropped, and the boolean value selects the yes or
            // no string.
            product.subProducts.forEach { productInfo ->
                productInfo.label?.let { label ->
                    labelValueRow(label, value = stringResource(if (productInfo.value) R.string.yes else R.string.no))
                }
            }
            // A missing date falls back to the empty-field placeholder instead of hiding the row,
            // so both date rows are present in every card shown.
            labelValueRow(
                stringResource(R.string.my_anwb_start_date),
                product.startDate?.let { LocalDateFormatter.formatEpoch(it) }
                    ?: stringResource(R.string.empty_field_placeholder),
                Modifier.padding(horizontal = AppDimens.spacingXSmall)
            )
            Spacers.SpacerLarge()
            labelValueRow(
                stringResource(R.string.my_anwb_end_date),
                product.endDate?.let { LocalDateFormatter.formatEpoch(it) }
                    ?: stringResource(R.string.empty_field_placeholder),
                Modifier.padding(horizontal = AppDimens.spacingXSmall)
            )
            Spacers.SpacerLarge()
        }
    }
}
