/*
 * Wraps a plain string in a centered gray 12 sp medium-weight style, capped at two lines.
 */
package app.membership.card

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.FontFamilies

@Composable
fun Text(text: String) {
    // This call reaches Material's Text, not this function, because named arguments such as
    // textAlign match only Material's signature.
    Text(
        text = text,
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = TextStyle(
            fontSize = 12.sp,
            color = AppColors.colorGray,
            fontFamily = FontFamilies.clanProFamily,
            lineHeight = 13.sp,
            fontWeight = FontWeight.Medium
        )
    )
}
