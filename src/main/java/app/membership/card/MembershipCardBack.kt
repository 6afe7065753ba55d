/*
 * Shows the membership card's back-side drawable, cropped and with no content description,
 * stretched to full width.
 */
package app.membership.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import nl.cyrevel.libs.R

@Composable
fun MembershipCardBack(modifier: Modifier = Modifier) {
    val painter = painterResource(id = R.drawable.membershipcard_achterkant)
    Image(
        painter = painter,
        modifier = modifier.then(Modifier.fillMaxWidth()),
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )
}
