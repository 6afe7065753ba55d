/*
 * Defines the dp spacing scale once and derives the padding presets from it, so sizes stay
 * consistent.
 */
package app.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Spacing, sizing and padding tokens used throughout the app.
 */
object Dimens {
    val borderWidth = 1.dp
    val spacingTiny = 4.dp
    val spacingXSmall = 8.dp
    val spacingSmall = 12.dp
    val spacingMedium = 16.dp
    val spacingLarge = 24.dp
    val spacingXLarge = 32.dp
    val spacingXXLarge = 48.dp
    val sizeSmall = 16.dp
    val sizeMedium = 20.dp
    /**
     * A single-argument PaddingValues insets all four sides equally, e.g. 4dp left, top, right and
     * bottom here.
     */
    private val paddingTiny = PaddingValues(spacingTiny)
    private val paddingXSmall = PaddingValues(spacingXSmall)
    private val paddingSmall = PaddingValues(spacingSmall)
    val paddingMedium = PaddingValues(spacingMedium)
    val paddingLarge = PaddingValues(spacingLarge)
    private val paddingXLarge = PaddingValues(spacingXLarge)
    private val paddingXXLarge = PaddingValues(spacingXXLarge)
    /**
     * Uses literal dp, so it won't follow changes to spacingXSmall or spacingSmall.
     */
    val paddingCompact = PaddingValues(horizontal = 8.dp, vertical = 12.dp)
}
