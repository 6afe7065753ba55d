/*
 * Builds the membership card by stacking layers in one `Box`: the artwork for the card type, an
 * optional bike pass badge in the bottom-end corner, and a bottom row of member details. The
 * details row puts the name on the left and the member-since and number blocks together on the
 * right. The member number is normalised to nine characters and shown as three groups.
 */
package app.membership.card

import app.theme.Spacers
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.Dimens
import app.theme.FontFamilies

import java.time.Year
import java.util.Calendar

import nl.cyrevel.foundation.modules.myanwb.data.MembershipDetails
import nl.cyrevel.libs.R

@Composable
internal fun drawMembershipCard(
    membershipDetails: MembershipDetails,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // A null card type draws no artwork. The `Box` then has no size from the artwork, because
        // `matchParentSize` children do not size their parent.
        membershipDetails.cardType?.let { cardType ->
            drawCardTypeImage(
                cardType = cardType,
            )
        }
        if (membershipDetails.hasBikePass) {
            showBikePassBackground()
        }
        // `matchParentSize` makes the row match the `Box` only after the other layers are
        // measured, so the text never makes the card grow.
        Row(
            modifier = Modifier
                .matchParentSize()
                .align(Alignment.BottomStart)
                .padding(horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXSmall),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Inside the name block, `weight(1f)` takes all leftover width, which pushes the
            // member-since and number group to the right edge.
            drawMemberNameRow(name = membershipDetails.fullName)

            Row(
                horizontalArrangement = Arrangement.End,
            ) {
                // Without a member-since year nothing is drawn here, but the medium spacer that
                // follows still adds its gap.
                showMemberSinceRow(membershipDetails.memberSince)
                Spacers.SpacerMedium()
                showMemberNumberRow(membershipDetails.memberNumber)
            }
        }
    }
}

/**
 * The same inset is used for the details row and for the badge's end padding, so both line up on
 * the right.
 */
private val horizontalPadding = 26.dp

@Composable
private fun BoxScope.showBikePassBackground() {
    // The bottom padding of 74.dp lifts the badge above the details row so the two do not overlap.
    Box(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(end = horizontalPadding, bottom = 74.dp),
    ) {
        Image(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.my_anwb_bike_pass),
            contentDescription = null,
        )

        // The bike pass shows the current calendar year
        MaterialText(
            text = Calendar.getInstance().get(Calendar.YEAR).toString(),
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(bottom = 7.dp),
            color = MaterialTheme.colors.onPrimary,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.robotoFamily,
        )
    }
}

@Composable
private fun RowScope.drawMemberNameRow(name: String) {
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(name)

        Spacers.SpacerTiny()

        ResourceText(resourceId = R.string.my_anwb_membership_card_member_name_label)
    }
}

@Composable
private fun showMemberSinceRow(memberSince: Year?) {
    memberSince?.let {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = it.toString(),
            )

            Spacers.SpacerTiny()

            ResourceText(resourceId = R.string.my_anwb_membership_card_member_since_label)
        }
    }
}

@Composable
private fun showMemberNumberRow(memberNumber: String) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = formatMemberNumber(memberNumber),
        )

        Spacers.SpacerTiny()

        ResourceText(resourceId = R.string.my_anwb_membership_detail_number_label)
    }
}

// Pads the number to nine characters and groups it in three blocks of three
private fun formatMemberNumber(memberNumber: String): String {
    // Numbers of nine or more characters are kept as they are. Shorter ones are padded on the left
    // with spaces, so "12345" becomes four spaces plus "12345" and then "     12 345".
    val number = memberNumber
        .takeIf { it.length >= 9 }
        ?: memberNumber.padStart(9)

    val start = 0..2
    val centre = 3..5
    val end = 6..8

    // Characters beyond the ninth are dropped, so "1234567890" becomes "123 456 789".
    return "${number.slice(start)} ${number.slice(centre)} ${number.slice(end)}"
}
