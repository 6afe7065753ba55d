/*
 * Renders two navigation rows through textButtonWithSlots. Each pairs a localized title with a
 * trailing icon lambda from SettingsIconComposables and forwards taps unchanged to the caller's
 * onClick.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import about.textButtonWithSlots
import nl.cyrevel.libs.R

@Composable
fun showMembershipDetailSection(
    onClick: () -> Unit
) {
    textButtonWithSlots(
        text = stringResource(R.string.my_anwb_membership_detail_section_title),
        onClick = onClick,
        trailingIcon = SettingsIconComposables.myDataIcon
    )
}

@Composable
fun showProductsSection(
    onClick: () -> Unit
) {
    // Same layout as the detail section. Only the title string and the trailing icon lambda
    // differ.
    textButtonWithSlots(
        text = stringResource(R.string.my_anwb_products_and_services),
        onClick = onClick,
        trailingIcon = SettingsIconComposables.productsIcon
    )
}
