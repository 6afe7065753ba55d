/*
 * Maps a membership card type to its card artwork and draws it at full width, keeping the image's
 * aspect ratio.
 */
package app.membership.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import nl.cyrevel.foundation.modules.myanwb.data.MembershipDetails
import nl.cyrevel.libs.R

@Composable
fun drawCardTypeImage(
    cardType: MembershipDetails.CardType,
) {
    // The `when` is used as a value, so every card type must have a branch for the code to
    // compile.
    val resourceId = when (cardType) {
        MembershipDetails.CardType.Blue -> R.drawable.membershipcard_blauw
        MembershipDetails.CardType.Bronze -> R.drawable.membershipcard_brons
        MembershipDetails.CardType.Silver -> R.drawable.membershipcard_zilver
        MembershipDetails.CardType.Gold -> R.drawable.membershipcard_goud
        MembershipDetails.CardType.Platinum -> R.drawable.membershipcard_platina
    }

    // With `ContentScale.Fit` and full width, the height follows the artwork's aspect ratio. A
    // null content description means accessibility services skip the image.
    Image(
        modifier = Modifier.fillMaxWidth(),
        painter = painterResource(resourceId),
        contentDescription = null,
        contentScale = ContentScale.Fit,
    )
}
