/*
 * Shows one string resource as a single centered line of small gray medium-weight text in the
 * app's font family. maxLines cuts off anything longer than one line.
 */
package app.membership.card

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.FontFamilies

@Composable
fun ResourceText(@StringRes resourceId: Int) {
    Text(
        text = stringResource(resourceId),
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyle(
            fontSize = 9.sp,
            color = Color.Gray,
            fontFamily = FontFamilies.clanProFamily,
            lineHeight = 10.55.sp,
            fontWeight = FontWeight.Medium
        )
    )
}
