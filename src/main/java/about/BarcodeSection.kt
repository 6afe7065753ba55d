/*
 * Holds composable lambdas for a barcode button. The button content passes arrowIconContent as its
 * content, so the arrow, set between two small spacers, follows the localized barcode label.
 */
package about

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.Spacers
import nl.cyrevel.libs.R

/**
 * Composable content for the show barcode button.
 */

object BarcodeSection {

    val arrowIconContent: @Composable () -> Unit = {
        Spacers.CrossSpacerSmall()
        showArrowIcon()
        Spacers.CrossSpacerSmall()
    }
    /**
     * Emits no UI when invoked.
     */
    val placeholderContent: @Composable () -> Unit = {}
    val barcodeContent: @Composable () -> Unit = {
        SizedTextButton(
            text = stringResource(R.string.my_anwb_membership_card_show_barcode),
            onClick = {},
            content = arrowIconContent
        )
    }
}
