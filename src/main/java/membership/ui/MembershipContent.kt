/*
 * Renders a membership screen in Jetpack Compose as one column of up to three titled sections:
 * member details with address, a benefits summary and a card-upgrade notice. showMembershipScreen
 * takes a MyMembershipData snapshot and passes each nullable part to a private section composable,
 * which wraps it in a Section and a Card. The benefits and card sections are left out when their
 * data is null. The details section is always drawn, and its button calls the view model with a
 * Context taken at composition.
 */
package membership.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import about.Section
import about.SimpleTextButton
import about.labelValueRow
import app.theme.Dimens as AppDimens
import app.theme.Spacers
import app.ui.LocalDateFormatter
import membership.data.MembershipAddress
import membership.data.MembershipBenefits
import membership.data.MyMembershipData
import nl.cyrevel.foundation.modules.myanwb.data.MembershipDetails
import nl.cyrevel.libs.R

/**
 * Draws a single row: the label is a format resource filled with benefits.total, and the value is
 * another format resource filled with benefits.amount.
 */
@Composable
private fun benefitsSection(
        benefits: MembershipBenefits
){
    Section(
        title = stringResource(id = R.string.my_anwb_member_benefits_section_title)
    ) {
        Card {
            labelValueRow(
                label = stringResource(R.string.my_anwb_membership_total_android, benefits.total),
                value = stringResource(R.string.my_anwb_member_benefits_amount_label_android, benefits.amount),
                modifier = Modifier.padding(AppDimens.spacingXSmall)
            )
        }
    }
}

/**
 * The title, card and button are always drawn, even when details and address are both null; only
 * the label rows inside depend on them.
 */
@Composable
private fun detailSection(
        details: MembershipDetails?,
        address: MembershipAddress?,
        onClick: () -> Unit
) {
    Section(title = stringResource(id = R.string.my_anwb_membership_detail_section_title)
    ) {
        Card {
            Column {
                Column(
                        modifier = Modifier.padding(AppDimens.spacingXSmall, AppDimens.spacingXSmall),
                        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall)
                ) {
                    // The name and number rows appear only when details is non-null.
                    details?.let { details ->
                        labelValueRow(
                                label = stringResource(R.string.my_anwb_membership_detail_name_label),
                                value = details.fullName
                        )
                        // Active members get the number label, and others get the relation-number
                        // label; both show the same memberNumber.
                        labelValueRow(
                                label = if (details.isActive) stringResource(R.string.my_anwb_membership_detail_number_label)
                                else stringResource(
                                        R.string.my_anwb_membership_detail_relation_number_label
                                ),
                                value = details.memberNumber
                        )
                    }
                    // The street, postal code and city rows depend only on address, so they can
                    // appear without the detail rows.
                    address?.let { address ->
                        labelValueRow(
                                label = stringResource(R.string.my_anwb_membership_detail_adress_label),
                                value = address.street
                        )
                        labelValueRow(
                                label = stringResource(R.string.my_anwb_membership_detail_postalcode_label),
                                value = address.postalCode
                        )
                        labelValueRow(
                                label = stringResource(R.string.my_anwb_membership_detail_city_label),
                                value = address.city
                        )
                    }
                }
                // The button sits outside the padded inner column, so fillMaxWidth spans the full
                // card width.
                SimpleTextButton(text = stringResource(id = R.string.my_anwb_membership_detail_external_link_title),
                                 modifier = Modifier.fillMaxWidth(),
                                 onClick = onClick
                )
            }
        }
    }
}

/**
 * Draws nothing for an inactive member or when cardType is null.
 */
@Composable
private fun cardSection(
        details: MembershipDetails
) {
    if (!details.isActive) return
    val cardType = details.cardType ?: return
    // A null result from next() selects the current-card wording below.
    val upgradeCardType = cardType.next()
    // The upgrade text needs both a next card type and an expiration date. For example, with an
    // upgrade type but no date, the current-card text is shown instead.
    val upgradeDescription = if (upgradeCardType != null && details.cardExpirationDate != null) {
        stringResource(
                R.string.my_anwb_membership_card_upgrade_description, stringResource(
                upgradeCardType.colorStringRes
        ), with(LocalDateFormatter) { details.cardExpirationDate.formatShort() }
        )
    } else {
        stringResource(
                R.string.my_anwb_membership_card_upgrade_current_description,
                stringResource(cardType.colorStringRes)
        )
    }
    Section(
            title = stringResource(id = R.string.my_anwb_membership_card_upgrade_section_title)) {
        Card {
            Row(modifier = Modifier.padding(AppDimens.spacingMedium)) {
                // The null content description keeps the decorative flag out of accessibility
                // announcements.
                Icon(painter = painterResource(id = R.drawable.ic_flag), contentDescription = null)
                Spacers.CrossSpacerMedium()
                // With weight 1f, the text takes the width left after the icon and spacer, so long
                // descriptions wrap instead of pushing the row wider.
                Text(
                        modifier = Modifier.weight(weight = 1f),
                        text = upgradeDescription,
                        style = MaterialTheme.typography.body1,
                        color = MaterialTheme.colors.onSurface
                )
            }
        }
    }
}

/**
 * By default, context is read from LocalContext during composition, and the click lambda captures
 * that instance.
 */
@Composable
fun showMembershipScreen(myData: MyMembershipData,
                         viewModel: MyDataViewModel,
                         context: Context = LocalContext.current) {
    Column {
        detailSection(myData.details,
                      myData.address,
                      { viewModel.onShowDetailsClicked(context) })
        // The benefits section only appears when benefits is non-null.
        myData.benefits?.let { benefitsSection(it) }
        // The card section needs non-null details, and it then applies its own active and
        // card-type checks.
        myData.details?.let { cardSection(it) }
    }
}
