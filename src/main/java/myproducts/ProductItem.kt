package myproducts

import about.ExpandableListItem
import about.LabelValueRow
import about.ProductDetailText
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import model.Product
import nl.cyrevel.libs.R
import app.theme.AppDimens
import app.theme.AppModifiers
import app.theme.DividerPreviews
import app.ui.LocalDateFormatter

@Composable
fun ProductItem(
    product: Product,
    onGroupExpanded: () -> Unit
) {
    // A null or blank name hides the whole item, including its sub-products and dates, because the
    // title gates the expandable item.
    product.name?.takeIf(String::isNotBlank)?.let { title: String ->
        ExpandableListItem(
            modifier = AppModifiers.paddingAllDefault(Modifier),
            title = title,
            onExpanded = onGroupExpanded
        ) {
            // Sub-products without a label are skipped entirely; their value is never shown alone.
            product.subProducts.forEach { productInfo ->
                productInfo.label?.let { label ->
                    ProductDetailText(label, value = productInfo.value)
                }
            }
            // A missing date shows the placeholder string, so both date rows always appear.
            LabelValueRow(
                stringResource(R.string.my_anwb_start_date),
                product.startDate?.let { with(LocalDateFormatter) { it.formatEpoch() } }
                    ?: stringResource(R.string.empty_field_placeholder),
                Modifier.padding(horizontal = AppDimens.spacingXSmall)
            )
            DividerPreviews.previewDividerLarge()
            LabelValueRow(
                stringResource(R.string.my_anwb_end_date),
                product.endDate?.let { with(LocalDateFormatter) { it.formatEpoch() } }
                    ?: stringResource(R.string.empty_field_placeholder),
                Modifier.padding(horizontal = AppDimens.spacingXSmall)
            )
            DividerPreviews.previewDividerLarge()
        }
    }
}
