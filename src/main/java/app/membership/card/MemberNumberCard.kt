/*
 * Renders a member number as a barcode image above the same number spaced out as text.
 * MemberNumberContent stacks the two in a centered column. BarcodeLayout turns the fixed 230 dp
 * width into pixels and asks createBarcodeBitmap for a one-pixel-tall strip, which Compose
 * stretches to 230 by 60 dp and tints with the theme's onBackground color. When the encoder yields
 * nothing, the barcode is skipped and only the spacers and text appear.
 */
package app.membership.card

import app.theme.Spacers
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import barcode.BarcodeEncoder

@Composable
private fun BarcodeLayout(memberNumber: String, density: Density = LocalDensity.current, ) {
    val barcodeWidth = 230.dp
    val barcodeHeight = 60.dp
    // Nothing is remembered here, so the strip is rebuilt on each recomposition. It has one column
    // per physical pixel, so a denser screen samples the encoded data more finely.
    val imagePainter =
        createBarcodeBitmap(text = memberNumber, width = with(density) { barcodeWidth.toPx().toInt() })
    imagePainter?.let { ip ->
        Image(
            bitmap = ip,
            contentDescription = null,
            modifier = Modifier
                .width(barcodeWidth)
                .height(barcodeHeight),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(
                MaterialTheme.colors.onBackground
            )
        )
    }
}

@Composable
fun MemberNumberContent(memberNumber: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BarcodeLayout(memberNumber = memberNumber)
        Spacers.SpacerLarge()
        // Two spaces go between characters, so "1234" shows as "1  2  3  4".
        val spacedNumberStr = memberNumber.toCharArray().joinToString(separator = "  ")
        Text(
            text = spacedNumberStr,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body1
        )
        Spacers.SpacerLarge()
    }
}

private fun createBarcodeBitmap(text: String, width: Int): ImageBitmap? {
    val barcodeEncoder = BarcodeEncoder(text)
    val matrix = barcodeEncoder.encode()
    return matrix?.let {
        // Each pixel column samples the encoded module at the same relative position.
        val pixels = IntArray(width) { index ->
            if (it[((index.toDouble() / width) * it.size).toInt()] == 0) {
                Color.Transparent.toArgb()
            } else {
                Color.Black.toArgb()
            }
        }
        // With height 1 and ALPHA_8, only opacity is stored, so zero entries stay clear and the
        // others turn opaque. The Image's tint then paints the opaque parts in the theme color.
        val bitmap = Bitmap.createBitmap(pixels.asList().toIntArray(), width, 1, Bitmap.Config.ALPHA_8)
        bitmap.asImageBitmap()
    }
}
