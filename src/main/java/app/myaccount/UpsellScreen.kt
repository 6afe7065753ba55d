/*
 * Lays out a scrolling column that always shows an upsell card ahead of the caller's content and
 * ends with a small spacer. The card stacks a title, two fixed bullet points, a caller-supplied
 * slot and a button. The header slot passed to layoutWithHeader therefore lands between the
 * bullets and the button.
 */
package app.myaccount

import app.theme.Spacers
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.BulletPoint
import app.calbetec.CalbeTecButton
import app.theme.AppModifiers as AnwbModifiers
import nl.cyrevel.libs.R

@Composable
fun layoutWithHeader(
    paddingValues: PaddingValues,
    notLoggedInHeaderContent: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Scrolling is applied before padding, so the padding lies inside the scrolled area and moves
    // with the content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .fillMaxSize()
    ) {
        upsellContent(notLoggedInHeaderContent)
        content()
        Spacers.SpacerXSmall()
    }
}

@Composable
private fun upsellContent(content: @Composable ColumnScope.() -> Unit) {
    Card {
        Column {
            // The padding extensions are members of AnwbModifiers
            with(AnwbModifiers) {
                Text(
                    stringResource(R.string.my_anwb_upsell_title),
                    modifier = Modifier
                        .paddingHorizontalDefault(),
                    style = MaterialTheme.typography.h6
                )

                BulletPoint(stringResource(R.string.login_prompt_screen_bullet_digital_pass_ready))
                BulletPoint(stringResource(R.string.my_anwb_upsell_products_overview))
                // The slot runs inside the same Column, so whatever it emits is stacked in order
                // between the fixed bullets and the button.
                content()

                // Only end padding is applied to the button, unlike the horizontal padding on the
                // title.
                CalbeTecButton(
                    modifier = Modifier.paddingEndDefault()
                )
            }
        }
    }
}
